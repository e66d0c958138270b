/*
 * Drives the delivery address screens against the server started by StubServerRule, with a fresh
 * user signed in before each test. open, row, type, text and latestDialogText follow started
 * intents into activities, force list rows to bind, and read fields or dialogs. Each test checks
 * the screens and also the server's stored address through AddressRoutes.
 */
package com.galretec.merchant.address;

import static com.galretec.merchant.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.AddGoodsAddressActivity;
import com.galretec.merchant.ui.CityDistrictChoiceActivity;
import com.galretec.merchant.ui.ContactsActivity;
import com.galretec.merchant.ui.CountyDistrictChoiceActivity;
import com.galretec.merchant.ui.MyGoodsAddressActivity;
import com.galretec.merchant.ui.ProvinceDistrictChoiceActivity;
import com.galretec.stubserver.AddressRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Delivery addresses: the list, the form with its region pickers, and a phone contact picked into it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;

    @Before
    public void signIn() {
        // The issued token is put both in ConstantOnly and in the cache, the two places the app
        // keeps it.
        user = rule.server.store.addUser("13800000011");
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
    }

    /**
     * Fails at once if the intent targets a different screen, before the activity is built.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the adapter has more than position items. It then measures with unspecified
     * specs and lays the list out 5000 px tall so the row gets a bound view holder;
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    private static RecyclerView.ViewHolder row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        Wait.until("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String latestDialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is no longer showing.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAnAddressHandsItBackToTheCaller() {
        AddressRoutes.add(rule.server.store, user, "Li Lei", "13900000001", "110000", "110100", "110105", "1 Road");
        // Keeps the id of the second address so the picked result can be matched against it.
        String second = AddressRoutes.add(rule.server.store, user, "Han Mei", "13900000002", "320000", "320500", "320508", "2 Lane");

        // The address list is opened with my-goods-address-from set to 1, the case in which a row
        // tap is expected to finish with a result.
        ARouter.getInstance().build("/app/ui/MyGoodsAddressActivity").withInt("my-goods-address-from", 1).navigation(app);
        Intent[] route = new Intent[1];
        Wait.until("the routed screen", () -> (route[0] = nextScreen()) != null); // ARouter's interceptors run off the main thread
        MyGoodsAddressActivity list = open(MyGoodsAddressActivity.class, route[0]);
        RecyclerView.ViewHolder row = row(list, R.id.recycler_myGood_address, 1);
        // Position 1 is the second address; the row shows the region names and the street joined
        // with no separator.
        assertEquals("江苏省苏州市姑苏区2 Lane", ((TextView) row.itemView.findViewById(R.id.tv_item_goods_address)).getText().toString());
        row.itemView.performClick();

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The picked address comes back as a Serializable extra under "goods-address-item".
        MyGoodsAddressItem picked = (MyGoodsAddressItem) shadowOf(list).getResultIntent().getSerializableExtra("goods-address-item");
        assertEquals(second, picked.getAddress_id());
        assertEquals("13900000002", picked.getTelephone());
    }

    @Test
    public void addEditAndDeleteAnAddressWithTheRegionPickers() {
        // Started without extras, so a row tap here is not expected to return a result.
        MyGoodsAddressActivity list = Robolectric.buildActivity(MyGoodsAddressActivity.class).setup().get();
        list.findViewById(R.id.btn_toolbar_handle).performClick();
        AddGoodsAddressActivity form = open(AddGoodsAddressActivity.class, nextScreen());
        type(form, R.id.edt_add_goods_consignee, "Wang Wu");
        type(form, R.id.edt_add_goods_phone, "13700000003");
        type(form, R.id.edt_add_goods_address, "3 Street");

        // the province list arrives from index/h5_areas.html; the pickers then hand on to the form
        Intent[] picker = new Intent[1];
        // The tap is repeated on every poll because the picker only starts once the province list
        // has arrived.
        Wait.until("the province picker", () -> {
            form.findViewById(R.id.tv_add_goods_district).performClick();
            return (picker[0] = nextScreen()) != null;
        });
        ProvinceDistrictChoiceActivity province = open(ProvinceDistrictChoiceActivity.class, picker[0]);
        row(province, R.id.recycler_my_districtChoice, 2).itemView.performClick(); // 江苏省
        CityDistrictChoiceActivity city = open(CityDistrictChoiceActivity.class, nextScreen());
        row(city, R.id.recycler_my_districtChoice, 2).itemView.performClick(); // 苏州市
        CountyDistrictChoiceActivity county = open(CountyDistrictChoiceActivity.class, nextScreen());
        row(county, R.id.recycler_my_districtChoice, 3).itemView.performClick(); // 姑苏区
        // After the county is picked, the form is started again rather than simply being resumed.
        assertEquals(AddGoodsAddressActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The chosen region names are shown joined by tabs.
        assertEquals("江苏省\t苏州市\t姑苏区", text(form, R.id.tv_add_goods_district));

        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // The saved address appears in the store only after the form's request completes.
        Wait.until("the saved address", () -> AddressRoutes.defaultAddress(rule.server.store, user) != null);
        Map<String, Object> saved = AddressRoutes.defaultAddress(rule.server.store, user);
        assertEquals("Wang Wu", saved.get("name"));
        // The code of the last picked row is what is stored under country_id.
        assertEquals("320508", saved.get("country_id"));
        Wait.until("the form closes", form::isFinishing);

        // the list reloads and its edit link opens the form on that address
        RecyclerView.ViewHolder row = row(list, R.id.recycler_myGood_address, 0);
        row.itemView.findViewById(R.id.tv_item_goods_edit).performClick();
        AddGoodsAddressActivity edit = open(AddGoodsAddressActivity.class, nextScreen());
        assertEquals("Wang Wu", text(edit, R.id.edt_add_goods_consignee));
        type(edit, R.id.edt_add_goods_consignee, "Wang Liu");
        edit.findViewById(R.id.btn_toolbar_handle).performClick();
        // Changing only the name leaves the stored region as it was.
        Wait.until("the edited name", () -> "Wang Liu".equals(AddressRoutes.defaultAddress(rule.server.store, user).get("name")));
        assertEquals("320508", AddressRoutes.defaultAddress(rule.server.store, user).get("country_id"));

        // Reopens the form through the list's edit link once the list has reloaded.
        AddGoodsAddressActivity delete = open(AddGoodsAddressActivity.class, nextScreenAfterEditClick(list));
        delete.findViewById(R.id.tv_add_goods_del).performClick();
        // The delete needs confirming in a dialog before the request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm_exit).performClick();
        Wait.until("the address deleted", () -> AddressRoutes.defaultAddress(rule.server.store, user) == null);
        Wait.until("the empty list", () -> list.findViewById(R.id.tv_myGood_noData).isShown());
    }

    private Intent nextScreenAfterEditClick(MyGoodsAddressActivity list) {
        // The row is fetched again on each poll because the reload rebinds the list.
        Wait.until("the reloaded row", () -> {
            RecyclerView.ViewHolder row = row(list, R.id.recycler_myGood_address, 0);
            return "Wang Liu".equals(((TextView) row.itemView.findViewById(R.id.tv_item_goods_name)).getText().toString());
        });
        row(list, R.id.recycler_myGood_address, 0).itemView.findViewById(R.id.tv_item_goods_edit).performClick();
        return nextScreen();
    }

    @Test
    public void theFormRefusesAMissingNameABadPhoneOrNoRegion() {
        AddGoodsAddressActivity form = Robolectric.buildActivity(AddGoodsAddressActivity.class).setup().get();
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // The checks run in order: the name first, then the phone, then the region, each in a
        // message dialog.
        assertEquals("请输入收货人姓名", latestDialogText(R.id.tv_dialog_msg_info));
        ShadowDialog.getLatestDialog().dismiss();

        type(form, R.id.edt_add_goods_consignee, "Zhao");
        type(form, R.id.edt_add_goods_phone, "12345");
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        assertEquals("请输入正确的手机号码", latestDialogText(R.id.tv_dialog_msg_info));
        ShadowDialog.getLatestDialog().dismiss();

        type(form, R.id.edt_add_goods_phone, "13700000004");
        type(form, R.id.edt_add_goods_address, "4 Court");
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // A form missing only the region is refused, and nothing is stored on the server.
        assertEquals("请选择您的所在地区", latestDialogText(R.id.tv_dialog_msg_info));
        assertNull(AddressRoutes.defaultAddress(rule.server.store, user));
    }

    /** The host's address book, as the contacts provider answers a phone query. */
    public static class HostContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the caller's projection, and the single row has two values.
            // MatrixCursor rejects a row whose length differs from the column count, so only
            // two-column queries work.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Chen Jing", "139 1111-2222"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPhoneContactFillsTheFormOnceThePermissionIsGranted() {
        // Registering under the contacts authority sends the app's contact queries to
        // HostContacts.
        Robolectric.setupContentProvider(HostContacts.class, ContactsContract.AUTHORITY);
        AddGoodsAddressActivity form = Robolectric.buildActivity(AddGoodsAddressActivity.class).setup().get();
        form.findViewById(R.id.tv_add_goods_contacts).performClick();
        // The form starts the contact list for a result, and this intent later identifies that
        // request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ContactsActivity contacts = open(ContactsActivity.class, pick);

        // not yet granted: the screen asks for the permission and lists nobody
        String[] asked = shadowOf(contacts).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        RecyclerView rows = contacts.findViewById(R.id.recycler_contacts_list);
        assertEquals(0, rows.getAdapter().getItemCount());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A result of 0 is PERMISSION_GRANTED, given together with the grant already recorded on
        // the application.
        contacts.onRequestPermissionsResult(127, asked, new int[]{0});
        row(contacts, R.id.recycler_contacts_list, 0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());

        // The contact list's result is delivered back to the form by hand.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("Chen Jing", text(form, R.id.edt_add_goods_consignee));
        // The expected number has the space and dash of the contact's number removed.
        assertEquals("13911112222", text(form, R.id.edt_add_goods_phone));
    }
}
