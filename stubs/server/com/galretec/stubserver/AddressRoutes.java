/* Part of the stand-in API server (see StubServer): each user's delivery address book (address/*.html). */
package com.galretec.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AddressRoutes {

    /** One delivery address, with the fields of the app's MyGoodsAddressItem. */
    static final class Address {
        final String id;
        String name;
        String telephone;
        AreaRoutes.Area province;
        AreaRoutes.Area city;
        AreaRoutes.Area county;
        String address;
        String type;
        boolean isDefault;

        Address(String id) {
            this.id = id;
        }

        Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address_id", id);
            m.put("name", name);
            m.put("telephone", telephone);
            m.put("province", province.name);
            m.put("province_id", province.id);
            m.put("city", city.name);
            m.put("city_id", city.id);
            m.put("country", county.name);
            m.put("country_id", county.id);
            m.put("address", address);
            m.put("type", type);
            m.put("is_default", isDefault ? "1" : "0");
            return m;
        }
    }

    /** The address books of one server's users, by uid; at most one default address each. */
    private final Map<String, List<Address>> books = new LinkedHashMap<>();
    private int nextId = 1;

    private static final Map<Store, AddressRoutes> BY_STORE = new WeakHashMap<>();

    private AddressRoutes() {
    }

    private static synchronized AddressRoutes of(Store store) {
        return BY_STORE.computeIfAbsent(store, k -> new AddressRoutes());
    }

    /** The user's default address as address/items.html lists it, or null (for order routes). */
    public static Map<String, Object> defaultAddress(Store store, Store.User u) {
        AddressRoutes r = of(store);
        synchronized (r) {
            for (Address a : r.book(u)) {
                if (a.isDefault) return a.item();
            }
            return null;
        }
    }

    /** The user's address of the id, or null (for order routes that take an address_id). */
    public static Map<String, Object> address(Store store, Store.User u, String addressId) {
        AddressRoutes r = of(store);
        synchronized (r) {
            Address a = r.find(u, addressId);
            return a == null ? null : a.item();
        }
    }

    /** Adds an address to the user's book (the first one becomes the default) and returns its id. */
    public static String add(Store store, Store.User u, String name, String telephone,
                             String provinceId, String cityId, String countyId, String address) {
        AddressRoutes r = of(store);
        synchronized (r) {
            Address a = new Address(String.valueOf(r.nextId++));
            AreaRoutes.Area[] area = AreaRoutes.find(provinceId, cityId, countyId);
            a.name = name;
            a.telephone = telephone;
            a.province = area[0];
            a.city = area[1];
            a.county = area[2];
            a.address = address;
            a.type = "";
            List<Address> book = r.book(u);
            book.add(a);
            if (book.size() == 1) setDefault(book, a);
            return a.id;
        }
    }

    static void register(StubServer s) {
        AddressRoutes r = of(s.store);

        s.route("address/items.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Object> info = new ArrayList<>();
                for (Address a : r.book(u)) {
                    if (a.isDefault) info.add(0, a.item());
                    else info.add(a.item());
                }
                return info;
            }
        });

        s.route("address/info.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                return r.require(u, c).item();
            }
        });

        s.route("address/add.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                List<Address> book = r.book(u);
                Address a = new Address(String.valueOf(r.nextId++));
                fill(a, c);
                // The first address of a book is its default.
                boolean makeDefault = "1".equals(c.get("is_default")) || book.isEmpty();
                book.add(a);
                if (makeDefault) setDefault(book, a);
                throw done("添加成功", a.item());
            }
        });

        s.route("address/edit.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Address a = r.require(u, c);
                fill(a, c);
                if ("1".equals(c.get("is_default"))) setDefault(r.book(u), a);
                else a.isDefault = false;
                throw done("修改成功", a.item());
            }
        });

        s.route("address/del.html", c -> {
            Store.User u = c.user();
            synchronized (r) {
                Address a = r.require(u, c);
                List<Address> book = r.book(u);
                book.remove(a);
                // A deleted default passes to the oldest address left.
                if (a.isDefault && !book.isEmpty()) setDefault(book, book.get(0));
                throw done("删除成功", null);
            }
        });
    }

    private List<Address> book(Store.User u) {
        return books.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    private Address find(Store.User u, String id) {
        for (Address a : book(u)) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    private Address require(Store.User u, Call c) throws Reply {
        Address a = find(u, c.get("address_id"));
        if (a == null) throw Reply.fail("0001", "该地址不存在");
        return a;
    }

    /** Checks the form's fields and writes them into the address (nothing changes on a refusal). */
    private static void fill(Address a, Call c) throws Reply {
        String name = c.require("name", "请输入收货人姓名");
        String phone = c.require("telephone", "请输入收货人手机号码");
        if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "请输入正确的手机号码");
        AreaRoutes.Area[] area = AreaRoutes.find(c.get("province_id"), c.get("city_id"), c.get("country_id"));
        if (area == null) throw Reply.fail("0001", "请选择您的所在地区");
        String address = c.require("address", "请输入详细地址");
        String type = c.get("type");
        a.name = name;
        a.telephone = phone;
        a.province = area[0];
        a.city = area[1];
        a.county = area[2];
        a.address = address;
        a.type = type.matches("house|company|school") ? type : "";
    }

    private static void setDefault(List<Address> book, Address chosen) {
        for (Address a : book) a.isDefault = a == chosen;
    }

    /** A success whose message the app shows. */
    private static Reply done(String message, Object info) {
        return new Reply("0000", message, info);
    }
}
