/*
 * Part of the stand-in API server (see StubServer): the merchants' shops (PayRoutes.Shop) as members
 * browse them in the four-tab app (shop/near.html, shop/hot.html, shop/items.html with their
 * industry, area, keyword and order filters; shop/info.html; the coupons a shop offers,
 * shop/coupon.html and shop/coupon_info.html, which are the ones its merchant published).
 */
package com.galretec.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreRoutes {

    private StoreRoutes() {
    }

    /** The shops of one county, as the home feed lists them. */
    static List<PayRoutes.Shop> inCounty(StubServer s, String countyId) {
        PayRoutes p = PayRoutes.of(s);
        synchronized (p) {
            List<PayRoutes.Shop> found = new ArrayList<>();
            for (PayRoutes.Shop shop : p.shops.values()) {
                if (shop.countyId.equals(countyId)) found.add(shop);
            }
            return found;
        }
    }

    static void register(StubServer s) {
        s.route("shop/near.html", c -> list(s, c, byDistance(c)));
        s.route("shop/items.html", c -> list(s, c, byDistance(c)));
        s.route("shop/hot.html", c -> list(s, c, Comparator.comparingInt((PayRoutes.Shop x) -> -x.sales)));

        s.route("shop/info.html", c -> {
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Shop shop = p.shops.get(c.get("shoper_id"));
                if (shop == null) throw Reply.fail("0001", "商家不存在");
                AreaRoutes.Area[] area = AreaRoutes.find(shop.provinceId, shop.cityId, shop.countyId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("shoper_id", shop.id);
                info.put("shop_logo", shop.logo);
                info.put("shop_nickname", shop.nickname);
                info.put("province", area == null ? "" : area[0].name);
                info.put("city", area == null ? "" : area[1].name);
                info.put("country", area == null ? "" : area[2].name);
                info.put("address", shop.address);
                info.put("shop_rate", shop.returnPercent);
                info.put("distance", distanceText(shop, c));
                info.put("business_status", shop.businessStatus);
                info.put("business_hours", shop.hours);
                info.put("shop_phone", shop.phone);
                info.put("shop_info", shop.info);
                List<Map<String, String>> banner = new ArrayList<>();
                for (String image : shop.images.values()) banner.add(Map.of("image", image));
                info.put("banner", banner);
                return info;
            }
        });

        s.route("shop/coupon.html", c -> {
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                if (!p.shops.containsKey(c.get("shoper_id"))) throw Reply.fail("0001", "商家不存在");
            }
            return c.page(SellerRoutes.of(s).offers(c.get("shoper_id")));
        });

        // A coupon a shop offers; my_num: how many of it the signed-in member holds.
        s.route("shop/coupon_info.html", c -> {
            SellerRoutes.ShopCoupon offer = SellerRoutes.of(s).offered(c.get("id"));
            Store.User u = s.store.userByToken(c.get("token"));
            int mine = 0;
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                for (PayRoutes.Coupon k : p.coupons.values()) {
                    if (u != null && k.ownerPhone.equals(u.phone) && k.offerId.equals(offer.id)) mine++;
                }
            }
            Map<String, String> info = offer.offer();
            info.put("my_num", String.valueOf(mine));
            return info;
        });
    }

    /** The shops of the call's area, industry, category and keyword, in the call's order, one page. */
    private static Map<String, Object> list(StubServer s, Call c, Comparator<PayRoutes.Shop> defaultOrder) {
        List<PayRoutes.Shop> found = new ArrayList<>();
        PayRoutes p = PayRoutes.of(s);
        synchronized (p) {
            for (PayRoutes.Shop shop : p.shops.values()) {
                // the industry pair "parentId_childId": the industry filter is the parent, the category the child
                String[] industry = (shop.industry + "_").split("_", -1);
                if (!matches(c.get("province_id"), shop.provinceId) || !matches(c.get("city_id"), shop.cityId)
                        || !matches(c.get("country_id"), shop.countyId) || !matches(c.get("industry"), industry[0])
                        || !matches(c.get("category"), industry[1])) continue;
                if (!c.get("search").isEmpty() && !shop.nickname.contains(c.get("search"))) continue;
                found.add(shop);
            }
        }
        Comparator<PayRoutes.Shop> order;
        switch (c.get("order")) {
            case "distance1": order = byDistance(c); break;
            case "distance2": order = byDistance(c).reversed(); break;
            case "return_percent1": order = Comparator.comparingDouble(x -> Double.parseDouble(x.returnPercent)); break;
            case "return_percent2": order = Comparator.comparingDouble((PayRoutes.Shop x) -> -Double.parseDouble(x.returnPercent)); break;
            default: order = defaultOrder;
        }
        found.sort(order);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (PayRoutes.Shop shop : found) rows.add(row(shop, c));
        return c.page(rows);
    }

    /** A shop as the lists show it (shop/near.html and both home feeds), its distance from the call's position. */
    static Map<String, Object> row(PayRoutes.Shop shop, Call c) {
        AreaRoutes.Area[] area = AreaRoutes.find(shop.provinceId, shop.cityId, shop.countyId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shoper_id", shop.id);
        m.put("shop_logo", shop.logo);
        m.put("shop_nickname", shop.nickname);
        m.put("return_percent", shop.returnPercent);
        m.put("city", area == null ? "" : area[1].name);
        m.put("country", area == null ? "" : area[2].name);
        m.put("address", shop.address);
        m.put("distance", distanceText(shop, c));
        return m;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    static Comparator<PayRoutes.Shop> byDistance(Call c) {
        return Comparator.comparingDouble(x -> metres(x, c));
    }

    /** Great-circle distance from the call's position, or 0 when the call or the shop gives none. */
    private static double metres(PayRoutes.Shop shop, Call c) {
        try {
            double lat = Math.toRadians(Double.parseDouble(c.get("latitude")));
            double lng = Math.toRadians(Double.parseDouble(c.get("longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(shop.latitude));
            double dLat = lat2 - lat;
            double dLng = Math.toRadians(Double.parseDouble(shop.longitude)) - lng;
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String distanceText(PayRoutes.Shop shop, Call c) {
        if (c.get("latitude").isEmpty() || c.get("longitude").isEmpty()) return "";
        double m = metres(shop, c);
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }
}
