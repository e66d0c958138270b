/*
 * Part of the stand-in API server (see StubServer): the home feed of both apps (notices, the
 * merchants' shops of the member's county (StoreRoutes' rows), the unread-message count; the four-tab home also the industries and
 * the member's role) and the mall: categories and goods (hot,
 * recommended), and the member's summary. Its goods are the one catalogue of both apps' malls
 * (LegacyMallRoutes lists them, CartRoutes sells them); coin changes go to the store's ledger, which
 * AccountRoutes answers (member/pointslog.html).
 */
package com.galretec.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MallRoutes {

    /** A mall category; a top-level one holds sub-categories. */
    public static final class Category {
        public final String id;
        public final String name;
        public final List<Category> child = new ArrayList<>();

        Category(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A goods item of the mall (of both apps); price in buckle coins when pointsGoods. */
    public static final class Goods {
        public final String id;
        public final String name;
        /** The category it is sold under ("" none): a sub-category, whose list (goods/items.html)
         *  shows it, or a top-level one; either way its top-level category recommends it. */
        public String cate = "";
        public String image = "";
        public String price;
        public boolean pointsGoods = true;
        public int saleCount;
        public int quantity = 100;

        Goods(String id, String name, String price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    private static final Map<Store, MallRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer server;
    private int nextId = 1;
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();

    private MallRoutes(StubServer server) {
        this.server = server;
    }

    /** The mall state of a running server. */
    public static MallRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    public synchronized Goods addGoods(String name, String price, int saleCount) {
        Goods g = new Goods(String.valueOf(nextId++), name, price);
        g.saleCount = saleCount;
        goods.put(g.id, g);
        return g;
    }

    /** A goods item sold under the category (a sub-category, or a top-level one). */
    public synchronized Goods addGoods(String name, String cate, String price, int saleCount) {
        Goods g = addGoods(name, price, saleCount);
        g.cate = cate;
        return g;
    }

    /** Adds (income) or takes (spending) buckle coins from the member, and logs the change in the store's ledger. */
    public synchronized void changePoints(Store.User u, boolean income, String points, String type) {
        java.math.BigDecimal now = new java.math.BigDecimal(u.points);
        java.math.BigDecimal by = new java.math.BigDecimal(points);
        u.points = (income ? now.add(by) : now.subtract(by)).toPlainString();
        server.store.addPoints(u, type, income ? "1" : "2", points);
    }

    /** A top-level category (parent null) or a sub-category of parent. */
    public synchronized Category addCategory(Category parent, String name) {
        Category c = new Category(String.valueOf(nextId++), name);
        (parent == null ? categories : parent.child).add(c);
        return c;
    }

    static void register(StubServer s) {
        MallRoutes m = new MallRoutes(s);
        STATES.put(s.store, m);

        // The home feed of the member's county: notices, the shops there by distance, unread messages.
        s.route("index/index.html", c -> {
            Store.User u = c.user();
            String county = c.get("country_id");
            synchronized (m) {
                List<Map<String, Object>> notice = new ArrayList<>();
                // the system notices (MessageRoutes), newest first, which the four-tab home opens by id
                for (Map<String, Object> n : MessageRoutes.of(s).newestNotices()) {
                    notice.add(Map.of("id", n.get("id"), "title", n.get("title")));
                }
                // the merchants' shops of the county (StoreRoutes), closest first
                List<PayRoutes.Shop> near = StoreRoutes.inCounty(s, county);
                near.sort(StoreRoutes.byDistance(c));
                List<Map<String, Object>> shops = new ArrayList<>();
                for (PayRoutes.Shop shop : near) shops.add(StoreRoutes.row(shop, c));
                int unread = MessageRoutes.of(s).unread(u); // the messages of message/index.html
                Map<String, String> android = new LinkedHashMap<>();
                android.put("code", s.store.androidVersion);
                android.put("info", s.store.androidVersionInfo);
                android.put("url", s.baseUrl() + s.store.androidVersionUrl);
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("Android", android);
                version.put("AndroidShop", android);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("notice", notice);
                info.put("version", version);
                info.put("shop", shops);
                info.put("msg_count", String.valueOf(unread));
                info.put("industry", SellerRoutes.industryRows());
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("is_shoper", u.isShoper);
                info.put("member", member);
                return info;
            }
        });

        // The "mine" tab's summary of the member: profile, coins, balance, usable coupons, unread messages.
        s.route("my/index.html", c -> {
            Store.User u = c.user();
            PayRoutes pay = PayRoutes.of(s);
            java.time.LocalDate today = java.time.LocalDate.now();
            int coupons = 0;
            synchronized (pay) {
                for (PayRoutes.Coupon k : pay.coupons.values()) {
                    if (k.ownerPhone.equals(u.phone) && k.usable(today)) coupons++;
                }
            }
            synchronized (m) {
                int unread = MessageRoutes.of(s).unread(u); // the messages of message/index.html
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userpic", u.userpic);
                info.put("nickname", u.nickname);
                info.put("invite_code", u.inviteCode);
                info.put("points", u.points);
                info.put("account_money", u.accountMoney);
                info.put("is_shoper", u.isShoper);
                info.put("is_agent", "0");
                info.put("msg_count", String.valueOf(unread));
                info.put("member_coupon", String.valueOf(coupons));
                info.put("member_wishlist", String.valueOf(LegacyMallRoutes.of(s).wishlist(u).size()));
                return info;
            }
        });

        // Goods by sales, a page at a time.
        s.route("goods/hot.html", c -> {
            synchronized (m) {
                List<Goods> all = new ArrayList<>(m.goods.values());
                all.sort((a, b) -> Integer.compare(b.saleCount, a.saleCount));
                return m.page(all, c);
            }
        });

        // The mall's front page: its categories with their sub-categories.
        s.route("shop/index.html", c -> {
            synchronized (m) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("category", categoryRows(m.categories));
                info.put("banner", new ArrayList<>());
                info.put("goods_list", new ArrayList<>());
                return info;
            }
        });

        // The goods recommended under a top-level category (its own and its sub-categories'), by
        // sales, a page at a time.
        s.route("shop/recommend_goods.html", c -> {
            String cate = c.get("cate");
            synchronized (m) {
                List<String> under = new ArrayList<>(List.of(cate));
                for (Category top : m.categories) {
                    if (top.id.equals(cate)) top.child.forEach(sub -> under.add(sub.id));
                }
                List<Goods> all = new ArrayList<>();
                for (Goods g : m.goods.values()) {
                    if (under.contains(g.cate)) all.add(g);
                }
                all.sort((a, b) -> Integer.compare(b.saleCount, a.saleCount));
                return m.page(all, c);
            }
        });
    }

    static List<Map<String, Object>> categoryRows(List<Category> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Category c : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("name", c.name);
            row.put("image", "");
            row.put("child", categoryRows(c.child));
            rows.add(row);
        }
        return rows;
    }

    /** One page of goods rows, with the page count, as the list screens read them. */
    private Map<String, Object> page(List<Goods> all, Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : all) list.add(goodsRow(g));
        Map<String, Object> info = c.page(list);
        info.put("banner", new ArrayList<>());
        return info;
    }

    static Map<String, Object> goodsRow(Goods g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goods_id", g.id);
        row.put("name", g.name);
        row.put("image", g.image);
        row.put("price", g.price);
        row.put("pay_points", g.pointsGoods ? g.price : "0");
        row.put("is_points_goods", g.pointsGoods ? "1" : "0");
        row.put("sale_count", String.valueOf(g.saleCount));
        return row;
    }

}
