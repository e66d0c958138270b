/* Part of the stand-in API server (see StubServer): profile and settings (setting/*.html), invites (member/invite*.html). */
package com.galretec.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ProfileRoutes {

    /** Customer service contacts (setting/service.html); tests may change them. */
    public final List<String> qqService = new ArrayList<>(Arrays.asList("800012345"));
    public final List<String> wxService = new ArrayList<>(Arrays.asList("galretec_kf"));
    public final List<String> telService = new ArrayList<>(Arrays.asList("4001234567"));
    /** Users whose old phone passed its SMS check, so they may move to a new number. */
    private final Set<String> oldPhoneVerified = ConcurrentHashMap.newKeySet();

    private static final Map<Store, ProfileRoutes> BY_STORE = new WeakHashMap<>();

    private ProfileRoutes() {
    }

    public static synchronized ProfileRoutes of(Store store) {
        return BY_STORE.computeIfAbsent(store, k -> new ProfileRoutes());
    }

    static void register(StubServer s) {
        Store store = s.store;
        ProfileRoutes r = of(store);

        s.route("setting/info.html", c -> {
            Store.User u = c.user();
            u.nickname = c.require("nickname", "请先填写您的昵称");
            throw done("保存成功");
        });

        s.route("setting/avatar.html", c -> {
            Store.User u = c.user();
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) throw Reply.fail("0001", "请选择头像图片");
            // kept in the store's files, which the server serves; the app loads it by its full address
            u.userpic = s.keep("avatar", image);
            throw new Reply("0000", "头像上传成功", u.userpic);
        });

        s.route("setting/wechatbind.html", c -> {
            Store.User u = c.user();
            String openId = c.require("open_id", "微信授权失败");
            for (Store.User other : store.usersByPhone.values()) {
                if (other != u && openId.equals(other.wechatOpenid)) throw Reply.fail("0001", "该微信已绑定其他账号");
            }
            u.wechatOpenid = openId;
            throw done("绑定成功");
        });

        s.route("setting/wechatunbind.html", c -> {
            c.user().wechatOpenid = "";
            throw done("解绑成功");
        });

        s.route("setting/qqbind.html", c -> {
            Store.User u = c.user();
            String openId = c.require("open_id", "QQ授权失败");
            for (Store.User other : store.usersByPhone.values()) {
                if (other != u && openId.equals(other.qqOpenid)) throw Reply.fail("0001", "该QQ已绑定其他账号");
            }
            u.qqOpenid = openId;
            throw done("绑定成功");
        });

        s.route("setting/qqunbind.html", c -> {
            c.user().qqOpenid = "";
            throw done("解绑成功");
        });

        // Changing the login password: a code to the account's phone, then the new password.
        s.route("setting/modpasssms.html", c -> {
            Store.User u = c.user();
            store.sendSms(u.phone, "modpass");
            throw done("验证码已发送");
        });

        s.route("setting/modpass.html", c -> {
            Store.User u = c.user();
            String password = c.require("password", "请输入密码");
            if (password.length() < 6 || password.length() > 20) throw Reply.fail("0001", "请输入6-20位密码");
            if (!store.checkSms(u.phone, "modpass", c.get("smsCode"))) throw Reply.fail("0001", "验证码错误");
            u.password = password;
            store.expireTokens(u);
            throw done("密码修改成功");
        });

        // Changing the phone number: the old number's code first, then the new number's.
        s.route("setting/oldsms.html", c -> {
            Store.User u = c.user();
            store.sendSms(u.phone, "oldphone");
            throw done("验证码已发送");
        });

        s.route("setting/oldsmsverify.html", c -> {
            Store.User u = c.user();
            if (!store.checkSms(u.phone, "oldphone", c.get("smsCode"))) throw Reply.fail("0001", "验证码错误");
            r.oldPhoneVerified.add(u.uid);
            throw done("验证成功");
        });

        s.route("setting/newsms.html", c -> {
            c.user();
            String phone = newPhone(c, store);
            store.sendSms(phone, "newphone");
            throw done("验证码已发送");
        });

        s.route("setting/newsmsverify.html", c -> {
            Store.User u = c.user();
            String phone = newPhone(c, store);
            if (!r.oldPhoneVerified.contains(u.uid)) throw Reply.fail("0001", "请先验证原手机号");
            if (!store.checkSms(phone, "newphone", c.get("smsCode"))) throw Reply.fail("0001", "验证码错误");
            r.oldPhoneVerified.remove(u.uid);
            store.changePhone(u, phone);
            throw done("手机号修改成功");
        });

        // Asked without a token: the contacts are the same for everyone.
        s.route("setting/service.html", c -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("qq_service", r.qqService);
            info.put("wx_service", r.wxService);
            info.put("tel_service", r.telService);
            return info;
        });

        // Invites: the link that registers someone under the user's invite code, and the poster templates.
        s.route("member/invite.html", c -> {
            Store.User u = c.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("invite_code", u.inviteCode);
            info.put("url", s.baseUrl() + "register.html?invite_code=" + u.inviteCode);
            return info;
        });

        // Asked without a token (the dialog and ShareQrCodeActivity send none): the templates are the same for everyone.
        s.route("member/invite_image.html", c -> {
            List<Object> info = new ArrayList<>();
            info.add(poster("邀请海报"));
            info.add(poster("开店海报"));
            return info;
        });
    }

    private static String newPhone(Call c, Store store) throws Reply {
        String phone = c.require("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "请输入正确的手机号码");
        if (store.usersByPhone.containsKey(phone)) throw Reply.fail("0001", "该手机号已注册");
        return phone;
    }

    /** The templates' picture, a placeholder in one colour, as a data URL. */
    private static final String POSTER_PICTURE = placeholderPicture(750, 1334, 0xE8563F);

    private static String placeholderPicture(int width, int height, int rgb) {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** A poster template: its picture and where the QR code goes on it (in pixels of a 750 x 1334 picture). */
    private static Map<String, Object> poster(String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("thumb", POSTER_PICTURE);
        m.put("left_px", "275");
        m.put("top_px", "980");
        m.put("height_px", "200");
        m.put("width_px", "200");
        m.put("height_bj", "1334");
        m.put("width_bj", "750");
        return m;
    }

    /** A success whose message the app shows. */
    private static Reply done(String message) {
        return new Reply("0000", message, null);
    }
}
