/*
 * Part of the stand-in API server (see StubServer): paying a shop, by scanning its QR code
 * (unipay/collect_pay.html) or through the member's payment code (member/pay_code*.html,
 * unipay/pay_code_status_pay.html); the merchants' shops (one a merchant, which every other routes
 * class looks up here), the coupons a member holds and the orders recorded; buying a coupon a shop
 * offers (SellerRoutes' coupons: shop/coupon_get.html, unipay/coupon_pay.html).
 * A balance payment moves the money for real; WeChat Pay and Alipay are outside payment services:
 * their stand-in records the order and answers that it is unpaid.
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PayRoutes {

    /**
     * A merchant's one shop: what it signed up with and set up (ApplyRoutes, SellerRoutes), what
     * members find (StoreRoutes, MallRoutes' feeds) and pay, and the shop's own balance.
     */
    public static final class Shop {
        public final String id;
        public final String ownerPhone;
        public String name;
        public String nickname;
        /** The logo's address, as the server serves it (Store.keep). */
        public String logo = "";
        /** Buckle coins the payer gets back, in percent of the amount paid ("5" is 5%). */
        public String returnPercent = "0";
        public String money = "0.00";
        /** "1" open for business, "0" closed (shoper/setting.html). */
        public String businessStatus = "1";
        /** "1" normal, "0" disabled by the operator, "2" details missing. */
        public String status = "1";
        /** The service phone; the owner's number until the merchant gives one. */
        public String phone;
        /** The industry id pair "parentId_childId" (SellerRoutes' industries). */
        public String industry = "";
        public String hours = "";
        public String week = "";
        public String provinceId = "";
        public String cityId = "";
        public String countyId = "";
        public String address = "";
        public String latitude = "";
        public String longitude = "";
        public String info = "";
        /** Sales, which order shop/hot.html. */
        public int sales;
        /** The shop's images: id -> address, oldest first. */
        public final Map<String, String> images = new LinkedHashMap<>();

        Shop(String id, String ownerPhone, String name) {
            this.id = id;
            this.ownerPhone = ownerPhone;
            this.name = name;
            this.nickname = name;
            this.phone = ownerPhone;
        }

        /** Places the shop in a county (a code of AreaRoutes) at a position. */
        public Shop place(String countyId, double latitude, double longitude, String address) {
            this.provinceId = countyId.substring(0, 2) + "0000";
            this.cityId = countyId.substring(0, 4) + "00";
            this.countyId = countyId;
            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
            this.address = address;
            return this;
        }
    }

    /** A coupon a member holds: worth money off an order of at least orderMoney at its shop. */
    public static final class Coupon {
        public final String id;
        public final String ownerPhone;
        /** The shop it is for; "" for any shop. */
        public final String shopId;
        public final String title;
        public final String money;
        public final String orderMoney;
        public String saleMoney = "0.00";
        public LocalDate validUntil;
        /** "1" unused, "2" used, "4" refunded (AccountRoutes' unipay/coupon_cancel.html). */
        public String status = "1";
        /** The code a shop checks the coupon by; given when the member first opens it (my/coupon_info.html). */
        public String useCode = "";
        /** The shop's coupon it was bought as (SellerRoutes.ShopCoupon), "" for one given. */
        public String offerId = "";

        Coupon(String id, String ownerPhone, String shopId, String title, String money, String orderMoney) {
            this.id = id;
            this.ownerPhone = ownerPhone;
            this.shopId = shopId;
            this.title = title;
            this.money = money;
            this.orderMoney = orderMoney;
        }

        boolean usable(LocalDate today) {
            return "1".equals(status) && (validUntil == null || !today.isAfter(validUntil));
        }
    }

    /** A payment to a shop. */
    public static final class Order {
        public final String id;
        /** "collect" (the payer scanned the shop) or "pay_code" (the shop scanned the payer). */
        public final String kind;
        public final String payerPhone;
        public final String shopId;
        public final String orderMoney;
        public final String discountMoney;
        public final String payMoney;
        public final String couponId;
        public String payment = "";
        /** "0" awaiting payment, "1" paid. */
        public String status = "0";
        public String points = "0.00";
        public final long time = System.currentTimeMillis() / 1000;

        Order(String id, String kind, String payerPhone, String shopId, String orderMoney,
              String discountMoney, String payMoney, String couponId) {
            this.id = id;
            this.kind = kind;
            this.payerPhone = payerPhone;
            this.shopId = shopId;
            this.orderMoney = orderMoney;
            this.discountMoney = discountMoney;
            this.payMoney = payMoney;
            this.couponId = couponId;
        }
    }

    /** A member's order for coupons a shop offers (StoreRoutes' shop/coupon.html): "0" unpaid, "1" paid. */
    public static final class CouponOrder {
        public final String id;
        public final String buyerPhone;
        public final SellerRoutes.ShopCoupon offer;
        public final int count;
        public final String total;
        public String payment = "";
        public String status = "0";

        CouponOrder(String id, String buyerPhone, SellerRoutes.ShopCoupon offer, int count, String total) {
            this.id = id;
            this.buyerPhone = buyerPhone;
            this.offer = offer;
            this.count = count;
            this.total = total;
        }
    }

    /** A member's payment code: "1" shown, "2" a shop has scanned it (orderId), "3" paid. */
    static final class PayCode {
        final String code;
        final String payerPhone;
        final long expires;
        String status = "1";
        String orderId = "";

        PayCode(String code, String payerPhone, long expires) {
            this.code = code;
            this.payerPhone = payerPhone;
            this.expires = expires;
        }
    }

    private static final Map<Store, PayRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long PAY_CODE_LIFE_MS = 60_000;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, CouponOrder> couponOrders = new LinkedHashMap<>();
    private final Map<String, PayCode> payCodes = new LinkedHashMap<>();

    private PayRoutes(Store store) {
        this.store = store;
    }

    /** The payment state of a running server. */
    public static PayRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    static void register(StubServer s) {
        PayRoutes p = new PayRoutes(s.store);
        STATES.put(s.store, p);

        // The shop a member is about to pay by scanning its code, and the member's balance.
        s.route("shoper/collect_info.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                Shop shop = p.shop(c.get("shoper_id"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("return_percent", shop.returnPercent);
                info.put("account_money", u.accountMoney);
                info.put("shop_logo", shop.logo);
                info.put("shop_name", shop.name);
                info.put("shop_nickname", shop.nickname);
                info.put("shoper_id", shop.id);
                return info;
            }
        });

        // The member's coupons of one status ("1" unused), a page at a time; shoper_id keeps
        // those usable at that shop.
        s.route("my/coupon.html", c -> {
            Store.User u = c.user();
            String status = c.get("status").isEmpty() ? "1" : c.get("status");
            String shopId = c.get("shoper_id");
            LocalDate today = LocalDate.now();
            synchronized (p) {
                List<Map<String, Object>> all = new ArrayList<>();
                for (Coupon k : p.coupons.values()) {
                    if (!k.ownerPhone.equals(u.phone)) continue;
                    boolean expired = "1".equals(k.status) && !k.usable(today);
                    if ("1".equals(status) ? !k.usable(today) : "3".equals(status) ? !expired : !status.equals(k.status)) continue;
                    if (!shopId.isEmpty() && !k.shopId.isEmpty() && !k.shopId.equals(shopId)) continue;
                    all.add(couponItem(k));
                }
                return c.page(all);
            }
        });

        // Paying a shop whose code the member scanned: amount, optional coupon, pay method.
        s.route("unipay/collect_pay.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                Shop shop = p.shop(c.get("shoper_id"));
                BigDecimal amount = money(c.get("money"));
                if (amount.signum() <= 0) throw Reply.fail("0001", "请输入正确的付款金额");
                BigDecimal discount = BigDecimal.ZERO.setScale(2);
                String couponId = c.get("coupon_id");
                if (!couponId.isEmpty()) {
                    Coupon k = p.coupons.get(couponId);
                    if (k == null || !k.ownerPhone.equals(u.phone) || !k.usable(LocalDate.now())) {
                        throw Reply.fail("0001", "优惠券不可用");
                    }
                    if (!k.shopId.isEmpty() && !k.shopId.equals(shop.id)) throw Reply.fail("0001", "该优惠券不能在本店使用");
                    if (amount.compareTo(money(k.orderMoney)) < 0) throw Reply.fail("0001", "未达到优惠券使用门槛");
                    discount = money(k.money).min(amount);
                }
                Order o = p.newOrder("collect", u, shop, amount, discount, couponId);
                try {
                    return p.pay(c, u, o);
                } catch (Reply refused) {
                    // A refused balance payment leaves no order; an outside payment's stays unpaid.
                    if ("account".equals(o.payment)) p.orders.remove(o.id);
                    throw refused;
                }
            }
        });

        // An order for coupons a shop offers (on sale), to be paid by unipay/coupon_pay.html.
        s.route("shop/coupon_get.html", c -> {
            Store.User u = c.user();
            SellerRoutes.ShopCoupon offer = SellerRoutes.of(s).offered(c.get("coupon_id"));
            int count = parseInt(c.get("buy_num"));
            int max = parseInt(offer.oneMaxReceive);
            if (count < 1) throw Reply.fail("0001", "请选择购买数量");
            if (max > 0 && count > max) throw Reply.fail("0001", "您最多只能获取" + max + "张优惠券");
            synchronized (p) {
                String total = money(offer.saleMoney).multiply(BigDecimal.valueOf(count)).toPlainString();
                CouponOrder o = new CouponOrder(System.currentTimeMillis() + "" + (p.nextId++), u.phone, offer, count, total);
                p.couponOrders.put(o.id, o);
                return Collections.singletonMap("couponId", o.id);
            }
        });

        // Paying a coupon order: from the balance with the pay password the member's coupons are
        // made, each with its own use code; WeChat Pay and Alipay leave the order unpaid.
        s.route("unipay/coupon_pay.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                CouponOrder o = p.couponOrders.get(c.get("couponId"));
                if (o == null || !o.buyerPhone.equals(u.phone)) throw Reply.fail("0001", "订单不存在");
                if (!"0".equals(o.status)) throw Reply.fail("0001", "订单已支付");
                String payment = c.get("payment");
                o.payment = payment;
                balanceOnly(payment);
                BigDecimal pay = money(o.total);
                BigDecimal balance = balanceFor(u, c.get("password"), pay);
                u.accountMoney = balance.subtract(pay).toPlainString();
                SellerRoutes.ShopCoupon offer = o.offer;
                p.store.addBill(u, "coupon", "2", pay.toPlainString(), "购买优惠券：" + offer.title);
                for (int i = 0; i < o.count; i++) {
                    Coupon k = new Coupon(String.valueOf(p.nextId++), u.phone, offer.shopId, offer.title, offer.money,
                            offer.orderMoney);
                    k.saleMoney = offer.saleMoney;
                    k.validUntil = offer.validUntil(LocalDate.now());
                    k.useCode = p.newUseCode();
                    k.offerId = offer.id;
                    p.coupons.put(k.id, k);
                }
                offer.saleNum += o.count;
                o.status = "1";
                return null;
            }
        });

        // A new payment code for the member to show a shop; earlier codes still shown expire.
        s.route("member/pay_code.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                p.payCodes.values().removeIf(pc -> pc.payerPhone.equals(u.phone) && "1".equals(pc.status));
                String code;
                do {
                    code = String.format("%018d", Math.floorMod(p.random.nextLong(), 1_000_000_000_000_000_000L));
                } while (p.payCodes.containsKey(code));
                PayCode pc = new PayCode(code, u.phone, System.currentTimeMillis() + PAY_CODE_LIFE_MS);
                p.payCodes.put(code, pc);
                return p.payCodeInfo(pc);
            }
        });

        // Where the member's code stands: shown, scanned by a shop (with the order), or paid.
        s.route("member/pay_code_status.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                PayCode pc = p.payCodes.get(c.get("code"));
                if (pc == null || !pc.payerPhone.equals(u.phone)) throw Reply.fail("0001", "付款码不存在");
                return p.payCodeInfo(pc);
            }
        });

        // Paying the order a shop made by scanning the member's code. The app hands the screen no
        // order id, so without one the member's order awaiting payment is meant.
        s.route("unipay/pay_code_status_pay.html", c -> {
            Store.User u = c.user();
            synchronized (p) {
                Order o = p.orders.get(c.get("order_id"));
                if (c.get("order_id").isEmpty()) {
                    for (PayCode pc : p.payCodes.values()) {
                        if (pc.payerPhone.equals(u.phone) && "2".equals(pc.status)) o = p.orders.get(pc.orderId);
                    }
                }
                if (o == null || !o.payerPhone.equals(u.phone) || !"pay_code".equals(o.kind)) {
                    throw Reply.fail("0001", "订单不存在");
                }
                if (!"0".equals(o.status)) throw Reply.fail("0001", "订单已支付");
                Object info = p.pay(c, u, o);
                for (PayCode pc : p.payCodes.values()) {
                    if (o.id.equals(pc.orderId)) pc.status = "3";
                }
                return info;
            }
        });
    }

    /** Opens a shop for the member (shoper_id = the member's uid). */
    public synchronized Shop openShop(Store.User owner, String name, String returnPercent) {
        Shop shop = new Shop(owner.uid, owner.phone, name);
        shop.returnPercent = returnPercent;
        shops.put(shop.id, shop);
        owner.isShoper = "1";
        return shop;
    }

    /** Gives the member a coupon (shopId "" for any shop), valid for the days given. */
    public synchronized Coupon grantCoupon(Store.User owner, String shopId, String title, String money,
                                           String orderMoney, int days) {
        Coupon k = new Coupon(String.valueOf(nextId++), owner.phone, shopId, title,
                new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                new BigDecimal(orderMoney).setScale(2, RoundingMode.HALF_UP).toPlainString());
        k.validUntil = LocalDate.now().plusDays(days);
        coupons.put(k.id, k);
        return k;
    }

    /**
     * A shop scanning the member's payment code for an amount (the shop's scan screen is not part
     * of this app): makes the order the member then confirms and pays.
     */
    public synchronized Order collectByPayCode(String code, String shopId, String amount, String couponId) throws Reply {
        PayCode pc = payCodes.get(code);
        if (pc == null || !"1".equals(pc.status) || System.currentTimeMillis() > pc.expires) {
            throw Reply.fail("0001", "付款码已失效");
        }
        Store.User payer = store.usersByPhone.get(pc.payerPhone);
        Shop shop = shop(shopId);
        BigDecimal total = money(amount);
        if (total.signum() <= 0) throw Reply.fail("0001", "请输入正确的收款金额");
        BigDecimal discount = BigDecimal.ZERO.setScale(2);
        Coupon k = couponId == null ? null : coupons.get(couponId);
        if (k != null && k.ownerPhone.equals(payer.phone) && k.usable(LocalDate.now())
                && total.compareTo(money(k.orderMoney)) >= 0) {
            discount = money(k.money).min(total);
        }
        Order o = newOrder("pay_code", payer, shop, total, discount, k == null ? "" : k.id);
        pc.status = "2";
        pc.orderId = o.id;
        return o;
    }

    /** The payment code the member is showing now (what the shop's scanner reads off the screen), or null. */
    public synchronized String shownPayCode(Store.User payer) {
        for (PayCode pc : payCodes.values()) {
            if (pc.payerPhone.equals(payer.phone) && "1".equals(pc.status)) return pc.code;
        }
        return null;
    }

    /** A use code no other coupon has. */
    private String newUseCode() {
        String code;
        do {
            code = String.format("%012d", Math.floorMod(random.nextLong(), 1_000_000_000_000L));
        } while (!uniqueUseCode(code));
        return code;
    }

    private boolean uniqueUseCode(String code) {
        for (Coupon k : coupons.values()) if (k.useCode.equals(code)) return false;
        return true;
    }

    Shop shop(String id) throws Reply {
        Shop shop = shops.get(id);
        if (shop != null) return shop;
        for (Store.User u : store.usersByPhone.values()) {
            if (u.uid.equals(id) && "1".equals(u.isShoper)) return openShop(u, u.nickname, "0");
        }
        throw Reply.fail("0001", "商家不存在");
    }

    private Order newOrder(String kind, Store.User payer, Shop shop, BigDecimal amount, BigDecimal discount,
                           String couponId) {
        Order o = new Order(String.valueOf(System.currentTimeMillis()) + (nextId++), kind, payer.phone, shop.id,
                amount.toPlainString(), discount.toPlainString(), amount.subtract(discount).toPlainString(), couponId);
        orders.put(o.id, o);
        return o;
    }

    /**
     * WeChat Pay and Alipay are outside payment services that can't pay here, so an order paid
     * with them stays unpaid; the balance is the only way that pays.
     */
    /**
     * The member's balance, once the pay password matches and it covers the sum; refused without
     * a pay password, on a wrong one, or short of money.
     */
    static BigDecimal balanceFor(Store.User u, String password, BigDecimal pay) throws Reply {
        if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
        if (!u.payPassword.equals(password)) throw Reply.fail("0001", "支付密码错误");
        BigDecimal balance = money(u.accountMoney);
        if (balance.compareTo(pay) < 0) throw Reply.fail("0001", "余额不足");
        return balance;
    }

    static void balanceOnly(String payment) throws Reply {
        if ("weixin".equals(payment) || "alipay".equals(payment)) {
            throw Reply.fail("0001", ("weixin".equals(payment) ? "微信" : "支付宝") + "支付未完成，订单未支付");
        }
        if (!"account".equals(payment)) throw Reply.fail("0001", "请选择支付方式");
    }

    /**
     * Pays the order by the method asked: the balance (checked against the pay password) moves
     * the money to the shop, uses up the coupon and returns buckle coins; the outside payment
     * services are not reachable, so such an order stays unpaid.
     */
    private Object pay(Call c, Store.User u, Order o) throws Reply {
        String payment = c.get("payment");
        o.payment = payment;
        balanceOnly(payment);
        BigDecimal pay = money(o.payMoney);
        BigDecimal balance = balanceFor(u, c.get("paypass"), pay);
        if (!o.couponId.isEmpty()) {
            Coupon k = coupons.get(o.couponId);
            if (k == null || !k.usable(LocalDate.now())) throw Reply.fail("0001", "优惠券不可用");
            k.status = "2";
        }
        Shop shop = shops.get(o.shopId);
        u.accountMoney = balance.subtract(pay).toPlainString();
        store.addBill(u, "scan", "2", pay.toPlainString(), "向" + shop.name + "付款");
        shop.money = money(shop.money).add(pay).toPlainString();
        BigDecimal points = pay.multiply(new BigDecimal(shop.returnPercent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        u.points = new BigDecimal(u.points).add(points).toPlainString();
        if (points.signum() > 0) store.addPoints(u, "scan", "1", points.toPlainString());
        o.points = points.toPlainString();
        o.status = "1";
        StubServer.log("order " + o.id + ": " + u.phone + " paid " + o.payMoney + " to shop " + shop.id);
        return null;
    }

    private Map<String, Object> payCodeInfo(PayCode pc) {
        if ("1".equals(pc.status) && System.currentTimeMillis() > pc.expires) pc.status = "0";
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("qrcode", "{\"type\":\"pay\",\"code\":\"" + pc.code + "\"}");
        info.put("status", pc.status);
        info.put("validity_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pc.expires)));
        Order o = orders.get(pc.orderId);
        if (o != null) {
            Shop shop = shops.get(o.shopId);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_id", o.id);
            order.put("shop_logo", shop.logo);
            order.put("shop_nickname", shop.nickname);
            order.put("pay_money", o.payMoney);
            order.put("order_money", o.orderMoney);
            order.put("discount_money", o.discountMoney);
            info.put("order", order);
        }
        return info;
    }

    /** A coupon as the coupon lists and details read it. */
    static Map<String, Object> couponItem(Coupon k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", k.id);
        m.put("title", k.title);
        m.put("money", k.money);
        m.put("order_money", k.orderMoney);
        m.put("sale_money", k.saleMoney);
        m.put("validity_time", k.validUntil == null ? "" : k.validUntil.toString());
        m.put("status", k.status);
        return m;
    }

    /** An amount of money with at most two decimals. */
    private static BigDecimal money(String s) throws Reply {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            if (v.scale() > 2) throw Reply.fail("0001", "金额最多两位小数");
            return v.setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", "请输入正确的金额");
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
