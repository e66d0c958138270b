/* Part of the stand-in API server (see StubServer): the merchant centre's collection QR and its materials mall. */
package com.galretec.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class CentreRoutes {
    private CentreRoutes() {
    }

    static void register(StubServer s) {
        // The shop's collection code: what a member's scanner reads to pay the shop.
        s.route("allinpay/collect_code.html", c -> {
            Store.User u = c.user();
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, u);
            Map<String, String> info = new LinkedHashMap<>();
            info.put("qrcode", "{\"type\":\"collect\",\"shoper_id\":\"" + shop.id + "\"}");
            info.put("shop_nickname", shop.nickname);
            info.put("operator_realname", u.realname);
            return info;
        });
    }
}
