/*
 * Part of the stand-in API server (see StubServer): the goods of the four-tab app's mall, listed
 * by category, keyword and order, a page at a time (goods/items.html) (their best sellers are
 * answered by MallRoutes' goods/hot.html), the category page's hot picks (shop/category.html); a member's wishlist
 * (goods/wishlists.html, toggled with goods/wishlist.html).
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

    /** Goods on sale: the price is in coins, cate is the second-level category id. */
    public static final class Goods {
        public final String id;
        public final String name;
        public final String cate;
        public final String price;
        public String image = "";
        public int saleCount;
        /** Pieces in stock (CartRoutes sells from it). */
        public int quantity = 100;

        Goods(String id, String name, String cate, String price) {
            this.id = id;
            this.name = name;
            this.cate = cate;
            this.price = price;
        }
    }

    public final Map<String, Goods> goods = new LinkedHashMap<>();
    /** Each member's wishlisted goods ids, by phone, in the order added. */
    public final Map<String, List<String>> wishlists = new LinkedHashMap<>();
    /** Ids apart from MallRoutes' (which count from 1), as goods/info, the cart and the wishlist take both. */
    private int nextId = 100001;

    private LegacyMallRoutes() {
    }

    /** The mall state of a running server. */
    public static LegacyMallRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    public synchronized Goods addGoods(String name, String cate, String price, int saleCount) {
        Goods g = new Goods(String.valueOf(nextId++), name, cate, price);
        g.saleCount = saleCount;
        goods.put(g.id, g);
        return g;
    }

    static void register(StubServer s) {
        LegacyMallRoutes st = new LegacyMallRoutes();
        STATES.put(s.store, st);
        s.route("goods/items.html", c -> st.list(c, c.get("order")));

        // The category page's hot picks: the mall's sub-categories (MallRoutes) whose goods have
        // sold, best-selling first.
        s.route("shop/category.html", c -> {
            MallRoutes mall = MallRoutes.of(s);
            List<MallRoutes.Category> subs = new ArrayList<>();
            synchronized (mall) {
                for (MallRoutes.Category top : mall.categories) subs.addAll(top.child);
            }
            Map<String, Integer> sales = new LinkedHashMap<>();
            synchronized (st) {
                for (Goods g : st.goods.values()) sales.merge(g.cate, g.saleCount, Integer::sum);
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
                if (!st.goods.containsKey(id) && !MallRoutes.of(s).goods.containsKey(id)) throw Reply.fail("0001", "商品不存在");
                List<String> ids = st.wishlist(u);
                boolean added = !ids.remove(id);
                if (added) ids.add(id);
                return Map.of("type", added ? "1" : "0");
            }
        });
        s.route("goods/wishlists.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                List<Goods> found = new ArrayList<>();
                for (String id : st.wishlist(u)) {
                    // A three-tab mall item (MallRoutes) is listed in the same shape.
                    MallRoutes.Goods m = st.goods.containsKey(id) ? null : MallRoutes.of(s).goods.get(id);
                    Goods g = m == null ? st.goods.get(id) : new Goods(m.id, m.name, m.cate, m.price);
                    if (m != null) g.image = m.image;
                    found.add(0, g);
                }
                return st.page(found, c);
            }
        });
    }

    private synchronized Map<String, Object> list(Call c, String order) {
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!c.get("cate").isEmpty() && !c.get("cate").equals(g.cate)) continue;
            if (!c.get("search").isEmpty() && !g.name.contains(c.get("search"))) continue;
            found.add(g);
        }
        Comparator<Goods> byPrice = Comparator.comparing(g -> new BigDecimal(g.price));
        Comparator<Goods> bySales = Comparator.comparingInt(g -> g.saleCount);
        switch (order) {
            case "price1": found.sort(byPrice); break;
            case "price2": found.sort(byPrice.reversed()); break;
            case "sale1": found.sort(bySales); break;
            case "sale2": found.sort(bySales.reversed()); break;
            default: break;
        }
        return page(found, c);
    }

    public synchronized List<String> wishlist(Store.User u) {
        return wishlists.computeIfAbsent(u.phone, k -> new ArrayList<>());
    }

    private int wishlistCount(Goods g) {
        int n = 0;
        for (List<String> ids : wishlists.values()) if (ids.contains(g.id)) n++;
        return n;
    }

    private Map<String, Object> page(List<Goods> found, Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", g.id);
            m.put("name", g.name);
            m.put("image", g.image);
            m.put("price", g.price);
            m.put("pay_points", g.price);
            m.put("sale_count", String.valueOf(g.saleCount));
            m.put("wishlist_count", wishlistCount(g));
            rows.add(m);
        }
        Map<String, Object> info = c.page(rows);
        info.put("total_num", String.valueOf(found.size()));
        return info;
    }
}
