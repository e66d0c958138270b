/* Part of the stand-in API server (see StubServer): the merchant's sign-up application (allinpay/apply_info.html). */
package com.galretec.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class ApplyRoutes {
    private ApplyRoutes() {
    }

    static void register(StubServer s) {
        // The signed-in member's application: a member who runs a shop has an approved one (status "1"),
        // read from the shop and the member's profile; anyone else has none yet ("8888").
        s.route("allinpay/apply_info.html", c -> {
            Store.User u = c.user();
            if (!"1".equals(u.isShoper)) throw Reply.fail("8888", "暂无入驻申请");
            PayRoutes.Shop shop;
            synchronized (PayRoutes.of(s)) {
                shop = PayRoutes.of(s).shop(u.uid);
            }
            Map<String, String> info = new LinkedHashMap<>();
            info.put("id", shop.id);
            info.put("uid", u.uid);
            info.put("status", "1");
            info.put("mer_name", shop.name);
            info.put("mer_sname", shop.nickname);
            info.put("cont_name", u.realname);
            info.put("cont_mobile", u.phone);
            info.put("legal_name", u.realname);
            info.put("legal_cert_no", u.idcard);
            info.put("acct_user_name", u.realname);
            info.put("acct_user_cert_no", u.idcard);
            info.put("acct_user_mobile", u.phone);
            return info;
        });
    }
}
