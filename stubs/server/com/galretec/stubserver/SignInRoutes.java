/* Part of the stand-in API server (see StubServer): SMS codes, sign-in, registration, profile, version. */
package com.galretec.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SignInRoutes {
    private SignInRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        s.route("login/sms.html", "验证码已发送", c -> {
            String phone = phone(c);
            if (!store.usersByPhone.containsKey(phone)) throw Reply.fail("0001", "该手机号未注册");
            store.sendSms(phone, "login");
            return null;
        });
        s.route("register/sms.html", "验证码已发送", c -> {
            String phone = phone(c);
            if (store.usersByPhone.containsKey(phone)) throw Reply.fail("1002", "该手机号已注册");
            store.sendSms(phone, "register");
            return null;
        });
        s.route("forget/sms.html", "验证码已发送", c -> {
            String phone = phone(c);
            if (!store.usersByPhone.containsKey(phone)) throw Reply.fail("0001", "该手机号未注册");
            store.sendSms(phone, "forget");
            return null;
        });

        s.route("login/sub.html", "登录成功", c -> {
            String type = c.get("type");
            String code = c.get("code");
            Store.User u;
            switch (type) {
                case "wechat":
                    u = byOpenid(store, code, true);
                    break;
                case "qq":
                    u = byOpenid(store, code, false);
                    break;
                default:
                    u = store.usersByPhone.get(phone(c));
                    if (u == null) throw Reply.fail("0001", "该手机号未注册");
                    if ("pass".equals(type)) {
                        if (u.password.isEmpty() || !u.password.equals(code)) throw Reply.fail("0001", "密码错误");
                    } else if (!store.checkSms(u.phone, "login", code)) {
                        throw Reply.fail("0001", "验证码错误");
                    }
            }
            return tokenInfo(store.issueToken(u));
        });

        s.route("register/sub.html", "注册成功", c -> {
            String phone = phone(c);
            if (store.usersByPhone.containsKey(phone)) throw Reply.fail("1002", "该手机号已注册");
            if (!store.checkSms(phone, "register", c.get("code"))) throw Reply.fail("0001", "验证码错误");
            String pass = c.require("pass", "请输入密码");
            String invite = c.get("inviteCode");
            Store.User inviter = null;
            if (!invite.isEmpty()) {
                inviter = store.usersByPhone.values().stream()
                        .filter(u -> u.inviteCode.equalsIgnoreCase(invite)).findFirst().orElse(null);
                if (inviter == null) throw Reply.fail("0001", "邀请码不存在");
            }
            Store.User u = store.addUser(phone);
            u.password = pass;
            u.wechatOpenid = c.get("wechat_openid");
            u.qqOpenid = c.get("qq_openid");
            if (inviter != null) u.invitedBy = inviter.uid;
            return tokenInfo(store.issueToken(u));
        });

        s.route("forget/sub.html", "密码修改成功", c -> {
            String phone = phone(c);
            Store.User u = store.usersByPhone.get(phone);
            if (u == null) throw Reply.fail("0001", "该手机号未注册");
            if (!store.checkSms(phone, "forget", c.get("smsCode"))) throw Reply.fail("0001", "验证码错误");
            u.password = c.require("password", "请输入密码");
            store.expireTokens(u);
            return null;
        });

        s.route("login/onekey.html", c -> {
            String phone = phone(c);
            Store.User u = store.usersByPhone.get(phone);
            if (u == null) u = store.addUser(phone);
            return tokenInfo(store.issueToken(u));
        });

        // One-key sign-in: the app hands over the carrier's token (the stand-in in stubs/java/cn/jiguang
        // issues it). The carrier would answer the number encrypted with the app's public key; there
        // is neither a carrier number for the token nor that key here, so the number is empty, and
        // the app's decryption (its key is a placeholder) ends the sign-in.
        s.route("index/jverification.html", c -> {
            c.require("loginToken", "一键登录失败");
            Map<String, String> info = new LinkedHashMap<>();
            info.put("phone", "");
            return info;
        });

        s.route("member/info.html", c -> c.user().profile());

        // The update file that setting/version.html offers: no build of the app can be had here, so
        // it is a small zip (an APK's container) that holds one note saying so; the app's update
        // flow downloads it from this address.
        store.files.put(store.androidVersionUrl, updateFile());

        s.route("setting/version.html", c -> {
            store.versionChecks++;
            Map<String, String> android = new LinkedHashMap<>();
            android.put("code", store.androidVersion);
            android.put("info", store.androidVersionInfo);
            android.put("url", s.baseUrl() + store.androidVersionUrl);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("Android", android);
            info.put("AndroidShop", android);
            return info;
        });
    }

    private static byte[] updateFile() {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("README.txt"));
            out.write("Stand-in update file of the stand-in API server: not an installable build.\n".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return zip.toByteArray();
    }

    private static String phone(Call c) throws Reply {
        String phone = c.require("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "请输入正确的手机号码");
        return phone;
    }

    private static Store.User byOpenid(Store store, String openid, boolean wechat) throws Reply {
        if (openid.isEmpty()) throw Reply.fail("0001", "授权失败");
        for (Store.User u : store.usersByPhone.values()) {
            if (openid.equals(wechat ? u.wechatOpenid : u.qqOpenid)) return u;
        }
        throw Reply.fail("8888", "该账号未绑定手机号");
    }

    private static Map<String, String> tokenInfo(String token) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("token", token);
        return info;
    }
}
