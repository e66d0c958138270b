package com.galretec.merchant.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.CityDistrictChoiceActivity;
import com.galretec.merchant.ui.CountyDistrictChoiceActivity;
import com.galretec.merchant.ui.ProvinceDistrictChoiceActivity;
import com.galretec.merchant.ui.SellerDecorationMapActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.SellerRoutes;
import com.galretec.stubserver.StubServer;
import com.galretec.stubserver.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the seller-centre tests do on the screens: sign in, follow screens, pick photos and picker items. */
public final class SellerCentreScreens {
    private SellerCentreScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A member signed in as the app keeps it. */
    static Store.User signIn(StubServer server, String phone) {
        Store.User user = server.store.addUser(phone);
        user.idcard = "110101199003070011";
        user.realname = "张三";
        String token = server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app(), token);
        ConstantOnly.token = token;
        return user;
    }

    /** The intent of the screen a route leads to. */
    static Intent route(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return nextScreen();
    }

    /** The next screen of this app that was started (permission requests and the gallery left aside). */
    static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(app()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().startsWith("com.galretec.")));
        return next;
    }

    static Intent waitForNextScreen(String what) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** Taps the view until a screen starts (the tap does nothing until the screen's data arrived). */
    static Intent tapUntilScreen(View view) {
        Intent[] next = new Intent[1];
        Wait.until("a screen after tapping", () -> {
            view.performClick();
            return (next[0] = nextScreen()) != null;
        });
        return next[0];
    }

    /** Hands the screen a photo (a small picture) as the gallery returns it, after the tap that opened the gallery. */
    public static void pickPhoto(Activity screen, View photo, String name) throws IOException {
        pauseBetweenGalleryTaps(); // the gallery ignores an open soon after the last one, in any test
        photo.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    }

    /** Fills the coupon publishing form: 10 off an order of 50, sold for the price, any number a day, 2 at most, valid 30 days. */
    public static void fillCoupon(Activity publish, String title, String price) {
        ((EditText) publish.findViewById(R.id.edt_couponPublish_title)).setText(title);
        ((EditText) publish.findViewById(R.id.edt_couponPublish_deduction)).setText("10");
        ((EditText) publish.findViewById(R.id.edt_couponPublish_lowestConsume)).setText("50");
        ((EditText) publish.findViewById(R.id.edt_couponPublish_price)).setText(price);
        ((RadioButton) publish.findViewById(R.id.rb_couponPublish_cntNoLimit)).setChecked(true);
        ((EditText) publish.findViewById(R.id.edt_couponPublish_upperLimit)).setText("2");
        ((EditText) publish.findViewById(R.id.edt_couponPublish_dayCount)).setText("30");
    }

    /** Confirms the option picker shown over the screen (its first items). */
    static void confirmPicker(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        View confirm = Screens.withText(picker, "确定");
        confirm.performClick();
    }


    /** The first view of the type under root, else null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Row i of a list screen's recycler, laid out. */
    static View row(RecyclerView list, int i) {
        Wait.until("row " + i, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps row i of a list screen's recycler. */
    static void tapRow(RecyclerView list, int i) {
        row(list, i).performClick();
    }

    /** Waits past the photo gallery's double-tap guard (800 ms of wall time). */
    static void pauseBetweenGalleryTaps() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The member's shop, opened and set up as the operator approved it. */
    public static PayRoutes.Shop openShop(StubServer server, Store.User user) {
        PayRoutes.Shop shop = PayRoutes.of(server).openShop(user, "街角餐饮有限公司", "5");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("shop_nickname", "街角小馆");
        f.put("shop_phone", "13700000000");
        f.put("shop_industry", "1_11");
        f.put("business_hours", "09:00-21:00");
        f.put("business_week", "周一,周二");
        f.put("province_id", "330000");
        f.put("city_id", "330100");
        f.put("country_id", "330106");
        f.put("address", "文三路100号");
        f.put("latitude", "30.27");
        f.put("longitude", "120.13");
        f.put("shop_info", "家常菜");
        f.put("shop_logo", server.baseUrl() + "upload/logo/seed.jpg");
        SellerRoutes.of(server).apply(shop, f);
        return shop;
    }

    /** Picks 浙江省 / 杭州市 / 西湖区 through the three region pickers; the last returns to the form. */
    static void pickDistrict(Activity form, int districtView) {
        ProvinceDistrictChoiceActivity provinces = Robolectric.buildActivity(ProvinceDistrictChoiceActivity.class,
                tapUntilScreen(form.findViewById(districtView))).setup().get();
        tapRow(provinces.findViewById(R.id.recycler_my_districtChoice), 3);
        CityDistrictChoiceActivity cities = Robolectric.buildActivity(CityDistrictChoiceActivity.class,
                nextScreen()).setup().get();
        tapRow(cities.findViewById(R.id.recycler_my_districtChoice), 0);
        CountyDistrictChoiceActivity counties = Robolectric.buildActivity(CountyDistrictChoiceActivity.class,
                nextScreen()).setup().get();
        tapRow(counties.findViewById(R.id.recycler_my_districtChoice), 1);
        Assert.assertEquals(form.getClass().getName(), nextScreen().getComponent().getClassName());
    }

    /** Marks the shop on the map screen, which posts the position back to the form. */
    static void markOnMap(Activity form, int mapView) {
        form.findViewById(mapView).performClick();
        Intent map = nextScreen();
        Assert.assertEquals(SellerDecorationMapActivity.class.getName(), map.getComponent().getClassName());
        SellerDecorationMapActivity picker = Robolectric.buildActivity(SellerDecorationMapActivity.class, map).setup().get();
        picker.findViewById(R.id.mapView_decoration_select).performClick();
        picker.findViewById(R.id.btn_toolbar_handle).performClick();
    }
}
