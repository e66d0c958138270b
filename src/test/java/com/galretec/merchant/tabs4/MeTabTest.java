/*
 * Checks the me tab of the four-tab MainActivity against a stub server. The signed-in user's
 * figures are set on the server's record before the activity is built; then the tab is selected,
 * and its overview and tools grid are read. Tools are tapped in grid order, and each started
 * intent is built into its screen, which must not finish on setup. The second test follows the
 * invite tool to the poster dialog.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.db.DataManagerImpl;
import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AccountBalanceActivity;
import com.galretec.merchant.ui.AllOrderActivity;
import com.galretec.merchant.ui.InviteFriendsActivity;
import com.galretec.merchant.ui.MainActivity;
import com.galretec.merchant.ui.MyBankCardActivity;
import com.galretec.merchant.ui.MyGoodsAddressActivity;
import com.galretec.merchant.ui.OnlineCustomerServiceActivity;
import com.galretec.merchant.ui.PersonalInfoActivity;
import com.galretec.merchant.ui.SellerCentreActivity;
import com.galretec.stubserver.LegacyMallRoutes;
import com.galretec.stubserver.MallRoutes;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The me tab: the member's overview, and the tools grid whose entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void theMeTabShowsTheMembersFiguresAndEachToolOpensItsScreen() {
        // Fields set on the returned record after sign-in are what the server reports when the tab
        // loads, since the activity is built only afterwards.
        Store.User user = Tabs4.signIn(rule, "13800000061");
        user.nickname = "Li Lei";
        user.inviteCode = "AB12";
        user.points = "120";
        user.accountMoney = "8.50";
        user.isShoper = "1";
        // This one favourite is why the favourites figure must read 1; no coupon is added, so that
        // figure reads 0.
        LegacyMallRoutes.of(rule.server).wishlist(user).add(MallRoutes.of(rule.server).addGoods("Green tea", "7", "30.00", 12).id);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu_me).performClick();
        // Idling the main looper lets the tab switch finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.tv_personal_nickName);
        Wait.until("the member's overview", () -> "Li Lei".contentEquals(name.getText()));
        assertEquals("邀请码：AB12", ((TextView) main.findViewById(R.id.tv_personal_inviteCode)).getText().toString());
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_me_buckleCoin)).getText().toString());
        assertEquals("8.50", ((TextView) main.findViewById(R.id.tv_me_balance)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_me_favourite)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_me_coupon)).getText().toString());

        View tools = main.findViewById(R.id.recycler_home_necessaryTools);
        // The grid order fixed here is the order the screens list below follows, index for index.
        assertEquals(Arrays.asList("我的余额", "商户中心", "我的资料", "收货地址", "邀请好友", "客服电话", "银行卡"),
                Tabs4.rows(tools, R.id.tv_me_item_shortcut));
        List<Class<? extends Activity>> screens = Arrays.asList(AccountBalanceActivity.class, SellerCentreActivity.class,
                PersonalInfoActivity.class, MyGoodsAddressActivity.class, InviteFriendsActivity.class,
                OnlineCustomerServiceActivity.class, MyBankCardActivity.class);
        // Row i must start screens.get(i). The started intent's class name is compared, then the
        // screen is built from that same intent.
        for (int i = 0; i < screens.size(); i++) {
            Tabs4.row(tools, i).performClick();
            Intent opened = Screens.awaitNextScreen();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens.get(i), opened).setup().get();
            // A screen that is finishing right after setup fails the test, and the failure names
            // the screen's simple name.
            assertFalse(screens.get(i).getSimpleName(), screen.isFinishing());
        }
        main.findViewById(R.id.tv_me_delivery).performClick();
        // The delivery shortcut must open the order list with the waiting-to-send tab already
        // checked.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, Screens.awaitNextScreen()).setup().get();
        assertEquals(R.id.rb_order_wait_send, ((RadioGroup) orders.findViewById(R.id.rg_mall_name)).getCheckedRadioButtonId());
    }

    @Test
    public void theInviteToolMakesThePosterWithMyCodeAndName() {
        Store.User user = Tabs4.signIn(rule, "13800000062");
        user.nickname = "Han Meimei";
        user.inviteCode = "CD34";
        Application app = RuntimeEnvironment.getApplication();
        DataManagerImpl.getDataManagerInstance(app).updateNickName("user_info", "Han Meimei"); // kept at sign-in
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tools = main.findViewById(R.id.recycler_home_necessaryTools);
        // The grid is searched by label next, so it must hold rows first; with an empty adapter,
        // indexOf would give -1.
        Wait.until("the tools", () -> ((RecyclerView) tools).getAdapter().getItemCount() > 0);
        // Finding the row by its label rather than by its position keeps this test independent of
        // the grid's order.
        Tabs4.row(tools, Tabs4.rows(tools, R.id.tv_me_item_shortcut).indexOf("邀请好友")).performClick();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, Screens.awaitNextScreen()).setup().get();
        // Waits until the latest dialog has closed, so the dialog the poster tap opens is then the
        // latest one and can be read.
        Wait.until("the invite link", () -> !ShadowDialog.getLatestDialog().isShowing());

        invite.findViewById(R.id.tv_inviteFriend_qrCode).performClick();
        Dialog poster = ShadowDialog.getLatestDialog();
        // The name on the poster matches the nickname stored through the data manager above.
        assertEquals("Han Meimei", ((TextView) poster.findViewById(R.id.tvShopName)).getText().toString());
        assertEquals("邀请码：CD34", ((TextView) poster.findViewById(R.id.tvInviteCode)).getText().toString());
    }
}
