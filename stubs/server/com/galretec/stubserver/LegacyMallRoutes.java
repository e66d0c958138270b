/*
 * Part of the stand-in API server (see StubServer): the mall's goods (MallRoutes keeps them, one
 * catalogue for both apps) listed by category, keyword and order, a page at a time
 * (goods/items.html: the four-tab mall and the three-tab mall's search and sub-category lists)
 * (their best sellers are answered by MallRoutes' goods/hot.html), the category page's hot picks
 * (shop/category.html); a member's wishlist (goods/wishlists.html, toggled with goods/wishlist.html).
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LegacyMallRoutes {
    private static final Map<Store, LegacyMallRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer server;
    /** Each member's wishlisted goods ids, by phone, in the order added. */
    public final Map<String, List<String>> wishlists = new LinkedHashMap<>();

    private LegacyMallRoutes(StubServer server) {
        this.server = server;
    }

    /** The mall state of a running server. */
    public static LegacyMallRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    static void register(StubServer s) {
        LegacyMallRoutes st = new LegacyMallRoutes(s);
        STATES.put(s.store, st);
        s.route("goods/items.html", c -> st.list(c, c.get("order")));

        // The category page's hot picks: the mall's sub-categories whose goods have sold,
        // best-selling first.
        s.route("shop/category.html", c -> {
            MallRoutes mall = MallRoutes.of(s);
            List<MallRoutes.Category> subs = new ArrayList<>();
            Map<String, Integer> sales = new LinkedHashMap<>();
            synchronized (mall) {
                for (MallRoutes.Category top : mall.categories) subs.addAll(top.child);
                for (MallRoutes.Goods g : mall.goods.values()) sales.merge(g.cate, g.saleCount, Integer::sum);
            }
            subs.removeIf(sub -> sales.getOrDefault(sub.id, 0) == 0);
            subs.sort(Comparator.comparingInt((MallRoutes.Category sub) -> -sales.get(sub.id)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("banner", new ArrayList<>());
            info.put("category", MallRoutes.categoryRows(subs));
            return info;
        });

        s.route("goods/wishlist.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                String id = c.get("goods_id");
                if (!MallRoutes.of(s).goods.containsKey(id)) throw Reply.fail("0001", "商品不存在");
                List<String> ids = st.wishlist(u);
                boolean added = !ids.remove(id);
                if (added) ids.add(id);
                return Map.of("type", added ? "1" : "0");
            }
        });
        s.route("goods/wishlists.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                List<MallRoutes.Goods> found = new ArrayList<>();
                for (String id : st.wishlist(u)) found.add(0, MallRoutes.of(s).goods.get(id));
                return st.page(found, c);
            }
        });
    }

    private Map<String, Object> list(Call c, String order) {
        List<MallRoutes.Goods> found = new ArrayList<>();
        MallRoutes mall = MallRoutes.of(server);
        synchronized (mall) {
            for (MallRoutes.Goods g : mall.goods.values()) {
                if (!c.get("cate").isEmpty() && !c.get("cate").equals(g.cate)) continue;
                if (!c.get("search").isEmpty() && !g.name.contains(c.get("search"))) continue;
                found.add(g);
            }
        }
        Comparator<MallRoutes.Goods> byPrice = Comparator.comparing(g -> new BigDecimal(g.price));
        Comparator<MallRoutes.Goods> bySales = Comparator.comparingInt(g -> g.saleCount);
        switch (order) {
            case "price1": found.sort(byPrice); break;
            case "price2": found.sort(byPrice.reversed()); break;
            case "sale1": found.sort(bySales); break;
            case "sale2": found.sort(bySales.reversed()); break;
            default: break;
        }
        synchronized (this) {
            return page(found, c);
        }
    }

    public synchronized List<String> wishlist(Store.User u) {
        return wishlists.computeIfAbsent(u.phone, k -> new ArrayList<>());
    }

    private int wishlistCount(MallRoutes.Goods g) {
        int n = 0;
        for (List<String> ids : wishlists.values()) if (ids.contains(g.id)) n++;
        return n;
    }

    private Map<String, Object> page(List<MallRoutes.Goods> found, Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (MallRoutes.Goods g : found) {
            Map<String, Object> m = MallRoutes.goodsRow(g);
            m.put("wishlist_count", wishlistCount(g));
            rows.add(m);
        }
        Map<String, Object> info = c.page(rows);
        info.put("total_num", String.valueOf(found.size()));
        return info;
    }
}
