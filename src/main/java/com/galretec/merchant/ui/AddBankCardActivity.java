/*
 * Collects the details of a new bank card (number, card type, opening area, opening branch, link
 * number, phone and SMS code) and posts them to the server through Retrofit and RxJava. On create,
 * the area tree is read from a local properties file and the card-type list is requested, so both
 * are ready before the user needs them. Picking a card type stores its id as the tag of
 * cardTypeEdt, and picking an area stores province and city ids as tags of openAreaTv. Both sets
 * of tags must be present before getOpenBankAndLink can load branches into dataAll, which the
 * opening-bank field then filters as the user types. On a successful add, the page either hands a
 * BankCardItem back to a withdraw caller or posts a list refresh event, and then closes.
 */
package com.galretec.merchant.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.BankLinkNumberAdapter;
import com.galretec.merchant.adapters.BankTypeAdapter;
import com.galretec.merchant.beans.AddBankCardData;
import com.galretec.merchant.beans.BankCardItem;
import com.galretec.merchant.beans.BankCardListRefreshEvent;
import com.galretec.merchant.beans.RecommendBankListData;
import com.galretec.merchant.beans.RecommendBankListItem;
import com.galretec.merchant.beans.SettleCardDistrictRefreshEvent;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.beans.UniPayBankNumberData;
import com.galretec.merchant.beans.UniPayBankNumberInfo;
import com.galretec.merchant.cache.DistrictInfo;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ocr.FileUtil;
import com.galretec.merchant.ocr.RecognizeService;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.SoftHideKeyBoardUtil;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.galretec.merchant.widgets.OnClickEvent;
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
 * 添加银行卡页面
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read when the add succeeds; a value equal to From_Page_Withdraw makes the
     * page return the new card as its result instead of posting a refresh event.
     */
    public static final String Key_AddBankCard_From = "add-bank-card-withdraw";
    /**
     * Compared against the extra under Key_AddBankCard_From; when the extra is absent it reads as
     * -1, so it never matches this value.
     */
    public static final int From_Page_Withdraw = 1;
    private ClearEditText cardNumEdt;
    private EditText cardTypeEdt;
    private ImageView bankTypeBtn;
    private TextView openAreaTv;
    private EditText openBankEdt;
    private ImageView openBankBtn;
    private ClearEditText linkBankNumberEdt;
    private ClearEditText phoneEdt;
    private ClearEditText checkCodeEdt;
    private TextView validateCodeTv;
    private SwitchButton switchButton;
    private QMUITipDialog tipDialog;
    private AlertDialog.Builder alertDialog;
    private GalreTecApplication myApp;
    /**
     * Set to true when the area picker is opened. The next click on openBankEdt then reloads
     * branches for the new area instead of only reshowing the popup. It is cleared by that click
     * or when openBankEdt gains focus.
     */
    private boolean isClickChange = false;

    private BankTypeAdapter bankTypeAdapter;
    private BankLinkNumberAdapter bankLinkNumberAdapter;
    private TextView holderNameTv;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Request code for the camera screen; onActivityResult only reads the scan when both this code
     * and RESULT_OK match.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Each popup is built on first use and then reused; openBankPopWindow alone is set back to
     * null by its dismiss listener in one case.
     */
    private PopupWindow popWindowPhone, popWindowHolder, bankCardTypePopWindow, openBankPopWindow;
    /**
     * Held so onDestroy can unsubscribe them. getBankListSubscribe is assigned by both
     * getBankNameList and getOpenBankAndLink, so it refers to whichever of those two requests
     * started last.
     */
    private Subscription smsSubscribe, addSubscribe, getBankListSubscribe;
    /**
     * Parsed from the local file by getArea in onCreate; null when the file is missing or cannot
     * be read, and passed as-is to the area picker.
     */
    private ArrayList<ProvinceInfo2> areaData;
    /**
     * Replaced on each successful branch lookup and cleared whenever openBankEdt gains or loses
     * focus, so a new area or card type never filters branches left over from an old query.
     */
    private List<UniPayBankNumberInfo> dataAll;//模糊查找当前开户行
    /**
     * Reused buffer of branches whose name contains the typed text; matchBankAlertName clears and
     * refills it on every call and may return it directly.
     */
    private List<UniPayBankNumberInfo> dataTemp;
    /**
     * Stays null until getBankNameList succeeds; until then getCookBankList returns null and the
     * card-type popup is not shown.
     */
    private List<RecommendBankListItem> recommendBankData;//推荐银行卡列表数据
    /**
     * Reused buffer that getCookBankList clears and refills on each call; it must be allocated by
     * initBankData before any text change reaches it.
     */
    private List<RecommendBankListItem> bankTypeTemp;//模糊查找银卡类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Registration must come before the area picker can be opened so that onEventMainThread
        // receives the district update; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initStatusBar();
        // Views and listeners must exist before initBankData and the network calls, because the
        // request callbacks show tipDialog and write into these views.
        iniWidgets();
        initBankData();
        // Read synchronously on the main thread, so the area list is available before the user can
        // tap the area field.
        areaData = getArea();
        // The loading dialog is shown from the subscriber's onStart, so it appears as soon as this
        // call subscribes.
        getBankNameList();
        // Runs after the views exist because it may open a dialog over this page.
        checkRealNameVerify();
    }
    private void iniWidgets() {
        // The same loading dialog is shared by the bank list, branch lookup and add requests; each
        // shows it in onStart and dismisses it in onCompleted or onError.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        // One builder is kept and reused by alertText, so each alert overwrites the title and
        // message set by the previous one.
        alertDialog = new AlertDialog.Builder(this);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        TextView btnToolbarBack = findViewById(R.id.btn_toolbar_back);
        btnToolbarBack.setOnClickListener(this);

        holderNameTv = findViewById(R.id.tv_add_bankCard_name);
        TextView holderTv = findViewById(R.id.tv_add_bankCard_holder);
        cardNumEdt = findViewById(R.id.edt_add_bankCard_number);
        TextView cameraTv = findViewById(R.id.tv_add_bankCard_camera);

        cardTypeEdt = findViewById(R.id.edt_add_bankCard_type);
        bankTypeBtn = findViewById(R.id.btn_add_bankCard_cardType);
        // The card-type list is reached by focusing or typing in cardTypeEdt, not through this
        // button.
        bankTypeBtn.setVisibility(View.GONE);

        openAreaTv = findViewById(R.id.tv_add_bankCard_openArea);

        openBankEdt = findViewById(R.id.edt_add_bankCard_openBank);
        openBankBtn = findViewById(R.id.btn_add_bankCard_openBank);
        // The branch list is reached through openBankEdt's focus, click and text listeners, not
        // through this button.
        openBankBtn.setVisibility(View.GONE);
        linkBankNumberEdt = findViewById(R.id.edt_add_bankCard_linkBankNumber);
        phoneEdt = findViewById(R.id.edt_add_bankCard_phone);
        TextView phoneTv = findViewById(R.id.tv_add_bankCard_phone);
        checkCodeEdt = findViewById(R.id.edt_add_bankCard_checkCode);
        validateCodeTv = findViewById(R.id.tv_add_bankCard_getValidateCode);
        switchButton = findViewById(R.id.btn_add_bankCard_switch);
        Button handleBtn = findViewById(R.id.btn_add_bankCard_handle);

        holderTv.setOnClickListener(this);
        cameraTv.setOnClickListener(this);
        phoneTv.setOnClickListener(this);


        openAreaTv.setOnClickListener(new OnClickEvent(900) {
            @Override
            public void singleClick(View v) {
                // Marks that the area may change, so the next tap on openBankEdt runs a fresh
                // branch lookup instead of reusing dataAll.
                isClickChange = true;
                TDevice.hideSoftInputWindow(AddBankCardActivity.this);
                Intent intent = new Intent(AddBankCardActivity.this, ETProvinceDistrictChoiceActivity.class);
                // The area list is handed over in the intent; the chosen province and city come
                // back to this page only through onEventMainThread.
                intent.putParcelableArrayListExtra("province_item", areaData);
                AppConfig.curSourceDistrict = 0;
                startActivity(intent);
            }
        });

        validateCodeTv.setOnClickListener(this);
        handleBtn.setOnClickListener(this);
        bankTypeBtn.setOnClickListener(this);
        openBankBtn.setOnClickListener(this);

        myApp = (GalreTecApplication) getApplication();
        initAccessTokenWithAkSk();

        tvToolbarTitle.setText("添加银行卡");
        handleBtn.setText("添加");
        initEditText();
    }

    /**
     * Both buffers are created here and never reassigned, which lets getCookBankList and
     * matchBankAlertName call size() and clear() on them without a null check.
     */
    private void initBankData() {
        dataTemp = new ArrayList<>();
        bankTypeTemp = new ArrayList<>();
    }

    private void initEditText() {

        //开户行
        openBankEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit refilters the branch list and refreshes or shows the popup. This
                // includes setText calls from a branch selection or an area change. The method
                // returns early while dataAll is still null.
                showChildNameData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        openBankEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The old branch list is dropped whenever focus moves in or out, so the popup
                // cannot list branches from an earlier area or card type.
                if (dataAll != null) {
                    if (dataAll.size() > 0) {
                        dataAll.clear();
                    }
                }
                if (hasFocus) {
                    isClickChange = false;
                    TDevice.hideSoftInputWindow(AddBankCardActivity.this);
                    // This lookup shows a message dialog and sends no request if the area or card
                    // type has not been chosen yet, which leaves dataAll empty after the clear
                    // above.
                    getOpenBankAndLink();
                }
            }
        });

        openBankEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap right after the area picker was opened reloads branches; any other tap
                // only reopens the filtered popup when it is absent or hidden.
                if (isClickChange) {
                    isClickChange = false;
                    if (dataAll != null) {
                        if (dataAll.size() > 0) {
                            dataAll.clear();
                        }
                    }
                    TDevice.hideSoftInputWindow(AddBankCardActivity.this);
                    getOpenBankAndLink();
                } else {
                    if (openBankPopWindow == null || (openBankPopWindow != null && !openBankPopWindow.isShowing())) {
                        showChildNameData();
                    }
                }
            }
        });

        //银行卡类型
        cardTypeEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each edit refilters recommendBankData against the new text; setting the text from a list
        // selection passes through here too.
        cardTypeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showData(cardTypeEdt);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardTypeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field opens the card-type list at once, filtered by whatever text
                // is already there.
                if (hasFocus) {
                    showData(cardTypeEdt);
                }
            }
        });
    }

    /**
     * 根据输入的字符串模糊匹配对应list的名称
     * 如果输入值找到匹配的list名称,则返回匹配的list值;否则返回原来的list集合
     */
    private List<RecommendBankListItem> getCookBankList() {
        // Substring match on the item name, case-sensitive via indexOf. For names "中国银行" and
        // "工商银行", typing "工商" returns only the second. Typing text found in neither name, or
        // leaving the field empty, returns the whole recommendBankData. The result is null only
        // while recommendBankData is null.
        String curText;
        if (bankTypeTemp != null) {
            if (bankTypeTemp.size() > 0) {
                bankTypeTemp.clear();
            }
        }
        curText = cardTypeEdt.getText().toString().trim();
        if (curText != null && curText.length() > 0) {
            if (bankTypeTemp.size() > 0) {
                bankTypeTemp.clear();
            }

            // The null check sits in the loop condition, so a missing list simply yields no
            // matches and the method falls through to return recommendBankData.
            for (int i = 0; recommendBankData != null && i < recommendBankData.size(); i++) {
                RecommendBankListItem bankListItem = recommendBankData.get(i);
                String bank_name = bankListItem.getName();
                if (bank_name.indexOf(curText) != -1) {
                    bankTypeTemp.add(bankListItem);
                }
            }

            // Returning the full list when nothing matches keeps the popup populated. Because of
            // this, the returned list is empty only when recommendBankData itself is empty.
            if (bankTypeTemp.size() > 0) {
                return bankTypeTemp;
            } else {
                return recommendBankData;
            }
        } else {
            return recommendBankData;
        }
    }

    /**
     * On the first call the popup is built, and building it also shows it. On later calls the
     * adapter receives the new list. The popup is shown if hidden and dismissed only when it is
     * showing and the list is empty, which happens only with an empty source list.
     */
    private void showData(View view) {
        List<RecommendBankListItem> bankList = getCookBankList();
        if (bankList == null) {
            return;
        }
        if (bankCardTypePopWindow == null) {
            initBankCardTypePopup(bankList);
        } else {
            notifyDataChanged(bankList);//更新list数据
        }
        if (!bankCardTypePopWindow.isShowing()) {
            bankCardTypePopWindow.showAsDropDown(cardTypeEdt);
        } else {
            if (bankList.size() == 0) {
                bankCardTypePopWindow.dismiss();
            }
        }
    }

    /**
     * Same flow as showData, but for branches anchored under openBankEdt. It does nothing until a
     * branch lookup has set dataAll.
     */
    private void showChildNameData() {
        List<UniPayBankNumberInfo> bankList = matchBankAlertName();
        if (bankList == null) {
            return;
        }
        if (openBankPopWindow == null) {
            initOpenBankPopup(bankList);
        } else {
            notifyDataChildChanged(bankList);//更新list数据
        }
        if (!openBankPopWindow.isShowing()) {
            openBankPopWindow.showAsDropDown(openBankEdt);
        } else {
            if (bankList.size() == 0) {
                openBankPopWindow.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PersonalInfo personalInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        // Reads the cached name on every resume, so a name set on another screen, such as the
        // real-name page opened from this one, appears when the user returns.
        holderNameTv.setText(personalInfo.getRealname());
    }

    @SuppressWarnings("unused")
    private void findBankLocation() {
    }

    /**
     * Filters dataAll by substring of each Lbnk_nm. It returns null when no lookup has run,
     * returns the matches when there are any, and otherwise returns all of dataAll. For example,
     * typing "支行" keeps only the branches whose name contains it.
     */
    private List<UniPayBankNumberInfo> matchBankAlertName() {
        String curText = openBankEdt.getText().toString().trim();
        if (dataAll == null) {
            return null;
        }
        if (dataTemp.size() > 0) {
            dataTemp.clear();
        }
        if (!TextUtils.isEmpty(curText)) {
            for (int i = 0; i < dataAll.size(); i++) {
                UniPayBankNumberInfo numberInfo = dataAll.get(i);
                String bank_name = numberInfo.getLbnk_nm();
                Log.e("当前查找数值=====", "" + bank_name.indexOf(curText));
                if (bank_name.indexOf(curText) != -1) {
                    dataTemp.add(numberInfo);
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

    private void initStatusBar() {
        // The placeholder view at the top of the layout is made visible and resized to the status
        // bar height, so the content is laid out below the status bar.
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        int statusHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lp.height = statusHeight;
        statusBar.setLayoutParams(lp);
        StatusUtils.setStatusBar(this, true, false);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    private void checkRealNameVerify() {
        // The prompt appears only when cached user info exists and its idcard field is empty; with
        // no cached info nothing is shown.
        PersonalInfo personalInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        if (personalInfo != null) {
            if (TextUtils.isEmpty(personalInfo.getIdcard())) {
                showRealNameVerifyDialog();
            }
        }
    }

    private void showRealNameVerifyDialog() {
        final TipsDialog dialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView message = dialog.findViewById(R.id.tv_dialog_msg_info2);
        message.setText("您还未实名认证,去认证");
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This page is not finished here, so the user comes back to the half-filled form
                // after the real-name flow.
                Intent intent = new Intent(AddBankCardActivity.this, RealNameAuthenticateActivity.class);
                startActivity(intent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.tv_add_bankCard_holder:
                showHolderPopWindow();
                break;
            case R.id.tv_add_bankCard_camera:
                // The camera is opened only when AppConfig.ocrHasToken is true; otherwise
                // checkTokenStatus has already shown a toast.
                if (!checkTokenStatus()) {
                    return;
                }
                Intent intent = new Intent(AddBankCardActivity.this, CameraActivity.class);
                // The recognizer later reads its image from this same FileUtil path in
                // onActivityResult, so both places must resolve the same file.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
            case R.id.tv_add_bankCard_phone:
                showPhonePopWindow();
                break;
            case R.id.btn_add_bankCard_handle:
                addBankCard();
                break;
            case R.id.tv_add_bankCard_getValidateCode:
                // The phone field's trimmed text is what performValidateCode checks and sends.
                performValidateCode(phoneEdt.getText().toString().trim());
                break;
            case R.id.btn_add_bankCard_openBank:
                if (dataAll != null && (dataAll == null || dataAll.size() > 0)) {
                    if (openBankPopWindow != null) {
                        if (openBankPopWindow == null || !openBankPopWindow.isShowing()) {
                            matchBankAlertName();
                        }
                    } else {
                        matchBankAlertName();
                    }
                } else {
                    // With no branch data loaded, a tap on this button hides the keyboard and runs
                    // the lookup for the chosen area and card type.
                    TDevice.hideSoftInputWindow(AddBankCardActivity.this);
                    getOpenBankAndLink();
                }
                break;
            default:
                break;
        }
    }



    /**
     * 银行类型选择popup
     */
    public void showBankCardTypePopupWindow(List<RecommendBankListItem> bankList) {
        // On the first call, initBankCardTypePopup already shows the popup, so the block below is
        // skipped and only later calls reach the measure, update and show steps.
        if (bankCardTypePopWindow == null) {
            initBankCardTypePopup(bankList);
        }
        if (!bankCardTypePopWindow.isShowing()) {
            if (null != bankList) {
                bankTypeAdapter.addMore(bankList);
            }
            // Measuring with unspecified specs lets the window size itself to the list that was
            // just added before it is shown.
            bankCardTypePopWindow.getContentView().measure(0, 0);
            bankCardTypePopWindow.update();
            bankCardTypePopWindow.showAsDropDown(cardTypeEdt);
        }
    }

    /**
     * 更新Popup list数据
     */
    private void notifyDataChanged(List<RecommendBankListItem> bankList) {
        bankTypeAdapter.addMore(bankList);
    }
    /**
     * 更新Popup list数据
     */
    private void notifyDataChildChanged(List<UniPayBankNumberInfo> bankList) {
        bankLinkNumberAdapter.addMore(bankList);
    }

    /**
     * 初始化银行类型popup
     */
    private void initBankCardTypePopup(List<RecommendBankListItem> bankList) {
        Log.e("当前list大小=====", "" + (bankList == null ? 0 : bankList.size()));
        View popLayout = LayoutInflater.from(this).inflate(R.layout.popup_seller_station_column, null);
        //隐藏布局的标题行
        LinearLayout linearLayoutBankName = (LinearLayout) popLayout.findViewById(R.id.linearBankTitle);
        linearLayoutBankName.setVisibility(View.GONE);
        TextView tvCancel = (TextView) popLayout.findViewById(R.id.tv_popup_station_cancel);
        TextView tvTitle = (TextView) popLayout.findViewById(R.id.tv_popup_station_title);
        tvTitle.setText("请选择银行卡类型");
        TextView tvCertain = (TextView) popLayout.findViewById(R.id.tv_popup_station_certain);
        tvCertain.setVisibility(View.INVISIBLE);
        ListView listColumn = (ListView) popLayout.findViewById(R.id.lv_popup_station_column);
        bankTypeAdapter = new BankTypeAdapter();
        listColumn.setAdapter(bankTypeAdapter);
        if (null != bankList) {
            bankTypeAdapter.addMore(bankList);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankCardTypePopWindow.dismiss();
            }
        });
        tvCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        listColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecommendBankListItem bankListItem = bankTypeAdapter.getItem(position);
                // Setting the text runs the card-type text watcher, which refilters the list while
                // the popup is still open, just before it is dismissed below.
                cardTypeEdt.setText(bankListItem.getName());
                cardTypeEdt.setSelection(bankListItem.getName().length());
                // Only this handler sets the tag. getOpenBankAndLink sends the tag as bank_id,
                // while addBankCard sends the visible text as bank_name.
                cardTypeEdt.setTag(bankListItem.getId());
                bankCardTypePopWindow.dismiss();
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int h = dm.heightPixels;
        bankCardTypePopWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bankCardTypePopWindow.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED keeps the popup working alongside the soft keyboard, so the user can
        // keep typing in cardTypeEdt to narrow the list.
        bankCardTypePopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        bankCardTypePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background drawable is what lets setOutsideTouchable dismiss the popup on
        // outside taps on older Android versions.
        bankCardTypePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        bankCardTypePopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        bankCardTypePopWindow.showAsDropDown(cardTypeEdt);
        bankCardTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * 支持的开户行类型选择popup
     */
    public void showOpenBankPopupWindow(List<UniPayBankNumberInfo> bankList) {
        // On the first call the popup is built and shown at once, so the adapter is only refilled
        // here when an existing popup is hidden.
        if (openBankPopWindow == null) {
            initOpenBankPopup(bankList);
        }
        if (!openBankPopWindow.isShowing()) {
            bankLinkNumberAdapter.addMore(bankList);
            openBankPopWindow.getContentView().measure(0, 0);
            Log.e("-------------------","--------------------");
            openBankPopWindow.update();
            openBankPopWindow.showAsDropDown(openBankEdt);
        }
    }

    /**
     * 初始化开户行选择popup
     */
    private void initOpenBankPopup(List<UniPayBankNumberInfo> bankList) {
        // Same layout and setup as the card-type popup, but the confirm button stays visible and
        // has a listener that does nothing.
        View popLayout = View.inflate(this, R.layout.popup_seller_station_column, null);
        //隐藏布局的标题行
        LinearLayout linearLayoutBankName = (LinearLayout) popLayout.findViewById(R.id.linearBankTitle);
        linearLayoutBankName.setVisibility(View.GONE);
        TextView tvCancel = (TextView) popLayout.findViewById(R.id.tv_popup_station_cancel);
        TextView tvTitle = (TextView) popLayout.findViewById(R.id.tv_popup_station_title);
        tvTitle.setText("请选择开户行");
        TextView tvCertain = (TextView) popLayout.findViewById(R.id.tv_popup_station_certain);
        ListView listColumn = (ListView) popLayout.findViewById(R.id.lv_popup_station_column);
        bankLinkNumberAdapter = new BankLinkNumberAdapter();
        listColumn.setAdapter(bankLinkNumberAdapter);
        bankLinkNumberAdapter.addMore(bankList);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBankPopWindow.dismiss();
            }
        });
        tvCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        listColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UniPayBankNumberInfo bankListItem = bankLinkNumberAdapter.getItem(position);
                // Branch name and link number are filled together from the same item, so the two
                // fields always match after a selection. This setText also runs the branch text
                // watcher before the popup closes.
                openBankEdt.setText(bankListItem.getLbnk_nm());
                openBankEdt.setSelection(bankListItem.getLbnk_nm().length());
                linkBankNumberEdt.setText(bankListItem.getLbnk_no());
                linkBankNumberEdt.setSelection(bankListItem.getLbnk_no().length());
                openBankPopWindow.dismiss();
            }
        });
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int h = dm.heightPixels;
        // The width is taken from openBankEdt at the moment the popup is built and is not updated
        // later.
        openBankPopWindow = new PopupWindow(popLayout, openBankEdt.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        openBankPopWindow.setOutsideTouchable(true);
        openBankPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        openBankPopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        openBankPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        openBankPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        openBankPopWindow.showAsDropDown(openBankEdt);
        openBankPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // bankList is the list captured when the popup was built, and its size is read at
                // dismiss time. If it was the dataTemp buffer and now holds one match, the popup
                // is dropped, and the next showChildNameData builds a fresh one.
                if (bankList != null) {
                    if (bankList.size() == 1) {
                        openBankPopWindow = null;
                    }
                }
            }
        });
    }

    /**
     * Shows a toast when the OCR token is missing and returns the flag, so the caller stops in
     * that case.
     */
    private boolean checkTokenStatus() {
        if (!AppConfig.ocrHasToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return AppConfig.ocrHasToken;
    }

    /**
     * 发送验证码到银行卡绑定手机
     */
    public void performValidateCode(String bankNum) {
        if (TextUtils.isEmpty(bankNum)) {
            Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TDevice.isMobileNo(bankNum)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new timer is created on each valid request, and onDestroy cancels whichever one is
        // stored here.
        mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
        mCountDownTimerUtils.start();

        getValidateCode(bankNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // The image is read from the path given to the camera screen in onClick.
            RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            // The recognizer text is split into lines, and each line is split on
                            // the full-width colon "：". The card number is the value after the
                            // colon on the first line. The result needs at least three lines and a
                            // colon on the first line, or the scan is reported as failed.
                            if (!TextUtils.isEmpty(result)) {
                                String[] split = TextUtils.split(result, "\n");
                                if (split.length < 3) {
                                    infoPopText("识别失败");
                                    return;
                                }
                                String[] split1 = TextUtils.split(split[0], "：");
                                if (split1.length < 2) {
                                    infoPopText("识别失败");
                                    return;
                                }
                                String[] split2 = TextUtils.split(split[2], "：");
                                // All whitespace is removed from the scanned value, so "1234 5678"
                                // becomes "12345678", the same form addBankCard sends.
                                String txtCardNum = split1[1].replaceAll("\\s", "");
                                cardNumEdt.setText(txtCardNum);
                                // The cursor is placed after the last digit so further typing
                                // continues at the end of the number.
                                cardNumEdt.setSelection(txtCardNum.length());
                            }
                        }
                    });

        }
    }

    // 以下是页面提示框的处理
    private void alertText(final String title, final String message) {
        // Posting to the UI thread lets this be called from a background callback; the positive
        // button has no listener, so tapping it only closes the dialog.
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

    private void infoPopText(final String result) {
        // The title is left empty, so only the result text appears in the dialog.
        alertText("", result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no district event reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        // Stops the countdown so it does not keep updating validateCodeTv after the page is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // This cancels pending SMS, add-card and bank list requests so that their callbacks do
        // not touch views after destroy.
        if (smsSubscribe != null && !smsSubscribe.isUnsubscribed()) {
            smsSubscribe.unsubscribe();
        }
        if (addSubscribe != null && !addSubscribe.isUnsubscribed()) {
            addSubscribe.unsubscribe();
        }
        if (getBankListSubscribe != null && !getBankListSubscribe.isUnsubscribed()) {
            getBankListSubscribe.unsubscribe();
        }
    }

    /**
     * Sends the login token with the phone number. No loading dialog is used for this request, and
     * the countdown already running is its only visible feedback.
     */
    private void getValidateCode(String bankPhone) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("token", ConstantOnly.token);
        paramMap.put("bank_phone", bankPhone);

        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardSms(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // Status "0000" toasts the server message and "0002" goes to
                        // showLoginExpireDialog; any other status shows the server message in a
                        // dialog, and network failures land in onError.
                        if ("0000".equals(smsValidateCodeData.getStatus())) {
                            Toast.makeText(AddBankCardActivity.this, smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.equals("0002", smsValidateCodeData.getStatus())) {
                                showLoginExpireDialog(smsValidateCodeData.getMessage());
                            } else {
                                showMsgDialog(smsValidateCodeData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * The popup is built on first use. The window is dimmed to alpha 0.8 while it shows, and the
     * dismiss listener restores alpha 1, whether it closes through the button or through an
     * outside tap.
     */
    private void showHolderPopWindow() {
        if (popWindowHolder == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = mLayoutInflater.inflate(R.layout.popup_bank_holder_instruction, null);
            Button btnKnow = (Button) menuView.findViewById(R.id.btn_popup_bank_know1);
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowHolder.dismiss();
                }
            });
            popWindowHolder = new PopupWindow(menuView,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            // Focusable means the popup takes key events, so the back key closes it and the
            // dismiss listener restores the window alpha.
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
            // Anchored at the bottom of the page's root layout rather than below a field.
            popWindowHolder.showAtLocation((View) findViewById(R.id.lnr_addBank_card), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Same lazy build, dimming and restore as showHolderPopWindow, using the phone instruction
     * layout and its own button.
     */
    private void showPhonePopWindow() {
        if (popWindowPhone == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = mLayoutInflater.inflate(R.layout.popup_bank_phone_instruction, null);
            Button btnKnow = (Button) menuView.findViewById(R.id.btn_popup_bank_know2);
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowPhone.dismiss();
                }
            });
            popWindowPhone = new PopupWindow(menuView,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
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
            popWindowPhone.showAtLocation((View) findViewById(R.id.lnr_addBank_card), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends an empty parameter map. On status "0000" recommendBankData is replaced; otherwise only
     * a toast appears and the card-type list stays unavailable, since there is no retry.
     */
    private void getBankNameList() {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        getBankListSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBanks(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendBankListData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(RecommendBankListData recommendBankListData) {
                        if ("0000".equals(recommendBankListData.getStatus())) {
                            recommendBankData = recommendBankListData.getInfo();
                        } else {
                            Toast.makeText(AddBankCardActivity.this, recommendBankListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    private void getOpenBankAndLink() {
        // Only tag_second is checked, because onEventMainThread sets tag_first and tag_second
        // together, so a city tag implies a province tag.
        if (openAreaTv.getTag(R.id.tag_second) == null) {
            showMsgDialog("请先选择开户地");
            return;
        } else {
            String prov_id = openAreaTv.getTag(R.id.tag_first).toString();
            String city_id = openAreaTv.getTag(R.id.tag_second).toString();
            String bank_id = "";
            // The area is checked first and the card type second, so a user missing both sees only
            // the area message.
            if (cardTypeEdt.getTag() == null) {
                showMsgDialog("请先选择卡类型");
                return;
            } else {
                bank_id = cardTypeEdt.getTag().toString();
            }
            Map<String, String> paramMap = new LinkedHashMap<String, String>();
            paramMap.put("prov_id", prov_id);
            paramMap.put("city_id", city_id);
            paramMap.put("bank_id", bank_id);
            getBankListSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                    .uniPayBankNum(paramMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UniPayBankNumberData>() {
                        @Override
                        public void onCompleted() {
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AddBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onNext(UniPayBankNumberData uniPayBankNumberData) {
                            if ("0000".equals(uniPayBankNumberData.getStatus())) {
                                // The previous branch list is emptied before the field is pointed
                                // at the new response list.
                                if (dataAll != null) {
                                    if (dataAll.size() > 0) {
                                        dataAll.clear();
                                    }
                                }
                                dataAll=uniPayBankNumberData.getInfo();
                                // The popup opens automatically only when the lookup returned at
                                // least one branch; an empty result leaves it as it was.
                                if (dataAll != null) {
                                    if (dataAll.size() > 0) {
                                        showChildNameData();//默认刷新开户行
                                    }
                                }
                            } else {
                                // On a failed status dataAll is left untouched, which after a
                                // focus change means it stays cleared or null.
                                if (TextUtils.equals("0002", uniPayBankNumberData.getStatus())) {
                                    showLoginExpireDialog(uniPayBankNumberData.getMessage());
                                } else {
                                    Toast.makeText(AddBankCardActivity.this, uniPayBankNumberData.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            tipDialog.show();
                        }
                    });
        }
    }

    /**
     * 添加银行卡
     */
    private void addBankCard() {
        String bankHolder = holderNameTv.getText().toString().trim();
        // Spaces are removed the same way as for a scanned number, so "1234 5678" and "12345678"
        // submit the same value.
        String bankNumber = cardNumEdt.getText().toString().replaceAll("\\s", "");
        if (TextUtils.isEmpty(bankNumber)) {
            showMsgDialog("请输入银行卡卡号");
            return;
        }
        String bankName = cardTypeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            showMsgDialog("请输入银行卡类型");
            return;
        }
        if (openAreaTv.getTag(R.id.tag_second) == null) {
            showMsgDialog("请选择银行卡开户地区");
            return;
        }

        // Safe to read because the check above guarantees the area was chosen, and tag_first is
        // always set together with tag_second.
        String province_id = openAreaTv.getTag(R.id.tag_first).toString();
        String city_id = openAreaTv.getTag(R.id.tag_second).toString();
        String bankBranch = openBankEdt.getText().toString().trim();
        if (TextUtils.isEmpty(bankBranch)) {
            showMsgDialog("请输入银行卡开户行");
            return;
        }
        String linkBankNumber = linkBankNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(linkBankNumber)) {
            showMsgDialog("请输入联行号");
            return;
        }

        String phoneNumber = phoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showMsgDialog("请输入手机号码");
            return;
        }
        String checkCode = checkCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            showMsgDialog("请输入验证码");
            return;
        }
        // The switch maps to "1" when on and "0" when off, and that string is sent as is_default.
        String defaultBank = "0";
        if (switchButton.isChecked()) {
            defaultBank = "1";
        } else {
            defaultBank = "0";
        }

        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("token", ConstantOnly.token);
        paramMap.put("bank_name", bankName);
        paramMap.put("bank_num", bankNumber);
        paramMap.put("province_id", province_id);
        paramMap.put("city_id", city_id);
        paramMap.put("bank_open_name", bankBranch);
        paramMap.put("bank_open_num", linkBankNumber);
        paramMap.put("bank_phone", phoneNumber);
        paramMap.put("sms_code", checkCode);
        paramMap.put("is_default", defaultBank);
        // A final copy is needed because defaultBank is reassigned above and could not be captured
        // by the subscriber otherwise.
        final String isDefault = defaultBank;

        addSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayBankAdd(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddBankCardData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(AddBankCardData addBankCardData) {
                        if ("0000".equals(addBankCardData.getStatus())) {
                            Toast.makeText(AddBankCardActivity.this, addBankCardData.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = getIntent();
                            // Callers that do not set the extra get -1 here and take the
                            // refresh-event branch.
                            int from = intent.getIntExtra(Key_AddBankCard_From, -1);
                            if (from == From_Page_Withdraw) {
                                // The new card's id comes from the response; the other fields
                                // reuse the values just submitted rather than values returned by
                                // the server.
                                String tID = addBankCardData.getInfo().getBank_id();
                                BankCardItem bankCardItem = new BankCardItem();
                                bankCardItem.setId(tID);
                                bankCardItem.setBank_name(bankName);
                                bankCardItem.setBank_num(bankNumber);
                                bankCardItem.setBank_phone(phoneNumber);
                                bankCardItem.setIs_default(isDefault);
                                Intent result = new Intent();
                                result.putExtra("bank-card-item", bankCardItem);
                                // The result must be set before finish() so the calling withdraw
                                // page receives it with RESULT_OK.
                                setResult(RESULT_OK, result);
                                finish();
                            } else {
                                // finish() only schedules the close, so the refresh event below is
                                // still posted from this callback.
                                finish();
                                EventBus.getDefault().post(new BankCardListRefreshEvent());
                            }
                        } else {
                            if (TextUtils.equals("0002", addBankCardData.getStatus())) {
                                showLoginExpireDialog(addBankCardData.getMessage());
                            } else {
                                showMsgDialog(addBankCardData.getMessage());
                            }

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
     * Reads the XML properties file "uniPayArea.prop" from internal storage and parses the
     * "uniPayArea" entry with Gson into a province list. Any failure is printed and null is
     * returned. The stream is closed in finally whether or not parsing succeeds.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<ProvinceInfo2> getArea() {
        ArrayList<ProvinceInfo2> area = null;
        FileInputStream fis = null;
        try {
            fis = this.openFileInput("uniPayArea.prop");
            Properties prop = new Properties();
            prop.loadFromXML(fis);
            String strBanks = prop.getProperty("uniPayArea", "");
            area = (ArrayList<ProvinceInfo2>) GsonUtils.getObject(strBanks, new TypeToken<ArrayList<ProvinceInfo2>>() {
            }.getType());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return area;
    }


    /**
     * The annotation sets no thread mode, so EventBus runs this on the posting thread. Since it
     * updates views, the event must be posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(SettleCardDistrictRefreshEvent event) {
        // The area is read from the DistrictInfo singleton, not from the event object, so that
        // singleton must already hold the choice when the event is posted.
        DistrictInfo districtInfo = DistrictInfo.getDistrictInstance();
        openAreaTv.setText(TextUtils.concat(districtInfo.getProvinceName(), "\t", districtInfo.getCityName()));
        String prov_id = districtInfo.getProvinceId();
        String city_id = districtInfo.getCityId();
        // These tags carry the ids that getOpenBankAndLink and addBankCard send; the displayed
        // text is only a label.
        openAreaTv.setTag(R.id.tag_first, prov_id);
        openAreaTv.setTag(R.id.tag_second, city_id);
        // The branch name and link number belonged to the old area, so both are cleared. Clearing
        // openBankEdt passes through its text watcher like any other edit.
        openBankEdt.setText("");
        linkBankNumberEdt.setText("");
    }

    private void initAccessTokenWithAkSk() {}
}
