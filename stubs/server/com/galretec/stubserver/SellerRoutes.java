/*
 * Part of the stand-in API server (see StubServer): the seller centre's shop set-up (shoper/config.html,
 * info.html, logo.html, the set-up fields of setting.html) of the merchant's one shop (PayRoutes.Shop),
 * shop images and the coupons a shop sells, which are the ones it offers members (StoreRoutes) and
 * members buy (PayRoutes).
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SellerRoutes {

    /** The industries a shop is filed under, which members filter shops by (StoreRoutes) and the
     *  four-tab home lists: "parentId name" at the margin, "  childId name" below. */
    private static final String[] INDUSTRIES = {
            "1 餐饮美食", "  11 中餐", "  12 快餐小吃", "  13 饮品甜点",
            "2 休闲娱乐", "  21 KTV", "  22 电影院",
            "3 生活服务", "  31 美容美发", "  32 洗衣家政",
            "4 购物", "  41 超市便利", "  42 服装鞋帽",
    };
    /** The discount rates (percent) a shop may choose, as shoper/config.html lists them. */
    static final List<String> RATES = Arrays.asList("5", "8", "10", "15", "20");
    static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int PAGE_SIZE = 10;
    /** A shop shows at most this many images (the app uploads while it has fewer). */
    static final int MAX_IMAGES = 9;

    /** A coupon a shop sells (shoper/coupon_add.html). */
    public static final class ShopCoupon {
        public final String id;
        public final String shopId;
        public String title;
        public String money;
        public String orderMoney;
        public String saleMoney;
        /** "0" unlimited, else how many a day. */
        public String grantNum;
        public String oneMaxReceive;
        /** "0" unlimited, else days after purchase. */
        public String validityDay;
        public String noticeInfo = "";
        public String carefulInfo = "";
        public String useInfo = "";
        public int saleNum;
        public int usedNum;
        /** "0" off sale, "1" on sale. */
        public String status = "1";

        ShopCoupon(String id, String shopId) {
            this.id = id;
            this.shopId = shopId;
        }

        /** The last day a coupon bought on the day is valid, null when it stays valid ("0" days). */
        LocalDate validUntil(LocalDate bought) {
            return "0".equals(validityDay) ? null : bought.plusDays(Integer.parseInt(validityDay));
        }

        /** The coupon as a shop offers it to members (shop/coupon.html, shop/coupon_info.html). */
        Map<String, String> offer() {
            Map<String, String> m = item();
            LocalDate today = LocalDate.now();
            m.put("validity_time", validUntil(today) == null ? "长期有效" : today + "至" + validUntil(today));
            return m;
        }

        Map<String, String> item() {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("title", title);
            m.put("money", money);
            m.put("order_money", orderMoney);
            m.put("sale_money", saleMoney);
            m.put("grant_num", grantNum);
            m.put("one_max_receive", oneMaxReceive);
            m.put("validity_day", validityDay);
            m.put("notice_info", noticeInfo);
            m.put("careful_info", carefulInfo);
            m.put("use_info", useInfo);
            m.put("sale_num", String.valueOf(saleNum));
            m.put("used_num", String.valueOf(usedNum));
            m.put("total_money", new BigDecimal(saleMoney).multiply(BigDecimal.valueOf(saleNum)).toPlainString());
            m.put("status", status);
            return m;
        }
    }

    private static final Map<Store, SellerRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private int nextId = 1;
    /** Every shop's coupons. */
    public final Map<String, ShopCoupon> coupons = new LinkedHashMap<>();

    public static SellerRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    static void register(StubServer s) {
        SellerRoutes r = new SellerRoutes();
        STATES.put(s.store, r);

        s.route("shoper/config.html", c -> {
            c.user();
            List<Object> areas = new ArrayList<>();
            for (AreaRoutes.Area p : AreaRoutes.PROVINCES) areas.add(AreaRoutes.node(p));
            List<Object> industry = new ArrayList<>();
            Map<String, Object> parent = null;
            for (String line : INDUSTRIES) {
                String[] parts = line.strip().split(" ", 2);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", parts[0]);
                m.put("name", parts[1]);
                if (!line.startsWith(" ")) {
                    m.put("child", new ArrayList<>());
                    industry.add(m);
                    parent = m;
                } else {
                    @SuppressWarnings("unchecked") List<Object> child = (List<Object>) parent.get("child");
                    child.add(m);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("areas", areas);
            info.put("industry", industry);
            info.put("shop_rate", String.join(",", RATES));
            return info;
        });

        s.route("shoper/info.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            synchronized (r) {
                return r.details(shop);
            }
        });

        s.route("shoper/logo.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) throw Reply.fail("0001", "请选择图片");
            shop.logo = s.keep("logo", image);
            return shop.logo;
        });

        s.route("shoper/images.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            List<Object> list = new ArrayList<>();
            synchronized (r) {
                for (Map.Entry<String, String> e : shop.images.entrySet()) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("id", e.getKey());
                    m.put("image", e.getValue());
                    list.add(m);
                }
            }
            return list;
        });

        s.route("shoper/images_upload.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) throw Reply.fail("0001", "请选择图片");
            synchronized (r) {
                if (shop.images.size() >= MAX_IMAGES) throw Reply.fail("0001", "最多上传" + MAX_IMAGES + "张图片");
                String url = s.keep("shop", image);
                shop.images.put(String.valueOf(r.nextId++), url);
                return url;
            }
        });

        s.route("shoper/images_del.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            synchronized (r) {
                if (shop.images.remove(c.get("id")) == null) throw Reply.fail("0001", "图片不存在");
            }
            return null;
        });

        s.route("shoper/coupon_add.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            String title = c.require("title", "请输入特惠券名称");
            BigDecimal money = amount(c, "money", "请输入面额");
            BigDecimal orderMoney = amount(c, "order_money", "请输入最低消费金额");
            BigDecimal saleMoney = amount(c, "sale_money", "请输入售价");
            if (money.signum() <= 0) throw Reply.fail("0001", "面额须大于0");
            if (orderMoney.signum() < 0 || saleMoney.signum() < 0) throw Reply.fail("0001", "金额不能小于0");
            if (saleMoney.compareTo(money) > 0) throw Reply.fail("0001", "售价不能大于面额");
            String grant = count(c, "grant_num", "请输入发放数量");
            String max = count(c, "one_max_receive", "请输入单次领取上限");
            String days = count(c, "validity_day", "请输入有效天数");
            String status = c.get("status").isEmpty() ? "1" : c.get("status");
            if (!status.equals("0") && !status.equals("1")) throw Reply.fail("0001", "状态有误");
            synchronized (r) {
                ShopCoupon k = r.newCoupon(shop.id);
                k.title = title;
                k.money = money.setScale(2).toPlainString();
                k.orderMoney = orderMoney.setScale(2).toPlainString();
                k.saleMoney = saleMoney.setScale(2).toPlainString();
                k.grantNum = grant;
                k.oneMaxReceive = max;
                k.validityDay = days;
                k.noticeInfo = c.get("notice_info");
                k.carefulInfo = c.get("careful_info");
                k.useInfo = c.get("use_info");
                k.status = status;
            }
            return null;
        });

        s.route("shoper/coupon.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            int page = c.get("page").isEmpty() ? 1 : Integer.parseInt(c.get("page"));
            List<ShopCoupon> own = new ArrayList<>();
            synchronized (r) {
                for (ShopCoupon k : r.coupons.values()) if (k.shopId.equals(shop.id)) own.add(0, k);
            }
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(own.size(), page * PAGE_SIZE); i++) {
                list.add(ownItem(s, own.get(i)));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", list);
            info.put("page", String.valueOf(Math.max(1, (own.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
            return info;
        });

        s.route("shoper/coupon_info.html", c -> ownItem(s, r.ownCoupon(s, c)));

        s.route("shoper/coupon_edit.html", c -> {
            ShopCoupon k = r.ownCoupon(s, c);
            String status = c.get("status");
            if (!status.equals("0") && !status.equals("1")) throw Reply.fail("0001", "状态有误");
            k.status = status;
            return null;
        });
    }

    /** A new coupon of the shop, to be filled in. */
    public synchronized ShopCoupon newCoupon(String shopId) {
        ShopCoupon k = new ShopCoupon(String.valueOf(nextId++), shopId);
        coupons.put(k.id, k);
        return k;
    }

    /** A coupon the shop offers: money off an order of orderMoney, sold for saleMoney ("0" free), valid 30 days, no limits. */
    public synchronized ShopCoupon addCoupon(String shopId, String title, String money, String orderMoney, String saleMoney) {
        ShopCoupon k = newCoupon(shopId);
        k.title = title;
        k.money = new BigDecimal(money).setScale(2).toPlainString();
        k.orderMoney = new BigDecimal(orderMoney).setScale(2).toPlainString();
        k.saleMoney = new BigDecimal(saleMoney).setScale(2).toPlainString();
        k.grantNum = "0";
        k.oneMaxReceive = "0";
        k.validityDay = "30";
        return k;
    }

    /** The coupon as its merchant reads it: invalid_num counts the ones bought as it (PayRoutes) that were refunded or are past their validity. */
    private static Map<String, String> ownItem(StubServer s, ShopCoupon k) {
        Map<String, String> m = k.item();
        PayRoutes p = PayRoutes.of(s);
        LocalDate today = LocalDate.now();
        int invalid = 0;
        synchronized (p) {
            for (PayRoutes.Coupon bought : p.coupons.values()) {
                if (bought.offerId.equals(k.id) && ("4".equals(bought.status) || "1".equals(bought.status) && !bought.usable(today))) invalid++;
            }
        }
        m.put("invalid_num", String.valueOf(invalid));
        return m;
    }

    private ShopCoupon ownCoupon(StubServer s, Call c) throws Reply {
        PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
        synchronized (this) {
            ShopCoupon k = coupons.get(c.get("id"));
            if (k == null || !k.shopId.equals(shop.id)) throw Reply.fail("0001", "特惠券不存在");
            return k;
        }
    }

    /** A coupon a shop offers members (on sale), else "优惠券不存在". */
    synchronized ShopCoupon offered(String id) throws Reply {
        ShopCoupon k = coupons.get(id);
        if (k == null || !"1".equals(k.status)) throw Reply.fail("0001", "优惠券不存在");
        return k;
    }

    /** The coupons the shop offers members (on sale), newest first, as shop/coupon.html lists them. */
    synchronized List<Map<String, String>> offers(String shopId) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (ShopCoupon k : coupons.values()) if (k.shopId.equals(shopId) && "1".equals(k.status)) rows.add(0, k.offer());
        return rows;
    }

    private static BigDecimal amount(Call c, String name, String message) throws Reply {
        try {
            return new BigDecimal(c.require(name, message));
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", message);
        }
    }

    private static String count(Call c, String name, String message) throws Reply {
        String v = c.require(name, message);
        if (!v.matches("\\d+")) throw Reply.fail("0001", message);
        return String.valueOf(Integer.parseInt(v));
    }

    /** The shop's set-up as shoper/info.html sends it (the app's SellerShopDecorationInfo). */
    Map<String, String> details(PayRoutes.Shop shop) {
        AreaRoutes.Area[] area = AreaRoutes.find(shop.provinceId, shop.cityId, shop.countyId);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("shop_logo", shop.logo);
        m.put("shop_nickname", shop.nickname);
        m.put("shop_name", shop.name);
        m.put("shop_phone", shop.phone);
        m.put("shop_industry", shop.industry);
        m.put("shop_industry_name", industryName(shop.industry));
        m.put("business_hours", shop.hours);
        m.put("business_week", shop.week);
        m.put("province_id", shop.provinceId);
        m.put("city_id", shop.cityId);
        m.put("country_id", shop.countyId);
        m.put("province", area == null ? "" : area[0].name);
        m.put("city", area == null ? "" : area[1].name);
        m.put("country", area == null ? "" : area[2].name);
        m.put("address", shop.address);
        m.put("latitude", shop.latitude);
        m.put("longitude", shop.longitude);
        m.put("shop_info", shop.info);
        m.put("shop_rate", shop.returnPercent);
        m.put("status", shop.status);
        m.put("business_status", shop.businessStatus);
        return m;
    }

    /** The industries (without their children) as the four-tab home's columns read them ({id, name, image}). */
    static List<Map<String, Object>> industryRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String line : INDUSTRIES) {
            if (line.startsWith(" ")) continue;
            String[] parts = line.split(" ", 2);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", parts[0]);
            row.put("name", parts[1]);
            row.put("image", "");
            rows.add(row);
        }
        return rows;
    }

    /** "parent-child" for an industry id "parentId_childId", "" when it is not one of INDUSTRIES. */
    static String industryName(String id) {
        String[] ids = id.split("_");
        if (ids.length != 2) return "";
        String parent = null;
        for (String line : INDUSTRIES) {
            String[] parts = line.strip().split(" ", 2);
            if (!line.startsWith(" ")) {
                parent = parts[0].equals(ids[0]) ? parts[1] : null;
            } else if (parent != null && parts[0].equals(ids[1])) {
                return parent + "-" + parts[1];
            }
        }
        return "";
    }

    /**
     * shoper/setting.html's set-up fields: applied to the shop; a shop not yet set up ("2") becomes
     * normal ("1") once every field is filled.
     */
    synchronized void settle(PayRoutes.Shop shop, Call c) throws Reply {
        check(c.params);
        apply(shop, c.params);
        if ("2".equals(shop.status) && !shop.logo.isEmpty() && !shop.phone.isEmpty() && !shop.industry.isEmpty()
                && !shop.hours.isEmpty() && !shop.week.isEmpty() && !shop.countyId.isEmpty() && !shop.address.isEmpty()
                && !shop.latitude.isEmpty() && !shop.info.isEmpty()) {
            shop.status = "1";
        }
    }

    private static String get(Map<String, String> f, String name) {
        String v = f.get(name);
        return v == null ? "" : v.trim();
    }

    /**
     * Checks the set-up fields present (absent ones are not checked): the district as a whole, a
     * known industry and rate, hours as "HH:mm-HH:mm", days from WEEK_DAYS, numeric coordinates.
     */
    static void check(Map<String, String> f) throws Reply {
        if (!get(f, "country_id").isEmpty() || !get(f, "province_id").isEmpty()) {
            if (AreaRoutes.find(get(f, "province_id"), get(f, "city_id"), get(f, "country_id")) == null) {
                throw Reply.fail("0001", "省市区有误");
            }
        }
        if (!get(f, "shop_industry").isEmpty() && industryName(get(f, "shop_industry")).isEmpty()) {
            throw Reply.fail("0001", "行业有误");
        }
        if (!get(f, "shop_rate").isEmpty() && !RATES.contains(get(f, "shop_rate"))) throw Reply.fail("0001", "折扣费率有误");
        if (!get(f, "business_hours").isEmpty() && !get(f, "business_hours").matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
            throw Reply.fail("0001", "营业时间有误");
        }
        if (!get(f, "business_week").isEmpty()
                && !Arrays.asList(WEEK_DAYS).containsAll(Arrays.asList(get(f, "business_week").split(",")))) {
            throw Reply.fail("0001", "营业日有误");
        }
        for (String coordinate : new String[]{"latitude", "longitude"}) {
            try {
                if (!get(f, coordinate).isEmpty()) Double.parseDouble(get(f, coordinate));
            } catch (NumberFormatException e) {
                throw Reply.fail("0001", "店铺位置有误");
            }
        }
    }

    /** Applies the set-up fields present to the shop; absent ones stay as they are. */
    public synchronized void apply(PayRoutes.Shop shop, Map<String, String> f) {
        if (!get(f, "shop_logo").isEmpty()) shop.logo = get(f, "shop_logo");
        if (!get(f, "shop_nickname").isEmpty()) shop.nickname = get(f, "shop_nickname");
        if (!get(f, "shop_name").isEmpty()) shop.name = get(f, "shop_name");
        if (!get(f, "shop_rate").isEmpty()) shop.returnPercent = get(f, "shop_rate");
        if (!get(f, "shop_phone").isEmpty()) shop.phone = get(f, "shop_phone");
        // the id pair "parentId_childId" (the set-up screen sends it with a trailing "_")
        if (!get(f, "shop_industry").isEmpty()) shop.industry = String.join("_", get(f, "shop_industry").split("_"));
        if (!get(f, "business_hours").isEmpty()) shop.hours = get(f, "business_hours");
        if (!get(f, "business_week").isEmpty()) shop.week = get(f, "business_week");
        if (!get(f, "country_id").isEmpty()) {
            shop.provinceId = get(f, "province_id");
            shop.cityId = get(f, "city_id");
            shop.countyId = get(f, "country_id");
        }
        if (!get(f, "address").isEmpty()) shop.address = get(f, "address");
        if (!get(f, "latitude").isEmpty()) shop.latitude = get(f, "latitude");
        if (!get(f, "longitude").isEmpty()) shop.longitude = get(f, "longitude");
        if (!get(f, "shop_info").isEmpty()) shop.info = get(f, "shop_info");
    }
}
