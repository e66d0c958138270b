/* Part of the stand-in API server (see StubServer): the merchant centre's collection QR and its materials mall. */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CentreRoutes {

    /** An item of the materials mall, with the fields of the app's MaterielItem. */
    public static final class Materiel {
        public final String id;
        public final String name;
        public final String price;
        public String description = "";
        public String image = "";
        public int saleCount;

        Materiel(String id, String name, String price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }

        Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", id);
            m.put("image", image);
            m.put("name", name);
            m.put("price", price);
            m.put("sale_count", String.valueOf(saleCount));
            m.put("goods_description", description);
            m.put("goods_image", image.isEmpty() ? new ArrayList<>() : List.of(image));
            return m;
        }
    }

    /** A merchant's order of materials: "0" awaiting payment, "1" paid (to be sent), "2" sent, "3" cancelled. */
    public static final class MaterielOrder {
        public final String id;
        public final String uid;
        public final Materiel goods;
        public final int count;
        public final Map<String, Object> address;
        public final long time = System.currentTimeMillis();
        public String status = "0";
        public String payment = "";

        MaterielOrder(String id, String uid, Materiel goods, int count, Map<String, Object> address) {
            this.id = id;
            this.uid = uid;
            this.goods = goods;
            this.count = count;
            this.address = address;
        }

        String total() {
            return new BigDecimal(goods.price).multiply(BigDecimal.valueOf(count)).setScale(2).toPlainString();
        }
    }

    public final Map<String, Materiel> materiels = new LinkedHashMap<>();
    public final Map<String, MaterielOrder> orders = new LinkedHashMap<>();
    private int nextId = 1;

    private static final Map<Store, CentreRoutes> BY_STORE = new WeakHashMap<>();

    private CentreRoutes() {
    }

    /** The materials state of a running server. */
    public static synchronized CentreRoutes of(StubServer s) {
        return BY_STORE.computeIfAbsent(s.store, k -> new CentreRoutes());
    }

    /** Puts an item on sale in the materials mall. */
    public synchronized Materiel addMateriel(String name, String price, String description) {
        Materiel m = new Materiel(String.valueOf(nextId++), name, new BigDecimal(price).setScale(2).toPlainString());
        m.description = description;
        materiels.put(m.id, m);
        return m;
    }

    static void register(StubServer s) {
        CentreRoutes r = of(s);

        // The shop's collection code: what a member's scanner reads to pay the shop.
        s.route("allinpay/collect_code.html", c -> {
            Store.User u = c.user();
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, u);
            Map<String, String> info = new LinkedHashMap<>();
            info.put("qrcode", "{\"type\":\"collect\",\"shoper_id\":\"" + shop.id + "\"}");
            info.put("shop_nickname", shop.nickname);
            info.put("operator_realname", u.realname);
            return info;
        });

        s.route("shoper/materiel.html", c -> {
            ShopRoutes.ownShop(s, c.user());
            synchronized (r) {
                List<Object> all = new ArrayList<>();
                for (Materiel m : r.materiels.values()) all.add(m.item());
                return c.page(all);
            }
        });

        // One item, with the merchant's default delivery address ("" when there is none).
        s.route("shoper/materiel_info.html", c -> {
            Store.User u = c.user();
            ShopRoutes.ownShop(s, u);
            synchronized (r) {
                Map<String, Object> info = r.materiel(c.get("goods_id")).item();
                Map<String, Object> address = AddressRoutes.defaultAddress(s.store, u);
                info.put("address", address == null ? "" : address);
                return info;
            }
        });

        // An order of the item awaiting payment.
        s.route("shoper/materiel_buy.html", c -> {
            Store.User u = c.user();
            ShopRoutes.ownShop(s, u);
            int count;
            try {
                count = Integer.parseInt(c.get("goods_num"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) throw Reply.fail("0001", "请选择购买数量");
            Map<String, Object> address = AddressRoutes.address(s.store, u, c.get("address_id"));
            if (address == null) throw Reply.fail("0001", "请先设置地址");
            synchronized (r) {
                MaterielOrder o = new MaterielOrder(String.valueOf(System.currentTimeMillis()) + (r.nextId++), u.uid,
                        r.materiel(c.get("goods_id")), count, address);
                r.orders.put(o.id, o);
                return Map.of("orderId", o.id);
            }
        });

        // WeChat Pay and Alipay are outside payment services: the order stays unpaid. The balance
        // pays for real against the pay password.
        s.route("shoper/materiel_pay.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                MaterielOrder o = r.orders.get(c.get("orderId"));
                if (o == null || !o.uid.equals(u.uid)) throw Reply.fail("0001", "订单不存在");
                if (!"0".equals(o.status)) throw Reply.fail("0001", "订单已支付");
                String payment = c.get("payment");
                o.payment = payment;
                PayRoutes.balanceOnly(payment);
                BigDecimal total = new BigDecimal(o.total());
                BigDecimal balance = PayRoutes.balanceFor(u, c.get("paypass"), total);
                u.accountMoney = balance.subtract(total).toPlainString();
                o.status = "1";
                o.goods.saleCount += o.count;
                return null;
            }
        });

        // The merchant's orders of one status ("" all), newest first, a page at a time.
        s.route("shoper/materiel_order.html", c -> {
            Store.User u = c.user();
            String status = c.get("status");
            synchronized (r) {
                List<Object> list = new ArrayList<>();
                for (MaterielOrder o : r.orders.values()) {
                    if (!o.uid.equals(u.uid) || (!status.isEmpty() && !status.equals(o.status))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("order_id", o.id);
                    m.put("status", o.status);
                    m.put("goods_name", o.goods.name);
                    m.put("goods_image", o.goods.image);
                    m.put("goods_price", o.total()); // the list shows it as the order's total
                    m.put("goods_num", String.valueOf(o.count));
                    m.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.time)));
                    list.add(0, m);
                }
                return c.page(list);
            }
        });

        // A paid order not yet sent can be cancelled; the balance it took goes back.
        s.route("shoper/materiel_order_cancel.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                MaterielOrder o = r.orders.get(c.get("order_id"));
                if (o == null || !o.uid.equals(u.uid)) throw Reply.fail("0001", "订单不存在");
                if (!"1".equals(o.status)) throw Reply.fail("0001", "该订单不能取消");
                o.status = "3";
                o.goods.saleCount -= o.count;
                if ("account".equals(o.payment)) {
                    u.accountMoney = new BigDecimal(u.accountMoney).add(new BigDecimal(o.total())).toPlainString();
                }
                return null;
            }
        });
    }

    private Materiel materiel(String id) throws Reply {
        Materiel m = materiels.get(id);
        if (m == null) throw Reply.fail("0001", "商品不存在");
        return m;
    }

}
