package com.galretec.merchant.wallet;

import static com.galretec.merchant.wallet.Wallet.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AddBankCardActivity;
import com.galretec.merchant.ui.MyBankCardActivity;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bank cards: the list and deleting one; adding one only after real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void cardsAreListedAndOneIsDeleted() {
        Store.User user = Wallet.signIn(rule, "13800000501");
        user.idcard = "110101199003070011";
        Wallet.cacheProfile(user);
        Store.BankCard first = rule.server.store.addBankCard(user, "中国银行", "6217000011112222", user.phone, true);
        rule.server.store.addBankCard(user, "招商银行", "6225880012345678", user.phone, false);

        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_myBank_list);
        Wait.until("the cards", () -> list.getAdapter().getItemCount() == 2);
        Wallet.row(list, 0).findViewById(R.id.tv_item_bankCard_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View decor = sheet.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        assertTrue(Wallet.clickText(decor, "删除银行卡"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();

        Wait.until("the card gone", () -> rule.server.store.bankCards(user).size() == 1);
        Wait.until("the shorter list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(rule.server.store.bankCards(user).get(0).isDefault);
        assertTrue(rule.server.store.bankCards(user).stream().noneMatch(b -> b == first));
    }

    @Test
    public void addingACardWaitsForRealNameAndChecksTheForm() {
        Store.User user = Wallet.signIn(rule, "13800000502");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        cards.findViewById(R.id.btn_toolbar_handle).performClick();
        assertNull(Wallet.nextScreen());
        Wait.until("the real-name prompt", () -> ShadowDialog.getLatestDialog() != null);

        user.idcard = "110101199003070011";
        Wallet.cacheProfile(user);
        cards.findViewById(R.id.btn_toolbar_handle).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                waitForNextScreen(AddBankCardActivity.class)).setup().get();
        add.findViewById(R.id.btn_add_bankCard_handle).performClick();
        assertEquals("请输入银行卡卡号", dialogText(R.id.tv_dialog_msg_info));
        assertEquals(0, rule.server.store.bankCards(user).size());
    }
}
