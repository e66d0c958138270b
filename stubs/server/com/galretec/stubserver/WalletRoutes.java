/* Part of the stand-in API server (see StubServer): withdrawals from a user's balance and from the balance of the user's shop (PayRoutes), and their records. */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    /** The limits of one withdrawal, and the fee on a withdrawal from the user's balance (a shop's carries none). */
    static final BigDecimal MIN_MONEY = new BigDecimal("10.00");
    static final BigDecimal MAX_MONEY = new BigDecimal("50000.00");
    static final BigDecimal FEE_RATE = new BigDecimal("0.006");
    private static final int RECENT = 5;

    private WalletRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // Withdraw info: a normal user's (the card is "" when there is none), an agent's, a merchant's.
        s.route("cash/index.html", c -> accountInfo(store, c.user(), ""));
        s.route("cash/index2.html", c -> accountInfo(store, c.user(), null));
        s.route("cash/index3.html", c -> accountInfo(store, c.user(), null));

        s.route("cash/apply.html", c -> {
            Store.User u = c.user();
            BigDecimal money = amount(c);
            String bankId = c.require("bank_id", "请选择提现银行卡");
            Store.BankCard card = store.bankCards(u).stream()
                    .filter(b -> b.id.equals(bankId)).findFirst().orElse(null);
            if (card == null) throw Reply.fail("0001", "提现银行卡不存在");
            checkPayPass(u, c.get("pay_pass"));
            synchronized (PayRoutes.of(s)) {
                BigDecimal balance = new BigDecimal(u.accountMoney);
                if (money.compareTo(balance) > 0) throw Reply.fail("0001", "可提现余额不足");
                u.accountMoney = money(balance.subtract(money));
                store.addBill(u, "cash", "2", money(money), "余额提现至" + card.bankName);
                store.addWithdrawal(u, false, money(money), money(money.multiply(FEE_RATE)), card);
            }
            throw new Reply("0000", "提现申请已提交，请等待审核", null);
        });

        // A merchant's shop balance (PayRoutes.Shop.money, which payments to the shop raise).
        s.route("shoper/cash_info.html", c -> {
            Store.User u = c.user();
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Shop shop = shopOf(p, u);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("account_money", shop.money);
                info.put("shoper_id", shop.id);
                info.put("can_cash_money", shop.money);
                info.put("cash_min_money", money(MIN_MONEY));
                info.put("cash_max_money", money(MAX_MONEY));
                info.put("paypass", u.payPassword.isEmpty() ? "0" : "1");
                Store.BankCard card = defaultCard(store, u);
                info.put("bank", card == null ? null : card.item());
                info.put("log", recent(store, u, true));
                return info;
            }
        });

        s.route("shoper/docash.html", c -> {
            Store.User u = c.user();
            BigDecimal money = amount(c);
            Store.BankCard card = defaultCard(store, u);
            if (card == null) throw Reply.fail("0001", "请先绑定提现银行卡");
            checkPayPass(u, c.get("pay_pass"));
            PayRoutes p = PayRoutes.of(s);
            synchronized (p) {
                PayRoutes.Shop shop = shopOf(p, u);
                BigDecimal balance = new BigDecimal(shop.money);
                if (money.compareTo(balance) > 0) throw Reply.fail("0001", "可提现余额不足");
                shop.money = money(balance.subtract(money));
                store.addWithdrawal(u, true, money(money), "0.00", card);
            }
            throw new Reply("0000", "提现申请已提交，请等待审核", null);
        });

        s.route("cash/items.html", c -> records(store, c, false));
        s.route("shoper/cashlog.html", c -> records(store, c, true));
        s.route("cash/info.html", c -> details(store, c, false));
        s.route("shoper/cashloginfo.html", c -> details(store, c, true));
    }

    /** What a withdraw screen shows for the user's own balance (the app's WithdrawInfo). */
    private static Map<String, Object> accountInfo(Store store, Store.User u, Object noCard) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("account_money", u.accountMoney);
        info.put("user_type", u.userType);
        info.put("can_cash_money", u.accountMoney);
        Store.BankCard card = defaultCard(store, u);
        info.put("bank", card == null ? noCard : card.item());
        info.put("cash_fee_rate", FEE_RATE.toPlainString());
        info.put("cash_min_money", money(MIN_MONEY));
        info.put("cash_max_money", money(MAX_MONEY));
        info.put("paypass", u.payPassword.isEmpty() ? "0" : "1");
        info.put("log", recent(store, u, false));
        return info;
    }

    /** The user's shop; a member marked as a merchant gets one opened as PayRoutes does. */
    private static PayRoutes.Shop shopOf(PayRoutes p, Store.User u) throws Reply {
        PayRoutes.Shop shop = p.shops.get(u.uid);
        if (shop != null) return shop;
        if ("1".equals(u.isShoper)) return p.openShop(u, u.nickname, "0");
        throw Reply.fail("0001", "您还没有开通店铺");
    }

    private static Store.BankCard defaultCard(Store store, Store.User u) {
        List<Store.BankCard> cards = store.bankCards(u);
        return cards.stream().filter(b -> b.isDefault).findFirst()
                .orElse(cards.isEmpty() ? null : cards.get(0));
    }

    /** The amount asked for: a positive sum in yuan with at most two decimals, within the limits. */
    private static BigDecimal amount(Call c) throws Reply {
        String text = c.require("cash_money", "请输入提现金额");
        BigDecimal money;
        try {
            money = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", "请输入正确的提现金额");
        }
        if (money.signum() <= 0 || money.stripTrailingZeros().scale() > 2) {
            throw Reply.fail("0001", "请输入正确的提现金额");
        }
        if (money.compareTo(MIN_MONEY) < 0 || money.compareTo(MAX_MONEY) > 0) {
            throw Reply.fail("0001", "单笔提现金额为" + money(MIN_MONEY) + "~" + money(MAX_MONEY) + "元");
        }
        return money;
    }

    private static void checkPayPass(Store.User u, String payPass) throws Reply {
        if (u.payPassword.isEmpty()) throw Reply.fail("0001", "请先设置支付密码");
        if (!u.payPassword.equals(payPass)) throw Reply.fail("0001", "支付密码错误");
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's withdrawals of one kind, newest first. */
    private static List<Store.Withdrawal> own(Store store, Store.User u, boolean shop) {
        List<Store.Withdrawal> list = new ArrayList<>();
        for (Store.Withdrawal w : store.withdrawals) {
            if (w.uid.equals(u.uid) && w.shop == shop) list.add(0, w);
        }
        return list;
    }

    private static List<Map<String, Object>> recent(Store store, Store.User u, boolean shop) {
        List<Map<String, Object>> log = new ArrayList<>();
        for (Store.Withdrawal w : own(store, u, shop)) {
            if (log.size() == RECENT) break;
            log.add(row(w));
        }
        return log;
    }

    /** A list row (the app's WithdrawRecord). */
    private static Map<String, Object> row(Store.Withdrawal w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("cash_money", w.cashMoney);
        m.put("status", w.status);
        m.put("create_time", time(w.createTime));
        return m;
    }

    /** One page of records, filtered by the days startDate..endDate (yyyy-MM-dd, either may be empty). */
    private static Map<String, Object> records(Store store, Call c, boolean shop) throws Reply {
        Store.User u = c.user();
        String start = c.get("startDate");
        String end = c.get("endDate");
        List<Store.Withdrawal> found = new ArrayList<>();
        for (Store.Withdrawal w : own(store, u, shop)) {
            String day = time(w.createTime).substring(0, 10);
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            found.add(w);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Withdrawal w : found) list.add(row(w));
        return c.page(list);
    }

    /** One record of the user's (the app's WithdrawRecordDetailsInfo). */
    private static Map<String, Object> details(Store store, Call c, boolean shop) throws Reply {
        Store.User u = c.user();
        String id = c.require("cash_id", "提现记录不存在");
        Store.Withdrawal w = own(store, u, shop).stream()
                .filter(r -> r.id.equals(id)).findFirst().orElse(null);
        if (w == null) throw Reply.fail("0001", "提现记录不存在");
        String tail = w.bankNum.length() > 4 ? w.bankNum.substring(w.bankNum.length() - 4) : w.bankNum;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", w.status);
        info.put("cash_money", w.cashMoney);
        info.put("fee_money", w.feeMoney);
        info.put("bank_name", w.bankName);
        info.put("bank_account", w.bankNum);
        info.put("create_time", time(w.createTime));
        info.put("info", (w.shop ? "店铺余额提现至" : "余额提现至") + w.bankName + "(尾号" + tail + ")");
        return info;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
