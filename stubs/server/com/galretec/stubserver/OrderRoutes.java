/*
 * Part of the stand-in API server (see StubServer): a member's goods orders from the points mall
 * (order/items.html, order/info.html, order/del.html, order/receive.html), the couriers a parcel
 * can go with (order/transport.html) and a small stand-in for the outside parcel-tracking service
 * (poll/query.do; the app reaches it through the setting "galretec.logistics", see RetrofitUtils),
 * and the after-sale requests made on an order: refund, return with goods (order/refund*.html,
 * order/apply_after_sale.html) or exchange (order/exchange_goods.html, order/exchange_cancel.html),
 * their list, detail and withdrawal.
 */
package com.galretec.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class OrderRoutes {

    /** One line of an order: a goods item, its option and how many were bought. */
    public static final class Item {
        public final String orderGoodsId;
        public final String goodsId;
        public final String name;
        public final String points;
        public final int num;
        public String optionName = "";

        Item(String orderGoodsId, String goodsId, String name, String points, int num) {
            this.orderGoodsId = orderGoodsId;
            this.goodsId = goodsId;
            this.name = name;
            this.points = points;
            this.num = num;
        }
    }

    /** A goods order: "1" unpaid, "2" paid and waiting to ship, "3" shipped, "4" received, "5" closed. */
    public static final class GoodsOrder {
        public final String id;
        public final String alias;
        public final String ownerPhone;
        public final List<Item> items = new ArrayList<>();
        /** Time (seconds) each status was reached. */
        public final Map<String, Long> history = new LinkedHashMap<>();
        public String status;
        /** "1" while a refund or return is under way. */
        public String refundStatus = "0";
        /** "1" while an exchange is under way. */
        public String exchangeStatus = "0";
        public String comment = "";
        public String shippingName = "";
        public String shippingTel = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public String address = "";
        /** Courier name and code, and the parcel number, once shipped. */
        public String shippingCompany = "";
        public String shippingMethod = "";
        public String shippingOrderNo = "";
        public boolean deleted;

        GoodsOrder(String id, String ownerPhone, String status) {
            this.id = id;
            this.alias = "GO" + (100000 + Integer.parseInt(id));
            this.ownerPhone = ownerPhone;
            this.status = status;
        }

        void reach(String status) {
            this.status = status;
            history.put(status, System.currentTimeMillis() / 1000);
        }

        int quantity() {
            return items.stream().mapToInt(i -> i.num).sum();
        }

        long points() {
            return items.stream().mapToLong(i -> Long.parseLong(i.points) * i.num).sum();
        }
    }

    /** A parcel the tracking stand-in knows: its courier and what happened to it, newest last. */
    public static final class Parcel {
        public final String courier;
        public final List<String[]> events = new ArrayList<>();
        /** The tracking service's state: 0 on the way, 3 signed for. */
        public int state;

        Parcel(String courier) {
            this.courier = courier;
        }
    }

    /** An after-sale request: type "0" refund only, "1" return with goods, "2" exchange. */
    public static final class AfterSale {
        public final String tradeNo;
        public final GoodsOrder order;
        public final String type;
        public final String reason;
        public final String remark;
        public final String[] images;
        public final long createTime = System.currentTimeMillis() / 1000;
        /** "1" under review, "2" accepted, "3" rejected, "4" withdrawn by the member. */
        public String status = "1";
        public String dealReason = "";
        public String expressName = "";
        public String expressCode = "";
        public String expressNo = "";
        /** An exchange's goods line, the address the new parcel goes to, and that parcel once sent. */
        public Item item;
        public Map<String, Object> address;
        public String shippingCompany = "";
        public String shippingMethod = "";
        public String shippingOrderNo = "";

        AfterSale(String tradeNo, GoodsOrder order, String type, String reason, String remark, String[] images) {
            this.tradeNo = tradeNo;
            this.order = order;
            this.type = type;
            this.reason = reason;
            this.remark = remark;
            this.images = images;
        }
    }

    private static final Map<Store, OrderRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    /** The couriers a parcel can go with: name and the tracking service's code. */
    static final String[][] COURIERS = {{"顺丰速运", "shunfeng"}, {"圆通速递", "yuantong"}, {"中通快递", "zhongtong"}};

    private final Store store;
    private int nextId = 1;
    public final Map<String, GoodsOrder> orders = new LinkedHashMap<>();
    public final Map<String, Parcel> parcels = new LinkedHashMap<>();
    /** Every after-sale request by trade number, oldest first. */
    public final Map<String, AfterSale> afterSales = new LinkedHashMap<>();

    private OrderRoutes(Store store) {
        this.store = store;
    }

    /** The order state of a running server. */
    public static OrderRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    /** A new order of the user in the status, delivered to the address the user keeps. */
    public synchronized GoodsOrder addOrder(Store.User u, String status) {
        GoodsOrder o = new GoodsOrder(String.valueOf(nextId++), u.phone, "1");
        o.shippingName = u.nickname;
        o.shippingTel = u.phone;
        o.province = "广东省";
        o.city = "深圳市";
        o.county = "南山区";
        o.address = "科技园1号";
        orders.put(o.id, o);
        for (int s = 1; s <= Integer.parseInt(status); s++) o.reach(String.valueOf(s));
        if (Integer.parseInt(status) >= 3) ship(o, COURIERS[0][1]);
        return o;
    }

    /** Adds a goods line to the order. */
    public synchronized Item addItem(GoodsOrder o, String goodsId, String name, String points, int num) {
        Item i = new Item(String.valueOf(nextId++), goodsId, name, points, num);
        o.items.add(i);
        return i;
    }

    /** Hands the order to a courier: a parcel number the tracking stand-in follows. */
    synchronized void ship(GoodsOrder o, String courierCode) {
        o.shippingMethod = courierCode;
        o.shippingCompany = courierName(courierCode);
        o.shippingOrderNo = "SF" + (7000000000L + Long.parseLong(o.id));
        Parcel p = new Parcel(courierCode);
        p.events.add(new String[]{now(), "商家已发货，" + o.shippingCompany + "已揽件"});
        parcels.put(o.shippingOrderNo, p);
    }

    /** Records a refund or return request on the order, which stays "refund under way" while it is reviewed. */
    public synchronized AfterSale applyAfterSale(GoodsOrder o, String type, String reason, String remark, String[] images) {
        AfterSale a = new AfterSale("AS" + (200000 + nextId++), o, type, reason, remark, images);
        afterSales.put(a.tradeNo, a);
        o.refundStatus = "1";
        return a;
    }

    /** Records an exchange of one goods line; the order stays "exchange under way" while it is reviewed. */
    public synchronized AfterSale applyExchange(GoodsOrder o, Item item, String reason, String remark, String[] images) {
        AfterSale a = new AfterSale("EX" + (200000 + nextId++), o, "2", reason, remark, images);
        a.item = item;
        afterSales.put(a.tradeNo, a);
        o.exchangeStatus = "1";
        return a;
    }

    /** The seller accepts an exchange and sends the new goods: a parcel the tracking stand-in follows. */
    public synchronized void acceptExchange(AfterSale a, String dealReason) {
        a.status = "2";
        a.dealReason = dealReason;
        a.shippingMethod = COURIERS[1][1];
        a.shippingCompany = courierName(a.shippingMethod);
        a.shippingOrderNo = "YT" + (8000000000L + nextId++);
        Parcel p = new Parcel(a.shippingMethod);
        p.events.add(new String[]{now(), "商家已发出换货商品，" + a.shippingCompany + "已揽件"});
        parcels.put(a.shippingOrderNo, p);
    }

    static String courierName(String code) {
        for (String[] c : COURIERS) if (c[1].equals(code)) return c[0];
        return code;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static void register(StubServer s) {
        OrderRoutes r = new OrderRoutes(s.store);
        STATES.put(s.store, r);

        // The member's orders of one status ("" all), newest first, a page at a time; search
        // matches the order number or a goods name.
        s.route("order/items.html", c -> {
            Store.User u = c.user();
            String type = c.get("type");
            String search = c.get("search");
            synchronized (r) {
                List<Map<String, Object>> all = new ArrayList<>();
                for (GoodsOrder o : r.orders.values()) {
                    if (o.deleted || !o.ownerPhone.equals(u.phone)) continue;
                    if (!type.isEmpty() && !type.equals(o.status)) continue;
                    if (!search.isEmpty() && !o.alias.contains(search)
                            && o.items.stream().noneMatch(i -> i.name.contains(search))) continue;
                    all.add(0, item(o));
                }
                return c.page(all);
            }
        });

        s.route("order/info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                return item(r.own(u, c.get("order_id")));
            }
        });

        // Only a received or closed order with no refund under way can be deleted.
        s.route("order/del.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                GoodsOrder o = r.own(u, c.get("order_id"));
                if ("1".equals(o.refundStatus) || !("4".equals(o.status) || "5".equals(o.status))) {
                    throw Reply.fail("0001", "当前状态不可进行删除订单");
                }
                o.deleted = true;
                throw new Reply("0000", "删除成功", null);
            }
        });

        // Confirming receipt of a shipped order, authorised with the pay password.
        s.route("order/receive.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                GoodsOrder o = r.own(u, c.get("order_id"));
                if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
                if (!u.payPassword.equals(c.get("paypass"))) throw Reply.fail("0001", "支付密码错误");
                if (!"3".equals(o.status) || "1".equals(o.refundStatus)) {
                    throw Reply.fail("0001", "当前状态不可进行确认收货");
                }
                o.reach("4");
                Parcel p = r.parcels.get(o.shippingOrderNo);
                if (p != null) {
                    p.events.add(new String[]{now(), "已签收"});
                    p.state = 3;
                }
                throw new Reply("0000", "确认收货成功", null);
            }
        });

        // The reasons a member picks from: type "money" (refund), "goods" (return), "exchange"
        // (the app asks without a token).
        s.route("order/select_info.html", c -> {
            switch (c.get("type")) {
                case "money": return new String[]{"不想要了", "拍错了/多拍了", "商家未按时发货"};
                case "goods": return new String[]{"商品质量问题", "商品与描述不符", "收到商品破损"};
                case "exchange": return new String[]{"尺码不合适", "颜色/款式不喜欢", "商品质量问题"};
                default: throw Reply.fail("0001", "参数错误");
            }
        });

        // An image for a request: kept in the store's files, and its full address handed back
        // (the app shows it by that address in the request's details).
        s.route("order/refund_upload.html", c -> {
            c.user();
            if (c.files.isEmpty()) throw Reply.fail("0001", "请选择图片");
            return s.keep("refund", c.files.values().iterator().next());
        });

        // Refund of an order not yet shipped; return (is_goods "1", with the return parcel) or
        // refund of a shipped or received order.
        StubServer.Route apply = c -> {
            Store.User u = c.user();
            synchronized (r) {
                GoodsOrder o = r.own(u, c.get("order_id"));
                if ("1".equals(o.refundStatus) || "1".equals(o.exchangeStatus)) throw Reply.fail("0001", "该订单已在售后处理中");
                if (!("2".equals(o.status) || "3".equals(o.status) || "4".equals(o.status))) {
                    throw Reply.fail("0001", "当前订单状态不可申请售后");
                }
                String reason = c.require("refund_reson", "请选择退款原因");
                String type = "1".equals(c.get("is_goods")) && !"2".equals(o.status) ? "1" : "0";
                if ("1".equals(type) && c.get("express_no").isEmpty()) throw Reply.fail("0001", "请填写退货物流单号");
                String images = c.get("images");
                AfterSale a = r.applyAfterSale(o, type, reason, c.get("refund_remark"),
                        images.isEmpty() ? new String[0] : images.split(","));
                a.expressName = c.get("express_name");
                a.expressCode = c.get("express_code");
                a.expressNo = c.get("express_no");
                throw new Reply("0000", "申请已提交，请等待审核", null);
            }
        };
        s.route("order/refund.html", apply);
        s.route("order/refund_goods.html", apply);
        s.route("order/apply_after_sale.html", apply);

        // An exchange of one goods line of a shipped or received order: the reason, the parcel the
        // goods go back in and the address the new goods go to.
        s.route("order/exchange_goods.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                GoodsOrder o = r.own(u, c.get("order_id"));
                if ("1".equals(o.refundStatus) || "1".equals(o.exchangeStatus)) throw Reply.fail("0001", "该订单已在售后处理中");
                if (!("3".equals(o.status) || "4".equals(o.status))) throw Reply.fail("0001", "当前订单状态不可申请换货");
                Item item = o.items.stream().filter(i -> i.orderGoodsId.equals(c.get("order_goods_id"))).findFirst()
                        .orElseThrow(() -> Reply.fail("0001", "商品不存在"));
                String reason = c.require("exchange_reson", "请选择换货原因");
                String expressNo = c.require("express_no", "请填写物流单号");
                Map<String, Object> address = AddressRoutes.address(r.store, u, c.get("address_id"));
                if (address == null) throw Reply.fail("0001", "请添加收货地址");
                String images = c.get("images");
                AfterSale a = r.applyExchange(o, item, reason, c.get("exchange_remark"),
                        images.isEmpty() ? new String[0] : images.split(","));
                a.address = address;
                a.expressName = c.get("express_name");
                a.expressCode = c.get("express_code");
                a.expressNo = expressNo;
                throw new Reply("0000", "换货申请已提交，请等待审核", null);
            }
        });

        // Withdrawing an exchange under review: the order is no longer in exchange.
        s.route("order/exchange_cancel.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                AfterSale a = r.ownAfterSale(u, c.get("trade_no"));
                if (!"2".equals(a.type) || !"1".equals(a.status)) throw Reply.fail("0001", "当前状态不可撤回");
                a.status = "4";
                a.order.exchangeStatus = "0";
                throw new Reply("0000", "撤回成功", null);
            }
        });

        // The member's requests, newest first, a page at a time.
        s.route("order/after_sale_orders.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Map<String, Object>> all = new ArrayList<>();
                for (AfterSale a : r.afterSales.values()) {
                    if (a.order.ownerPhone.equals(u.phone)) all.add(0, afterSale(a));
                }
                return c.page(all);
            }
        });

        // One request by its trade number.
        s.route("order/after_sale_info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                return afterSale(r.ownAfterSale(u, c.get("trade_no")));
            }
        });

        // The newest refund or return request ("1") or exchange ("2") of an order.
        s.route("order/after_sale_info2.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                GoodsOrder o = r.own(u, c.get("order_id"));
                AfterSale last = null;
                for (AfterSale a : r.afterSales.values()) {
                    if (a.order == o && "2".equals(c.get("type")) == "2".equals(a.type)) last = a;
                }
                if (last == null) throw Reply.fail("0001", "售后单不存在");
                return afterSale(last);
            }
        });

        // Withdrawing a request under review: the order is no longer in after-sale.
        s.route("order/refund_cancel.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                AfterSale a = r.ownAfterSale(u, c.get("trade_no"));
                if (!"1".equals(a.status)) throw Reply.fail("0001", "当前状态不可撤回");
                a.status = "4";
                a.order.refundStatus = "0";
                throw new Reply("0000", "撤回成功", null);
            }
        });

        // The couriers a return or exchange parcel can be sent with (the app asks without a token).
        s.route("order/transport.html", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] courier : COURIERS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", courier[0]);
                m.put("code", courier[1]);
                list.add(m);
            }
            return list;
        });

        // The parcel-tracking stand-in: param is {"com": courier code, "num": parcel number};
        // answers the parcel's events, newest first, in its own shape (no envelope).
        s.rawRoute("poll/query.do", c -> {
            JsonObject q = new Gson().fromJson(c.get("param").isEmpty() ? "{}" : c.get("param"), JsonObject.class);
            String num = q.has("num") ? q.get("num").getAsString() : "";
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (r) {
                Parcel p = r.parcels.get(num);
                if (p == null || !q.has("com") || !p.courier.equals(q.get("com").getAsString())) {
                    m.put("result", false);
                    m.put("returnCode", "500");
                    m.put("message", "查询无结果，请隔段时间再查");
                    return m;
                }
                List<Map<String, Object>> data = new ArrayList<>();
                for (String[] e : p.events) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("time", e[0]);
                    d.put("context", e[1]);
                    data.add(0, d);
                }
                m.put("message", "ok");
                m.put("nu", num);
                m.put("com", p.courier);
                m.put("state", p.state);
                m.put("status", "200");
                m.put("data", data);
                return m;
            }
        });
    }

    /** The user's order, not deleted; refused when there is none. */
    GoodsOrder own(Store.User u, String orderId) throws Reply {
        GoodsOrder o = orders.get(orderId);
        if (o == null || o.deleted || !o.ownerPhone.equals(u.phone)) throw Reply.fail("0001", "订单不存在");
        return o;
    }

    AfterSale ownAfterSale(Store.User u, String tradeNo) throws Reply {
        AfterSale a = afterSales.get(tradeNo);
        if (a == null || !a.order.ownerPhone.equals(u.phone)) throw Reply.fail("0001", "售后单不存在");
        return a;
    }

    /** A request as the app's PostScaleOrderDefault reads it. */
    static Map<String, Object> afterSale(AfterSale a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", a.order.id);
        m.put("trade_no", a.tradeNo);
        m.put("type", a.type);
        m.put("status", a.status);
        m.put("exchange_status", "2".equals(a.type) ? a.status : "0");
        m.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(a.createTime * 1000)));
        m.put("back_points", String.valueOf(a.order.points()));
        m.put("after_order_reson", a.reason);
        m.put("after_order_remark", a.remark);
        m.put("deal_reason", a.dealReason);
        m.put("express_name", a.expressName);
        m.put("express_code", a.expressCode);
        m.put("express_no", a.expressNo);
        m.put("after_order_images", a.images);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Item i : a.order.items) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("goods_image", "");
            g.put("goods_name", i.name);
            g.put("goods_model_name", i.optionName);
            g.put("goods_num", String.valueOf(i.num));
            g.put("back_points", String.valueOf(Long.parseLong(i.points) * i.num));
            goods.add(g);
        }
        m.put("goods", goods);
        if (a.item != null) {
            m.put("exchange_trade_no", a.tradeNo);
            m.put("exchange_reson", a.reason);
            m.put("exchange_remark", a.remark);
            m.put("goods_image", "");
            m.put("goods_name", a.item.name);
            m.put("goods_model_name", a.item.optionName);
            m.put("goods_num", String.valueOf(a.item.num));
            m.put("shipping_company", a.shippingCompany);
            m.put("shipping_method", a.shippingMethod);
            m.put("shipping_order_no", a.shippingOrderNo);
        }
        return m;
    }

    /** The order as the app's Orders bean reads it. */
    static Map<String, Object> item(GoodsOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("order_num_alias", o.alias);
        m.put("status", o.status);
        m.put("order_status", o.status);
        m.put("refund_status", o.refundStatus);
        m.put("exchange_status", o.exchangeStatus);
        m.put("order_points", String.valueOf(o.points()));
        m.put("goods_quantity", String.valueOf(o.quantity()));
        m.put("comment", o.comment);
        m.put("address", o.address);
        m.put("shipping_name", o.shippingName);
        m.put("shipping_tel", o.shippingTel);
        m.put("shipping_province", o.province);
        m.put("shipping_city", o.city);
        m.put("shipping_country", o.county);
        m.put("shipping_company", o.shippingCompany);
        m.put("shipping_method", o.shippingMethod);
        m.put("shipping_order_no", o.shippingOrderNo);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Item i : o.items) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("order_goods_id", i.orderGoodsId);
            g.put("goods_id", i.goodsId);
            g.put("name", i.name);
            g.put("image", "");
            g.put("model_name", "");
            g.put("goods_option_name", i.optionName);
            g.put("points", i.points);
            g.put("goods_num", String.valueOf(i.num));
            g.put("quantity", i.num);
            goods.add(g);
        }
        m.put("goods", goods);
        List<Map<String, Object>> total = new ArrayList<>();
        total.add(total("total_num", "共" + o.quantity() + "件", String.valueOf(o.quantity())));
        total.add(total("points", o.points() + "布兜币", String.valueOf(o.points())));
        m.put("total", total);
        List<Map<String, Object>> history = new ArrayList<>();
        o.history.forEach((status, time) -> {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("status", status);
            h.put("date_added", String.valueOf(time));
            history.add(h);
        });
        m.put("history", history);
        return m;
    }

    private static Map<String, Object> total(String code, String text, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("text", text);
        m.put("value", value);
        return m;
    }

}
