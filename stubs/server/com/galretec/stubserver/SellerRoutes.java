/*
 * Part of the stand-in API server (see StubServer): the seller centre's shop set-up (shoper/config.html,
 * info.html, logo.html, the set-up fields of setting.html), shop images and the coupons a shop sells.
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SellerRoutes {

    /** Industries a shop is filed under: "parentId name" at the margin, "  childId name" below. */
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

    /** What a shop shows besides PayRoutes.Shop's name, nickname, logo and rate. */
    public static final class Profile {
        public String phone = "";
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
    }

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
        public int invalidNum;
        /** "0" off sale, "1" on sale. */
        public String status = "1";

        ShopCoupon(String id, String shopId) {
            this.id = id;
            this.shopId = shopId;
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
            m.put("invalid_num", String.valueOf(invalidNum));
            m.put("total_money", new BigDecimal(saleMoney).multiply(BigDecimal.valueOf(saleNum)).toPlainString());
            m.put("status", status);
            return m;
        }
    }

    private static final Map<Store, SellerRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private int nextId = 1;
    public final Map<String, Profile> profiles = new LinkedHashMap<>();
    /** Each shop's images: id -> path, oldest first. */
    public final Map<String, Map<String, String>> images = new LinkedHashMap<>();
    public final Map<String, ShopCoupon> coupons = new LinkedHashMap<>();

    public static SellerRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    public synchronized Profile profile(String shopId) {
        return profiles.computeIfAbsent(shopId, k -> new Profile());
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
            shop.logo = s.store.keep("logo", image);
            return shop.logo;
        });

        s.route("shoper/images.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            List<Object> list = new ArrayList<>();
            synchronized (r) {
                for (Map.Entry<String, String> e : r.images(shop.id).entrySet()) {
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
                Map<String, String> own = r.images(shop.id);
                if (own.size() >= MAX_IMAGES) throw Reply.fail("0001", "最多上传" + MAX_IMAGES + "张图片");
                String path = s.store.keep("shop", image);
                own.put(String.valueOf(r.nextId++), path);
                return path;
            }
        });

        s.route("shoper/images_del.html", c -> {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            synchronized (r) {
                if (r.images(shop.id).remove(c.get("id")) == null) throw Reply.fail("0001", "图片不存在");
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
                list.add(own.get(i).item());
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", list);
            info.put("page", String.valueOf(Math.max(1, (own.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
            return info;
        });

        s.route("shoper/coupon_info.html", c -> r.ownCoupon(s, c).item());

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

    private ShopCoupon ownCoupon(StubServer s, Call c) throws Reply {
        PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
        synchronized (this) {
            ShopCoupon k = coupons.get(c.get("id"));
            if (k == null || !k.shopId.equals(shop.id)) throw Reply.fail("0001", "特惠券不存在");
            return k;
        }
    }

    private Map<String, String> images(String shopId) {
        return images.computeIfAbsent(shopId, k -> new LinkedHashMap<>());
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
        Profile p = profile(shop.id);
        AreaRoutes.Area[] area = AreaRoutes.find(p.provinceId, p.cityId, p.countyId);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("shop_logo", shop.logo);
        m.put("shop_nickname", shop.nickname);
        m.put("shop_name", shop.name);
        m.put("shop_phone", p.phone);
        m.put("shop_industry", p.industry);
        m.put("shop_industry_name", industryName(p.industry));
        m.put("business_hours", p.hours);
        m.put("business_week", p.week);
        m.put("province_id", p.provinceId);
        m.put("city_id", p.cityId);
        m.put("country_id", p.countyId);
        m.put("province", area == null ? "" : area[0].name);
        m.put("city", area == null ? "" : area[1].name);
        m.put("country", area == null ? "" : area[2].name);
        m.put("address", p.address);
        m.put("latitude", p.latitude);
        m.put("longitude", p.longitude);
        m.put("shop_info", p.info);
        m.put("shop_rate", shop.returnPercent);
        m.put("status", shop.status);
        m.put("business_status", shop.businessStatus);
        return m;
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
        Profile p = profile(shop.id);
        if ("2".equals(shop.status) && !shop.logo.isEmpty() && !p.phone.isEmpty() && !p.industry.isEmpty()
                && !p.hours.isEmpty() && !p.week.isEmpty() && !p.countyId.isEmpty() && !p.address.isEmpty()
                && !p.latitude.isEmpty() && !p.info.isEmpty()) {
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
        Profile p = profile(shop.id);
        if (!get(f, "shop_logo").isEmpty()) shop.logo = get(f, "shop_logo");
        if (!get(f, "shop_nickname").isEmpty()) shop.nickname = get(f, "shop_nickname");
        if (!get(f, "shop_name").isEmpty()) shop.name = get(f, "shop_name");
        if (!get(f, "shop_rate").isEmpty()) shop.returnPercent = get(f, "shop_rate");
        if (!get(f, "shop_phone").isEmpty()) p.phone = get(f, "shop_phone");
        // the id pair "parentId_childId" (the set-up screen sends it with a trailing "_")
        if (!get(f, "shop_industry").isEmpty()) p.industry = String.join("_", get(f, "shop_industry").split("_"));
        if (!get(f, "business_hours").isEmpty()) p.hours = get(f, "business_hours");
        if (!get(f, "business_week").isEmpty()) p.week = get(f, "business_week");
        if (!get(f, "country_id").isEmpty()) {
            p.provinceId = get(f, "province_id");
            p.cityId = get(f, "city_id");
            p.countyId = get(f, "country_id");
        }
        if (!get(f, "address").isEmpty()) p.address = get(f, "address");
        if (!get(f, "latitude").isEmpty()) p.latitude = get(f, "latitude");
        if (!get(f, "longitude").isEmpty()) p.longitude = get(f, "longitude");
        if (!get(f, "shop_info").isEmpty()) p.info = get(f, "shop_info");
    }
}
