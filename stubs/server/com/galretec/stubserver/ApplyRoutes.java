/*
 * Part of the stand-in API server (see StubServer): the merchant's sign-up application: photos
 * (allinpay/apply_upload.html), the operator's SMS code (apply_sms.html), the application itself
 * (apply_sub.html), read back by allinpay/apply_info.html. The operator reviews it (approve/refuse).
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ApplyRoutes {
    private ApplyRoutes() {
    }

    /** One member's application: the fields apply_sub.html received, and its review. */
    public static final class Application {
        public final Map<String, String> fields;
        /** "0" waiting for review, "1" approved, "2" refused. */
        public String status = "0";
        public String dealInfo = "审核中，请耐心等待";

        public Application(Map<String, String> fields) {
            this.fields = fields;
        }
    }

    private static final Map<Store, Map<String, Application>> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    /** What apply_sub.html needs, with the message for a missing one. */
    private static final String[][] REQUIRED = {
            {"shop_logo", "请选择店铺门面照片"}, {"shop_nickname", "请输入门店名称"}, {"shop_name", "请输商铺名称"},
            {"shop_phone", "请输入服务电话"}, {"shop_industry", "请选择行业"}, {"business_hours", "请选择营业时间"},
            {"business_week", "请选择营业时间"}, {"country_id", "请选择省市区"}, {"address", "请输入详细地址"},
            {"latitude", "请在地图上标注您的店铺位置"}, {"longitude", "请在地图上标注您的店铺位置"},
            {"shop_info", "请输入店铺详情"}, {"shop_rate", "请选择折扣费率"}, {"business_license", "请选择营业执照"},
            {"operator_realname", "请输入经营者姓名"}, {"operator_phone", "请输入经营者手机号"},
            {"operator_sms_code", "请输入验证码"},
    };

    /** Merchant categories (unipay/cate.html): MCC code, name, and the industry (parent id) filed under it. */
    private static final String[][] MCC = {
            {"5812", "餐饮", "1"}, {"7911", "休闲娱乐", "2"}, {"7230", "生活服务", "3"}, {"5411", "超市购物", "4"},
    };

    /** The applications of a running server, by member uid. */
    public static Map<String, Application> of(StubServer s) {
        return STATES.get(s.store);
    }

    /** The operator approves the member's application: the shop opens with what it gave. */
    public static PayRoutes.Shop approve(StubServer s, Store.User u) {
        Application a = of(s).get(u.uid);
        a.status = "1";
        a.dealInfo = "";
        PayRoutes.Shop shop = PayRoutes.of(s).openShop(u, a.fields.get("shop_name"), a.fields.get("shop_rate"));
        SellerRoutes.of(s).apply(shop, a.fields);
        return shop;
    }

    static void register(StubServer s) {
        Map<String, Application> applications = new java.util.concurrent.ConcurrentHashMap<>();
        STATES.put(s.store, applications);

        s.route("unipay/cate.html", c -> {
            c.user();
            java.util.List<Object> mcc = new java.util.ArrayList<>();
            for (String[] m : MCC) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("code", m[0]);
                item.put("name", m[1]);
                mcc.add(item);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("mcc", mcc);
            info.put("wechat", new java.util.ArrayList<>());
            info.put("alipay", new java.util.ArrayList<>());
            return info;
        });

        s.route("allinpay/apply_upload.html", "上传成功", c -> {
            c.user();
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) throw Reply.fail("0001", "请选择图片");
            return s.keep("apply", image);
        });

        s.route("allinpay/apply_sms.html", "发送成功", c -> {
            c.user();
            String phone = c.require("operator_phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "手机号格式有误");
            s.store.sendSms(phone, "apply");
            return null;
        });

        s.route("allinpay/apply_sub.html", "提交成功", c -> {
            Store.User u = c.user();
            if ("1".equals(u.isShoper)) throw Reply.fail("0001", "您已入驻商铺");
            Application old = applications.get(u.uid);
            if (old != null && "0".equals(old.status)) throw Reply.fail("0001", "您的入驻申请正在审核中");
            for (String[] field : REQUIRED) c.require(field[0], field[1]);
            if (!s.kept(c.get("shop_logo"))) throw Reply.fail("0001", "请选择店铺门面照片");
            if (!s.kept(c.get("business_license"))) throw Reply.fail("0001", "请选择营业执照");
            SellerRoutes.check(c.params);
            if (!s.store.checkSms(c.get("operator_phone"), "apply", c.get("operator_sms_code"))) {
                throw Reply.fail("0001", "验证码错误");
            }
            Map<String, String> fields = new LinkedHashMap<>(c.params);
            fields.remove("token");
            applications.put(u.uid, new Application(fields));
            u.isShoper = "2";
            return null;
        });

        // The signed-in member's application ("8888" when there is none). A member who runs a shop
        // opened without one has an approved application read from the shop and the profile.
        s.route("allinpay/apply_info.html", c -> {
            Store.User u = c.user();
            Application a = applications.get(u.uid);
            Map<String, String> info = new LinkedHashMap<>();
            if (a != null) {
                Map<String, String> f = a.fields;
                AreaRoutes.Area[] area = AreaRoutes.find(f.get("province_id"), f.get("city_id"), f.get("country_id"));
                info.put("status", a.status);
                info.put("deal_info", a.dealInfo);
                info.put("mer_name", f.get("shop_name"));
                info.put("mer_sname", f.get("shop_nickname"));
                info.put("mer_province", area[0].name);
                info.put("mer_city", area[1].name);
                info.put("mer_area", area[2].name);
                info.put("mer_addr", f.get("address"));
                info.put("cont_name", f.get("operator_realname"));
                info.put("cont_mobile", f.get("operator_phone"));
                info.put("mer_divide_rate", fraction(f.get("shop_rate")));
                for (String[] m : MCC) {
                    if (f.get("shop_industry").startsWith(m[2] + "_")) info.put("mcc", m[0]);
                }
                info.put("lic_pic_file_content", dataUrl(s, f.get("business_license")));
                info.put("shop_pic1_file_content", dataUrl(s, f.get("shop_logo")));
            } else if ("1".equals(u.isShoper)) {
                PayRoutes.Shop shop;
                synchronized (PayRoutes.of(s)) {
                    shop = PayRoutes.of(s).shop(u.uid);
                }
                info.put("status", "1");
                info.put("mer_name", shop.name);
                info.put("mer_sname", shop.nickname);
                info.put("cont_name", u.realname);
                info.put("cont_mobile", u.phone);
                info.put("mer_divide_rate", fraction(shop.returnPercent));
                info.put("shop_pic1_file_content", dataUrl(s, shop.logo));
            } else {
                throw Reply.fail("8888", "暂无入驻申请");
            }
            info.put("uid", u.uid);
            info.put("legal_name", u.realname);
            info.put("legal_cert_no", u.idcard);
            info.put("acct_user_name", u.realname);
            info.put("acct_user_cert_no", u.idcard);
            info.put("acct_user_mobile", u.phone);
            // the photos the app reads as "<type>,<base64>"; none given is an empty picture
            for (String pic : new String[]{"lic_pic", "cert_pic_obverse", "cert_pic_reverse", "shop_pic1", "shop_pic2",
                    "shop_pic3", "open_permit_pic"}) {
                info.putIfAbsent(pic + "_file_content", "data:image/jpeg;base64,");
            }
            return info;
        });
    }

    /** A percent rate ("5") as the fraction the application holds ("0.05"). */
    private static String fraction(String percent) {
        return new BigDecimal(percent).movePointLeft(2).toPlainString();
    }

    /** The kept file at the address as a data URL; an empty picture for none. */
    private static String dataUrl(StubServer s, String url) {
        byte[] bytes = url == null ? null : s.store.files.get(url.replace(s.baseUrl(), ""));
        return "data:image/jpeg;base64," + (bytes == null ? "" : Base64.getEncoder().encodeToString(bytes));
    }
}
