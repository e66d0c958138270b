/*
 * Robolectric tests of how a member's submitted seller application is shown, run against a stub
 * server. The apply helper stores an application for the member and sets isShoper to "2";
 * openApplication then routes to SellerStationed2Activity, follows the intent it starts and waits
 * until the application's company name shows. The tests cover an application under review, which
 * is read-only, a refused one, which shows the reason and stays editable, and a member with no
 * application and isShoper "0", who is sent to SellerStationedAddActivity.
 */
package com.galretec.merchant.shop;

import static com.galretec.merchant.shop.SellerCentreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.SellerCentreEnterNetworkActivity;
import com.galretec.merchant.ui.SellerStationed2Activity;
import com.galretec.merchant.ui.SellerStationedAddActivity;
import com.galretec.stubserver.ApplyRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The onboarding application read back on SellerCentreEnterNetworkActivity, reached through SellerStationed2Activity. */
@RunWith(RobolectricTestRunner.class)
public class SellerApplicationTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The review test expects these fields back as shown text: the region ids as the province-city
     * text, shop_industry "1_11" as the industry label and shop_rate "5" as 5%.
     */
    private ApplyRoutes.Application apply(Store.User user) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("shop_name", "街角餐饮有限公司");
        f.put("shop_nickname", "街角小馆");
        f.put("shop_industry", "1_11");
        f.put("province_id", "330000");
        f.put("city_id", "330100");
        f.put("country_id", "330106");
        f.put("address", "文三路100号");
        f.put("shop_rate", "5");
        f.put("operator_realname", "张三");
        f.put("operator_phone", "13900000041");
        ApplyRoutes.Application a = new ApplyRoutes.Application(f);
        ApplyRoutes.of(rule.server).put(user.uid, a);
        // isShoper "2" together with a stored application is the state that routes on to the
        // application screen.
        user.isShoper = "2";
        return a;
    }

    private SellerCentreEnterNetworkActivity openApplication() {
        // Only the intent this screen starts is used; the routed screen itself is not kept.
        Robolectric.buildActivity(SellerStationed2Activity.class, route("/app/ui/SellerStationed2Activity")).setup();
        Intent next = waitForNextScreen("the application");
        assertEquals(SellerCentreEnterNetworkActivity.class.getName(), next.getComponent().getClassName());
        SellerCentreEnterNetworkActivity screen = Robolectric.buildActivity(SellerCentreEnterNetworkActivity.class, next).setup().get();
        TextView name = screen.findViewById(R.id.edt_sellerStation2_sellerName);
        // The company name fills in once the application has loaded; callers read the other fields
        // without waiting.
        Wait.until("the application's details", () -> "街角餐饮有限公司".equals(name.getText().toString()));
        return screen;
    }

    private static String text(SellerCentreEnterNetworkActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void anApplicationUnderReviewIsShownLocked() {
        // signIn adds the member, gives the member an ID number and real name, and stores the
        // token where the app reads it.
        apply(signIn(rule.server, "13800000041"));
        SellerCentreEnterNetworkActivity screen = openApplication();
        assertEquals("审核中，请耐心等待", text(screen, R.id.tv_sellerStation2_hintStatus));
        assertEquals("浙江省-杭州市", text(screen, R.id.tv_sellerStation2_sellerAddress));
        assertEquals("餐饮", text(screen, R.id.tv_sellerStation2_mcc));
        assertEquals("5%", text(screen, R.id.tv_sellerStation2_shopDiscount));
        assertEquals("13900000041", text(screen, R.id.edt_sellerStation2_contactsPhone));
        // Under review the fields are disabled and the submit button is gone.
        assertFalse(screen.findViewById(R.id.edt_sellerStation2_sellerName).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_perform_station_submit).getVisibility());
    }

    @Test
    public void aRefusedApplicationStaysOpenAndNoneLeadsToTheSignUpForm() {
        Store.User user = signIn(rule.server, "13800000042");
        ApplyRoutes.Application a = apply(user);
        // Status "2" with a dealInfo marks the application refused; the reason replaces the status
        // hint and the form becomes editable.
        a.status = "2";
        a.dealInfo = "营业执照不清晰";
        SellerCentreEnterNetworkActivity screen = openApplication();
        assertEquals("营业执照不清晰", text(screen, R.id.tv_sellerStation2_hintStatus));
        assertTrue(screen.findViewById(R.id.edt_sellerStation2_sellerName).isEnabled());

        ApplyRoutes.of(rule.server).remove(user.uid);
        // With the application removed and isShoper "0", the same route leads to the sign-up form
        // instead.
        user.isShoper = "0";
        Robolectric.buildActivity(SellerStationed2Activity.class, route("/app/ui/SellerStationed2Activity")).setup();
        assertEquals(SellerStationedAddActivity.class.getName(),
                waitForNextScreen("the sign-up form").getComponent().getClassName());
    }
}
