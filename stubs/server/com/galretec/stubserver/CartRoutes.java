/*
 * Part of the stand-in API server (see StubServer): one goods item's detail (goods/info.html) for
 * the goods of both malls (MallRoutes keeps the one catalogue), with the specifications it is sold
 * in; the member's cart (cart/add.html, cart/info.html, cart/edit.html, cart/del.html); the
 * preview of an order of one item or of cart lines (order/preview.html, cart/preview.html), and
 * placing it (order/sub.html, cart/order.html) as an order of OrderRoutes, paid in buckle coins
 * when the app hands the coins over, else left unpaid.
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CartRoutes {

    /** A specification of a goods item (e.g. colour) and its values: value id to name. */
    private static final class Group {
        public final String id;
        public final String name;
        public final Map<String, String> values = new LinkedHashMap<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** One value of each specification of a goods item: its stock and its change of the coin price. */
    public static final class Sku {
        public final String id;
        public final String goodsId;
        public final List<String> valueIds = new ArrayList<>();
        public final List<String> names = new ArrayList<>();
        public int stock;
        /** "+" adds points to the goods' price, anything else takes them off (not below 0). */
        public String prefix = "+";
        public String points = "0";

        Sku(String id, String goodsId) {
            this.id = id;
            this.goodsId = goodsId;
        }
    }

    /** A line of a member's cart: a goods item, its specification ("" none) and how many. */
    public static final class Line {
        public final String id;
        public final String phone;
        public final String goodsId;
        public String skuId;
        public int num;

        Line(String id, String phone, String goodsId, String skuId, int num) {
            this.id = id;
            this.phone = phone;
            this.goodsId = goodsId;
            this.skuId = skuId;
            this.num = num;
        }
    }

    private static final Map<Store, CartRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer server;
    private int nextId = 1;
    /** Each goods item's specifications, by goods id. */
    private final Map<String, List<Group>> groups = new LinkedHashMap<>();
    private final Map<String, Sku> skus = new LinkedHashMap<>();
    private final Map<String, Line> lines = new LinkedHashMap<>();

    private CartRoutes(StubServer server) {
        this.server = server;
    }

    /** The cart state of a running server. */
    public static CartRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    /** Adds a specification with its values to a goods item. */
    public synchronized void addGroup(String goodsId, String name, String... values) {
        Group g = new Group(String.valueOf(nextId++), name);
        for (String v : values) g.values.put(String.valueOf(nextId++), v);
        groups.computeIfAbsent(goodsId, k -> new ArrayList<>()).add(g);
    }

    /** Sells a goods item in one value of each of its specifications (in their order), with its stock. */
    public synchronized Sku addSku(String goodsId, int stock, String prefix, String points, String... valueNames) {
        Sku k = new Sku(String.valueOf(nextId++), goodsId);
        List<Group> list = groups.get(goodsId);
        for (int i = 0; i < valueNames.length; i++) {
            for (Map.Entry<String, String> v : list.get(i).values.entrySet()) {
                if (v.getValue().equals(valueNames[i])) k.valueIds.add(v.getKey());
            }
            k.names.add(valueNames[i]);
        }
        k.stock = stock;
        k.prefix = prefix;
        k.points = points;
        skus.put(k.id, k);
        return k;
    }

    /** A member's cart line. */
    public synchronized Line addLine(Store.User u, String goodsId, String skuId, int num) {
        Line l = new Line(String.valueOf(nextId++), u.phone, goodsId, skuId, num);
        lines.put(l.id, l);
        return l;
    }

    /** The member's cart, oldest line first. */
    public synchronized List<Line> cart(Store.User u) {
        List<Line> list = new ArrayList<>();
        for (Line l : lines.values()) if (l.phone.equals(u.phone)) list.add(l);
        return list;
    }

    /** A goods item of the mall's catalogue; null when there is none. */
    private MallRoutes.Goods ware(String id) {
        return MallRoutes.of(server).goods.get(id);
    }

    private MallRoutes.Goods requireWare(String id) throws Reply {
        MallRoutes.Goods w = ware(id);
        if (w == null) throw Reply.fail("0001", "商品不存在");
        return w;
    }

    /** The specification the app chose ("" none); refused when the item has some and none fits. */
    private Sku sku(MallRoutes.Goods w, String optionId) throws Reply {
        boolean has = groups.containsKey(w.id);
        if (optionId.isEmpty() || "0".equals(optionId)) {
            if (has) throw Reply.fail("0001", "请选择规格!");
            return null;
        }
        Sku k = skus.get(optionId);
        if (k == null || !k.goodsId.equals(w.id)) throw Reply.fail("0001", "商品规格不存在");
        return k;
    }

    private static int stock(MallRoutes.Goods w, Sku k) {
        return k == null ? w.quantity : k.stock;
    }

    /** The price of one piece in coins: the goods' price changed by the specification's points. */
    private static BigDecimal unit(MallRoutes.Goods w, Sku k) {
        BigDecimal price = new BigDecimal(w.price);
        if (k == null) return price;
        BigDecimal by = new BigDecimal(k.points);
        BigDecimal p = "+".equals(k.prefix) ? price.add(by) : price.subtract(by);
        return p.signum() < 0 ? BigDecimal.ZERO : p;
    }

    private static String coins(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static int count(String num) throws Reply {
        try {
            int n = Integer.parseInt(num);
            if (n >= 1) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw Reply.fail("0001", "请选择购买数量");
    }

    /** The goods item as the detail screens read it (MallCategoryShop), with its specifications. */
    private Map<String, Object> detail(MallRoutes.Goods w, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", w.id);
        m.put("name", w.name);
        m.put("image", w.image);
        m.put("goods_image", w.image.isEmpty() ? new String[0] : new String[]{w.image});
        m.put("goods_description", "<p>" + w.name + "</p>");
        m.put("price", w.price);
        m.put("pay_points", w.price);
        m.put("sale_count", String.valueOf(w.saleCount));
        m.put("is_wishlist", LegacyMallRoutes.of(server).wishlist(u).contains(w.id) ? "1" : "0");
        List<Map<String, Object>> options = new ArrayList<>();
        int stock = 0;
        for (Group g : groups.getOrDefault(w.id, Collections.emptyList())) {
            List<Map<String, Object>> values = new ArrayList<>();
            g.values.forEach((id, name) -> {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("attribute_value_id", Integer.parseInt(id));
                v.put("value_name", name);
                values.add(v);
            });
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("attribute_id", g.id);
            o.put("name", g.name);
            o.put("options", values);
            options.add(o);
        }
        List<Map<String, Object>> skuRows = new ArrayList<>();
        for (Sku k : skus.values()) {
            if (!k.goodsId.equals(w.id)) continue;
            stock += k.stock;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("goods_option_value_id", k.id);
            v.put("option_value_ids", String.join(":", k.valueIds));
            v.put("option_value_names", String.join(",", k.names));
            v.put("quantity", String.valueOf(k.stock));
            v.put("points", k.points);
            v.put("points_prefix", k.prefix);
            v.put("image", w.image);
            skuRows.add(v);
        }
        m.put("quantity", options.isEmpty() ? w.quantity : stock);
        m.put("goods_option", options);
        m.put("goods_option_value", skuRows);
        return m;
    }

    /** A goods line of a cart, a preview or an order: the item, its specification and count. */
    private static Map<String, Object> row(MallRoutes.Goods w, Sku k, int num, String cartId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cart_id", cartId);
        m.put("goods_id", w.id);
        m.put("name", w.name);
        m.put("image", w.image);
        m.put("price", w.price);
        m.put("pay_points", w.price);
        m.put("points", coins(unit(w, k)));
        m.put("quantity", num);
        m.put("goods_num", String.valueOf(num));
        m.put("shop_quantity", stock(w, k));
        m.put("goods_option_id", k == null ? "" : k.id);
        m.put("goods_option_name", k == null ? "" : String.join(",", k.names));
        return m;
    }

    private static Map<String, Object> value(String v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", v);
        return m;
    }

    /**
     * The totals of an order (OrderTotal): its price (sub_total), the coins the member can pay of
     * it (points) and what is left to pay after them (total; above 0: not enough coins).
     */
    private static Map<String, Object> total(BigDecimal sum, int pieces, Store.User u) {
        BigDecimal own = new BigDecimal(u.points);
        BigDecimal points = own.min(sum).max(BigDecimal.ZERO);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("sub_total", value(coins(sum)));
        t.put("points", value(coins(points)));
        t.put("total", value(coins(sum.subtract(points))));
        t.put("total_num", value(String.valueOf(pieces)));
        return t;
    }

    /** The address of the id, else the member's default (null when there is none). */
    private Map<String, Object> address(Store.User u, String addressId) {
        Map<String, Object> a = addressId.isEmpty() || "0".equals(addressId) ? null
                : AddressRoutes.address(server.store, u, addressId);
        return a != null ? a : AddressRoutes.defaultAddress(server.store, u);
    }

    /** The member's cart lines of the ids ("1,2"); refused when there is none or one isn't theirs. */
    private List<Line> own(Store.User u, String ids) throws Reply {
        List<Line> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Line l = lines.get(id.trim());
            if (l == null || !l.phone.equals(u.phone)) throw Reply.fail("0001", "购物车商品不存在");
            found.add(l);
        }
        if (found.isEmpty()) throw Reply.fail("0001", "请选择商品");
        return found;
    }

    /**
     * Places an order of the lines (each {ware, sku, num}) to the address: refused when stock or
     * coins fall short; paid from the member's coins when the app hands over the order's price
     * in "points", else left unpaid.
     */
    private OrderRoutes.GoodsOrder place(Store.User u, Call c, List<Object[]> items) throws Reply {
        String addressId = c.get("address_id");
        Map<String, Object> address = addressId.isEmpty() ? null : AddressRoutes.address(server.store, u, addressId);
        if (address == null) throw Reply.fail("0001", "请先选择收货地址！");
        BigDecimal sum = BigDecimal.ZERO;
        for (Object[] i : items) {
            MallRoutes.Goods w = (MallRoutes.Goods) i[0];
            Sku k = (Sku) i[1];
            int num = (Integer) i[2];
            if (num > stock(w, k)) throw Reply.fail("0001", "商品库存不足");
            sum = sum.add(unit(w, k).multiply(BigDecimal.valueOf(num)));
        }
        String points = c.get("points");
        boolean paid = !points.isEmpty() && new BigDecimal(points).signum() > 0;
        if (paid && new BigDecimal(u.points).compareTo(sum) < 0) throw Reply.fail("0001", "当前布兜币不足,无法下单");
        OrderRoutes orders = OrderRoutes.of(server);
        OrderRoutes.GoodsOrder o = orders.addOrder(u, "1");
        synchronized (orders) {
            o.comment = c.get("comment");
            o.shippingName = (String) address.get("name");
            o.shippingTel = (String) address.get("telephone");
            o.province = (String) address.get("province");
            o.city = (String) address.get("city");
            o.county = (String) address.get("country");
            o.address = (String) address.get("address");
        }
        for (Object[] i : items) {
            MallRoutes.Goods w = (MallRoutes.Goods) i[0];
            Sku k = (Sku) i[1];
            int num = (Integer) i[2];
            OrderRoutes.Item line = orders.addItem(o, w.id, w.name, unit(w, k).stripTrailingZeros().toPlainString(), num);
            if (k != null) {
                line.optionName = String.join(",", k.names);
                k.stock -= num;
            }
            w.quantity -= num;
            w.saleCount += num;
        }
        if (paid) {
            MallRoutes.of(server).changePoints(u, false, sum.toPlainString(), "order");
            synchronized (orders) {
                o.reach("2");
            }
        }
        return o;
    }

    private static Map<String, Object> placed(OrderRoutes.GoodsOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("order_num_alias", o.alias);
        m.put("type", o.status);
        return m;
    }

    static void register(StubServer s) {
        CartRoutes r = new CartRoutes(s);
        STATES.put(s.store, r);

        s.route("goods/info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                return r.detail(r.requireWare(c.get("goods_id")), u);
            }
        });

        // Adds to the line of the same item and specification, if the cart has one.
        s.route("cart/add.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                MallRoutes.Goods w = r.requireWare(c.get("goods_id"));
                Sku k = r.sku(w, c.get("option_id"));
                int num = count(c.get("goods_num"));
                String skuId = k == null ? "" : k.id;
                Line line = null;
                for (Line l : r.cart(u)) {
                    if (l.goodsId.equals(w.id) && l.skuId.equals(skuId)) line = l;
                }
                int total = num + (line == null ? 0 : line.num);
                if (total > stock(w, k)) throw Reply.fail("0001", "商品库存不足");
                if (line == null) r.addLine(u, w.id, skuId, num);
                else line.num = total;
                throw new Reply("0000", "加入购物车成功", null);
            }
        });

        // The cart: each line with its item's stock (0 once the item is gone) and the totals.
        s.route("cart/info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Map<String, Object>> list = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                int pieces = 0;
                for (Line l : r.cart(u)) {
                    MallRoutes.Goods w = r.ware(l.goodsId);
                    if (w == null) continue;
                    Sku k = r.skus.get(l.skuId);
                    list.add(row(w, k, l.num, l.id));
                    sum = sum.add(unit(w, k).multiply(BigDecimal.valueOf(l.num)));
                    pieces += l.num;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("total_num", String.valueOf(pieces));
                info.put("total_money", coins(sum));
                info.put("list", list);
                return info;
            }
        });

        // A line's count, and its specification when option_id names one.
        s.route("cart/edit.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Line l = r.own(u, c.get("cart_id")).get(0);
                MallRoutes.Goods w = r.requireWare(l.goodsId);
                Sku k = c.get("option_id").isEmpty() ? r.skus.get(l.skuId) : r.sku(w, c.get("option_id"));
                int num = count(c.get("goods_num"));
                if (num > stock(w, k)) throw Reply.fail("0001", "商品库存不足");
                l.num = num;
                l.skuId = k == null ? "" : k.id;
                throw new Reply("0000", "修改成功", null);
            }
        });

        s.route("cart/del.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                for (Line l : r.own(u, c.get("cart_ids"))) r.lines.remove(l.id);
                throw new Reply("0000", "删除成功", null);
            }
        });

        // Buying one item now: the item, its count and totals, and the address it goes to.
        s.route("order/preview.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                MallRoutes.Goods w = r.requireWare(c.get("goods_id"));
                Sku k = r.sku(w, c.get("option_id"));
                int num = count(c.get("goods_num"));
                if (num > stock(w, k)) throw Reply.fail("0001", "商品库存不足");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("address", r.address(u, c.get("address_id")));
                info.put("goods", row(w, k, num, ""));
                info.put("total", total(unit(w, k).multiply(BigDecimal.valueOf(num)), num, u));
                return info;
            }
        });

        s.route("cart/preview.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Map<String, Object>> list = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                int pieces = 0;
                for (Line l : r.own(u, c.get("cart_ids"))) {
                    MallRoutes.Goods w = r.requireWare(l.goodsId);
                    Sku k = r.skus.get(l.skuId);
                    if (l.num > stock(w, k)) throw Reply.fail("0001", "商品库存不足");
                    list.add(row(w, k, l.num, l.id));
                    sum = sum.add(unit(w, k).multiply(BigDecimal.valueOf(l.num)));
                    pieces += l.num;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("address", r.address(u, c.get("address_id")));
                info.put("goods_list", list);
                info.put("total", total(sum, pieces, u));
                return info;
            }
        });

        s.route("order/sub.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                MallRoutes.Goods w = r.requireWare(c.get("goods_id"));
                Sku k = r.sku(w, c.get("option_id"));
                List<Object[]> items = new ArrayList<>();
                items.add(new Object[]{w, k, count(c.get("goods_num"))});
                return placed(r.place(u, c, items));
            }
        });

        // The ordered lines leave the cart.
        s.route("cart/order.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Line> own = r.own(u, c.get("cart_ids"));
                List<Object[]> items = new ArrayList<>();
                for (Line l : own) items.add(new Object[]{r.requireWare(l.goodsId), r.skus.get(l.skuId), l.num});
                OrderRoutes.GoodsOrder o = r.place(u, c, items);
                for (Line l : own) r.lines.remove(l.id);
                return placed(o);
            }
        });
    }
}
