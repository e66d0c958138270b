/*
 * Lets the user edit one saved settlement bank card and submit the changes. On creation it loads
 * the province and city tree from a local file, then requests the list of banks and the card's
 * details. When the details arrive they fill the form and tag openAreaTv with the province and
 * city ids. The bank-type field and the branch field each filter a server list by the typed text
 * and show the matches in a dropdown popup; picking a branch also fills the link number. The area
 * comes back from a separate chooser screen through an EventBus event, and submitting checks every
 * field before posting the edit request.
 */
package com.galretec.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.galretec.common.bean.CityInfo2;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.BankLinkNumberAdapter;
import com.galretec.merchant.adapters.BankTypeAdapter;
import com.galretec.merchant.beans.AddBankCardData;
import com.galretec.merchant.beans.BankCardListRefreshEvent;
import com.galretec.merchant.beans.RecommendBankListData;
import com.galretec.merchant.beans.RecommendBankListItem;
import com.galretec.merchant.beans.SettleCardDistrictRefreshEvent;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.beans.UniPayBankCardData;
import com.galretec.merchant.beans.UniPayBankCardInfo;
import com.galretec.merchant.beans.UniPayBankNumberData;
import com.galretec.merchant.beans.UniPayBankNumberInfo;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ocr.FileUtil;
import com.galretec.merchant.ocr.RecognizeService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.suke.widget.SwitchButton;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑银行卡
 */
