/* Part of the stand-in API server (see StubServer): a member's own account: the pay password and its password-free limit. */
package com.galretec.stubserver;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {
    /** How long a checked SMS code or old password allows setting a new pay password. */
    private static final long CLEARANCE_MS = 10 * 60_000;
    private static final List<String> NO_SECRET_LIMITS = Arrays.asList("0", "50", "100", "200", "500");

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
    }

    static void checkPayPass(Store.User u, String payPass) throws Reply {
        if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
        if (!u.payPassword.equals(payPass)) throw Reply.fail("0001", "支付密码错误");
    }
}
