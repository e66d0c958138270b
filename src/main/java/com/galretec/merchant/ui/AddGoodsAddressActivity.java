/*
 * Screen for adding a new goods address or editing an existing one, chosen by whether the intent
 * carries a MyGoodsAddressItem. On start it fills the form in edit mode and fetches the province
 * list. Tapping the district field opens the province picker with that list. The picked area comes
 * back as a DistrictRefreshEvent and is read from the DistrictInfo singleton into district. Saving
 * validates the fields, builds a parameter map and calls addAddress or editAddress; delete asks
 * for confirmation first. On status "0000" each call finishes the screen and posts
 * GoodsAddressRefreshEvent.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galretec.common.widgets.TipsDialog;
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGoodsAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to ContactsActivity; onActivityResult reads the picked contact only when
     * the returned request code equals it.
     */
    private static final int CHOOSE_Contact_REQUEST = 0x109;
    /**
     * One loading dialog shared by every request: each subscriber's onStart shows it and its
     * onCompleted or onError dismisses it.
     */
    private QMUITipDialog tipDialog;
    private EditText consigneeEdt, addressEdt;
    private ClearEditText phoneEdt;
    private TextView districtTv, delTv, handleBtn;
    private TextView tv_addText_hint, phone_hint;

    private RadioGroup radioGroupTag;
    private SwitchMaterial switchButton;
    /**
     * The add, edit and delete calls all store their subscription in addSubscribe, so onDestroy
     * cancels whichever of them ran last if it is still pending.
     */
    private Subscription addSubscribe, delSubscribe, editSubscribe;
    private Subscription getAreasSubscribe;
    /**
     * Address being edited, read from the "goods-address-item" extra. When it is null the screen
     * adds a new address; this choice decides the validation, which request is sent and whether
     * the delete control appears.
     */
    private MyGoodsAddressItem item;
    /**
     * Area picked in the district chooser, set only in onEventMainThread. It stays null until the
     * user picks; an edited address then keeps its stored ids.
     */
    private DistrictInfo district;
    private PopupWindow popWindowPhone;
    private PopupWindow popWindowHolder;  //持卡人说明
    /**
     * Phone from the "phonehint" extra; when it is null or empty the phone text watcher is never
     * installed.
     */
    private String defaultPhone;
    /**
     * Province list filled by getAreas. While it is null (request pending or failed) a tap on the
     * district field does nothing.
     */
    private ArrayList<ProvinceInfo> areaData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_goods_address);

        // Registering here pairs with the unregister in onDestroy, and it must happen before the
        // district picker can be opened so the DistrictRefreshEvent reaches this instance.
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Binds views and click listeners, prefills the form in edit mode, then starts the area
     * request and installs the text watchers.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("添加收货地址");
        TextView toolbarBack = findViewById(R.id.btn_toolbar_back);
        toolbarBack.setOnClickListener(this);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("保存");
        handleBtn.setTextColor(Color.parseColor("#FA3A70"));
        handleBtn.setOnClickListener(this);
        consigneeEdt = findViewById(R.id.edt_add_goods_consignee);
        TextView contactsTv = findViewById(R.id.tv_add_goods_contacts);

        tv_addText_hint = findViewById(R.id.tv_addText_hint);
        phone_hint = findViewById(R.id.phone_hint);
        phoneEdt = findViewById(R.id.edt_add_goods_phone);
        districtTv = findViewById(R.id.tv_add_goods_district);
        addressEdt = findViewById(R.id.edt_add_goods_address);
        radioGroupTag = findViewById(R.id.rg_add_goods_tag);
        switchButton = findViewById(R.id.switchBtn_add_goods_default);
        delTv = findViewById(R.id.tv_add_goods_del);

        contactsTv.setOnClickListener(this);
        districtTv.setOnClickListener(this);
        delTv.setOnClickListener(this);

        Intent intent = getIntent();
        item = (MyGoodsAddressItem) intent.getSerializableExtra("goods-address-item");
        defaultPhone = intent.getStringExtra("phonehint"); //常用手机号码提示

        // Edit mode: the tag button is clicked according to the stored type, the remaining fields
        // come from the item and the delete control is shown. A type other than house, company or
        // school leaves the radio group untouched.
        if (null != item) {
            String tempConsignee = item.getName();
            String tempPhone = item.getTelephone();
            String tempDistrict = item.getAddress();
            String tempTag = item.getType();
            if (TextUtils.equals(tempTag, "house"))
                radioGroupTag.getChildAt(0).performClick();
            else if (TextUtils.equals(tempTag, "company"))
                radioGroupTag.getChildAt(1).performClick();
            else if (TextUtils.equals(tempTag, "school"))
                radioGroupTag.getChildAt(2).performClick();
            consigneeEdt.setText(tempConsignee);
            // Places the cursor after the name, so the item's name must be non-null here.
            consigneeEdt.setSelection(tempConsignee.length());
            phoneEdt.setText(tempPhone);
            // Joins province, city and county with no separator, e.g. "A", "B", "C" shows "ABC"; a
            // later pick from the chooser replaces this text with tab-separated names.
            districtTv.setText(String.format("%1$s%2$s%3$s",
                    item.getProvince(), item.getCity(), item.getCountry()));
            addressEdt.setText(tempDistrict);
            // The default switch is on only when is_default is exactly "1"; "0" or null leaves it
            // off.
            switchButton.setChecked(TextUtils.equals(this.item.getIs_default(), "1"));

            delTv.setVisibility(View.VISIBLE);
        }
        // The list is loaded in both modes, since either mode may open the district picker.
        getAreas();
        watchTextChange();//监听文本

    }

    /**
     * The consignee watcher is always installed; the phone watcher only when defaultPhone has
     * text.
     */
    private void watchTextChange() {
        consigneeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // E.g. typing "A" (length 1) shows the hint, "AB" hides it, and clearing the field
                // back to empty shows it again.
                int length = s.length();
                Log.e("当前字符数量", "" + length);
                if (length < 2) {

                    tv_addText_hint.setVisibility(View.VISIBLE);
                } else {

                    tv_addText_hint.setVisibility(View.GONE);
                }


            }
        });

        // With no phone to suggest, phone_hint keeps whatever visibility the layout gives it.
        if (null == defaultPhone || defaultPhone.length() <= 0) {
            return;
        }
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so each change first shows the suggestion;
                // afterTextChanged then decides whether it stays.
                phone_hint.setText("常用手机号码：" + defaultPhone);
                phone_hint.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Hides the hint for every length except 1, so after an edit it remains only while
                // the field holds exactly one character: the first typed digit keeps it, the
                // second hides it.
                if (length > 1 || length < 1) {

                    phone_hint.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sizes the placeholder status_bar view to the system status bar height so content starts
     * below it, then applies StatusUtils.setStatusBar.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            // The chosen contact returns through onActivityResult under CHOOSE_Contact_REQUEST.
            case R.id.tv_add_goods_contacts:
                Intent intent = new Intent(this, ContactsActivity.class);
                startActivityForResult(intent, CHOOSE_Contact_REQUEST);
                break;
            case R.id.btn_toolbar_handle:
                operataAddress();
                break;
            case R.id.tv_add_goods_district:

                // Started without a result request; the chosen area instead arrives as a
                // DistrictRefreshEvent handled by onEventMainThread. The static source flag is set
                // before launch.
                if (areaData != null) {
                    Intent intent_p = new Intent(AddGoodsAddressActivity.this, ProvinceDistrictChoiceActivity.class);
                    intent_p.putParcelableArrayListExtra("province_item", areaData);
                    // 2: 来源为收货地址页
                    CountyDistrictChoiceActivity.curSourceDistrict = CountyDistrictChoiceActivity.SourceGoodsAddress;
                    startActivity(intent_p);
                }
                break;
            case R.id.tv_add_goods_del:
                showDelAddressDialog();
                break;
        }
    }


    //--删除地址--
    private void showDelAddressDialog() {
        // Confirm dismisses the dialog and, when an item is being edited, sends the delete; cancel
        // only dismisses. The delete control is made visible only in edit mode.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(AddGoodsAddressActivity.this, R.layout.dialog_message_btn_two);
        TextView textView = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        textView.setText("是否删除该地址?");//提示文案

        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);//确定按钮
        Button btnCancel = tipsDialog.findViewById(R.id.btnCancel_exit);//取消按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                if (null != item)
                    delAddress(item.getAddress_id());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Checks name, phone presence, phone format through TDevice.isMobileNo, area and detail
     * address in that order. It shows the first failing message and stops. Otherwise it builds the
     * shared parameters and calls editAddress when item exists, addAddress when it does not.
     */
    private void operataAddress() {
        String name = consigneeEdt.getText().toString().trim();
        // Because of trim(), a name of only spaces counts as empty.
        if (TextUtils.isEmpty(name) || name.length() < 1) {
            showMsgDialog("请输入收货人姓名");
            return;
        }
        String phone = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入收货人手机号码");
            return;
        }
        if (!TDevice.isMobileNo(phone)) {
            showMsgDialog("请输入正确的手机号码");
            return;
        }
        // In add mode a district must have been picked and must carry a county id. Edit mode skips
        // both checks because the stored ids can be reused.
        if (null == item && null == district) {
            showMsgDialog("请选择您的所在地区");
            return;
        }
        // The previous check already returned when item and district were both null, so
        // getCountyId is never called on null here.
        if ((null == item && TextUtils.isEmpty(district.getCountyId()))) {
            showMsgDialog("请选择您的所在地区");
            return;
        }
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showMsgDialog("请输入详细地址");
            return;
        }

        // Maps the checked tag button to its type string; with no button checked an empty string
        // is sent.
        int selectedRgId = radioGroupTag.getCheckedRadioButtonId();
        String typeValue = (selectedRgId == R.id.rb_add_goods_homeTag) ? "house" :
                (selectedRgId == R.id.rb_add_goods_corpTag) ? "company" :
                        (selectedRgId == R.id.rb_add_goods_schoolTag) ? "school" : "";


        // LinkedHashMap keeps the entries in insertion order, token first.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);

        params.put("type", typeValue);
        params.put("name", name);
        params.put("telephone", phone);
        params.put("address", address);

        if (null != item) {
            // When editing, a newly picked district replaces the stored province, city and country
            // ids; otherwise the item's own ids are sent again.
            if (null != district) {
                params.put("province_id", district.getProvinceId());
                params.put("city_id", district.getCityId());
                params.put("country_id", district.getCountyId());
            } else {
                params.put("province_id", item.getProvince_id());
                params.put("city_id", item.getCity_id());
                params.put("country_id", item.getCountry_id());
            }
            editAddress(params, item);
        } else {
            addAddress(params, district);
        }
    }

    /**
     * Adds the picked district's three ids and the default flag, then posts addGoodsAddress.
     * operataAddress has already ensured districtInfo is non-null.
     */
    private void addAddress(Map<String, String> params, DistrictInfo districtInfo) {
        params.put("province_id", districtInfo.getProvinceId());
        params.put("city_id", districtInfo.getCityId());
        params.put("country_id", districtInfo.getCountyId());
        params.put("is_default", switchButton.isChecked() ? "1" : "0");

        // The request runs on the io scheduler and its callbacks on the main thread, since they
        // touch views. onStart disables the save button so a second tap cannot send a duplicate
        // while the call is pending; onCompleted and onError enable it again.
        addSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .addGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onCompleted() {
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(AddGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        handleBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(AddGoodsAddressData addGoodsAddressData) {
                        // Status "0000": show the server message, close the screen and post
                        // GoodsAddressRefreshEvent for its subscribers. "0002" opens the inherited
                        // login-expired dialog; any other status shows the message and keeps the
                        // form open.
                        if ("0000".equals(addGoodsAddressData.getStatus())) {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", addGoodsAddressData.getStatus())) {
                            //token过期
                            showLoginExpireDialog(addGoodsAddressData.getMessage());
                        } else {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * Same flow as addAddress, but it adds address_id and calls editGoodsAddress. The area ids
     * were already put in by operataAddress.
     */
    private void editAddress(Map<String, String> params, MyGoodsAddressItem itemAddress) {
        params.put("address_id", itemAddress.getAddress_id());
        params.put("is_default", switchButton.isChecked() ? "1" : "0");
        // Also stored in addSubscribe, so onDestroy cancels this call too if it is still running.
        addSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .editGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onCompleted() {
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(AddGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        handleBtn.setEnabled(true);
                    }

                    @Override
                    public void onNext(AddGoodsAddressData addGoodsAddressData) {
                        if ("0000".equals(addGoodsAddressData.getStatus())) {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", addGoodsAddressData.getStatus())) {
                            //token过期
                            showLoginExpireDialog(addGoodsAddressData.getMessage());
                        } else {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * Sends only the token and address_id. It handles status codes like the save calls, but
     * disables delTv instead of the save button while the call is in flight.
     */
    private void delAddress(String address_id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("address_id", address_id);
        addSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .delGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onCompleted() {
                        delTv.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        delTv.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AddGoodsAddressData addGoodsAddressData) {
                        if ("0000".equals(addGoodsAddressData.getStatus())) {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post(new GoodsAddressRefreshEvent());
                        } else if (TextUtils.equals("0002", addGoodsAddressData.getStatus())) {
                            //token过期
                            showLoginExpireDialog(addGoodsAddressData.getMessage());
                        } else {
                            Toast.makeText(AddGoodsAddressActivity.this, addGoodsAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        delTv.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * Inflates the popup on the first call only and reuses it afterwards. Showing it dims the
     * window to alpha 0.8, and the dismiss listener restores alpha 1.
     */
    private void showHolderPopWindow() {
        View view;

        if (popWindowHolder == null) {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.popup_bank_holder_instruction, null);

            Button buttonClose = view.findViewById(R.id.btn_popup_bank_know1);
            buttonClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popWindowHolder.dismiss();
                }
            });

            popWindowHolder = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindowHolder.setFocusable(true);
            popWindowHolder.setOutsideTouchable(true); //点击外部可隐藏

            //设置空白背景
            popWindowHolder.setBackgroundDrawable(new BitmapDrawable());
            //动画
            popWindowHolder.setAnimationStyle(R.style.anim_menu_bottombar);

            popWindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wlp = getWindow().getAttributes();
                    wlp.alpha = 1f;
                    getWindow().setAttributes(wlp);
                }
            });
        }

        // The isShowing guard keeps a second call from dimming again or showing the popup twice;
        // it anchors at the bottom of the lnr_addBank_card view.
        if (!popWindowHolder.isShowing()) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.alpha = 0.8f;
            getWindow().setAttributes(wlp);
            popWindowHolder.showAtLocation((View) findViewById(R.id.lnr_addBank_card), Gravity.BOTTOM, 0, 0);
        }
    }

    //-联系人-
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case CHOOSE_Contact_REQUEST:
                    // Fills the name with the cursor after it, and removes all whitespace from the
                    // phone, e.g. "12 34 56" becomes "123456".
                    PhoneDto phoneDto = data.getParcelableExtra("contacts-phone-item");

                    consigneeEdt.setText(phoneDto.getName());
                    consigneeEdt.setSelection(phoneDto.getName().length());
                    phoneEdt.setText(phoneDto.getTelPhone().replaceAll("\\s", ""));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Sends an empty parameter map. On "0000" it stores the province list, which enables the
     * district picker; a failure leaves areaData null, so the picker stays closed.
     */
    private void getAreas() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        getAreasSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .areas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreasData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AreasData areasData) {
                        if ("0000".equals(areasData.getStatus())) {
                            areaData = areasData.getInfo();
                        } else if (TextUtils.equals("0002", areasData.getStatus())) {
                            //token过期
                            showLoginExpireDialog(areasData.getMessage());
                        } else {
                            Toast.makeText(AddGoodsAddressActivity.this, areasData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    //区县选择结果回传
    @Subscribe
    public void onEventMainThread(DistrictRefreshEvent event) {
        // The selection is read from the DistrictInfo singleton, not from the event, and the names
        // are shown separated by tabs. With a plain @Subscribe, EventBus calls this on the thread
        // that posted the event.
        district = DistrictInfo.getDistrictInstance();
        districtTv.setText(TextUtils.concat(district.getProvinceName(), "\t",
                district.getCityName(), "\t", district.getCountyName()));
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels pending calls so that no callback touches views of
        // a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (addSubscribe != null && !addSubscribe.isUnsubscribed()) {
            addSubscribe.unsubscribe();
        }
        if (getAreasSubscribe != null && !getAreasSubscribe.isUnsubscribed()) {
            getAreasSubscribe.unsubscribe();
        }
    }
}
