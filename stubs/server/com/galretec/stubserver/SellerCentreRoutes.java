/*
 * Part of the stand-in API server (see StubServer): the seller centre's books, read off the
 * shop's payments (PayRoutes) and its withdrawals (WalletRoutes): the balance ledger, the
 * collection records, the income statistics, the shop's collection QR code, and taking a
 * member's payment code at the till.
 */
package com.galretec.stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SellerCentreRoutes {
    private static final int RECENT = 5;

    private SellerCentreRoutes() {
    }

    /** One line of the shop balance's ledger: a payment taken ("scan") or a withdrawal ("cash"), types of index/config_type.html. */
    private static final class Entry {
        final String id;
        final String type;
        final BigDecimal change;
        final long millis;
        final String info;
        String balanceAfter;

        Entry(String id, String type, BigDecimal change, long millis, String info) {
            this.id = id;
            this.type = type;
            this.change = change;
            this.millis = millis;
            this.info = info;
        }

        Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("type", type);
            m.put("prefix", change.signum() < 0 ? "2" : "1"); // as Store.Bill's: "1" in, "2" out
            m.put("money", change.abs().toPlainString());
            m.put("account_money", balanceAfter);
            m.put("freeze_money", "0.00");
            m.put("info", info);
            m.put("create_time", time(millis));
            return m;
        }
    }

    static void register(StubServer s) {
        PayRoutes p = PayRoutes.of(s);

        s.route("unipay/money.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                List<Map<String, Object>> log = new ArrayList<>();
                for (Entry e : ledger(s, shop)) {
                    if (log.size() == RECENT) break;
                    log.add(e.item());
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("account_money", shop.money);
                info.put("shoper_id", shop.id);
                info.put("log", log);
                return info;
            }
        });

        s.route("unipay/moneylog.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                String type = c.get("type");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Entry e : ledger(s, shop)) {
                    if ((type.isEmpty() || type.equals(e.type)) && inDays(time(e.millis), c.get("startDate"), c.get("endDate"))) {
                        found.add(e.item());
                    }
                }
                return c.page(found);
            }
        });

        s.route("unipay/moneyloginfo.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                for (Entry e : ledger(s, shop)) {
                    if (e.id.equals(c.get("id"))) return e.item();
                }
                throw Reply.fail("0001", "账单记录不存在");
            }
        });

        s.route("shoper/collect_order.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                List<Map<String, Object>> found = new ArrayList<>();
                for (PayRoutes.Order o : p.orders.values()) {
                    if (o.shopId.equals(shop.id) && inDays(time(o.time * 1000), c.get("start_date"), c.get("end_date"))) {
                        found.add(0, collectItem(s, o));
                    }
                }
                return c.page(found);
            }
        });

        s.route("shoper/collect_order_info.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                PayRoutes.Order o = p.orders.get(c.get("id"));
                if (o == null || !o.shopId.equals(shop.id)) throw Reply.fail("0001", "收款记录不存在");
                return collectItem(s, o);
            }
        });

        s.route("shoper/total_all.html", c -> statistics(s, c));
        s.route("shoper/total_order.html", c -> statistics(s, c));
        s.route("shoper/total_member.html", c -> statistics(s, c));

        // The shop takes a member's payment code for an amount (the member then confirms and pays
        // it, PayRoutes), and asks whether that order is paid yet.
        Map<String, String> orderOfCode = new java.util.concurrent.ConcurrentHashMap<>();
        s.route("shoper/collect_pay_code.html", c -> {
            PayRoutes.Shop shop;
            synchronized (p) {
                shop = ShopRoutes.ownShop(s, c.user());
            }
            String code = c.require("code", "请扫描顾客的付款码");
            orderOfCode.put(code, p.collectByPayCode(code, shop.id, c.require("money", "请输入收款金额"), null).id);
            return null;
        });

        s.route("shoper/collect_order_status.html", c -> {
            synchronized (p) {
                PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
                PayRoutes.Order o = p.orders.get(orderOfCode.getOrDefault(c.get("code"), ""));
                if (o == null || !o.shopId.equals(shop.id)) throw Reply.fail("0001", "订单不存在");
                if (!"1".equals(o.status)) throw Reply.fail("1001", "等待顾客付款");
                return null;
            }
        });
    }

    /** The shop's ledger, newest first, each line with the balance it left. */
    private static List<Entry> ledger(StubServer s, PayRoutes.Shop shop) {
        List<Entry> all = new ArrayList<>();
        for (PayRoutes.Order o : PayRoutes.of(s).orders.values()) {
            if (o.shopId.equals(shop.id) && "1".equals(o.status)) {
                Store.User payer = s.store.usersByPhone.get(o.payerPhone);
                all.add(new Entry("o" + o.id, "scan", new BigDecimal(o.payMoney), o.time * 1000,
                        "收款-" + (payer == null ? o.payerPhone : payer.nickname)));
            }
        }
        Store.User owner = s.store.usersByPhone.get(shop.ownerPhone);
        for (Store.Withdrawal w : s.store.withdrawals) {
            if (w.shop && owner != null && w.uid.equals(owner.uid)) {
                all.add(new Entry("w" + w.id, "cash", new BigDecimal(w.cashMoney).negate(), w.createTime,
                        "店铺余额提现至" + w.bankName));
            }
        }
        all.sort((a, b) -> Long.compare(b.millis, a.millis));
        BigDecimal after = new BigDecimal(shop.money);
        for (Entry e : all) {
            e.balanceAfter = after.setScale(2).toPlainString();
            after = after.subtract(e.change);
        }
        return all;
    }

    private static Map<String, Object> collectItem(StubServer s, PayRoutes.Order o) {
        Store.User payer = s.store.usersByPhone.get(o.payerPhone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("userpic", "");
        m.put("nickname", payer == null ? o.payerPhone : payer.nickname);
        m.put("pay_money", o.payMoney);
        m.put("order_money", o.orderMoney);
        m.put("discount_money", o.discountMoney);
        m.put("status", o.status);
        m.put("payment_code", o.payment);
        m.put("add_time", time(o.time * 1000));
        m.put("order_no", o.id);
        m.put("pay_order_no", "1".equals(o.status) ? "P" + o.id : "");
        m.put("deal_info", "collect".equals(o.kind) ? "顾客扫码付款" : "扫顾客付款码收款");
        return m;
    }

    /**
     * The paid orders of a period (type day, week or month; date "yyyy-MM-dd", "yyyy-MM-dd,yyyy-MM-dd"
     * or "yyyy-MM") and of the period before it, and the customers who paid.
     */
    private static Map<String, Object> statistics(StubServer s, Call c) throws Reply {
        PayRoutes p = PayRoutes.of(s);
        String type = c.get("type");
        String date = c.get("date");
        LocalDate from;
        LocalDate to;
        LocalDate lastFrom;
        try {
            if ("month".equals(type)) {
                from = LocalDate.parse(date + "-01");
                to = from.plusMonths(1).minusDays(1);
                lastFrom = from.minusMonths(1);
            } else if ("week".equals(type)) {
                from = LocalDate.parse(date.split(",")[0]);
                to = LocalDate.parse(date.split(",")[1]);
                lastFrom = from.minusDays(7);
            } else if ("day".equals(type) || type.isEmpty()) {
                from = to = LocalDate.parse(date);
                lastFrom = from.minusDays(1);
            } else {
                throw Reply.fail("0001", "统计类型有误");
            }
        } catch (RuntimeException e) {
            throw Reply.fail("0001", "请选择统计时间");
        }
        synchronized (p) {
            PayRoutes.Shop shop = ShopRoutes.ownShop(s, c.user());
            BigDecimal money = BigDecimal.ZERO.setScale(2);
            BigDecimal lastMoney = BigDecimal.ZERO.setScale(2);
            int number = 0;
            int lastNumber = 0;
            Set<String> members = new HashSet<>();
            Set<String> earlier = new HashSet<>();
            for (PayRoutes.Order o : p.orders.values()) {
                if (!o.shopId.equals(shop.id) || !"1".equals(o.status)) continue;
                LocalDate day = new Date(o.time * 1000).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                if (day.isBefore(from)) earlier.add(o.payerPhone);
                if (!day.isBefore(from) && !day.isAfter(to)) {
                    money = money.add(new BigDecimal(o.payMoney));
                    number++;
                    members.add(o.payerPhone);
                } else if (!day.isBefore(lastFrom) && day.isBefore(from)) {
                    lastMoney = lastMoney.add(new BigDecimal(o.payMoney));
                    lastNumber++;
                }
            }
            int returning = 0;
            for (String m : members) {
                if (earlier.contains(m)) returning++;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("order_money", money.toPlainString());
            info.put("order_number", String.valueOf(number));
            info.put("last_order_money", lastMoney.toPlainString());
            info.put("last_order_number", String.valueOf(lastNumber));
            info.put("avg_order_money", number == 0 ? "0.00"
                    : money.divide(BigDecimal.valueOf(number), 2, java.math.RoundingMode.HALF_UP).toPlainString());
            info.put("all_member", String.valueOf(members.size()));
            info.put("new_member", String.valueOf(members.size() - returning));
            info.put("old_member", String.valueOf(returning));
            info.put("list", new ArrayList<>());
            return info;
        }
    }

    /** Whether the time's day lies in start..end (yyyy-MM-dd or yyyy-MM; either may be empty). */
    private static boolean inDays(String time, String start, String end) {
        String day = time.substring(0, 10);
        if (!start.isEmpty() && day.compareTo(start) < 0) return false;
        return end.isEmpty() || day.compareTo(end) <= 0 || day.startsWith(end);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
