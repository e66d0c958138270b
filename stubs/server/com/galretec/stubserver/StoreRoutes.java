/*
 * Part of the stand-in API server (see StubServer): the shops members browse in the four-tab app
 * (shop/near.html, shop/hot.html, shop/items.html with their industry, area, keyword and order
 * filters; shop/info.html; the coupons a shop offers, shop/coupon.html) and the merchant
 * configuration the store screens read (shoper/config.html: industries, areas, rate).
 */
package com.galretec.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class StoreRoutes {
    private static final Map<Store, StoreRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** A shop as members see it. */
    public static final class Shop {
        public final String id;
        public String nickname;
        public String logo = "";
        public String returnPercent = "0";
        public String provinceId = "";
        public String province = "";
        public String cityId = "";
        public String city = "";
        public String countryId = "";
        public String country = "";
        public String address = "";
        public double latitude;
        public double longitude;
        /** Industry and category ids (the config's industry tree). */
        public String industry = "";
        public String category = "";
        /** Sales, which order shop/hot.html. */
        public int sales;
        public String phone = "";
        public String info = "";
        public String businessStatus = "1";
        public String businessHours = "09:00-21:00";
        public final List<String> banner = new ArrayList<>();
        public final List<Map<String, Object>> coupons = new ArrayList<>();

        Shop(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    /** An industry with its categories ({id, name, child}). */
    public static final class Industry {
        public final String id;
        public final String name;
        public final Map<String, String> categories = new LinkedHashMap<>();

        Industry(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, Industry> industries = new LinkedHashMap<>();
    public String shopRate = "6";
    private int nextId = 101;
    private int nextCouponId = 1;

    private StoreRoutes() {
    }

    /** The shop state of a running server. */
    public static StoreRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    /** Lists a shop in an area (province, city, county codes of AreaRoutes) at a position. */
    public synchronized Shop addShop(String nickname, String countyId, double latitude, double longitude) {
        Shop shop = new Shop(String.valueOf(nextId++), nickname);
        AreaRoutes.Area[] area = AreaRoutes.find(countyId.substring(0, 2) + "0000", countyId.substring(0, 4) + "00", countyId);
        if (area == null) throw new IllegalArgumentException("no such county: " + countyId);
        shop.provinceId = area[0].id;
        shop.province = area[0].name;
        shop.cityId = area[1].id;
        shop.city = area[1].name;
        shop.countryId = area[2].id;
        shop.country = area[2].name;
        shop.latitude = latitude;
        shop.longitude = longitude;
        shops.put(shop.id, shop);
        return shop;
    }

    public synchronized Industry addIndustry(String id, String name) {
        Industry industry = new Industry(id, name);
        industries.put(id, industry);
        return industry;
    }

    /** A coupon the shop offers: money off an order of orderMoney, sold for saleMoney ("0" free). */
    public synchronized Map<String, Object> addCoupon(Shop shop, String title, String money, String orderMoney, String saleMoney) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(nextCouponId++));
        c.put("title", title);
        c.put("money", money);
        c.put("order_money", orderMoney);
        c.put("sale_money", saleMoney);
        c.put("validity_time", "2026-01-01至2027-12-31");
        c.put("one_max_receive", "0");
        shop.coupons.add(c);
        return c;
    }

    /** The shops of one county, as the home feed lists them. */
    synchronized List<Shop> inCounty(String countyId) {
        List<Shop> found = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (shop.countryId.equals(countyId)) found.add(shop);
        }
        return found;
    }

    /** The industries as the home's columns read them ({id, name, image}). */
    synchronized List<Map<String, Object>> industryRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Industry industry : industries.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", industry.id);
            row.put("name", industry.name);
            row.put("image", "");
            rows.add(row);
        }
        return rows;
    }

    static void register(StubServer s) {
        StoreRoutes st = new StoreRoutes();
        STATES.put(s.store, st);

        s.route("shop/near.html", c -> st.list(c, byDistance(c)));
        s.route("shop/items.html", c -> st.list(c, byDistance(c)));
        s.route("shop/hot.html", c -> st.list(c, Comparator.comparingInt((Shop x) -> -x.sales)));

        s.route("shop/info.html", c -> {
            synchronized (st) {
                Shop shop = st.shops.get(c.get("shoper_id"));
                if (shop == null) throw Reply.fail("0001", "商家不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("shoper_id", shop.id);
                info.put("shop_logo", shop.logo);
                info.put("shop_nickname", shop.nickname);
                info.put("province", shop.province);
                info.put("city", shop.city);
                info.put("country", shop.country);
                info.put("address", shop.address);
                info.put("shop_rate", shop.returnPercent);
                info.put("distance", distanceText(shop, c));
                info.put("business_status", shop.businessStatus);
                info.put("business_hours", shop.businessHours);
                info.put("shop_phone", shop.phone);
                info.put("shop_info", shop.info);
                List<Map<String, String>> banner = new ArrayList<>();
                for (String image : shop.banner) banner.add(Map.of("image", image));
                info.put("banner", banner);
                return info;
            }
        });

        s.route("shop/coupon.html", c -> {
            synchronized (st) {
                Shop shop = st.shops.get(c.get("shoper_id"));
                if (shop == null) throw Reply.fail("0001", "商家不存在");
                return c.page(shop.coupons);
            }
        });

    }

    /** The shops of the call's area, industry, category and keyword, in the call's order, one page. */
    private synchronized Map<String, Object> list(Call c, Comparator<Shop> defaultOrder) {
        List<Shop> found = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (!matches(c.get("province_id"), shop.provinceId) || !matches(c.get("city_id"), shop.cityId)
                    || !matches(c.get("country_id"), shop.countryId) || !matches(c.get("industry"), shop.industry)
                    || !matches(c.get("category"), shop.category)) continue;
            if (!c.get("search").isEmpty() && !shop.nickname.contains(c.get("search"))) continue;
            found.add(shop);
        }
        Comparator<Shop> order;
        switch (c.get("order")) {
            case "distance1": order = byDistance(c); break;
            case "distance2": order = byDistance(c).reversed(); break;
            case "return_percent1": order = Comparator.comparingDouble(x -> Double.parseDouble(x.returnPercent)); break;
            case "return_percent2": order = Comparator.comparingDouble((Shop x) -> -Double.parseDouble(x.returnPercent)); break;
            default: order = defaultOrder;
        }
        found.sort(order);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop shop : found) rows.add(row(shop, distanceText(shop, c)));
        return c.page(rows);
    }

    /** A shop as the lists show it (shop/near.html and the home feed). */
    static Map<String, Object> row(Shop shop, String distance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shoper_id", shop.id);
        m.put("shop_logo", shop.logo);
        m.put("shop_nickname", shop.nickname);
        m.put("return_percent", shop.returnPercent);
        m.put("city", shop.city);
        m.put("country", shop.country);
        m.put("address", shop.address);
        m.put("distance", distance);
        return m;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static Comparator<Shop> byDistance(Call c) {
        return Comparator.comparingDouble(x -> metres(x, c));
    }

    /** Great-circle distance from the call's position, or 0 when the call gives none. */
    private static double metres(Shop shop, Call c) {
        try {
            double lat = Math.toRadians(Double.parseDouble(c.get("latitude")));
            double lng = Math.toRadians(Double.parseDouble(c.get("longitude")));
            double lat2 = Math.toRadians(shop.latitude);
            double dLat = lat2 - lat;
            double dLng = Math.toRadians(shop.longitude) - lng;
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String distanceText(Shop shop, Call c) {
        if (c.get("latitude").isEmpty() || c.get("longitude").isEmpty()) return "";
        double m = metres(shop, c);
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }
}
