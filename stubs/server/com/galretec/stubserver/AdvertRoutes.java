/* Part of the stand-in API server (see StubServer): a user's adverts to the members they referred (advert/*.html), and those members (member/private_domain.html, counted in member/my.html). */
package com.galretec.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdvertRoutes {
    /** Advert status codes as the app reads them. */
    static final String PENDING = "0", PASSED = "1", CANCELLED = "2", REJECTED = "3", DELETED = "4";

    /** One advert, with the fields of the app's AdvertItem and AdvertInfoBean. */
    static final class Advert {
        final String id;
        final String uid;
        final long createTime = System.currentTimeMillis();
        String title;
        String content;
        List<String> receiveUids;
        String status = PENDING;
        String dealInfo = "";

        Advert(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }

        Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("title", title);
            m.put("status", status);
            m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(createTime)));
            return m;
        }
    }

    /** Every advert of one server, oldest first. */
    private final List<Advert> adverts = new ArrayList<>();
    private int nextId = 1;

    private static final Map<Store, AdvertRoutes> BY_STORE = new WeakHashMap<>();

    private AdvertRoutes() {
    }

    private static synchronized AdvertRoutes of(Store store) {
        return BY_STORE.computeIfAbsent(store, k -> new AdvertRoutes());
    }

    /** The platform's review of a pending advert: passed (sent to its receivers) or rejected with the reason. */
    public static boolean review(StubServer s, String id, boolean pass, String reason) {
        AdvertRoutes r = of(s.store);
        synchronized (r) {
            for (Advert a : r.adverts) {
                if (a.id.equals(id) && PENDING.equals(a.status)) {
                    a.status = pass ? PASSED : REJECTED;
                    a.dealInfo = pass ? "" : reason;
                    return true;
                }
            }
            return false;
        }
    }

    static void register(StubServer s) {
        Store store = s.store;
        AdvertRoutes r = of(store);

        // The members the user referred (their invitedBy is the user's uid), newest first, a page at a time.
        s.route("member/private_domain.html", c -> {
            Store.User u = c.user();
            // type 2: the members that my members referred
            List<Store.User> members = new ArrayList<>();
            if ("2".equals(c.get("type"))) for (Store.User m : customers(store, u)) members.addAll(customers(store, m));
            else members = customers(store, u);
            List<Object> list = new ArrayList<>();
            for (Store.User m : members) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", m.uid);
                row.put("nickname", m.nickname);
                row.put("regdate", m.regdate);
                list.add(row);
            }
            Map<String, Object> info = c.page(list);
            info.put("count", String.valueOf(members.size()));
            throw done("请求成功", info);
        });

        // The promotion centre's figures (MyPopularizeInfo): the user's money, invite code and the members referred.
        s.route("member/my.html", c -> {
            Store.User u = c.user();
            int team = 0;
            for (Store.User m : customers(store, u)) team += 1 + customers(store, m).size();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("agent_level", "0");
            info.put("account_money", u.accountMoney);
            info.put("group_member", String.valueOf(team));
            info.put("private_domain_traffic", String.valueOf(customers(store, u).size()));
            info.put("invite_code", u.inviteCode);
            info.put("userpic", u.userpic);
            info.put("nickname", u.nickname);
            return info;
        });

        // The user's adverts, newest first; deleted ones stay listed with status 4 (the app hides them).
        s.route("advert/items.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Advert> own = new ArrayList<>();
                for (Advert a : r.adverts) {
                    if (a.uid.equals(u.uid)) own.add(0, a);
                }
                List<Object> list = new ArrayList<>();
                for (Advert a : own) list.add(a.item());
                throw done("请求成功", c.page(list));
            }
        });

        s.route("advert/info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Advert a = r.require(u, c);
                Map<String, Object> info = a.item();
                info.put("content", a.content);
                info.put("deal_info", a.dealInfo);
                info.put("receive_uids", String.join(",", a.receiveUids));
                List<String> names = new ArrayList<>();
                for (String uid : a.receiveUids) {
                    Store.User m = byUid(store, uid);
                    if (m != null) names.add(m.nickname);
                }
                info.put("receive_nickname", names);
                throw done("请求成功", info);
            }
        });

        s.route("advert/add.html", c -> {
            Store.User u = c.user();
            String title = c.require("title", "广告标题和内容均不能为空");
            String content = c.require("content", "广告标题和内容均不能为空");
            List<String> receivers = receivers(store, u, c);
            synchronized (r) {
                Advert a = new Advert(String.valueOf(r.nextId++), u.uid);
                a.title = title;
                a.content = content;
                a.receiveUids = receivers;
                r.adverts.add(a);
                throw done("提交成功，请等待审核", null);
            }
        });

        // Same id; the changed advert goes back to review. A sent advert can no longer change.
        s.route("advert/edit.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Advert a = r.require(u, c);
                if (PASSED.equals(a.status)) throw Reply.fail("0001", "广告已发布，不能修改");
                String title = c.require("title", "广告标题和内容均不能为空");
                String content = c.require("content", "广告标题和内容均不能为空");
                a.receiveUids = receivers(store, u, c);
                a.title = title;
                a.content = content;
                a.status = PENDING;
                a.dealInfo = "";
                throw done("修改成功，请等待审核", null);
            }
        });

        // Only an advert waiting for review can be withdrawn.
        s.route("advert/cancel.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Advert a = r.require(u, c);
                if (!PENDING.equals(a.status)) throw Reply.fail("0001", "该广告不在审核中，不能撤销");
                a.status = CANCELLED;
                throw done("撤销成功", null);
            }
        });

        // Only a withdrawn advert can be deleted (the list offers delete for no other status).
        s.route("advert/del.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Advert a = r.require(u, c);
                if (!CANCELLED.equals(a.status)) throw Reply.fail("0001", "只能删除已撤销的广告");
                a.status = DELETED;
                throw done("删除成功", null);
            }
        });
    }

    /** The user's advert of the call's id; a deleted one is gone. */
    private Advert require(Store.User u, Call c) throws Reply {
        String id = c.get("id");
        for (Advert a : adverts) {
            if (a.id.equals(id) && a.uid.equals(u.uid) && !DELETED.equals(a.status)) return a;
        }
        throw Reply.fail("0001", "广告不存在");
    }

    /** The call's receive_uids: at least one, each a member the user referred. */
    private static List<String> receivers(Store store, Store.User u, Call c) throws Reply {
        Set<String> own = new LinkedHashSet<>();
        for (Store.User m : customers(store, u)) own.add(m.uid);
        Set<String> uids = new LinkedHashSet<>();
        for (String uid : c.get("receive_uids").split(",")) {
            if (uid.trim().isEmpty()) continue;
            if (!own.contains(uid.trim())) throw Reply.fail("0001", "只能向您推荐的客户投放广告");
            uids.add(uid.trim());
        }
        if (uids.isEmpty()) throw Reply.fail("0001", "请选择要投放的客户");
        return new ArrayList<>(uids);
    }

    private static List<Store.User> customers(Store store, Store.User u) {
        List<Store.User> members = new ArrayList<>();
        for (Store.User m : store.usersByPhone.values()) {
            if (u.uid.equals(m.invitedBy)) members.add(m);
        }
        members.sort(Comparator.comparingInt((Store.User m) -> Integer.parseInt(m.uid)).reversed());
        return members;
    }

    private static Store.User byUid(Store store, String uid) {
        for (Store.User m : store.usersByPhone.values()) {
            if (m.uid.equals(uid)) return m;
        }
        return null;
    }

    /** A success whose message the app checks or shows. */
    private static Reply done(String message, Object info) {
        return new Reply("0000", message, info);
    }
}