public class EditBankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key whose value is the card's id; initData passes it to getBankCardInfo, which
     * sends it as bank_id.
     */
    public static final String Key_BankCard_Item = "bank-card-item";
    private TextView holderNameTv;  // 开户行姓名
    private ClearEditText cardNumEdt;   // 银行卡卡号
    private EditText cardTypeEdt;   // 银行卡类型
    private ImageView bankTypeBtn;  // 银行列表
    private TextView openAreaTv; // 开户网点
    private EditText openBankEdt; // 开户银行
    private ImageView openBankBtn;  // 开户银行列表
    private ClearEditText linkBankNumberEdt;    // 联行号
    private ClearEditText phoneEdt; // 预留手机号
    private ClearEditText checkCodeEdt; // 验证码
    private TextView validateCodeTv;    // 获取验证码
    private SwitchButton switchButton;  // 设为默认结算卡
    private PopupWindow popWindowHolder;    // 银行开户说明
    private PopupWindow popWindowPhone; // 预留手机说明
    /**
     * A new timer is created on each code request and counts 60 seconds in 1-second steps on
     * validateCodeTv; onDestroy cancels the latest one.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * The subscriptions are kept so onDestroy can unsubscribe from any that are still running;
     * addSubscribe is reassigned by both the detail load and the submit, so it holds only the
     * later of the two.
     */
    private Subscription smsSubscribe;
    private Subscription addSubscribe;
    private Subscription getBankListSubscribe;
    private Subscription bankNameSubscribe;
    /**
     * Shared by every request except the SMS one: each shows it in onStart and dismisses it on
     * completion or error, so when two requests overlap, whichever ends first hides it.
     */
    private QMUITipDialog tipDialog;
    /**
     * Built once by initOpenBankPopup the first time branch data is shown, then reused with new
     * data for every later filter.
     */
    private PopupWindow openBankPopWindow;  // 开户支行对话框
    private BankLinkNumberAdapter bankLinkNumberAdapter;
    private PopupWindow bankCardTypePopWindow;
    private BankTypeAdapter bankTypeAdapter;
    /**
     * Province tree with city children, read by getArea; it is null if the file is missing or
     * cannot be parsed, and it is passed to the area chooser and used to name the area.
     */
    private ArrayList<ProvinceInfo2> areaData;
    /**
     * Set only when the detail request succeeds; until then the confirm button does nothing.
     */
    private UniPayBankCardInfo bankCardInfo;
    /**
     * Bank list from the bank-name request; while it is null, showData returns without a popup and
     * getOpenBankAndLink cannot look up a bank id by name.
     */
    private List<RecommendBankListItem> recommendBankData;

    /**
     * Branches from the latest branch request; cleared when the branch field gains or loses focus
     * and replaced on each successful response.
     */
    private List<UniPayBankNumberInfo> dataAll; // 缓存数据
    /**
     * Reusable buffer for filtered branches; matchBankAlertName returns this same list, so the
     * next filter call clears whatever the adapter was last given.
     */
    private List<UniPayBankNumberInfo> dataTemp; // 缓存数据
    /**
     * Reusable buffer for filtered bank types, handled the same way by getCookBankList.
     */
    private List<RecommendBankListItem> bankTypeTemp;
    /**
     * True once the area chooser is opened; the next tap on the branch field then fetches branches
     * for the new area instead of re-showing the cached ones.
     */
    private boolean isClickChange = false;
    /**
     * Focus flags let the text watchers open popups only while the user edits the field;
     * programmatic setText calls, such as those in updateDisplay, made while the field is
     * unfocused leave popups closed.
     */
    private boolean isEditFocus = false;
    private boolean isOpenFocus = false;
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * One builder reused by alertText; each call overwrites its title and message before showing.
     */
    private AlertDialog.Builder alertDialog;

    /**
     * The order matters: the layout must be set before views are looked up, EventBus registration
     * must come before the area chooser can post, the buffers must exist before the watchers can
     * filter, and the requests start last because their callbacks touch views and tipDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank_card);
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
        initBankData();
        initEditView();
        initData();
    }

    /**
     * The area tree is read synchronously first, so it is ready when the card details arrive and
     * getETRealDistrictName needs it; the two requests then run in parallel.
     */
    private void initData() {
        areaData = getArea();
        getBankNameList();
        getBankCardInfo(getIntent().getStringExtra(Key_BankCard_Item));
    }

    /**
     * Looks up the form views and attaches this activity as click handler for the clickable ones;
     * the holder name is taken from the cached user info and is shown but not editable.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // Reused later by alertText.
        alertDialog = new AlertDialog.Builder(this);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("编辑银行卡");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        holderNameTv = findViewById(R.id.tv_add_bankCard_name);
        TextView holderTipsBtn = findViewById(R.id.tv_add_bankCard_holder);
        cardNumEdt = findViewById(R.id.edt_add_bankCard_number);
        TextView cameraBtn = findViewById(R.id.tv_add_bankCard_camera);
        cardTypeEdt = findViewById(R.id.edt_add_bankCard_type);
        bankTypeBtn = findViewById(R.id.btn_add_bankCard_cardType);
        openAreaTv = findViewById(R.id.tv_add_bankCard_openArea);
        openBankEdt = findViewById(R.id.edt_add_bankCard_openBank);
        openBankBtn = findViewById(R.id.btn_add_bankCard_openBank);
        linkBankNumberEdt = findViewById(R.id.edt_add_bankCard_linkBankNumber);
        phoneEdt = findViewById(R.id.edt_add_bankCard_phone);
        TextView phoneTipsBtn = findViewById(R.id.tv_add_bankCard_phone);
        checkCodeEdt = findViewById(R.id.edt_add_bankCard_checkCode);
        validateCodeTv = findViewById(R.id.tv_add_bankCard_getValidateCode);
        switchButton = findViewById(R.id.btn_add_bankCard_switch);
        Button complete = findViewById(R.id.btn_add_bankCard_handle);
        complete.setText("确定");

        holderTipsBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        phoneTipsBtn.setOnClickListener(this);
        openAreaTv.setOnClickListener(this);
        validateCodeTv.setOnClickListener(this);
        complete.setOnClickListener(this);
        bankTypeBtn.setOnClickListener(this);
        openBankBtn.setOnClickListener(this);

        GalreTecApplication app = (GalreTecApplication) getApplication();
        PersonalInfo personInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        holderNameTv.setText(personInfo.getRealname());
        initAccessTokenWithAkSk();
    }

    /**
     * Both buffers must be non-null before any filter runs, because the filter methods call size()
     * on them without a null check.
     */
    private void initBankData() {
        dataTemp = new ArrayList<>();
        bankTypeTemp = new ArrayList<>();
    }

    /**
     * Wires the bank-type and branch fields so that typing filters a dropdown, and decides when
     * the branch list must be fetched again.
     */
    private void initEditView() {
        cardTypeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged=====", "onTextChanged========");
                // Filters only while the field has focus; text set from code while it is unfocused
                // does not open the list.
                if (isEditFocus) {
                    showData(cardTypeEdt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardTypeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.e("onFocusChange=====", "onFocusChange========");
                // The flag is updated before showData runs, so the watcher and the focus handler
                // agree on whether the field is being edited.
                isEditFocus = b;
                if (b) {
                    showData(cardTypeEdt);
                }
            }
        });

        openBankEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TextChange==openBankEdt", "onTextChanged===openBankEdt=====");
                if (isOpenFocus) {
                    showChildNameData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        openBankEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("onFocus===openBankEdt==", "onFocusChange===openBankEdt=====");
                // Both gaining and losing focus drop the cached branches, so a stale list from
                // another area or bank is never filtered.
                isOpenFocus = hasFocus;
                if (dataAll != null && dataAll.size() > 0) {
                    dataAll.clear();
                }
                // Gaining focus hides the keyboard and always fetches the branch list again.
                if (hasFocus) {
                    isClickChange = false;
                    TDevice.hideSoftInputWindow(EditBankCardActivity.this);
                    getOpenBankAndLink();
                }
            }
        });

        // Handles taps while the field already has focus, when no focus change fires.
        openBankEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the area has changed, a tap drops the old branches and fetches new ones;
                // otherwise it only re-shows the cached filtered list.
                if (isClickChange) {
                    isClickChange = false;
                    if (dataAll != null && dataAll.size() > 0) {
                        dataAll.clear();
                    }
                    TDevice.hideSoftInputWindow(EditBankCardActivity.this);
                    getOpenBankAndLink();
                } else {
                    // Equivalent to "popup not created yet or not showing", so a tap never reopens
                    // a popup that is already visible.
                    if (openBankPopWindow == null || (openBankPopWindow != null && !openBankPopWindow.isShowing())) {
                        showChildNameData();
                    }

                }
            }
        });

    }

    /**
     * Filters the bank list by the typed text, creates or refreshes the dropdown, and shows it
     * under the field; if the popup is already up and the result is empty, it is closed instead.
     */
    private void showData(View v) {
        if (recommendBankData == null) {
            return;
        }
        List<RecommendBankListItem> data = getCookBankList();
        // initBankCardTypePopup shows the popup itself, so on first creation isShowing is already
        // true and the show branch below is skipped.
        if (bankCardTypePopWindow == null) {
            initBankCardTypePopup(data);
        } else {
            notifyDataChanged(data);
        }
        if (!bankCardTypePopWindow.isShowing()) {
            bankCardTypePopWindow.showAsDropDown(cardTypeEdt);
        } else {
            // getCookBankList falls back to the full list when nothing matches, so this size is
            // zero only when the server list itself is empty.
            if (data.size() == 0) {
                bankCardTypePopWindow.dismiss();
            }
        }
    }

    /**
     * Substring match on the trimmed text. For example, with names Alpha Bank, Alpha Trust and
     * Beta Bank, typing "Alpha" returns the first two; typing "Gamma" matches none and returns all
     * three; empty text returns all three.
     */
    private List<RecommendBankListItem> getCookBankList() {
        //根据输入银行卡类型获得对应银行数据
        if (bankTypeTemp != null && bankTypeTemp.size() > 0) {
            bankTypeTemp.clear();
        }
        // cardTypeStr can never be null here, because toString on the field text always yields a
        // string.
        String cardTypeStr = cardTypeEdt.getText().toString().trim();
        if (null != cardTypeStr && cardTypeStr.length() > 0) {
            if (bankTypeTemp.size() > 0) {
                bankTypeTemp.clear();
            }
            for (int i = 0; i < recommendBankData.size(); i++) {
                RecommendBankListItem recommendBankListItem = recommendBankData.get(i);
                if (recommendBankListItem.getName().indexOf(cardTypeStr) != -1) {
                    bankTypeTemp.add(recommendBankListItem);
                }
            }
            if (bankTypeTemp.size() > 0) {
                return bankTypeTemp;
            } else {
                return recommendBankData;
            }
        } else {
            return recommendBankData;
        }
    }

    //显示所属支行
    private void showChildNameData() {
        //根据返回比对获得对应所属支行数据
        List<UniPayBankNumberInfo> data = matchBankAlertName();
        if (null == data) {
            return;
        }
        if (openBankPopWindow == null) {
            initOpenBankPopup(data);
        } else {
            notifyDataChildChanged(data);
        }
        if (!openBankPopWindow.isShowing()) {
            openBankPopWindow.showAsDropDown(openBankEdt);

        } else {
            if (data.size() == 0) {
                openBankPopWindow.dismiss();
            }
        }
    }

    //匹配所属支行
    private List<UniPayBankNumberInfo> matchBankAlertName() {
        //根据返回比对获得对应所属支行数据
        String attr = openBankEdt.getText().toString().trim();
        if (null == dataAll) {
            return null;
        }
        if (dataTemp.size() > 0) {
            dataTemp.clear();
        }
        if (!TextUtils.isEmpty(attr)) {
            for (int i = 0; i < dataAll.size(); i++) {
                UniPayBankNumberInfo uniPayBankNumberInfo = dataAll.get(i);
                String findAlertName = uniPayBankNumberInfo.getLbnk_nm();
                Log.e("当前查找数值=====", findAlertName.indexOf(attr) + "");
                if (findAlertName.indexOf(attr) != -1) {
                    dataTemp.add(uniPayBankNumberInfo);
                }
            }
            if (dataTemp.size() > 0) {
                return dataTemp;
            } else {
                return dataAll;
            }
        } else {
            return dataAll;
        }
    }

    /**
     * Hands the filtered bank types to the adapter created in initBankCardTypePopup; it must only
     * be called after the popup exists.
     */
    private void notifyDataChanged(List<RecommendBankListItem> data) {
        bankTypeAdapter.addMore(data);
    }

    /**
     * Same as notifyDataChanged, for the branch adapter created in initOpenBankPopup.
     */
    private void notifyDataChildChanged(List<UniPayBankNumberInfo> data) {
        bankLinkNumberAdapter.addMore(data);
    }

    /**
     * Sizes the placeholder view to the status bar height so the toolbar starts below the status
     * bar.
     */
    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_bankCard_holder:
                showHolderPopWindow();
                break;
            case R.id.tv_add_bankCard_camera:
                // The camera is opened only after the OCR token flag is set; otherwise
                // checkTokenStatus shows a toast and nothing starts.
                if (!checkTokenStatus()) {
                    return;
                }
                Intent intent = new Intent(this, CameraActivity.class);
                // The output path must be the same file that onActivityResult passes to
                // recognition, so both calls use FileUtil.getSaveFile.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
            case R.id.tv_add_bankCard_phone:
                showPhonePopWindow();
                break;
            case R.id.tv_add_bankCard_openArea:
                // Marks that the branch list may now be stale; the next tap on the branch field
                // fetches it again.
                isClickChange = true;   // 开户网点地区修改状态
                TDevice.hideSoftInputWindow(this);
                Intent intentOpenArea = new Intent(this, ETProvinceDistrictChoiceActivity.class);
                // The area tree may be null here if getArea failed.
                intentOpenArea.putParcelableArrayListExtra("province_item", areaData);
                AppConfig.curSourceDistrict = 4;
                startActivity(intentOpenArea);
                break;
            case R.id.tv_add_bankCard_getValidateCode:
                String phoneStr = phoneEdt.getText().toString().trim();
                performValidateCode(phoneStr);
                break;
            case R.id.btn_add_bankCard_handle:
                // The confirm button is ignored until the card details have loaded.
                if (bankCardInfo != null) {
                    editBankCardInfo();
                }
                break;
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_add_bankCard_cardType:
                TDevice.hideSoftInputWindow(this);
                showBankCardTypePopupWindow();
                break;
            // Unlike a tap on the field, this button fetches the branch list on every press.
            case R.id.btn_add_bankCard_openBank:
                TDevice.hideSoftInputWindow(this);
                getOpenBankAndLink();
                break;
            default:
                break;
        }
    }

    //获取所有开户行数据
    private void getOpenBankAndLink() {
        // This requires both area ids to be present as tags on openAreaTv. They are set by
        // updateDisplay or by the district event; until one of them has run, no request is made.
        if (openAreaTv.getTag(R.id.tag_first) == null || openAreaTv.getTag(R.id.tag_second) == null) {
            return;
        }
        String provId = openAreaTv.getTag(R.id.tag_first).toString();   // 省id
        String cityId = openAreaTv.getTag(R.id.tag_second).toString();  // 市id
        // The bank id comes from the tag set when a type is picked from the popup; without a tag,
        // it is found by exact, untrimmed name match against the bank list. For example, after
        // updateDisplay shows "Alpha Bank" and the list has Alpha Bank with id 12, bank_id is
        // "12"; with no match it stays null.
        String bankId = null;
        if (cardTypeEdt.getTag() == null) {
            for (int i = 0; recommendBankData != null && i < recommendBankData.size(); i++) {
                if (recommendBankData.get(i).getName().equals(cardTypeEdt.getText().toString())) {
                    bankId = recommendBankData.get(i).getId();
                    break;// 银行id
                }
            }
        } else {
            // Once a type has been picked, its tag is used even if the text is edited afterwards.
            bankId = cardTypeEdt.getTag().toString();
        }
        Map<String, String> params = new LinkedHashMap<>(); // 参数
        params.put("prov_id", provId);
        params.put("city_id", cityId);
        params.put("bank_id", bankId);

        getBankListSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBankNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UniPayBankNumberData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(UniPayBankNumberData data) {
                        // Status "0000" is the success branch; "0002" opens the login-expired
                        // dialog, and any other status shows the server message.
                        if ("0000".equals(data.getStatus())) {
                            List<UniPayBankNumberInfo> bankNumberData = data.getInfo();
                            // The old list is emptied before the new one replaces it.
                            if (dataAll != null && dataAll.size() > 0) {
                                dataAll.clear();
                            }
                            dataAll = data.getInfo();
                            // The popup opens only when the new list has entries; with an empty
                            // result, nothing is shown and the old popup keeps its previous
                            // contents.
                            if (dataAll != null && dataAll.size() > 0) {
                                showChildNameData();
                            }
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                           showMsgDialog(data.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    // 显示所支持的开户行
    public void showOpenBankPopupWindow(List<UniPayBankNumberInfo> data) {
        if (openBankPopWindow == null) {
            initOpenBankPopup(data);
        }
        if (!openBankPopWindow.isShowing()) {
            bankLinkNumberAdapter.addMore(data);
            openBankPopWindow.showAtLocation((View) findViewById(R.id.lnr_addBank_card), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Builds the branch dropdown with the shared column layout, hides the bank title row and the
     * confirm button, and fills the list with the given branches.
     */
    private void initOpenBankPopup(List<UniPayBankNumberInfo> data) {
        View contentView = View.inflate(this, R.layout.popup_seller_station_column, null);
        TextView cancelBtn = contentView.findViewById(R.id.tv_popup_station_cancel);
        LinearLayout banTitle = contentView.findViewById(R.id.linearBankTitle);
        banTitle.setVisibility(View.GONE);
        TextView title = contentView.findViewById(R.id.tv_popup_station_title);
        title.setText("请选择开户行");
        TextView superCertainBtn = contentView.findViewById(R.id.tv_popup_station_certain);
        superCertainBtn.setVisibility(View.INVISIBLE);
        ListView columnView = contentView.findViewById(R.id.lv_popup_station_column);
        bankLinkNumberAdapter = new BankLinkNumberAdapter();
        columnView.setAdapter(bankLinkNumberAdapter);
        bankLinkNumberAdapter.addMore(data);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBankPopWindow.dismiss();
            }
        });
        superCertainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        columnView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UniPayBankNumberInfo item = bankLinkNumberAdapter.getItem(position); // 所选项
                // Picking a branch fills both the branch name and its link number and puts each
                // cursor at the end.
                openBankEdt.setText(item.getLbnk_nm());
                openBankEdt.setSelection(item.getLbnk_nm().length());
                linkBankNumberEdt.setText(item.getLbnk_no());
                linkBankNumberEdt.setSelection(item.getLbnk_no().length());
                // Dismissing last matters: setting the text can fire the watcher, which refreshes
                // the popup and would leave it open.
                openBankPopWindow.dismiss();
            }
        });
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // The width follows the branch field's current width, so the list lines up under it.
        openBankPopWindow = new PopupWindow(contentView, openBankEdt.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set so that touches outside close the popup;
        // INPUT_METHOD_NEEDED keeps the keyboard working while the list is open, so the user can
        // keep typing the filter.
        openBankPopWindow.setOutsideTouchable(true);
        openBankPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        openBankPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        openBankPopWindow.setBackgroundDrawable(new BitmapDrawable(resources, (Bitmap) null));
        openBankPopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Shown at once on creation, so callers that check isShowing right after see true.
        openBankPopWindow.showAsDropDown(openBankEdt);

        // Restores full window opacity when closed, matching what the dimming help popups do.
        openBankPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 获取银行卡名
     */
    private void getBankNameList() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(); // 参数
        bankNameSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBanks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendBankListData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(RecommendBankListData data) {
                        if ("0000".equals(data.getStatus())) {
                            recommendBankData = data.getInfo();
                        } else {
                            Toast.makeText(EditBankCardActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });

    }

    /**
     * Builds the bank-type dropdown like initOpenBankPopup, but as wide as the parent.
     */
    private void initBankCardTypePopup(List<RecommendBankListItem> data) {
        View contentView = View.inflate(this, R.layout.popup_seller_station_column, null);
        LinearLayout banTitle = contentView.findViewById(R.id.linearBankTitle);
        banTitle.setVisibility(View.GONE);
        TextView cancelBtn = contentView.findViewById(R.id.tv_popup_station_cancel);
        TextView title = contentView.findViewById(R.id.tv_popup_station_title);
        title.setText("请选择银行卡类型");
        TextView superCertainBtn = contentView.findViewById(R.id.tv_popup_station_certain);
        superCertainBtn.setVisibility(View.INVISIBLE);
        ListView columnView = contentView.findViewById(R.id.lv_popup_station_column);
        bankTypeAdapter = new BankTypeAdapter();
        columnView.setAdapter(bankTypeAdapter);
        // showData returns early while the list is null, so this check only matters if the popup
        // is built from somewhere else.
        if (recommendBankData != null) {
            bankTypeAdapter.addMore(data);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankCardTypePopWindow.dismiss();
            }
        });
        superCertainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        columnView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecommendBankListItem item = bankTypeAdapter.getItem(position); // 所选项
                cardTypeEdt.setText(item.getName());
                cardTypeEdt.setSelection(item.getName().length());
                // The tag holds the chosen bank's id; getOpenBankAndLink prefers it over matching
                // by name.
                cardTypeEdt.setTag(item.getId());
                // Dismissed after setText for the same reason as the branch popup: the watcher may
                // have refreshed and kept it open.
                bankCardTypePopWindow.dismiss();
            }
        });
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        bankCardTypePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bankCardTypePopWindow.setOutsideTouchable(true);
        bankCardTypePopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        bankCardTypePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bankCardTypePopWindow.setBackgroundDrawable(new BitmapDrawable(resources, (Bitmap) null));
        bankCardTypePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        bankCardTypePopWindow.showAsDropDown(cardTypeEdt);

        bankCardTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void showBankCardTypePopupWindow() {
    }

    private void initAccessTokenWithAkSk() {
    }

    /**
     * Returns the shared OCR token flag and shows a long toast when it is false.
     */
    private boolean checkTokenStatus() {
        if (!AppConfig.ocrHasToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return AppConfig.ocrHasToken;
    }

    // 点击获取验证码,由于需要手机号码,故验证码依赖手机号码输入
    public void performValidateCode(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TDevice.isMobileNo(phoneStr)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        mCountDownTimerUtils = new CountDownTimerUtils(
                validateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();
        getValidateCode(phoneStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OCR text must have at least three lines, and the first must contain a full-width
        // colon "：". For example, "卡号：6222 1234 5678" becomes "622212345678" after all whitespace
        // is removed. With fewer lines, or with no colon, the scan is reported as failed.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Recognition reads the same saved file that the camera activity was told to write.
            RecognizeService.recBankCard(this,
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            // Splitting on "\n" expects the card number on the first line; the
                            // third line is split on the colon, but its result is not used.
                            String[] resultArr = TextUtils.split(result, "\n");
                            if (resultArr.length < 3) {
                                infoPopText("识别失败");
                                return;
                            }
                            String cardNumStr = resultArr[0];
                            String[] numberArr = TextUtils.split(cardNumStr, "：");
                            if (numberArr.length < 2) {
                                infoPopText("识别失败");
                                return;
                            }
                            String bankName = resultArr[2];
                            TextUtils.split(bankName, "：");
                            String realNum = numberArr[1].replaceAll("\\s","");
                            cardNumEdt.setText(realNum);
                            // Puts the cursor after the recognized number.
                            cardNumEdt.setSelection(realNum.length());
                        }
                    });
        }
    }

    /**
     * Runs on the UI thread, so it can be called from any thread, such as the recognition
     * callback.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Shows the text as the message of an untitled alert.
     */
    private void infoPopText(final String result) {
        alertText("", result);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null)
            mCountDownTimerUtils.cancel();
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (addSubscribe != null && !addSubscribe.isUnsubscribed()) {
            addSubscribe.unsubscribe();
        }
        if (getBankListSubscribe != null && !getBankListSubscribe.isUnsubscribed()) {
            getBankListSubscribe.unsubscribe();
        }
        if (bankNameSubscribe != null && !bankNameSubscribe.isUnsubscribed()) {
            bankNameSubscribe.unsubscribe();
        }
    }

    /**
     * 获取验证码
     */
    private void getValidateCode(String phoneStr) {
        Map<String, String> params = new LinkedHashMap<>(); // 参数
        params.put("token", ConstantOnly.token);
        params.put("bank_phone", phoneStr);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardSms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(EditBankCardActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals("0002", smsValidateCodeData.getStatus())) {
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        } else {
                           showMsgDialog(smsValidateCodeData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });

    }

    /**
     * 编辑银行卡信息
     */
    private void editBankCardInfo() {
        String name = holderNameTv.getText().toString().trim(); // 开户名
        String cardNum = cardNumEdt.getText().toString().trim();    // 银行卡卡号
        if (TextUtils.isEmpty(cardNum)) {
            showMsgDialog("请输入银行卡卡号");
            return;
        }
        String cardType = cardTypeEdt.getText().toString().trim();  // 银行卡类型
        if (TextUtils.isEmpty(cardType)) {
            showMsgDialog("请输入银行卡类型");
            return;
        }
        if (openAreaTv.getTag(R.id.tag_second) == null) {
            showMsgDialog("请选择银行卡开户地区");
            return;
        }
        String provinceId = openAreaTv.getTag(R.id.tag_first).toString();
        String cityId = openAreaTv.getTag(R.id.tag_second).toString();
        String openBankName = openBankEdt.getText().toString().trim();
        if (TextUtils.isEmpty(openBankName)) {
            showMsgDialog("请输入银行卡开户行");
            return;
        }
        String linkBankNumber = linkBankNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(linkBankNumber)) {
            showMsgDialog("请输入联行号");
            return;
        }
        String phone = phoneEdt.getText().toString().trim();    // 手机号
        if (TextUtils.isEmpty(phone)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        String checkCode = checkCodeEdt.getText().toString().trim();    // 验证码
        if (TextUtils.isEmpty(checkCode)) {
            showMsgDialog("请输入验证码");
            return;
        }

        String isDefault = "0"; // 默认结算卡选项,0 非默认结算卡,1 默认结算卡
        if (switchButton.isChecked()) {
            isDefault = "1";
        }

        Map<String, String> params = new LinkedHashMap<>(); // 参数
        params.put("token", ConstantOnly.token);
        // Here bank_id is the card record's id from the loaded details, not the bank type id that
        // getOpenBankAndLink sends under the same key.
        params.put("bank_id", bankCardInfo.getId());
        // The typed card type text is sent as bank_name; its tag is not sent.
        params.put("bank_name", cardType);
        params.put("bank_num", cardNum);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("bank_open_name", openBankName);
        params.put("bank_open_num", linkBankNumber);
        params.put("bank_phone", phone);
        params.put("sms_code", checkCode);
        params.put("is_default", isDefault);

        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBankEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddBankCardData>() {

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditBankCardActivity.this, R.string.network_crash1, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AddBankCardData data) {
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(EditBankCardActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            // On success the screen closes and a BankCardListRefreshEvent is
                            // posted so subscribers can reload their card list.
                            finish();
                            EventBus.getDefault().post(new BankCardListRefreshEvent());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            showMsgDialog(data.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * Builds the help popup once, focusable so it takes touches, and then reuses it. Each time it
     * opens, the window is dimmed to 0.8 opacity, and its dismiss listener restores 1.
     */
    private void showHolderPopWindow() {
        if (popWindowHolder == null) {
            View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_bank_holder_instruction, null);
            Button holderKnowBtn = contentView.findViewById(R.id.btn_popup_bank_know1);
            holderKnowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowHolder.dismiss();
                }
            });

            popWindowHolder = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHolder.setFocusable(true);
            popWindowHolder.setOutsideTouchable(true);
            popWindowHolder.setBackgroundDrawable(new BitmapDrawable());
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
            popWindowHolder.showAtLocation((View) findViewById(R.id.lnr_addBank_card),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same pattern as showHolderPopWindow, using the reserved-phone help layout.
     */
    private void showPhonePopWindow() {
        if (popWindowPhone == null) {
            View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_bank_phone_instruction, null);
            Button phoneKnowBtn = contentView.findViewById(R.id.btn_popup_bank_know2);
            phoneKnowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowPhone.dismiss();
                }
            });

            popWindowPhone = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowPhone.setFocusable(true);
            popWindowPhone.setOutsideTouchable(true);
            popWindowPhone.setBackgroundDrawable(new BitmapDrawable());
            popWindowPhone.setAnimationStyle(R.style.anim_menu_bottombar);

            popWindowPhone.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        if (!popWindowPhone.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popWindowPhone.showAtLocation((View) findViewById(R.id.lnr_addBank_card),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    // 获取银行卡详情
    private void getBankCardInfo(String bankCardID) {
        Map<String, String> params = new LinkedHashMap<>(); // 参数
        params.put("token", ConstantOnly.token);
        params.put("bank_id", bankCardID);

        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBankInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UniPayBankCardData>() {

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(EditBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(UniPayBankCardData data) {
                        if ("0000".equals(data.getStatus())) {
                            bankCardInfo = data.getInfo();
                            updateDisplay(bankCardInfo);    // 更新显示
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                           showMsgDialog(data.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });

    }

    /**
     * Every string field of the card must be non-null, because each length is used for
     * setSelection. The area tags set here are what getOpenBankAndLink and editBankCardInfo read.
     * cardTypeEdt gets no tag here.
     */
    private void updateDisplay(UniPayBankCardInfo bankCardItem) {
        String bankNumber = bankCardItem.getBank_num(); // 银行卡号
        String phoneNum = bankCardItem.getBank_phone(); // 手机号
        String cardTypeName = bankCardItem.getBank_name();  // 银行卡名
        String provinceId = bankCardItem.getProvince_id();  // 省id
        String cityId = bankCardItem.getCity_id();  // 市id
        String bankName = bankCardItem.getBank_open_name();
        String openNetwork = bankCardItem.getBank_open_num();
        String isDefault = bankCardItem.getIs_default();

        cardNumEdt.setText(bankNumber);
        cardNumEdt.setSelection(bankNumber.length());
        cardTypeEdt.setText(cardTypeName);
        cardTypeEdt.setSelection(cardTypeName.length());
        // If areaData is null or has no match, the text becomes empty while the id tags are still
        // set, so the branch lookup and submission still work.
        openAreaTv.setText(getETRealDistrictName(bankCardItem));
        openAreaTv.setTag(R.id.tag_first, provinceId);
        openAreaTv.setTag(R.id.tag_second, cityId);
        openBankEdt.setText(bankName);
        openBankEdt.setSelection(bankName.length());
        linkBankNumberEdt.setText(openNetwork);
        linkBankNumberEdt.setSelection(openNetwork.length());
        phoneEdt.setText(phoneNum);
        phoneEdt.setSelection(phoneNum.length());
        // The switch is on only for the exact string "1"; null or any other value turns it off.
        switchButton.setChecked(TextUtils.equals(isDefault, "1"));
    }

    /**
     * Finds the province by id, then the city among its children. For example, province "11" named
     * P with child city "1101" named C gives "P\tC", the same tab-separated format the district
     * event uses. It returns "" when the tree is null or either id is not found.
     */
    private String getETRealDistrictName(UniPayBankCardInfo bankCardItem) {
        if (areaData != null) {
            String provinceId = bankCardItem.getProvince_id();
            String cityId = bankCardItem.getCity_id();
            for (ProvinceInfo2 provinceInfo2 : areaData) {
                if (TextUtils.equals(provinceId, provinceInfo2.getId())) {
                    String province = provinceInfo2.getName();
                    List<CityInfo2> children = provinceInfo2.getChildren();
                    for (CityInfo2 cityInfo2 : children) {
                        if (TextUtils.equals(cityId, cityInfo2.getId())) {
                            return TextUtils.concat(province, "\t", cityInfo2.getName()).toString();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reads an XML properties file from the app's private storage and parses its "uniPayArea"
     * property, a JSON array of provinces, with Gson. Any failure returns null, and the stream is
     * closed in every case.
     */
    private ArrayList<ProvinceInfo2> getArea() {
        FileInputStream inputStream = null;
        try {
            inputStream = this.openFileInput("uniPayArea.prop");
            Properties prop = new Properties();
            prop.loadFromXML(inputStream);
            return GsonUtils.getObject(prop.getProperty("uniPayArea",""),new TypeToken<ArrayList<ProvinceInfo2>>(){}.getType() );
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The annotation sets no thread mode, so this runs on the thread that posts the event; since
     * it changes views, the event must be posted on the main thread.
     */
    @Subscribe
    public void onEventMainThread(SettleCardDistrictRefreshEvent event) {
        // Reads the chosen province and city from the shared DistrictInfo instance, then shows and
        // tags them the same way updateDisplay does.
        DistrictInfo districtInstance = DistrictInfo.getDistrictInstance();
        openAreaTv.setText(TextUtils.concat(districtInstance.getProvinceName(), "\t", districtInstance.getCityName()));
        String provinceId = districtInstance.getProvinceId();
        String cityId = districtInstance.getCityId();
        openAreaTv.setTag(R.id.tag_first, provinceId);
        openAreaTv.setTag(R.id.tag_second, cityId);
        // The branch name and link number belong to the old area, so both are cleared;
        // isClickChange, set when the chooser opened, makes the next tap fetch branches for the
        // new area.
        openBankEdt.setText("");    // 重置开户银行名称
        linkBankNumberEdt.setText("");  // 重置联行号
    }
}
