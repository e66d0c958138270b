/* Part of the stand-in API server (see StubServer): the merchant's shop dashboard and settings. */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer s) {
        s.route("shoper/index.html", c -> {
            PayRoutes.Shop shop = ownShop(s, c.user());
            BigDecimal income = BigDecimal.ZERO.setScale(2);
            int today = 0;
            LocalDate now = LocalDate.now();
            synchronized (PayRoutes.of(s)) {
                for (PayRoutes.Order o : PayRoutes.of(s).orders.values()) {
                    if (!o.shopId.equals(shop.id) || !"1".equals(o.status)) continue;
                    income = income.add(new BigDecimal(o.payMoney));
                    if (Instant.ofEpochSecond(o.time).atZone(ZoneId.systemDefault()).toLocalDate().equals(now)) today++;
                }
            }
            Map<String, String> info = new LinkedHashMap<>();
            info.put("shoper_id", shop.id);
            info.put("status", shop.status);
            info.put("shop_logo", shop.logo);
            info.put("shop_nickname", shop.nickname);
            info.put("shop_name", shop.name);
            info.put("collect_money", income.toPlainString());
            info.put("business_status", shop.businessStatus);
            info.put("today_num", String.valueOf(today));
            info.put("account_money", shop.money);
            return info;
        });

        s.route("shoper/setting.html", "保存成功", c -> {
            PayRoutes.Shop shop = ownShop(s, c.user());
            String business = c.get("business_status");
            if (!business.isEmpty()) {
                if (!business.equals("0") && !business.equals("1")) throw Reply.fail("0001", "营业状态有误");
                shop.businessStatus = business;
            }
            SellerRoutes.of(s).settle(shop, c);
            return null;
        });

        // Redeeming a customer's coupon by its check code: what it is, then marking it used.
        s.route("shoper/coupon_use_info.html", c -> {
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Coupon k = redeemable(s, c);
                Map<String, Object> info = PayRoutes.couponItem(k);
                info.put("use_code", k.useCode);
                return info;
            }
        });
        s.route("shoper/coupon_use.html", "核销成功", c -> {
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Coupon k = redeemable(s, c);
                k.status = "2";
                SellerRoutes.ShopCoupon offer = SellerRoutes.of(s).coupons.get(k.offerId);
                if (offer != null) offer.usedNum++;
            }
            return null;
        });
    }

    /** The unused, valid coupon with the code sent, sold by the signed-in merchant's shop. */
    private static PayRoutes.Coupon redeemable(StubServer s, Call c) throws Reply {
        PayRoutes.Shop shop = ownShop(s, c.user());
        String code = c.require("use_code", "请输入核销码");
        PayRoutes.Coupon k = PayRoutes.of(s).coupons.values().stream()
                .filter(o -> o.useCode.equals(code)).findFirst().orElse(null);
        if (k == null || !k.shopId.equals(shop.id)) throw Reply.fail("0001", "优惠券不存在");
        if (!k.usable(LocalDate.now())) throw Reply.fail("0001", "该优惠券已使用或已失效");
        return k;
    }

    /** The signed-in merchant's shop; refused for a member without one or a disabled shop. */
    static PayRoutes.Shop ownShop(StubServer s, Store.User u) throws Reply {
        if (!"1".equals(u.isShoper)) throw Reply.fail("0001", "您还未入驻商铺");
        PayRoutes.Shop shop;
        synchronized (PayRoutes.of(s)) {
            shop = PayRoutes.of(s).shop(u.uid);
        }
        if ("0".equals(shop.status)) throw Reply.fail("1003", "商户被禁用,请联系客服处理");
        return shop;
    }
}
