/*
 * Tests the bank-card screens: listing, paging and deleting cards, and adding or editing one
 * through its form. Cards and users are seeded in the server's store and checked there after each
 * action. Adding needs an ID card on the cached profile, and the opening-area pickers read an area
 * file that storeAreaFile has the home feed write first. pickFromDropDown and dialogText read the
 * popups and dialogs that the forms raise.
 */
package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.Screens;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.AddBankCardActivity;
import com.galretec.merchant.ui.EditBankCardActivity;
import com.galretec.merchant.ui.ETCityDistrictChoiceActivity;
import com.galretec.merchant.ui.ETProvinceDistrictChoiceActivity;
import com.galretec.merchant.ui.MyBankCardActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bank cards: the list and deleting one; adding one only after real-name verification, its opening area from the home feed's area file. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Reads a view of the latest dialog, which must exist and hold that id.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void cardsAreListedAndOneIsDeleted() {
        Store.User user = Wallet.signIn(rule, "13800000501");
        user.idcard = "110101199003070011";
        // The ID card set on the store's user is also cached on the app side through cacheProfile.
        Wallet.cacheProfile(user);
        // The first card, added as the default, is the one deleted below.
        Store.BankCard first = rule.server.store.addBankCard(user, "中国银行", "6217000011112222", user.phone, true);
        rule.server.store.addBankCard(user, "招商银行", "6225880012345678", user.phone, false);

        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_myBank_list);
        Wait.until("the cards", () -> list.getAdapter().getItemCount() == 2);
        // A freshly bound row carries its own click listener, so clicking its "more" view opens
        // the action sheet.
        Wallet.row(list, 0).findViewById(R.id.tv_item_bankCard_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View decor = sheet.getWindow().getDecorView();
        // The sheet's views are laid out before they are searched for the label to click.
        Screens.layout(decor);
        assertTrue(Wallet.clickText(decor, "删除银行卡"));
        // The delete choice asks again, and this clicks the confirm view of that second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();

        Wait.until("the card gone", () -> rule.server.store.bankCards(user).size() == 1);
        Wait.until("the shorter list", () -> list.getAdapter().getItemCount() == 1);
        // The remaining card, added as not default, is now marked default.
        assertTrue(rule.server.store.bankCards(user).get(0).isDefault);
        assertTrue(rule.server.store.bankCards(user).stream().noneMatch(b -> b == first));
    }

    @Test
    public void twelveCardsTakeOnePullUp() {
        Store.User user = Wallet.signIn(rule, "13800000505");
        // Each number is the 14-digit prefix plus 10 to 21, so all twelve are distinct 16-digit
        // numbers and only the first is the default.
        for (int i = 0; i < 12; i++) rule.server.store.addBankCard(user, "中国银行", "62170000111100" + (10 + i), user.phone, i == 0);
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // Passes the refresh layout, the list and the 12 cards that paging must end up showing.
        Screens.nextPage(cards.findViewById(R.id.refreshLayout_myBank_list), cards.findViewById(R.id.recycler_myBank_list), 12);
    }

    @Test
    public void addingACardWaitsForRealNameAndChecksTheForm() {
        Store.User user = Wallet.signIn(rule, "13800000502");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        cards.findViewById(R.id.btn_toolbar_handle).performClick();
        // Without an ID card the add button starts no screen and raises a real-name prompt
        // instead.
        assertNull(Screens.nextScreen());
        Wait.until("the real-name prompt", () -> ShadowDialog.getLatestDialog() != null);

        user.idcard = "110101199003070011";
        Wallet.cacheProfile(user);
        // Once the profile holds an ID card, the same button opens the add screen.
        cards.findViewById(R.id.btn_toolbar_handle).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                waitForNextScreen(AddBankCardActivity.class)).setup().get();
        // Submitting the empty form stops at the card number, the first missing field, and stores
        // nothing.
        add.findViewById(R.id.btn_add_bankCard_handle).performClick();
        assertEquals("请输入银行卡卡号", dialogText(R.id.tv_dialog_msg_info));
        assertEquals(0, rule.server.store.bankCards(user).size());
    }

    /** Picks a row of the latest drop-down list (card types, branches) once it shows the title. */
    private static void pickFromDropDown(String title, int position) {
        // The one-element array lets the wait condition keep the popup it found.
        PopupWindow[] drop = new PopupWindow[1];
        // The title check tells apart the card-type and branch lists, which both use the same
        // title view.
        Wait.until(title, () -> (drop[0] = shadowOf(Wallet.app()).getLatestPopupWindow()) != null && drop[0].isShowing()
                && title.equals(((TextView) drop[0].getContentView().findViewById(R.id.tv_popup_station_title)).getText().toString()));
        ListView list = drop[0].getContentView().findViewById(R.id.lv_popup_station_column);
        // The row view is built by the adapter for that position and passed with position and id
        // equal.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** On first start the home feed stores the area tree (uniPayArea.prop) that the area pickers read. */
    private static void storeAreaFile() {
        // Grants these permissions before the home feed starts, so it runs with them already held.
        shadowOf(Wallet.app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // Once the file exists, the activities the home feed started are drained, so later
        // next-screen checks see only the screens the test opens.
        Wait.until("the area file", () -> Wallet.app().getFileStreamPath("uniPayArea.prop").exists());
        while (shadowOf(Wallet.app()).getNextStartedActivity() != null) ;
    }

    @Test
    public void aCardIsAddedWithTheOpeningAreaTheHomeFeedStored() {
        Store.User user = Wallet.signIn(rule, "13800000503");
        user.idcard = "110101199003070011";
        user.realname = "Zhang San";
        Wallet.cacheProfile(user);
        // The area file must exist before the add form's area pickers are opened.
        storeAreaFile();

        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        cards.findViewById(R.id.btn_toolbar_handle).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                waitForNextScreen(AddBankCardActivity.class)).setup().get();
        // The cardholder name comes from the real name on the cached profile.
        assertEquals("Zhang San", Wallet.text(add, R.id.tv_add_bankCard_name));
        ((EditText) add.findViewById(R.id.edt_add_bankCard_number)).setText("6225 8800 3333 4444");
        // Typing a card number starts a bank lookup behind a dialog, and the test waits for that
        // dialog to close.
        Wait.until("the banks", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) add.findViewById(R.id.edt_add_bankCard_type)).setText("招商");
        // With "招商" typed, row 0 of the card-type list fills the field with "招商银行".
        pickFromDropDown("请选择银行卡类型", 0);
        assertEquals("招商银行", Wallet.text(add, R.id.edt_add_bankCard_type));

        add.findViewById(R.id.edt_add_bankCard_openBank).requestFocus();
        assertEquals("请先选择开户地", dialogText(R.id.tv_dialog_msg_info));
        // Dismissed so that the later dialog checks see only newer dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        add.findViewById(R.id.tv_add_bankCard_openArea).performClick();
        ETProvinceDistrictChoiceActivity province = Robolectric.buildActivity(ETProvinceDistrictChoiceActivity.class,
                waitForNextScreen(ETProvinceDistrictChoiceActivity.class)).setup().get();
        // Each pick on the province and city screens starts the next screen, and the city pick
        // returns to the add form.
        Wallet.row(province.findViewById(R.id.recycler_my_districtChoice), 2).performClick(); // 江苏省
        ETCityDistrictChoiceActivity city = Robolectric.buildActivity(ETCityDistrictChoiceActivity.class,
                waitForNextScreen(ETCityDistrictChoiceActivity.class)).setup().get();
        Wallet.row(city.findViewById(R.id.recycler_my_districtChoice), 2).performClick(); // 苏州市
        waitForNextScreen(AddBankCardActivity.class);
        // The chosen province and city are joined by a tab.
        assertEquals("江苏省\t苏州市", Wallet.text(add, R.id.tv_add_bankCard_openArea));

        add.findViewById(R.id.edt_add_bankCard_openBank).performClick();
        // With the area set, the branch list opens and row 1 is taken.
        pickFromDropDown("请选择开户行", 1);
        assertEquals("招商银行第一支行", Wallet.text(add, R.id.edt_add_bankCard_openBank));
        ((EditText) add.findViewById(R.id.edt_add_bankCard_phone)).setText(user.phone);
        add.findViewById(R.id.tv_add_bankCard_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "bank") != null);
        // The real code is kept for the second try; first a code that must differ is typed,
        // "111111" if the server sent "000000", otherwise "000000".
        String code = rule.server.store.lastSms(user.phone, "bank");
        ((EditText) add.findViewById(R.id.edt_add_bankCard_checkCode)).setText("000000".equals(code) ? "111111" : "000000");
        add.findViewById(R.id.btn_add_bankCard_handle).performClick();
        Wait.until("the refusal", () -> { // the loading dialog shows until the answer
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info);
            return message != null && "验证码错误".equals(message.getText().toString());
        });
        // A refused code stores no card.
        assertEquals(0, rule.server.store.bankCards(user).size());

        ((EditText) add.findViewById(R.id.edt_add_bankCard_checkCode)).setText(code);
        add.findViewById(R.id.btn_add_bankCard_handle).performClick();
        Wait.until("the card", () -> rule.server.store.bankCards(user).size() == 1);
        Store.BankCard card = rule.server.store.bankCards(user).get(0);
        assertEquals("招商银行", card.bankName);
        // The spaces typed into the number are stripped before it reaches the server.
        assertEquals("6225880033334444", card.bankNum);
        // Both ids come from the rows picked on the province and city screens.
        assertEquals("320000", card.provinceId);
        assertEquals("320500", card.cityId);
        assertEquals("招商银行第一支行", card.openName);
        // The link bank number that the form shows is the one stored on the card.
        assertEquals(Wallet.text(add, R.id.edt_add_bankCard_linkBankNumber), card.openNum);
        Wait.until("the add screen closed", add::isFinishing);
        RecyclerView list = cards.findViewById(R.id.recycler_myBank_list);
        // After the add screen closes, the list screen that opened it shows the new card.
        Wait.until("the listed card", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCardIsEditedFromTheListWithANewOpeningArea() {
        Store.User user = Wallet.signIn(rule, "13800000504");
        user.idcard = "110101199003070011";
        user.realname = "Li Si";
        Wallet.cacheProfile(user);
        // The card starts with an opening area and branch, so the edit form has values to show and
        // replace.
        Store.BankCard card = rule.server.store.addBankCard(user, "招商银行", "6225880033334444", user.phone, false);
        card.provinceId = "320000";
        card.cityId = "320500";
        card.openName = "招商银行第一支行";
        card.openNum = "308050000002";
        storeAreaFile();

        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_myBank_list);
        Wait.until("the card", () -> list.getAdapter().getItemCount() == 1);
        Wallet.row(list, 0).findViewById(R.id.tv_item_bankCard_more).performClick();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.layout(decor);
        assertTrue(Wallet.clickText(decor, "编辑银行卡"));
        EditBankCardActivity edit = Robolectric.buildActivity(EditBankCardActivity.class,
                waitForNextScreen(EditBankCardActivity.class)).setup().get();
        // The edit form fills the area from the card's stored ids once its data arrives.
        Wait.until("the card's area", () -> "江苏省\t苏州市".equals(Wallet.text(edit, R.id.tv_add_bankCard_openArea)));
        assertEquals("Li Si", Wallet.text(edit, R.id.tv_add_bankCard_name));
        assertEquals("招商银行第一支行", Wallet.text(edit, R.id.edt_add_bankCard_openBank));

        edit.findViewById(R.id.tv_add_bankCard_openArea).performClick();
        ETProvinceDistrictChoiceActivity province = Robolectric.buildActivity(ETProvinceDistrictChoiceActivity.class,
                waitForNextScreen(ETProvinceDistrictChoiceActivity.class)).setup().get();
        Wallet.row(province.findViewById(R.id.recycler_my_districtChoice), 2).performClick(); // 江苏省
        ETCityDistrictChoiceActivity city = Robolectric.buildActivity(ETCityDistrictChoiceActivity.class,
                waitForNextScreen(ETCityDistrictChoiceActivity.class)).setup().get();
        // Row 0 of the same province's cities replaces the city chosen before.
        Wallet.row(city.findViewById(R.id.recycler_my_districtChoice), 0).performClick(); // 南京市
        waitForNextScreen(EditBankCardActivity.class);
        assertEquals("江苏省\t南京市", Wallet.text(edit, R.id.tv_add_bankCard_openArea));
        // Changing the area clears the branch chosen for the old one.
        assertEquals("", Wallet.text(edit, R.id.edt_add_bankCard_openBank));

        edit.findViewById(R.id.edt_add_bankCard_openBank).performClick();
        pickFromDropDown("请选择开户行", 2);
        edit.findViewById(R.id.tv_add_bankCard_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "bank") != null);
        ((EditText) edit.findViewById(R.id.edt_add_bankCard_checkCode)).setText(rule.server.store.lastSms(user.phone, "bank"));
        edit.findViewById(R.id.btn_add_bankCard_handle).performClick();
        // The store's card object is edited in place, so the wait watches its city id change.
        Wait.until("the edited card", () -> "320100".equals(card.cityId));
        assertEquals("招商银行第二支行", card.openName);
        assertEquals(Wallet.text(edit, R.id.edt_add_bankCard_linkBankNumber), card.openNum);
        // Editing changes the card without adding another.
        assertEquals(1, rule.server.store.bankCards(user).size());
    }
}
