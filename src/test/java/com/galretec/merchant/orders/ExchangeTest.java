/*
 * Tests the goods exchange flow, from applying in ChangeGoodsActivity to viewing, withdrawing and
 * following it in ChangeGoodsDetailActivity. Each test reaches the exchange screens the way a user
 * would, through the order detail's after-sale button, via afterSaleFromDetail. Whether that
 * button leads to the after-sale choice or to an existing exchange depends on the stub order's
 * state. The test writes the stub store's request, order and parcel fields directly. It then
 * checks what the screens show, or what the server recorded after a submit or a withdrawal. Popup
 * choices are made by waiting for Robolectric's latest popup window to show the expected number of
 * rows.
 */
package com.galretec.merchant.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.widgets.SettingBar;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.ChangeGoodsActivity;
import com.galretec.merchant.ui.ChangeGoodsDetailActivity;
import com.galretec.merchant.ui.OrderStatusDetailActivity;
import com.galretec.merchant.ui.PostSaleActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.OrderRoutes;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Exchanging goods of a received order (ChangeGoodsActivity), then viewing, withdrawing and tracking it (ChangeGoodsDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The order's detail screen, loaded, with the after-sale button tapped: the screen it starts. */
    private Intent afterSaleFromDetail(OrderRoutes.GoodsOrder o, Class<?> expected) {
        OrderStatusDetailActivity detail = Robolectric.buildActivity(OrderStatusDetailActivity.class,
                new Intent(app, OrderStatusDetailActivity.class)
                        .putExtra("key_order_status", o.status).putExtra("key_order_id", o.id)).setup().get();
        SettingBar code = detail.findViewById(R.id.sbOrderCode);
        Wait.until("the order", () -> o.alias.equals(String.valueOf(code.getRightText())));
        detail.findViewById(R.id.btn_apply_drawback).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the screen's private arrayReason field by reflection; it stays null until the reasons
     * have loaded. If the field is missing or unreadable, the test fails with an AssertionError.
     */
    private static Object loadedReasons(ChangeGoodsActivity a) {
        try {
            java.lang.reflect.Field f = ChangeGoodsActivity.class.getDeclaredField("arrayReason");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A one-element array lets the lambda keep the popup it found. The wait passes only when the
     * popup is showing and its list has exactly the given number of rows.
     */
    private PopupWindow popup(int rows) {
        PopupWindow[] popup = new PopupWindow[1];
        Wait.until("the popup", () -> (popup[0] = shadowOf(app).getLatestPopupWindow()) != null && popup[0].isShowing()
                && ((RecyclerView) popup[0].getContentView().findViewById(R.id.recycler_status_reason)).getAdapter().getItemCount() == rows);
        return popup[0];
    }

    @Test
    public void anExchangeNeedsAReasonThenIsRecordedWithTheReturnParcelAndAddress() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000061");
        String addressId = AddressRoutes.add(rule.server.store, user, "Li Lei", "13900000001", "110000", "110100", "110105", "1 Road");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "4");
        OrderRoutes.Item tea = orders.addItem(o, "7", "Tea", "30", 1);
        Intent postSale = afterSaleFromDetail(o, PostSaleActivity.class);
        PostSaleActivity choice = Robolectric.buildActivity(PostSaleActivity.class, postSale).setup().get();
        choice.findViewById(R.id.linear_change_goods).performClick();
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeGoodsActivity.class.getName(), change.getComponent().getClassName());
        ChangeGoodsActivity a = Robolectric.buildActivity(ChangeGoodsActivity.class, change).setup().get();
        // The customer-service notice opens with the screen and must be confirmed first.
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "换货前请先与客服联系，同意后方可进行换货"));

        // Submitting before choosing a reason is refused with a toast and creates no request.
        a.findViewById(R.id.btn_change_submit_return).performClick();
        assertEquals("请选择换货原因", ShadowToast.getTextOfLatestToast());

        // the reason popup is built from the reasons loaded once the notice is confirmed
        Wait.until("the reasons", () -> loadedReasons(a) != null);
        // The first of three reason rows is picked and confirmed with the popup's button. That row
        // gives the reason asserted after submitting.
        a.findViewById(R.id.tv_change_choice_status).performClick();
        PopupWindow reasons = popup(3);
        OrderTestSupport.row(reasons.getContentView().findViewById(R.id.recycler_status_reason), 0).findViewById(R.id.linear_return).performClick();
        reasons.getContentView().findViewById(R.id.btn_return_popop).performClick();
        a.findViewById(R.id.tv_change_logistics_name).performClick();
        PopupWindow couriers = popup(3);
        // The third courier row is the one whose code appears as expressCode below.
        OrderTestSupport.row(couriers.getContentView().findViewById(R.id.recycler_status_reason), 2).performClick();
        couriers.getContentView().findViewById(R.id.btn_return_popop).performClick();
        ((EditText) a.findViewById(R.id.edit_change_logistics_content)).setText("ZT123456");
        ((EditText) a.findViewById(R.id.edit_change_explain)).setText("要大一号");
        a.findViewById(R.id.relative_change_address).performClick();
        // The address is chosen through a screen started for a result. The test answers that
        // request itself with a MyGoodsAddressItem, made by converting the store's address record
        // through JSON so that matching field names carry over.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Gson gson = new Gson();
        MyGoodsAddressItem address = gson.fromJson(gson.toJson(AddressRoutes.address(rule.server.store, user, addressId)), MyGoodsAddressItem.class);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("goods-address-item", address));
        a.findViewById(R.id.btn_change_submit_return).performClick();

        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "换货申请已提交，请等待审核"));
        // Only one after-sale request exists in this test, so the first value is the one just
        // submitted.
        OrderRoutes.AfterSale request = orders.afterSales.values().iterator().next();
        // Type "2" marks an exchange, where the refund requests in the list tests use "1".
        assertEquals("2", request.type);
        assertEquals("尺码不合适", request.reason);
        assertEquals("要大一号", request.remark);
        assertEquals(tea, request.item);
        assertEquals("zhongtong", request.expressCode);
        assertEquals("ZT123456", request.expressNo);
        assertEquals("1 Road", request.address.get("address"));
        assertEquals("1", o.exchangeStatus);
        assertTrue(a.isFinishing());
        assertEquals(86, shadowOf(a).getResultCode());
    }

    @Test
    public void anExchangeUnderReviewCanBeWithdrawnAndAnAcceptedOneTracksTheNewParcel() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000062");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "4");
        OrderRoutes.Item tea = orders.addItem(o, "7", "Tea", "30", 2);
        OrderRoutes.AfterSale request = orders.applyExchange(o, tea, "尺码不合适", "", new String[0]);
        request.expressName = "中通快递";
        request.expressNo = "ZT1";

        ChangeGoodsDetailActivity a = Robolectric.buildActivity(ChangeGoodsDetailActivity.class,
                afterSaleFromDetail(o, ChangeGoodsDetailActivity.class)).setup().get();
        TextView status = a.findViewById(R.id.tv_change_status);
        Wait.until("the exchange", () -> "审核中".equals(status.getText().toString()));
        assertEquals("尺码不合适", String.valueOf(((SettingBar) a.findViewById(R.id.sbChangeReason)).getRightText()));
        assertEquals("暂无", String.valueOf(((SettingBar) a.findViewById(R.id.sbChangeCommentUser)).getRightText()));
        assertEquals("中通快递快递(ZT1)", String.valueOf(((SettingBar) a.findViewById(R.id.sbChangeLogistics)).getRightText()));
        assertEquals("×2", ((TextView) a.findViewById(R.id.tv_change_item_order_count)).getText().toString());
        a.findViewById(R.id.tv_cancel_change).performClick();
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info2,
                "您将撤回本次申请，如果问题未解决，您还可以再次发起。确定继续吗？"));
        OrderTestSupport.confirm(OrderTestSupport.waitForDialog(R.id.tv_dialog_msg_info, "撤回成功"));
        // After withdrawal the request's status is "4" and the order's exchangeStatus is back to
        // "0".
        assertEquals("4", request.status);
        assertEquals("0", o.exchangeStatus);
        assertEquals(86, shadowOf(a).getResultCode());

        // accepted: the new goods' parcel is tracked; once signed for, the exchange is complete
        OrderRoutes.AfterSale again = orders.applyExchange(o, tea, "颜色/款式不喜欢", "", new String[0]);
        // Accepting gives the request a shippingOrderNo for the new parcel. The screen then shows
        // that parcel's courier and number, and hides the withdraw button.
        orders.acceptExchange(again, "同意换货");
        ChangeGoodsDetailActivity b = Robolectric.buildActivity(ChangeGoodsDetailActivity.class,
                afterSaleFromDetail(o, ChangeGoodsDetailActivity.class)).setup().get();
        TextView status2 = b.findViewById(R.id.tv_change_status);
        Wait.until("the parcel", () -> "审核通过".equals(status2.getText().toString()));
        assertEquals("圆通速递快递(" + again.shippingOrderNo + ")",
                String.valueOf(((SettingBar) b.findViewById(R.id.sbChangeLogistics)).getRightText()));
        assertEquals(View.GONE, b.findViewById(R.id.tv_cancel_change).getVisibility());
        // With that parcel's state set to 3, a freshly built screen reads the exchange as
        // complete.
        orders.parcels.get(again.shippingOrderNo).state = 3;
        ChangeGoodsDetailActivity c = Robolectric.buildActivity(ChangeGoodsDetailActivity.class,
                afterSaleFromDetail(o, ChangeGoodsDetailActivity.class)).setup().get();
        TextView status3 = c.findViewById(R.id.tv_change_status);
        Wait.until("the exchange done", () -> "换货完成".equals(status3.getText().toString()));
    }

    @Test
    public void aRejectedExchangeShowsWhyItWasRejected() {
        Store.User user = OrderTestSupport.signIn(rule.server, "13800000063");
        OrderRoutes orders = OrderRoutes.of(rule.server);
        OrderRoutes.GoodsOrder o = orders.addOrder(user, "4");
        OrderRoutes.AfterSale request = orders.applyExchange(o, orders.addItem(o, "7", "Tea", "30", 1), "尺码不合适", "", new String[0]);
        // Status "3" with a dealReason is shown as a rejection, with the reason below it after a
        // fixed prefix.
        request.status = "3";
        request.dealReason = "商品已拆封";

        ChangeGoodsDetailActivity a = Robolectric.buildActivity(ChangeGoodsDetailActivity.class,
                afterSaleFromDetail(o, ChangeGoodsDetailActivity.class)).setup().get();
        TextView status = a.findViewById(R.id.tv_change_status);
        Wait.until("the rejection", () -> "申请驳回".equals(status.getText().toString()));
        TextView why = a.findViewById(R.id.tv_change_reject_reson);
        assertEquals(View.VISIBLE, why.getVisibility());
        assertEquals("驳回原因：商品已拆封", why.getText().toString());
    }
}
