/*
 * Shows a merchant's onboarding record, fetched from the server, in a long form of text fields and
 * images, and locks the form depending on the record's review status. onCreate sizes the
 * status-bar strip, binds every view into a field, then starts one Retrofit/RxJava request whose
 * result arrives on the main thread. On a success status, updateDisplay fills each view. It turns
 * category codes into names using lists read from a local XML properties file, maps other fixed
 * codes to Chinese labels, and decodes the Base64 images. The request's Subscription is kept so
 * that onDestroy can cancel it.
 */
package com.galretec.merchant.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.SellerCenterEnterNetWorkData;
import com.galretec.merchant.beans.SellerCenterEnterNetWorkInfo;
import com.galretec.merchant.beans.UniPayCategoryInfo;
import com.galretec.merchant.beans.UniPayCategoryItem;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreEnterNetworkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loading spinner shown from the request's onStart and dismissed in onCompleted or onError. It
     * is built in iniWidgets, so iniWidgets must run before getSellerStationState.
     */
    private QMUITipDialog tipDialog;
    /**
     * Handle of the status request, held so that onDestroy can unsubscribe if the response has not
     * arrived yet.
     */
    private Subscription subscribe;

    /**
     * Made visible only for review statuses "0" and "2", where it shows the server's deal_info
     * text.
     */
    private TextView hintStatusTv;

    private EditText sellerNameEdt;//商户名称
    private EditText sellerShortNameEdt;//商户简称
    private EditText sellerEnglishNameEdt;//英文名称
    private EditText sellerWebsiteEdt;//商户网址
    private EditText sellerEmailEdt;//商户邮箱
    private TextView sellerAddressTv;//所在地址
    private EditText sellerAddressDetailsEdt;//地址（具体,非省市区）
    private EditText licenseNameEdt;//营业执照名称
    private EditText licenseNumberEdt;//营业执照号
    private EditText orgShortNameEdt;//组织机构代码简称
    private EditText orgCodeEdt;//组织机构代码
    private EditText licenseAddressEdt;//营业执照地址
    private EditText incTypeEdt;//企业类型
    private EditText registerCapitalEdt;//注册资金（万）
    private EditText manageScopeEdt;//经营范围
    private TextView licStartDateTv;//营业执照开始日期
    private TextView licEndDateTv;//营业执照截止日期
    private EditText legalPersonNameEdt;//法定代表人姓名
    private EditText legalPersonIDEdt;//法定代表人证件号
    private TextView legalPersonIDStartTv;//证件有效期开始
    private TextView legalPersonIDEndTv;//证件有效期结束
    private EditText settleAccountNameEdt;//结算账户开户名
    private EditText settleAccountEdt;//结算账户
    private TextView settleOpenAreaTv;//结算账户开户地区
    private EditText settleOpenBankEdt;//结算账户开户银行
    private EditText settleLinkNumEdt;//结算账户联行号
    private EditText shopContactsEdt;//商户联系人
    private EditText contactsPhoneEdt;//商户联系人手机号码
    private EditText shopZipCodeEdt;//邮编
    private TextView shopDiscountTv;//商户折扣
    private TextView mccTv;//MCC
    private TextView wxManageColumnTv;//微信经营类目
    private TextView alipayManageColumnTv;//支付宝经营类目
    private TextView sellerCredentialsTypeTv;//商户证件类型
    private TextView sellerContactsTypeTv;//商户联系人类型
    private TextView sellerContactsMarkTv;//商户联系人标识
    private TextView sellerScanAreaTv;//商户扫码通道地区
    private EditText scanShortNameEdt;//商户扫码通道简称
    private TextView wxChanelTypeTv;//微信通道类型

    private ImageView licPicIv;//营业执照扫描文件
    private ImageView idCardFrontPicIv;//商户法人/联系人证件的正面扫描文件
    private ImageView idCardBackPicIv;//商户法人/联系人证件的反面扫描文件
    private ImageView shopPicIv1;//商户照片文件1
    private ImageView shopPicIv2;//商户照片文件2
    private ImageView shopPicIv3;//商户照片文件3
    private ImageView openPermitPicIv;//开户许可证扫描文件

    private Button submitBtn;

    /**
     * The order matters here. setContentView must come before any findViewById, and iniWidgets
     * must bind the views and build tipDialog before getSellerStationState, whose callbacks use
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_enter_network);

        initStatusBar();
        iniWidgets();
        getSellerStationState();
    }

    /**
     * Binds each view once into its field and registers this activity as the back button's click
     * listener. The tip dialog is created here with a loading icon but is not shown until the
     * request starts.
     */
    private void iniWidgets() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("商家入驻");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        hintStatusTv = findViewById(R.id.tv_sellerStation2_hintStatus);

        sellerNameEdt = findViewById(R.id.edt_sellerStation2_sellerName);
        sellerShortNameEdt = findViewById(R.id.edt_sellerStation2_sellerShortName);
        sellerEnglishNameEdt = findViewById(R.id.edt_sellerStation2_sellerEnglishName);

        sellerWebsiteEdt = findViewById(R.id.edt_sellerStation2_sellerWebsite);
        sellerEmailEdt = findViewById(R.id.edt_sellerStation2_sellerEmail);
        sellerAddressTv = findViewById(R.id.tv_sellerStation2_sellerAddress);
        sellerAddressDetailsEdt = findViewById(R.id.edt_sellerStation2_sellerAddressDetails);
        licenseNameEdt = findViewById(R.id.edt_sellerStation2_licenseName);
        licenseNumberEdt = findViewById(R.id.edt_sellerStation2_licenseNumber);
        orgShortNameEdt = findViewById(R.id.edt_sellerStation2_orgShortName);
        orgCodeEdt = findViewById(R.id.edt_sellerStation2_orgCode);
        licenseAddressEdt = findViewById(R.id.edt_sellerStation2_licenseAddress);
        incTypeEdt = findViewById(R.id.edt_sellerStation2_incType);
        registerCapitalEdt = findViewById(R.id.edt_sellerStation2_registerCapital);
        manageScopeEdt = findViewById(R.id.edt_sellerStation2_manageScope);
        licStartDateTv = findViewById(R.id.tv_sellerStation2_licStartDate);
        licEndDateTv = findViewById(R.id.tv_sellerStation2_licEndDate);
        legalPersonNameEdt = findViewById(R.id.iv_sellerStation2_legalPersonName);
        legalPersonIDEdt = findViewById(R.id.iv_sellerStation2_legalPersonID);
        legalPersonIDStartTv = findViewById(R.id.tv_sellerStation2_legalPersonIDStart);
        legalPersonIDEndTv = findViewById(R.id.tv_sellerStation2_legalPersonIDEnd);
        settleAccountNameEdt = findViewById(R.id.edt_sellerStation2_settleAccountName);
        settleAccountEdt = findViewById(R.id.edt_sellerStation2_settleAccount);
        settleOpenAreaTv = findViewById(R.id.tv_sellerStation2_settleOpenArea);
        settleOpenBankEdt = findViewById(R.id.edt_sellerStation2_settleOpenBank);
        settleLinkNumEdt = findViewById(R.id.edt_sellerStation2_settleLinkNum);
        shopContactsEdt = findViewById(R.id.edt_sellerStation2_shopContacts);
        contactsPhoneEdt = findViewById(R.id.edt_sellerStation2_contactsPhone);
        shopZipCodeEdt = findViewById(R.id.edt_sellerStation2_shopZipCode);
        shopDiscountTv = findViewById(R.id.tv_sellerStation2_shopDiscount);
        mccTv = findViewById(R.id.tv_sellerStation2_mcc);
        wxManageColumnTv = findViewById(R.id.tv_sellerStation2_wxManageColumn);
        alipayManageColumnTv = findViewById(R.id.tv_sellerStation2_alipayManageColumn);
        sellerCredentialsTypeTv = findViewById(R.id.tv_sellerStation2_sellerCredentialsType);
        sellerContactsTypeTv = findViewById(R.id.tv_sellerStation2_sellerContactsType);
        sellerContactsMarkTv = findViewById(R.id.tv_sellerStation2_sellerContactsMark);
        sellerScanAreaTv = findViewById(R.id.tv_sellerStation2_sellerScanArea);
        scanShortNameEdt = findViewById(R.id.edt_sellerStation2_scanShortName);
        wxChanelTypeTv = findViewById(R.id.tv_sellerStation2_wxChanelType);
        licPicIv = findViewById(R.id.iv_sellerStation2_licPic);
        idCardFrontPicIv = findViewById(R.id.iv_sellerStation2_idCardFront);
        idCardBackPicIv = findViewById(R.id.iv_sellerStation2_idCardBack);
        shopPicIv1 = findViewById(R.id.iv_sellerStation2_shop1);
        shopPicIv2 = findViewById(R.id.iv_sellerStation2_shop2);
        shopPicIv3 = findViewById(R.id.iv_sellerStation2_shop3);
        openPermitPicIv = findViewById(R.id.iv_sellerStation2_openPermit);

        submitBtn = findViewById(R.id.btn_perform_station_submit);
    }

    /**
     * Puts the form into read-only display: it hides the submit button, disables every EditText,
     * and removes all compound drawables from each TextView field. Those TextViews are not
     * disabled; only their drawables go. Nothing in this class restores editability, so once
     * called the form stays locked for this activity instance.
     */
    private void toggle2UnEditableMode() {
        submitBtn.setVisibility(View.GONE);

        sellerNameEdt.setEnabled(false);
        sellerShortNameEdt.setEnabled(false);
        sellerEnglishNameEdt.setEnabled(false);
        sellerWebsiteEdt.setEnabled(false);
        sellerEmailEdt.setEnabled(false);
        sellerAddressTv.setCompoundDrawables(null, null, null, null);
        sellerAddressDetailsEdt.setEnabled(false);
        licenseNameEdt.setEnabled(false);
        licenseNumberEdt.setEnabled(false);
        orgShortNameEdt.setEnabled(false);
        orgCodeEdt.setEnabled(false);
        licenseAddressEdt.setEnabled(false);
        incTypeEdt.setEnabled(false);
        registerCapitalEdt.setEnabled(false);
        manageScopeEdt.setEnabled(false);
        licStartDateTv.setCompoundDrawables(null, null, null, null);
        licEndDateTv.setCompoundDrawables(null, null, null, null);
        legalPersonNameEdt.setEnabled(false);
        legalPersonIDEdt.setEnabled(false);
        legalPersonIDStartTv.setCompoundDrawables(null, null, null, null);
        legalPersonIDEndTv.setCompoundDrawables(null, null, null, null);
        settleAccountNameEdt.setEnabled(false);
        settleAccountEdt.setEnabled(false);
        settleOpenAreaTv.setCompoundDrawables(null, null, null, null);
        settleOpenBankEdt.setEnabled(false);
        settleLinkNumEdt.setEnabled(false);
        shopContactsEdt.setEnabled(false);
        contactsPhoneEdt.setEnabled(false);
        shopZipCodeEdt.setEnabled(false);
        shopDiscountTv.setCompoundDrawables(null, null, null, null);
        mccTv.setCompoundDrawables(null, null, null, null);
        wxManageColumnTv.setCompoundDrawables(null, null, null, null);
        alipayManageColumnTv.setCompoundDrawables(null, null, null, null);
        sellerCredentialsTypeTv.setCompoundDrawables(null, null, null, null);
        sellerContactsTypeTv.setCompoundDrawables(null, null, null, null);
        sellerContactsMarkTv.setCompoundDrawables(null, null, null, null);
        sellerScanAreaTv.setCompoundDrawables(null, null, null, null);
        scanShortNameEdt.setEnabled(false);
        wxChanelTypeTv.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 设置状态栏并调正布局
     */
    private void initStatusBar() {
        // The status_bar strip is a placeholder whose height is set to the real status bar height
        // from StatusUtils, so the content below it starts beneath the system bar. The cast
        // requires the strip's layout params to be LinearLayout params.
        LinearLayout llStatusBar = findViewById(R.id.status_bar);
        llStatusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llStatusBar.getLayoutParams();
        layoutParams.height = height;
        llStatusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    /**
     * Only the toolbar back button is registered with this listener, so any other id falls
     * through; back simply finishes the activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_toolbar_back) {
            finish();
        }
    }

    /**
     * 获取商户入驻进度（审核状态）
     */
    private void getSellerStationState() {
        // Sends the session token from ConstantOnly as the only parameter. The request runs on the
        // io scheduler and is observed on the main thread, so the callbacks below may touch views
        // directly.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        RetrofitService serviceApi = RetrofitUtils.getInstance().create(RetrofitService.class);
        subscribe = serviceApi.shopInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCenterEnterNetWorkData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure ends here instead of in onCompleted, so the
                        // spinner must be dismissed here too before the toast.
                        tipDialog.dismiss();
                        Toast.makeText(SellerCentreEnterNetworkActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerCenterEnterNetWorkData sellerCenterEnterNetWorkData) {
                        // Status "0000" passes the info to updateDisplay, and "0002" calls
                        // showLoginExpireDialog with the server's message. "8888" and any other
                        // status leave the form as laid out, with no message.
                        if ("0000".equals(sellerCenterEnterNetWorkData.getStatus())) {
                            SellerCenterEnterNetWorkInfo info = sellerCenterEnterNetWorkData.getInfo();
                            updateDisplay(info);
                        } else if ("8888".equals(sellerCenterEnterNetWorkData.getStatus())) {
                        } else if (TextUtils.equals("0002", sellerCenterEnterNetWorkData.getStatus())) {
                            showLoginExpireDialog(sellerCenterEnterNetWorkData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread before the request is made. Here
                        // that is the main thread, since the chain starts from onCreate, so
                        // showing the dialog is allowed.
                        tipDialog.show();
                    }
                });
    }

    /**
     * Unsubscribing stops a late response from calling updateDisplay on views of a destroyed
     * activity. The null check covers the case where subscribe was never assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Fills the form from one info record. The status branch runs first: "0" shows deal_info and
     * locks the form, "1" only locks it, "2" shows deal_info but leaves the form editable, and any
     * other value does neither. After that, every field is filled regardless of status.
     */
    private void updateDisplay(SellerCenterEnterNetWorkInfo info) {
        // The category lists are read from the local properties file on every call, then used
        // below for the MCC, WeChat and Alipay lookups.
        UniPayCategoryInfo stationCategory = getStationCategory();
        String statusStr = info.getStatus();
        if (TextUtils.equals(statusStr, "0")) {
            hintStatusTv.setVisibility(View.VISIBLE);
            hintStatusTv.setText(info.getDeal_info());
            toggle2UnEditableMode();
        } else if (TextUtils.equals(statusStr, "1")) {
            toggle2UnEditableMode();
        } else if (TextUtils.equals(statusStr, "2")) {
            hintStatusTv.setVisibility(View.VISIBLE);
            hintStatusTv.setText(info.getDeal_info());
        }
        sellerNameEdt.setText(info.getMer_name());
        sellerShortNameEdt.setText(info.getMer_sname());
        sellerEnglishNameEdt.setText(info.getMer_en_name());
        sellerWebsiteEdt.setText(info.getMer_website());
        sellerEmailEdt.setText(info.getMer_email());
        // The address is shown as province and city joined by a hyphen, so "Guangdong" and
        // "Shenzhen" become "Guangdong-Shenzhen".
        sellerAddressTv.setText(info.getMer_province() + "-" + info.getMer_city());
        sellerAddressDetailsEdt.setText(info.getMer_addr());
        licenseNameEdt.setText(info.getLic_name());
        licenseNumberEdt.setText(info.getLic_no());
        orgShortNameEdt.setText(info.getOrg_sname());
        orgCodeEdt.setText(info.getOrg_code());
        licenseAddressEdt.setText(info.getLic_addr());
        incTypeEdt.setText(info.getMer_type());
        // Appends the ten-thousand unit, so a capital of "500" shows as "500万".
        registerCapitalEdt.setText(TextUtils.concat(info.getReg_capital(), "万"));
        manageScopeEdt.setText(info.getBusi_scope());
        licStartDateTv.setText(info.getLic_begin_date());
        String licEnd = info.getLic_end_date();
        // An end date of exactly 20991231 is shown as the permanent-validity label; any other
        // value is shown as received.
        licEndDateTv.setText(TextUtils.equals("20991231", licEnd) ? "永久有效" : licEnd);
        legalPersonNameEdt.setText(info.getLegal_name());
        legalPersonIDEdt.setText(info.getLegal_cert_no());
        legalPersonIDStartTv.setText(info.getLegal_cert_begin_date());
        legalPersonIDEndTv.setText(info.getLegal_cert_end_date());
        settleAccountNameEdt.setText(info.getAcct_name());
        settleAccountEdt.setText(info.getAcct_no());
        settleOpenAreaTv.setText(info.getBank_city());
        settleOpenBankEdt.setText(info.getBank_name());
        settleLinkNumEdt.setText(info.getInter_bank_no());
        shopContactsEdt.setText(info.getCont_name());
        contactsPhoneEdt.setText(info.getCont_mobile());
        shopZipCodeEdt.setText(info.getUnitpost());
        // The divide rate string is parsed as a fraction and shown as a whole percentage, so
        // "0.85" becomes "85%" and "1" becomes "100%".
        DecimalFormat decimalFormat = new DecimalFormat("0%");
        String format = decimalFormat.format(Double.parseDouble(info.getMer_divide_rate()));
        shopDiscountTv.setText(format);
        // The MCC code is matched against the mcc list by code, and the first match's name is
        // shown. If nothing matches, the view is set to an empty string.
        List<UniPayCategoryItem> mccList = stationCategory.getMcc();
        String mcc = info.getMcc();
        String mccContent = "";
        for (UniPayCategoryItem item : mccList)
            if (TextUtils.equals(item.getCode(), mcc)) {
                mccContent = item.getName();
                break;
            }
        mccTv.setText(mccContent);
        //微信扫码经营类目
        List<UniPayCategoryItem> wechat = stationCategory.getWechat();
        // Same first-match lookup as for MCC, here against the WeChat category list; an unmatched
        // code leaves the view empty.
        String qr_wechat_itms = info.getQr_wechat_itms();
        String wechatContent = "";
        for (UniPayCategoryItem item : wechat)
            if (TextUtils.equals(item.getCode(), qr_wechat_itms)) {
                wechatContent = item.getName();
                break;
            }
        wxManageColumnTv.setText(wechatContent);
        //支付宝扫码经营类目
        List<UniPayCategoryItem> alipay = stationCategory.getAlipay();
        // Same first-match lookup, here against the Alipay category list.
        String qr_alipay_itms = info.getQr_alipay_itms();
        String alipayContent = "";
        for (UniPayCategoryItem item : alipay)
            if (TextUtils.equals(item.getCode(), qr_alipay_itms)) {
                alipayContent = item.getName();
                break;
            }
        alipayManageColumnTv.setText(alipayContent);
        //商户证件类型
        String qr_cert_type = info.getQr_cert_type();
        // Certificate type codes map to fixed labels. An unlisted code, or null, leaves the label
        // empty, since TextUtils.equals accepts null on either side.
        String credentialsType = "";
        if (TextUtils.equals("NATIONAL_LEGAL", qr_cert_type)) credentialsType = "营业执照";
        else if (TextUtils.equals("NATIONAL_LEGAL_MERGE", qr_cert_type)) credentialsType = "多证合一";
        else if (TextUtils.equals("INST_RGST_CTF", qr_cert_type)) credentialsType = "事业单位法人证书";
        sellerCredentialsTypeTv.setText(credentialsType);
        //商户联系人类型
        String qr_cont_type = info.getQr_cont_type();
        // Contact type codes map to fixed labels the same way; any other value leaves the view
        // empty.
        String sellerContactsType = "";
        if (TextUtils.equals("LEGAL_PERSON", qr_cont_type)) sellerContactsType = "法人";
        else if (TextUtils.equals("CONTROLLER", qr_cont_type)) sellerContactsType = "实际控制人";
        else if (TextUtils.equals("AGENT", qr_cont_type)) sellerContactsType = "代理人";
        else if (TextUtils.equals("OTHER", qr_cont_type)) sellerContactsType = "其他";
        sellerContactsTypeTv.setText(sellerContactsType);
        //商户联系人标识
        String qr_cont_busi_flag = info.getQr_cont_busi_flag();
        // Contact flag codes are compared as exact strings, so "6" would not match "06" and would
        // show nothing.
        String sellerContactsMark = "";
        if (TextUtils.equals("06", qr_cont_busi_flag)) sellerContactsMark = "商户关键联系人";
        else if (TextUtils.equals("02", qr_cont_busi_flag)) sellerContactsMark = "异议处理接口";
        else if (TextUtils.equals("11", qr_cont_busi_flag)) sellerContactsMark = "数据反馈接口人";
        else if (TextUtils.equals("08", qr_cont_busi_flag)) sellerContactsMark = "服务联动接口人";
        sellerContactsMarkTv.setText(sellerContactsMark);
        // The scan channel area and short name are shown exactly as received, with no mapping.
        sellerScanAreaTv.setText(info.getQr_code_area());
        scanShortNameEdt.setText(info.getQr_code_sname());
        //微信线下通道类型
        String channelType = info.getQr_channel_type();
        // Channel type codes "1" through "6" map to fixed labels; any other value leaves the view
        // empty.
        String wxChanelType = "";
        if (TextUtils.equals("1", channelType)) wxChanelType = "线上业务";
        else if (TextUtils.equals("2", channelType)) wxChanelType = "线下业务";
        else if (TextUtils.equals("3", channelType)) wxChanelType = "缴费类商户";
        else if (TextUtils.equals("4", channelType)) wxChanelType = "保险类商户";
        else if (TextUtils.equals("5", channelType)) wxChanelType = "非盈利类商户机构";
        else if (TextUtils.equals("6", channelType)) wxChanelType = "线下业务_追追网";
        wxChanelTypeTv.setText(wxChanelType);

        //营业执照图片
        String lic_pic_file_content = info.getLic_pic_file_content();
        //法人（代理人）身份证正面照
        String cert_pic_obverse_file_content = info.getCert_pic_obverse_file_content();
        //法人（代理人）身份证反面照
        String cert_pic_reverse_file_content = info.getCert_pic_reverse_file_content();
        //门店照1
        String shop_pic1_file_content = info.getShop_pic1_file_content();
        //门店照2
        String shop_pic2_file_content = info.getShop_pic2_file_content();
        //门店照3
        String shop_pic3_file_content = info.getShop_pic3_file_content();
        //开户许可证图片
        String open_permit_pic_file_content = info.getOpen_permit_pic_file_content();

        //取逗号后的Base64部分
        Bitmap bitmap1 = string2Bitmap(TextUtils.split(lic_pic_file_content, ",")[1]);
        // Each image field is split on commas, and element 1, the text after the first comma, is
        // treated as the Base64 payload, so "header,payload" decodes "payload". When string2Bitmap
        // returns null, setImageBitmap(null) leaves the view showing no image.
        licPicIv.setImageBitmap(bitmap1);
        Bitmap bitmap2 = string2Bitmap(TextUtils.split(cert_pic_obverse_file_content, ",")[1]);
        idCardFrontPicIv.setImageBitmap(bitmap2);
        Bitmap bitmap3 = string2Bitmap(TextUtils.split(cert_pic_reverse_file_content, ",")[1]);
        idCardBackPicIv.setImageBitmap(bitmap3);
        Bitmap bitmap4 = string2Bitmap(TextUtils.split(shop_pic1_file_content, ",")[1]);
        shopPicIv1.setImageBitmap(bitmap4);
        Bitmap bitmap5 = string2Bitmap(TextUtils.split(shop_pic2_file_content, ",")[1]);
        shopPicIv2.setImageBitmap(bitmap5);
        Bitmap bitmap6 = string2Bitmap(TextUtils.split(shop_pic3_file_content, ",")[1]);
        shopPicIv3.setImageBitmap(bitmap6);
        Bitmap bitmap7 = string2Bitmap(TextUtils.split(open_permit_pic_file_content, ",")[1]);
        openPermitPicIv.setImageBitmap(bitmap7);
    }

    /**
     * 将Base64编码转换为Bitmap对象
     *
     * @param string 　Base64编码字符串
     * @return bitmap 位图
     */
    public Bitmap string2Bitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Base64.decode throws IllegalArgumentException on malformed input, which is caught here.
        // BitmapFactory returns null when the bytes are not a supported image. In both cases the
        // caller gets null rather than an exception.
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads uniPayCategory.prop from the app's private files directory as XML properties and
     * parses its uniPayCategory entry, a JSON string, into UniPayCategoryInfo through GsonUtils.
     * Any failure, including a missing file, is printed and null is returned.
     */
    private UniPayCategoryInfo getStationCategory() {
        FileInputStream fis = null;
        try {
            fis = this.openFileInput("uniPayCategory.prop");
            Properties properties = new Properties();
            properties.loadFromXML(fis);

            // The anonymous TypeToken subclass gives GsonUtils the full target type to deserialize
            // into.
            return GsonUtils.getObject(properties.getProperty("uniPayCategory", ""), new TypeToken<UniPayCategoryInfo>() {
            }.getType());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on both the success and the error paths. fis
            // stays null when openFileInput itself fails, hence the check.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
