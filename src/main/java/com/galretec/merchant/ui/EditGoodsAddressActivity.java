/*
 * A form screen for creating a shipping address, or for showing an existing one passed in through
 * the launching intent so it can be deleted. onCreate registers with EventBus, wires the views,
 * fills them from the passed item if there is one, and starts loading the area list. The district
 * row opens the province chooser with that list. The chosen district comes back only through a
 * DistrictRefreshEvent, which reads the DistrictInfo singleton into the district field. Saving
 * checks the form and posts it to the server. A successful save or delete closes the screen and
 * posts a GoodsAddressRefreshEvent.
 */
package com.galretec.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.AreasData;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.bean.GoodsAddressRefreshEvent;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.AddGoodsAddressData;
import com.galretec.merchant.beans.DistrictRefreshEvent;
import com.galretec.merchant.beans.PhoneDto;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditGoodsAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the contacts picker; onActivityResult only reacts to this code.
     */
    private static final int CHOOSE_Contact_REQUEST = 0x109;
    /**
     * Intent extra key for the MyGoodsAddressItem that puts the screen into existing-address mode.
     */
    public static final String Key_Goods_Address_Item = "goods-address-item";
    private EditText addressEdt, consigneeEdt;
    private TextView districtTv, handleBtn, delTv;
    private ClearEditText phoneEdt;
    private RadioGroup radioGroupTag;
    private SwitchButton switchButton;
    /**
     * Stays null until a DistrictRefreshEvent arrives, and addAddress refuses to save while it is
     * null or has no county id. A prefilled item only fills districtTv, not this field, so a
     * district must still be picked before saving passes validation.
     */
    private DistrictInfo district;
    /**
     * Only addSubscribe and getAreasSubscribe are cancelled in onDestroy; delAddress also stores
     * its subscription in addSubscribe, so that cancel reaches whichever of save or delete started
     * last.
     */
    private Subscription addSubscribe, delSubscribe, editSubscribe, getAreasSubscribe;
    /**
     * Null until getAreas succeeds; the district row ignores taps while it is null.
     */
    private ArrayList<ProvinceInfo> areaData;
    private PopupWindow popWindowHolder, popWindowPhone;
    /**
     * One loading dialog shared by the save and delete requests: shown in their onStart, dismissed
     * in onCompleted or onError.
     */
    private QMUITipDialog tipDialog;
    /**
     * Non-null only when the intent carried an existing address; it fills the form and enables the
     * delete link.
     */
    private MyGoodsAddressItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_goods_address);
        // Registered before any chooser can be opened and unregistered in onDestroy, so district
        // events reach this screen while it sits behind the chooser.
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Builds the loading dialog, binds the toolbar and form views to this click listener, prefills
     * from the intent item when present, then requests the area list.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("我的收货地址");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("保存");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);
        consigneeEdt = findViewById(R.id.edt_add_goods_consignee);
        TextView contactTv = findViewById(R.id.tv_add_goods_contacts);
        phoneEdt = findViewById(R.id.edt_add_goods_phone);
        districtTv = findViewById(R.id.tv_add_goods_district);
        addressEdt = findViewById(R.id.edt_add_goods_address);
        radioGroupTag = findViewById(R.id.rg_add_goods_tag);
        switchButton = findViewById(R.id.switchBtn_add_goods_default);
        delTv = findViewById(R.id.tv_add_goods_del);
        contactTv.setOnClickListener(this);
        districtTv.setOnClickListener(this);
        delTv.setOnClickListener(this);
        Intent intent = getIntent();
        // Absent extra means a blank form for a new address; the delete link is only made visible
        // inside the branch below.
        this.item = intent.getParcelableExtra(Key_Goods_Address_Item);
        if (null != item) {
            String name = item.getName();
            String phone = item.getTelephone();
            String address = item.getAddress();
            String type = item.getType();
            // Maps the stored type to the radio child index (house to 0, company to 1, school to
            // 2), the reverse of the mapping in addAddress; performClick checks that button, and
            // an unknown or null type leaves the group as laid out.
            if (TextUtils.equals(type, "house")) {
                radioGroupTag.getChildAt(0).performClick();
            } else if (TextUtils.equals(type, "company")) {
                radioGroupTag.getChildAt(1).performClick();
            } else if (TextUtils.equals(type, "school")) {
                radioGroupTag.getChildAt(2).performClick();
            }
            consigneeEdt.setText(name);
            // Puts the cursor after the name; this needs a non-null name from the item, since
            // name.length() is called on it.
            consigneeEdt.setSelection(name.length());
            phoneEdt.setText(phone);
            // Joins the three names with no separator, for example "A", "B", "C" gives "ABC",
            // whereas a district picked later is shown tab-separated.
            districtTv.setText(String.format("%1$s%2$s%3$s", item.getProvince(), item.getCity(), item.getCountry()));
            addressEdt.setText(address);
            // Only the string "1" turns the switch on; any other value, including null, leaves it
            // off, the same encoding addAddress sends back.
            switchButton.setChecked(TextUtils.equals(item.getIs_default(), "1"));
            delTv.setVisibility(View.VISIBLE);
        }
        // Starts the area download on every open, since the district chooser cannot be opened
        // until it returns.
        getAreas();
    }

    //透明状态栏
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // Sizes the placeholder view to the system status bar height so the layout begins below
        // the see-through bar.
        int statusHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                statusBar.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the toolbar back and save buttons, the contacts link, the delete
        // link and the district row.
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                // The save button goes to addAddress both for a new form and for a prefilled item.
                addAddress();
                break;
            case R.id.tv_add_goods_contacts:
                Intent intent = new Intent(this, ContactsActivity.class);
                // The picked contact comes back in onActivityResult under this request code.
                startActivityForResult(intent, CHOOSE_Contact_REQUEST);
                break;
            case R.id.tv_add_goods_del:
                // Delete needs the id of the passed item, so it does nothing on a new-address
                // form.
                if (null != item) {
                    delAddress(item.getAddress_id());
                }
                break;
            case R.id.tv_add_goods_district:
                // Taps before getAreas succeeds, or after it failed, are dropped with no message.
                if (null != areaData) {
                    Intent intent1 = new Intent(this, ProvinceDistrictChoiceActivity.class);
                    intent1.putParcelableArrayListExtra("province_item", areaData);
                    CountyDistrictChoiceActivity.curSourceDistrict = CountyDistrictChoiceActivity.SourceGoodsAddress;
                    // Started without a result request; the district reaches this screen only
                    // through onEventMainThread.
                    startActivity(intent1);
                }
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast: name,
     * then phone (present, then TDevice.isMobileNo), then district, then detailed address. For
     * example, an empty name with a bad phone shows only the name message. It then builds the form
     * and posts it.
     */
    private void addAddress() {
        String consignee = consigneeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入收货人手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (!TDevice.isMobileNo(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Requires a full district down to the county, not just a province or city.
        if (null == district || TextUtils.isEmpty(district.getCountyId())) {
            Toast.makeText(this, "请选择您的所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays an empty string when no tag is checked, and is sent that way.
        String type = "";
        int checkedId = radioGroupTag.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_add_goods_homeTag:
                type = "house";
                break;
            case R.id.rb_add_goods_corpTag:
                type = "company";
                break;
            case R.id.rb_add_goods_schoolTag:
                type = "school";
                break;
        }
        // LinkedHashMap keeps the parameters in insertion order when the request is built.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("type", type);
        params.put("name", consignee);
        params.put("telephone", phone);
        params.put("province_id", district.getProvinceId());
        params.put("city_id", district.getCityId());
        params.put("country_id", district.getCountyId());
        params.put("address", address);
        // Encodes the switch as "1" or "0", the same encoding iniWidgets reads back from
        // is_default.
        params.put("is_default", switchButton.isChecked() ? "1" : "0");
        // The network call runs on the io scheduler and every callback below runs on the main
        // thread, where it may touch views.
        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .addGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Disabling the button while the request is in flight stops repeated taps
                        // from sending the same address more than once.
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        // Re-enables the button and hides the dialog after onNext, whatever the
                        // status was.
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failure: hides the dialog, shows the generic error and
                        // re-enables the button so the user can retry.
                        tipDialog.dismiss();
                        Toast.makeText(EditGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        handleBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(AddGoodsAddressData data) {
                        // A "0000" status counts as success and a "0002" status opens the
                        // login-expired dialog; any other status shows the server message and
                        // keeps the form open.
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(EditGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            // Posted after finish so other subscribed screens can refresh their
                            // address lists.
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(EditGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void editAddress() {
        String consignee = consigneeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入收货人手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = "";
        int checkedId = radioGroupTag.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_add_goods_homeTag:
                type = "house";
                break;
            case R.id.rb_add_goods_corpTag:
                type = "company";
                break;
            case R.id.rb_add_goods_schoolTag:
                type = "school";
                break;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("type", type);
        params.put("name", consignee);
        params.put("telephone", phone);
        params.put("province_id", "110000");
        params.put("city_id", "110100");
        params.put("country_id", "110101");
        params.put("address", address);
        params.put("is_default", "1");
        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .editGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AddGoodsAddressData data) {
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(EditGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends only the token and the address id; the delete link, not the save button, is disabled
     * while the request runs.
     */
    private void delAddress(String addressID) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("address_id", addressID);
        // Kept in addSubscribe, so onDestroy's cancel of that field reaches this request if it was
        // the last one started.
        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .delGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        delTv.setEnabled(false);
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        delTv.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        delTv.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AddGoodsAddressData data) {
                        // Same status routing as a save, except an unrecognised status is shown
                        // with showMsgDialog instead of a toast.
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(EditGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            // Triggers the same list refresh as a successful save.
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }
                });
    }

    private void showHolderPopWindow() {
        if (null == popWindowHolder) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.popup_bank_holder_instruction, null);
            Button know = contentView.findViewById(R.id.btn_popup_bank_know1);
            popWindowHolder = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHolder.setFocusable(true);
            popWindowHolder.setOutsideTouchable(true);
            popWindowHolder.setBackgroundDrawable(new BitmapDrawable());
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowHolder.dismiss();
                }
            });
            popWindowHolder.setAnimationStyle(R.style.anim_menu_bottombar);
            popWindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        if (!popWindowHolder.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            View anchorView = findViewById(R.id.lnr_addBank_card);
            popWindowHolder.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null intent, so a cancelled picker leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode &&
                data != null) {
            switch (requestCode) {
                case CHOOSE_Contact_REQUEST:
                    // Assumes the picker put a PhoneDto with a non-null name under this key; the
                    // district and detailed address are not touched.
                    PhoneDto phoneItem = data.getParcelableExtra("contacts-phone-item");
                    consigneeEdt.setText(phoneItem.getName());
                    consigneeEdt.setSelection(phoneItem.getName().length());
                    phoneEdt.setText(phoneItem.getTelPhone());
                    break;

            }
        }
    }

    /**
     * Requests the full area tree with an empty parameter map and shows no loading dialog. On
     * success it stores the provinces in areaData, which unlocks the district row.
     */
    private void getAreas() {
        Map<String, String> params = new LinkedHashMap<>();
        getAreasSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .areas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreasData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The district row stays inert after this, because areaData is still null.
                        Toast.makeText(EditGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AreasData data) {
                        if ("0000".equals(data.getStatus())) {
                            // Replaces any earlier list; this list is what the district row passes
                            // to the province chooser.
                            areaData = data.getInfo();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(EditGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The annotation gives no thread mode, so EventBus calls this on the posting thread; it
     * updates districtTv, so the event has to be posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(DistrictRefreshEvent event) {
        // Takes the district from the shared DistrictInfo singleton rather than from the event
        // object.
        district = DistrictInfo.getDistrictInstance();
        // Shows the picked names separated by tabs, for example "A\tB\tC".
        districtTv.setText(TextUtils.concat(district.getProvinceName(), "\t", district.getCityName(), "\t", district.getCountyName()));
    }


    /**
     * Unregisters from EventBus and cancels the stored requests so late callbacks do not touch the
     * views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != addSubscribe) {
            addSubscribe.unsubscribe();
        }
        if (null != getAreasSubscribe) {
            getAreasSubscribe.unsubscribe();
        }
    }
}
