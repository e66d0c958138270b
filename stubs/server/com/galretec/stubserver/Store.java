/* Part of the stand-in API server (see StubServer): the state it keeps. */
package com.galretec.stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** One account: the fields the app reads from member/info.html, and what it signs in with. */
    public static class User {
        public final String uid;
        public String phone;
        public String password = "";
        public String nickname;
        public String inviteCode;
        public String invitedBy = "";
        public String idcard = "";
        public String realname = "";
        public String isShoper = "0";
        public String userType = "00";
        public String payPassword = "";
        public String accountMoney = "0.00";
        /** The small-amount limit paid without the pay password, in yuan ("0" is off). */
        public String noSecretMoney = "0";
        public String points = "0";
        public String wechatOpenid = "";
        public String qqOpenid = "";
        public String userpic = "";
        public final long regdate = System.currentTimeMillis() / 1000;

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
            this.inviteCode = "G" + uid;
        }

        /** The profile as member/info.html sends it (the app's PersonalInfo). */
        public Map<String, Object> profile() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("userpic", userpic);
            m.put("nickname", nickname);
            m.put("username", phone);
            m.put("telephone", phone);
            m.put("realname_status", idcard.isEmpty() ? "0" : "1");
            m.put("realname", realname);
            m.put("idcard", idcard);
            m.put("points", points);
            m.put("account_money", accountMoney);
            m.put("is_shoper", isShoper);
            m.put("is_agent", "0");
            m.put("paypass", payPassword.isEmpty() ? "0" : "1");
            m.put("no_secret_money", noSecretMoney);
            m.put("wechat_openid", wechatOpenid);
            m.put("qq_openid", qqOpenid);
            m.put("regdate", String.valueOf(regdate));
            m.put("invite_code", inviteCode);
            m.put("user_type", userType);
            return m;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Files the server hands out (uploads): path -> bytes; StubServer serves each at its path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextFile = 1;
    /** The newest app version the server offers (setting/version.html). */
    public volatile String androidVersion = "1.2.7";
    public volatile String androidVersionUrl = "apk/galretec.apk";
    public volatile String androidVersionInfo = "";
    /** How many times the app asked for the newest version. */
    public volatile int versionChecks;

    /** Keeps an uploaded file under a new path, which the app sends back in later calls and can fetch. */
    public synchronized String keep(String folder, byte[] bytes) {
        String path = "upload/" + folder + "/" + (nextFile++) + ".jpg";
        files.put(path, bytes);
        return path;
    }

    public synchronized User addUser(String phone) {
        User u = new User(String.valueOf(nextUid++), phone);
        usersByPhone.put(phone, u);
        return u;
    }

    public User userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** Signs the user in: a new token, which the app sends back with each call. */
    public String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone);
        return token;
    }

    /** Moves the account to a new phone number; its sessions stay signed in. */
    public synchronized void changePhone(User u, String newPhone) {
        usersByPhone.remove(u.phone);
        tokens.replaceAll((token, phone) -> phone.equals(u.phone) ? newPhone : phone);
        u.phone = newPhone;
        usersByPhone.put(newPhone, u);
    }

    /** Ends every session of the user (e.g. after the password changed). */
    public void expireTokens(User u) {
        tokens.values().removeIf(phone -> phone.equals(u.phone));
    }

    /** The SMS gateway: makes a six-digit code for the phone and purpose and logs it. */
    public String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, code);
        StubServer.log("SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up a code sent for the phone and purpose. */
    public boolean checkSms(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        String sent = smsCodes.get(key);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(key);
        return true;
    }

    /** The last code sent, as a tester reads it from the log. */
    public String lastSms(String phone, String purpose) {
        return smsCodes.get(purpose + ":" + phone);
    }

    // ---- Wallet (WalletRoutes): the cards a user withdraws to, withdrawal records ----

    /** A user's bank card, with the fields the app's BankCardItem reads. */
    public static class BankCard {
        public final String id;
        public volatile String bankName;
        public volatile String bankNum;
        public volatile String bankPhone;
        public volatile boolean isDefault;
        /** Where the card was opened (AccountRoutes' bank/add.html and bank/edit.html). */
        public volatile String provinceId = "";
        public volatile String cityId = "";
        public volatile String openName = "";
        public volatile String openNum = "";

        BankCard(String id, String bankName, String bankNum, String bankPhone) {
            this.id = id;
            this.bankName = bankName;
            this.bankNum = bankNum;
            this.bankPhone = bankPhone;
        }

        public Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("bank_name", bankName);
            m.put("bank_num", bankNum);
            m.put("bank_phone", bankPhone);
            m.put("is_default", isDefault ? "1" : "0");
            return m;
        }
    }

    /** One withdrawal request, from the user's balance or (shop) from the balance of the user's shop. */
    public static class Withdrawal {
        public final String id;
        public final String uid;
        public final boolean shop;
        public final String cashMoney;
        public final String feeMoney;
        public final String bankName;
        public final String bankNum;
        public final long createTime = System.currentTimeMillis();
        /** 0 waiting for review, 1 paid out, 2 refused. */
        public volatile String status = "0";

        Withdrawal(String id, String uid, boolean shop, String cashMoney, String feeMoney, BankCard card) {
            this.id = id;
            this.uid = uid;
            this.shop = shop;
            this.cashMoney = cashMoney;
            this.feeMoney = feeMoney;
            this.bankName = card.bankName;
            this.bankNum = card.bankNum;
        }
    }

    private int nextCardId = 1;
    private int nextWithdrawalId = 1;
    private final Map<String, java.util.List<BankCard>> bankCards = new ConcurrentHashMap<>();
    /** Every withdrawal request, oldest first. */
    public final java.util.List<Withdrawal> withdrawals = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a card to the user's cards; the first one, or one asked for, becomes the default. */
    public synchronized BankCard addBankCard(User u, String bankName, String bankNum, String bankPhone, boolean isDefault) {
        java.util.List<BankCard> cards = bankCards(u);
        BankCard card = new BankCard(String.valueOf(nextCardId++), bankName, bankNum, bankPhone);
        if (isDefault || cards.isEmpty()) cards.forEach(c -> c.isDefault = false);
        card.isDefault = isDefault || cards.isEmpty();
        cards.add(card);
        return card;
    }

    /** The user's cards, oldest first. */
    public java.util.List<BankCard> bankCards(User u) {
        return bankCards.computeIfAbsent(u.uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public synchronized Withdrawal addWithdrawal(User u, boolean shop, String cashMoney, String feeMoney, BankCard card) {
        Withdrawal w = new Withdrawal(String.valueOf(nextWithdrawalId++), u.uid, shop, cashMoney, feeMoney, card);
        withdrawals.add(w);
        return w;
    }

    /** One movement of a user's balance (the app's BillListItem); prefix "1" money in, "2" money out. */
    public static class Bill {
        public final String id;
        public final String uid;
        public final String type;
        public final String prefix;
        public final String money;
        public final String accountMoney;
        public final String info;
        public final long createTime = System.currentTimeMillis();

        Bill(String id, User u, String type, String prefix, String money, String info) {
            this.id = id;
            this.uid = u.uid;
            this.type = type;
            this.prefix = prefix;
            this.money = money;
            this.accountMoney = u.accountMoney;
            this.info = info;
        }
    }

    private int nextBillId = 1;
    /** Every balance movement, oldest first (AccountRoutes). */
    public final java.util.List<Bill> bills = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Records a movement of the user's balance, after the balance changed. */
    public synchronized Bill addBill(User u, String type, String prefix, String money, String info) {
        Bill b = new Bill(String.valueOf(nextBillId++), u, type, prefix, money, info);
        bills.add(b);
        return b;
    }

    /** One movement of a user's buckle coins (the app's BuckleCoinItem); prefix "1" in, "2" out. */
    public static class PointsEntry {
        public final String id;
        public final String uid;
        public final String type;
        public final String prefix;
        public final String points;
        public final String accountPoints;
        public final long createTime = System.currentTimeMillis();

        PointsEntry(String id, User u, String type, String prefix, String points) {
            this.id = id;
            this.uid = u.uid;
            this.type = type;
            this.prefix = prefix;
            this.points = points;
            this.accountPoints = u.points;
        }
    }

    private int nextPointsId = 1;
    /** Every buckle coin movement, oldest first (AccountRoutes). */
    public final java.util.List<PointsEntry> pointsLog = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Records a movement of the user's buckle coins, after the count changed. */
    public synchronized PointsEntry addPoints(User u, String type, String prefix, String points) {
        PointsEntry e = new PointsEntry(String.valueOf(nextPointsId++), u, type, prefix, points);
        pointsLog.add(e);
        return e;
    }
}
