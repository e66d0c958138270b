/* Part of the stand-in API server (see StubServer): a member's own account: the pay password and its password-free limit, the balance and its bills, bank cards, real-name verification, buckle coin history, one coupon and its refund. */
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

    private static final int RECENT = 5;

    /** The banks a card can be added for: name and the bank's code in branch numbers. */
    private static final String[][] BANKS = {
            {"1", "中国工商银行", "102"}, {"2", "中国农业银行", "103"}, {"3", "中国银行", "104"},
            {"4", "中国建设银行", "105"}, {"5", "交通银行", "301"}, {"6", "招商银行", "308"}};
    private static final String[] BRANCHES = {"营业部", "第一支行", "第二支行"};

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // uploaded ID card photos: path -> the uid that uploaded it
        Map<String, String> idPhotos = new ConcurrentHashMap<>();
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

        // One of the member's coupons, with the code a shop checks it by; refunding a bought, unused one.
        s.route("my/coupon_info.html", c -> {
            Store.User u = c.user();
            PayRoutes p = PayRoutes.of(s);
            PayRoutes.Coupon k;
            String code;
            synchronized (p) {
                k = coupon(s, u, c.get("couponId"));
                while (k.useCode.isEmpty()) {
                    String next = String.format("%012d", Math.floorMod(new java.security.SecureRandom().nextLong(), 1_000_000_000_000L));
                    if (p.coupons.values().stream().noneMatch(o -> o.useCode.equals(next))) k.useCode = next;
                }
                code = k.useCode;
            }
            Map<String, Object> info = PayRoutes.couponItem(k);
            info.put("use_code", code);
            info.put("qrcode", "{\"type\":\"coupon\",\"code\":\"" + code + "\"}");
            return info;
        });
        s.route("unipay/coupon_cancel.html", c -> {
            Store.User u = c.user();
            c.require("select_info", "请选择退款原因");
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Coupon k = coupon(s, u, c.get("couponId"));
                java.math.BigDecimal paid = new java.math.BigDecimal(k.saleMoney);
                if (paid.signum() <= 0) throw Reply.fail("0001", "该优惠券不支持退款");
                if (!k.usable(java.time.LocalDate.now())) throw Reply.fail("0001", "该优惠券已使用或已失效");
                k.status = "4";
                u.accountMoney = new java.math.BigDecimal(u.accountMoney).add(paid).toPlainString();
                store.addBill(u, "coupon", "1", k.saleMoney, "优惠券退款：" + k.title);
            }
            throw new Reply("0000", "退款成功", null);
        });

        // Buckle coins: the history (prefix "" all, "1" in, "2" out), one movement.
        s.route("member/pointslog.html", c -> {
            String prefix = c.get("prefix");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.PointsEntry e : pointsLog(store, c.user())) {
                if (prefix.isEmpty() || prefix.equals(e.prefix)) found.add(points(e));
            }
            return c.page(found);
        });
        s.route("member/pointsloginfo.html", c -> {
            String id = c.get("id");
            return pointsLog(store, c.user()).stream().filter(e -> e.id.equals(id)).findFirst()
                    .map(AccountRoutes::points).orElseThrow(() -> Reply.fail("0001", "明细不存在"));
        });

        // Real-name verification: the three ID card photos, then name and number with them.
        s.route("setting/idcard.html", c -> {
            Store.User u = c.user();
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) throw Reply.fail("0001", "请选择图片");
            String path = store.keep("idcard", image);
            idPhotos.put(path, u.uid);
            throw new Reply("0000", "上传成功", path);
        });
        s.route("setting/realname.html", c -> {
            Store.User u = c.user();
            String name = c.require("realname", "请输入姓名");
            String idcard = c.get("idcard").toUpperCase();
            if (!idcardValid(idcard)) throw Reply.fail("0001", "请输入正确的身份证号");
            for (String image : new String[]{"image1", "image2", "image3"}) {
                if (!u.uid.equals(idPhotos.get(c.get(image)))) throw Reply.fail("0001", "请上传身份证照片");
            }
            for (Store.User other : store.usersByPhone.values()) {
                if (other != u && other.idcard.equals(idcard)) throw Reply.fail("0001", "该身份证号已被认证");
            }
            u.realname = name;
            u.idcard = idcard;
            throw new Reply("0000", "实名认证成功", null);
        });

        // Bank cards: the banks and their branches in a city, an SMS to the card's phone, add, edit, list, delete.
        s.route("unipay/banks.html", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : BANKS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b[0]);
                m.put("name", b[1]);
                list.add(m);
            }
            return list;
        });
        s.route("unipay/bank_num.html", c -> {
            String[] bank = bank(c.get("bank_id"));
            String city = c.require("city_id", "请先选择开户地");
            String area = String.format("%4s", city.length() > 4 ? city.substring(city.length() - 4) : city).replace(' ', '0');
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < BRANCHES.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lbnk_no", bank[2] + area + String.format("%05d", i + 1));
                m.put("lbnk_nm", bank[1] + BRANCHES[i]);
                list.add(m);
            }
            return list;
        });
        s.route("bank/sms.html", c -> {
            c.user();
            String phone = c.get("bank_phone");
            if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "请输入正确的手机号码");
            store.sendSms(phone, "bank");
            throw new Reply("0000", "验证码已发送", null);
        });
        s.route("bank/add.html", c -> {
            Store.User u = c.user();
            if (u.idcard.isEmpty()) throw Reply.fail("0001", "请先完成实名认证");
            String num = cardForm(store, c);
            if (store.bankCards(u).stream().anyMatch(b -> b.bankNum.equals(num))) throw Reply.fail("0001", "该银行卡已添加");
            Store.BankCard card = store.addBankCard(u, c.get("bank_name"), num, c.get("bank_phone"), "1".equals(c.get("is_default")));
            fill(card, c);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("bank_id", card.id);
            throw new Reply("0000", "银行卡添加成功", info);
        });
        s.route("bank/edit.html", c -> {
            Store.User u = c.user();
            Store.BankCard card = card(store, u, c.get("bank_id"));
            String num = cardForm(store, c);
            if (store.bankCards(u).stream().anyMatch(b -> b != card && b.bankNum.equals(num))) throw Reply.fail("0001", "该银行卡已添加");
            synchronized (store) {
                card.bankName = c.get("bank_name");
                card.bankNum = num;
                card.bankPhone = c.get("bank_phone");
                fill(card, c);
                if ("1".equals(c.get("is_default"))) {
                    store.bankCards(u).forEach(b -> b.isDefault = b == card);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("bank_id", card.id);
            throw new Reply("0000", "银行卡修改成功", info);
        });
        s.route("bank/info.html", c -> {
            Store.BankCard card = card(store, c.user(), c.get("bank_id"));
            Map<String, Object> info = card.item();
            info.put("province_id", card.provinceId);
            info.put("city_id", card.cityId);
            info.put("bank_open_name", card.openName);
            info.put("bank_open_num", card.openNum);
            return info;
        });
        s.route("bank/items.html", c -> {
            List<Store.BankCard> cards = store.bankCards(c.user());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.BankCard card : cards) list.add(card.item());
            return c.page(list);
        });
        s.route("bank/del.html", c -> {
            Store.User u = c.user();
            synchronized (store) {
                List<Store.BankCard> cards = store.bankCards(u);
                Store.BankCard card = card(store, u, c.get("bank_id"));
                cards.remove(card);
                if (card.isDefault && !cards.isEmpty()) cards.get(0).isDefault = true;
            }
            throw new Reply("0000", "银行卡已删除", null);
        });
    }

    /** The kinds of balance movement (type codes as the app labels them) and of buckle coin movement. */
    private static Map<String, Object> configTypes() {
        Map<String, String> money = new LinkedHashMap<>();
        money.put("scan", "扫码支付");
        money.put("cash", "提现操作");
        money.put("coupon", "优惠券");
        money.put("system", "系统调整");
        Map<String, String> points = new LinkedHashMap<>();
        points.put("scan", "扫码支付");
        points.put("order", "订单操作");
        points.put("invite", "邀请奖励");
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
        return c.page(found);
    }

    private static PayRoutes.Coupon coupon(StubServer s, Store.User u, String id) throws Reply {
        PayRoutes.Coupon k = PayRoutes.of(s).coupons.get(id);
        if (k == null || !k.ownerPhone.equals(u.phone)) throw Reply.fail("0001", "优惠券不存在");
        return k;
    }

    private static List<Store.PointsEntry> pointsLog(Store store, Store.User u) {
        List<Store.PointsEntry> list = new ArrayList<>();
        for (Store.PointsEntry e : store.pointsLog) {
            if (e.uid.equals(u.uid)) list.add(0, e);
        }
        return list;
    }

    private static Map<String, Object> points(Store.PointsEntry e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("type", e.type);
        m.put("prefix", e.prefix);
        m.put("points", e.points);
        m.put("account_points", e.accountPoints);
        m.put("create_time", String.valueOf(e.createTime / 1000));
        return m;
    }

    private static String[] bank(String id) throws Reply {
        for (String[] b : BANKS) {
            if (b[0].equals(id)) return b;
        }
        throw Reply.fail("0001", "请先选择卡类型");
    }

    private static Store.BankCard card(Store store, Store.User u, String id) throws Reply {
        return store.bankCards(u).stream().filter(b -> b.id.equals(id)).findFirst()
                .orElseThrow(() -> Reply.fail("0001", "银行卡不存在"));
    }

    /** Checks a card form (the SMS code sent to its phone included) and gives the card number. */
    private static String cardForm(Store store, Call c) throws Reply {
        String num = c.get("bank_num").replaceAll("\\s", "");
        if (!num.matches("\\d{12,19}")) throw Reply.fail("0001", "请输入正确的银行卡卡号");
        c.require("bank_name", "请输入银行卡类型");
        c.require("city_id", "请选择银行卡开户地区");
        c.require("bank_open_name", "请输入银行卡开户行");
        c.require("bank_open_num", "请输入联行号");
        String phone = c.require("bank_phone", "请输入手机号码");
        if (!store.checkSms(phone, "bank", c.get("sms_code"))) throw Reply.fail("0001", "验证码错误");
        return num;
    }

    private static void fill(Store.BankCard card, Call c) {
        card.provinceId = c.get("province_id");
        card.cityId = c.get("city_id");
        card.openName = c.get("bank_open_name");
        card.openNum = c.get("bank_open_num");
    }

    /** An 18-character resident ID number with its check character (GB 11643). */
    private static boolean idcardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static void checkPayPass(Store.User u, String payPass) throws Reply {
        if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
        if (!u.payPassword.equals(payPass)) throw Reply.fail("0001", "支付密码错误");
    }
}
