/* Part of the stand-in API server (see StubServer): a member's own account: the pay password and its password-free limit, the balance and its bills. */
package com.galretec.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {
    /** How long a checked SMS code or old password allows setting a new pay password. */
    private static final long CLEARANCE_MS = 10 * 60_000;
    private static final List<String> NO_SECRET_LIMITS = Arrays.asList("0", "50", "100", "200", "500");

    private static final int PAGE_SIZE = 10;
    private static final int RECENT = 5;

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // uid -> until when the user may set a new pay password
        Map<String, Long> clearance = new ConcurrentHashMap<>();

        s.route("setting/modpaypasssms.html", c -> {
            store.sendSms(c.user().phone, "paypass");
            throw new Reply("0000", "验证码已发送", null);
        });
        s.route("setting/modpaypasssmsverify.html", c -> {
            Store.User u = c.user();
            if (!store.checkSms(u.phone, "paypass", c.get("smsCode"))) throw Reply.fail("0001", "验证码错误");
            clearance.put(u.uid, System.currentTimeMillis() + CLEARANCE_MS);
            throw new Reply("0000", "验证成功", null);
        });
        s.route("setting/oldpaypasssmsverify.html", c -> {
            Store.User u = c.user();
            checkPayPass(u, c.get("password"));
            clearance.put(u.uid, System.currentTimeMillis() + CLEARANCE_MS);
            throw new Reply("0000", "验证成功", null);
        });
        s.route("setting/modpaypass.html", c -> {
            Store.User u = c.user();
            Long until = clearance.remove(u.uid);
            if (until == null || until < System.currentTimeMillis()) throw Reply.fail("0001", "请先完成身份验证");
            String password = c.get("password");
            if (!password.matches("\\d{6}")) throw Reply.fail("0001", "支付密码为6位数字");
            u.payPassword = password;
            throw new Reply("0000", "支付密码设置成功", null);
        });
        s.route("setting/no_secret_money.html", c -> {
            Store.User u = c.user();
            checkPayPass(u, c.get("paypass"));
            String money = c.get("money");
            if (!NO_SECRET_LIMITS.contains(money)) throw Reply.fail("0001", "免密额度不正确");
            u.noSecretMoney = money;
            throw new Reply("0000", "0".equals(money) ? "已关闭小额免密" : "小额免密设置成功", null);
        });

        // The balance with its latest bills, the bill history, one bill, and the kinds of bills.
        s.route("member/money.html", c -> {
            Store.User u = c.user();
            List<Map<String, Object>> log = new ArrayList<>();
            for (Store.Bill b : bills(store, u)) {
                if (log.size() == RECENT) break;
                log.add(bill(b));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("account_money", u.accountMoney);
            info.put("shoper_id", "1".equals(u.isShoper) ? u.uid : "");
            info.put("log", log);
            return info;
        });
        s.route("member/moneylog.html", c -> billPage(store, c));
        s.route("member/moneyloginfo.html", c -> {
            String id = c.get("id");
            return bills(store, c.user()).stream().filter(b -> b.id.equals(id)).findFirst()
                    .map(AccountRoutes::bill).orElseThrow(() -> Reply.fail("0001", "账单不存在"));
        });
        s.route("index/config_type.html", c -> configTypes());
    }

    /** The kinds of balance movement (type codes as the app labels them) and of buckle coin movement. */
    private static Map<String, Object> configTypes() {
        Map<String, String> money = new LinkedHashMap<>();
        money.put("scan", "扫码支付");
        money.put("cash", "提现操作");
        money.put("coupon", "优惠券");
        money.put("system", "系统调整");
        Map<String, String> points = new LinkedHashMap<>();
        points.put("scan", "消费返还");
        points.put("system", "系统调整");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("money_type", money);
        info.put("points_type", points);
        return info;
    }

    /** The user's bills, newest first. */
    private static List<Store.Bill> bills(Store store, Store.User u) {
        List<Store.Bill> list = new ArrayList<>();
        for (Store.Bill b : store.bills) {
            if (b.uid.equals(u.uid)) list.add(0, b);
        }
        return list;
    }

    private static Map<String, Object> bill(Store.Bill b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("type", b.type);
        m.put("prefix", b.prefix);
        m.put("money", b.money);
        m.put("account_money", b.accountMoney);
        m.put("freeze_money", "0.00");
        m.put("info", b.info);
        m.put("create_time", time(b.createTime));
        return m;
    }

    /** One page of the user's bills of a type ("" any), on the days startDate..endDate (either may be empty). */
    private static Map<String, Object> billPage(Store store, Call c) throws Reply {
        String type = c.get("type");
        String start = c.get("startDate");
        String end = c.get("endDate");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.Bill b : bills(store, c.user())) {
            String day = time(b.createTime).substring(0, 10);
            if (!type.isEmpty() && !type.equals(b.type)) continue;
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            found.add(bill(b));
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("page", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        info.put("list", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE),
                Math.min(found.size(), page * PAGE_SIZE))));
        return info;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static void checkPayPass(Store.User u, String payPass) throws Reply {
        if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
        if (!u.payPassword.equals(payPass)) throw Reply.fail("0001", "支付密码错误");
    }
}
