/*
 * Shows the details of one goods item, fetched from the server by the ID passed in the launching
 * intent, and lets the user choose a quantity and delivery address, create an order and pay for
 * it. Control runs from onCreate through iniWidgets to getMaterielInfo2, whose response is parsed
 * by updateDisplay into materielItem; that field gates every quantity, address and buy action
 * until it is filled. Tapping buy opens a payment popup, whose button calls createMaterielOrder,
 * and the returned order ID goes to the WeChat, Alipay or balance payment request. The three
 * outcomes return along different paths: Alipay's through mHandler from a worker thread, WeChat's
 * as a WXPayResultRefreshEvent through EventBus, and the balance payment's directly in its server
 * response. The quantity lives only as the text of buyCountTv, and the loading dialog tipDialog is
 * shared by the order and gateway payment requests.
 */
package com.galretec.merchant.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.galretec.common.bean.BannerDataBean;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PayMethodChoiceAdapter;
import com.galretec.merchant.beans.AmountPayData;
import com.galretec.merchant.beans.BuyCouponAlipayData;
import com.galretec.merchant.beans.BuyCouponWeChatData;
import com.galretec.merchant.beans.BuyCouponWeChatInfo;
import com.galretec.merchant.beans.CreateMaterielOrderData;
import com.galretec.merchant.beans.CreateMaterielOrderInfo;
import com.galretec.merchant.beans.MaterielItem;
import com.galretec.merchant.beans.MaterielItem2;
import com.galretec.merchant.beans.PayMethod;
import com.galretec.merchant.beans.PayResult;
import com.galretec.merchant.beans.WXPayResultRefreshEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.MathExtend;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.google.gson.reflect.TypeToken;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick dispatches the back, minus, plus, address and buy taps by view ID, since this
 * activity is registered as the listener for all five in iniWidgets.
 */
public class MaterielHomeDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Built once in iniWidgets and reused: shown in onStart of the order, WeChat and Alipay
     * requests and dismissed on their completion or error. The detail fetch and the balance
     * payment do not use it.
     */
    private QMUITipDialog tipDialog;
    /**
     * Intent extra key for the goods ID; callers must put it as a String because iniWidgets reads
     * it with getStringExtra.
     */
    public static final String Key_Materiel_Item_ID = "materiel-item-id";
    /**
     * The what value performAlipay's worker thread puts on its Message; mHandler acts only on this
     * value and ignores any other.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The three pay method codes are produced by the popup's pay button from the chosen display
     * name and branched on in createMaterielOrder's success path.
     */
    private static final int Pay_Method_Weixin = 0;
    private static final int Pay_Method_Alipay = 1;
    private static final int Pay_Method_Account = 2;
    // 返回支付包支付结果数据handler
    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; the unchecked cast holds
                    // because performAlipay is the only place in this class that sends
                    // SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsgDialog("支付宝支付成功");
                    } else {
                        // Any status other than the success code lands here, so every non-success
                        // outcome gets the same failure message.
                        showMsgDialog("支付宝支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * Null until updateDisplay parses the detail response. It also carries the current delivery
     * address, which onActivityResult replaces and createMaterielOrder reads for its address_id.
     */
    private MaterielItem materielItem;

    private Banner banner;
    private TextView goodsNameTv;
    private TextView goodsPriceTv;
    private TextView buyCountTv;
    private TextView consigneeTv;
    private TextView phoneTv;
    private TextView addressTv;
    private TextView materielDesTv;
    private TextView amountTv;
    private TextView buyTv;
    /**
     * Created in onCreate and used only by performWxPay to hand the payment request to WeChat.
     */
    private IWXAPI api;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materiel_home_details);
        Utils.INSTANCE.setImmersiveStatusOrNavBar(this, false, false, false);
        // Must stay paired with the unregister in onDestroy; while registered, onEventMainThread
        // receives WeChat payment results.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // Runs after setContentView, so every findViewById inside it can resolve its view.
        iniWidgets();
    }

    private void initStatusBar() {
        StatusUtils.setStatusTextColor(true, this);
        LinearLayout linearLayoutStatusBar = findViewById(R.id.status_bar);
        linearLayoutStatusBar.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayoutStatusBar.getLayoutParams();
        params.height = height;
        linearLayoutStatusBar.setLayoutParams(params);
    }

    private void iniWidgets() {
        // The loading dialog is created once here and shared by the later network calls rather
        // than rebuilt for each request.
        tipDialog = new QMUITipDialog.Builder(MaterielHomeDetailsActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        banner = findViewById(R.id.banner_materiel_home_details);
        TextView tvMaterielHomeBack = findViewById(R.id.tv_materiel_home_back);

        // Pushes the back button down by the status bar height plus 5dp so it is not drawn under
        // the status bar. For example, a 72px status bar at a density of 3 gives a topMargin of 72
        // + 15 = 87px.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvMaterielHomeBack.getLayoutParams();
            layoutParams.topMargin = statusBarHeight + ConvertUtils.dp2px(5);
            tvMaterielHomeBack.setLayoutParams(layoutParams);
        }

        goodsNameTv = findViewById(R.id.tv_materiel_home_details_name);
        goodsPriceTv = findViewById(R.id.tv_materiel_home_details_price);
        TextView  buyCountMinusTv = findViewById(R.id.tv_materiel_home_details_minus);
        buyCountTv = findViewById(R.id.tv_materiel_home_details_cnt);
        TextView buyCountPlusTv = findViewById(R.id.tv_materiel_home_details_plus);
        LinearLayout addressLnr = findViewById(R.id.lnr_materiel_home_details_address);
        consigneeTv = findViewById(R.id.tv_materiel_home_details_consignee);
        phoneTv = findViewById(R.id.tv_materiel_home_details_phone);
        addressTv = findViewById(R.id.tv_materiel_home_details_address);
        materielDesTv = findViewById(R.id.tv_materiel_home_details_des);
        amountTv = findViewById(R.id.tv_materiel_home_details_amount);
        buyTv = findViewById(R.id.tv_materiel_home_details_buy);

        tvMaterielHomeBack.setOnClickListener(this);
        buyCountMinusTv.setOnClickListener(this);
        buyCountPlusTv.setOnClickListener(this);
        addressLnr.setOnClickListener(this);
        buyTv.setOnClickListener(this);

        // If the extra is missing, itemID is null and is still sent as goods_id; the response then
        // decides what is shown.
        String itemID = getIntent().getStringExtra(Key_Materiel_Item_ID);
        getMaterielInfo2(itemID);
    }

    @Override
    public void onClick(View v) {
        // All branches read or change shared state, so the minus, plus and buy branches first
        // return while materielItem is still null.
        switch (v.getId()) {
            case R.id.tv_materiel_home_back:
                finish();
                break;
            case R.id.lnr_materiel_home_details_address:
                Intent intent = new Intent(this, MyGoodsAddressActivity.class);
                intent.putExtra("my-goods-address-from", MyGoodsAddressActivity.From_Choice);
                // Request code 9 is the one onActivityResult checks before reading the chosen
                // address.
                startActivityForResult(intent, 9);
                break;
            case R.id.tv_materiel_home_details_minus:
                if (materielItem == null) {
                    return;
                }
                // buyCountTv holds the only copy of the quantity. Integer.parseInt throws
                // NumberFormatException on non-numeric text, so the layout's initial text must be
                // a number.
                String countStr = buyCountTv.getText().toString();
                int count = Integer.parseInt(countStr);
                // The quantity never goes below 1; a tap at 1 returns without changing the count
                // or the total.
                if (count == 1) {
                    return;
                }
                count--;
                String countStr2 = String.valueOf(count);
                buyCountTv.setText(countStr2);
                String price = materielItem.getPrice();
                // The total is recomputed from the unit price string and the new count, both as
                // strings. For example, price "12.5" with the count dropping from 3 to 2 shows ￥
                // followed by MathExtend's product of "12.5" and "2".
                String amountStr = MathExtend.multiply(price, countStr2);
                String formatMinus = String.format("￥%1$s", amountStr);
                amountTv.setText(formatMinus);
                break;
            case R.id.tv_materiel_home_details_plus:
                if (materielItem == null) {
                    return;
                }
                String countStr3 = buyCountTv.getText().toString();
                int count3 = Integer.parseInt(countStr3);
                // There is no upper cap here; each tap adds one and recomputes the total the same
                // way as the minus branch.
                count3++;
                String countStr4 = String.valueOf(count3);
                buyCountTv.setText(countStr4);

                String price2 = materielItem.getPrice();
                String amountStr2 = MathExtend.multiply(price2, countStr4);
                String formatMinus2 = String.format("￥%1$s", amountStr2);
                amountTv.setText(formatMinus2);
                break;
            case R.id.tv_materiel_home_details_buy:
                if (materielItem == null) {
                    return;
                }
                // An order needs an address because createMaterielOrder sends its address_id. When
                // the detail came back without an address, this stays null until the user picks
                // one from the address screen.
                if (materielItem.getAddress() != null) {
                    showPopupWindow();
                } else {
                    // A local info dialog is shown and dismissed 1.5 seconds later by a Runnable
                    // posted on buyTv, leaving the shared loading dialog untouched.
                    QMUITipDialog tipDialog2 = new QMUITipDialog.Builder(MaterielHomeDetailsActivity.this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                            .setTipWord("请先设置地址")
                            .create();
                    tipDialog2.show();
                    buyTv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipDialog2.dismiss();
                        }
                    }, 1500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent leaves the previous address and its labels
        // as they were.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 9 && materielItem != null) {
                // The picked address replaces the item's address, which both enables the buy path
                // and becomes the address whose ID the next order sends.
                MyGoodsAddressItem address = (MyGoodsAddressItem) data.getSerializableExtra("goods-address-item");
                materielItem.setAddress(address);
                MyGoodsAddressItem address2 = materielItem.getAddress();
                consigneeTv.setText(address2.getName());
                phoneTv.setText(address2.getTelephone());
                // The four address parts are joined with no separator.
                String addrashStr = String.format("%1$s%2$s%3$s%4$s", address2.getProvince(), address2.getCity(),
                        address2.getCountry(), address2.getAddress());
                addressTv.setText(addrashStr);
            }
        }
    }

    /**
     * Unsubscribed in onDestroy; createMaterielOrder stores its order request's subscription here.
     */
    private Subscription myMainInfoSubscribe;

    /**
     * 获取物料详情
     * @param itemID
     */
    private void getMaterielInfo2(String itemID) {
        // LinkedHashMap keeps the parameters in insertion order: token first, then goods_id.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("goods_id", itemID);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // update views directly.
        service.materielListInfo2(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MaterielHomeDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject jsonObject;
                        try {
                            // OkHttp lets a ResponseBody be read only once, so the text is kept in
                            // resp and passed on to updateDisplay for a second parse.
                            String resp = responseBody.string();
                            jsonObject = new JSONObject(resp);
                            // getString throws JSONException when status or message is absent; the
                            // catch below only logs it, so nothing is displayed.
                            String statusStr = jsonObject.getString("status");
                            String msg = jsonObject.getString("message");
                            // "0000" leads to display and "0002" to the login-expired dialog; any
                            // other status is dropped with no message to the user.
                            if (TextUtils.equals(statusStr, "0000")) {
                                updateDisplay(resp);
                            } else if (TextUtils.equals("0002", statusStr)) {
                                showLoginExpireDialog(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });

    }

    /**
     * 更新视图
     * @param jsonData
     */
    private void updateDisplay(String jsonData) {
        // If the response or its info object cannot be parsed, jsonObject ends up null and
        // addressObj below is null as well.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            jsonObject = jsonObject.getJSONObject("info");
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }

        Object addressObj;
        try {
            // The type of the address value decides which of the two bean shapes the info object
            // is parsed into.
            addressObj = jsonObject != null ? jsonObject.get("address") : null;
        } catch (JSONException e) {
            addressObj = null;
            e.printStackTrace();
        }

        // 无地址时 address 字段为字符串
        if (addressObj instanceof String) {
            // In this shape the info is parsed into MaterielItem2, and its fields are copied one
            // by one into a fresh MaterielItem. No address is copied, so the buy tap asks the user
            // to set one first.
            Type type = new TypeToken<MaterielItem2>(){}.getType();
            MaterielItem2 materielItem2 = null;
            try {
                 materielItem2 = (MaterielItem2) GsonUtils.getObject(jsonObject.toString(), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            materielItem = new MaterielItem();
            materielItem.setGoods_id(materielItem2.getGoods_id());
            materielItem.setImage(materielItem2.getImage());
            materielItem.setName(materielItem2.getName());
            materielItem.setPrice(materielItem2.getPrice());
            materielItem.setSale_count(materielItem2.getSale_count());
            materielItem.setGoods_description(materielItem2.getGoods_description());
            materielItem.setGoods_image(materielItem2.getGoods_image());
            ArrayList<BannerDataBean> dataList2 = new ArrayList<>();
            // Each goods_image URL becomes one banner page, in the order the server sent them.
            for (String url : materielItem.getGoods_image()) {
                BannerDataBean data = new BannerDataBean(url, "", 1);
                dataList2.add(data);
            }
            Utils.INSTANCE.initBanner(this, banner, dataList2, true);
            goodsNameTv.setText(materielItem.getName());
            goodsPriceTv.setText(String.format("￥%1$s", materielItem.getPrice()));
            // The description is rendered as HTML rather than shown as raw text.
            materielDesTv.setText(Html.fromHtml(materielItem.getGoods_description()));

            // The total starts at one unit's price and is recomputed only when minus or plus is
            // tapped.
            amountTv.setText(String.format("￥%1$s", materielItem.getPrice()));

            // The address block shows placeholder text until onActivityResult fills it from the
            // picked address.
            consigneeTv.setText("暂无地址");
            phoneTv.setText("");

            String addrashStr = "您还没有地址,请前去设置";
            addressTv.setText(addrashStr);
            return;
        }

        // Here address is an object, so the whole info object maps straight onto MaterielItem,
        // address included.
        Type type = new TypeToken<MaterielItem>(){}.getType();
        try {
            materielItem = (MaterielItem) GsonUtils.getObject(jsonObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<BannerDataBean> dataList = new ArrayList<>();
        for (String url : materielItem.getGoods_image()) {
            BannerDataBean data = new BannerDataBean(url, "", 1);
            dataList.add(data);
        }
        Utils.INSTANCE.initBanner(this, banner, dataList, false);
        goodsNameTv.setText(materielItem.getName());
        goodsPriceTv.setText(String.format("￥%1$s", materielItem.getPrice()));
        materielDesTv.setText(Html.fromHtml(materielItem.getGoods_description()));

        amountTv.setText(String.format("￥%1$s", materielItem.getPrice()));

        // Unlike the string-address shape, this path fills the consignee, phone and address labels
        // from the parsed address object.
        MyGoodsAddressItem address = materielItem.getAddress();
        consigneeTv.setText(address.getName());
        phoneTv.setText(address.getTelephone());
        String addrashStr = String.format("%1$s%2$s%3$s%4$s", address.getProvince(), address.getCity(),
                address.getCountry(), address.getAddress());
        addressTv.setText(addrashStr);
    }

    /**
     * Built on the first call to showPopupWindow and kept afterwards, so the adapter and its
     * selection survive between openings.
     */
    private PopupWindow popWindow;

    /**
     * Dims the activity window to 40% opacity before showing the popup at the bottom of the root
     * layout; the dismiss listener set in initPopup restores full opacity.
     */
    public void showPopupWindow() {
        if (popWindow == null) {
            initPopup();
        }

        if (!popWindow.isShowing()) {
            //设置背景
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
            popWindow.showAtLocation((View) findViewById(R.id.lnr_materiel_home_details), Gravity.BOTTOM, 0, 0);
        }
    }

    private List<PayMethod> getPayMethod() {
        String[] name = {"微信", "支付宝", "余额"};
        int[] iconID = {R.drawable.wx, R.drawable.zfb, R.drawable.ye};
        List<PayMethod> datas = new ArrayList<>();
        PayMethod data;
        for (int i=0; i<name.length; i++) {
            data = new PayMethod();
            data.setIconID(iconID[i]);
            data.setPayMethodName(name[i]);
            data.setSelected(false);
            if (i == 2) {
                data.setSelected(true);
            }
            datas.add(data);
        }
        return datas;
    }

    /**
     * Returns WeChat then Alipay, with index 0 (WeChat) preselected. The loop walks both arrays by
     * name.length, so the two arrays must have the same length and the same order.
     */
    private List<PayMethod> getPayMethodWithoutBalance() {
        String[] name = {"微信", "支付宝"};
        int[] iconID = {R.drawable.wx, R.drawable.zfb};
        List<PayMethod> datas = new ArrayList<>();
        PayMethod data;
        for (int i=0; i<name.length; i++) {
            data = new PayMethod();
            data.setIconID(iconID[i]);
            data.setPayMethodName(name[i]);
            data.setSelected(false);
            if (i == 0) {
                data.setSelected(true);
            }
            datas.add(data);
        }
        return datas;
    }

    private void initPopup() {
        View popupView = View.inflate(this, R.layout.popup_pay_choose, null);
        ListView lvPayChoice = popupView.findViewById(R.id.lv_popup_payChoice);
        Button btnPay = popupView.findViewById(R.id.btn_popup_pay);

        PayMethodChoiceAdapter payMethodChoiceAdapter = new PayMethodChoiceAdapter();
        lvPayChoice.setAdapter(payMethodChoiceAdapter);
        // Only the two gateway options are loaded here; the item click hands the single-selection
        // change to the adapter.
        payMethodChoiceAdapter.addMore(getPayMethodWithoutBalance());

        lvPayChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payMethodChoiceAdapter.checkSelectedOne(position);
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMethod payMethod = payMethodChoiceAdapter.getSelectedOne();
                int payMethodInt = 0;
                // The choice is mapped back to an int by matching the display name. Renaming an
                // entry in getPayMethodWithoutBalance or getPayMethod means updating these strings
                // too. A name that matches none keeps 0, which is the WeChat path.
                if (TextUtils.equals("微信", payMethod.getPayMethodName())) {
                    payMethodInt = Pay_Method_Weixin;
                } else if (TextUtils.equals("支付宝", payMethod.getPayMethodName())) {
                    payMethodInt = Pay_Method_Alipay;
                } else if (TextUtils.equals("余额", payMethod.getPayMethodName())) {
                    payMethodInt = Pay_Method_Account;
                }
                // Dismissing first fires the dismiss listener, which restores the window's opacity
                // before the order request starts.
                popWindow.dismiss();
                createMaterielOrder(payMethodInt);
            }
        });

        int height = getResources().getDisplayMetrics().heightPixels;

        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, focus and a background drawable together let a tap outside or the back
        // key dismiss the popup. Older Android versions need a non-null background for outside
        // dismissal, hence the drawable with no bitmap.
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        popWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Runs however the popup closes (pay button, outside tap or back key), so the dim never
        // outlives the popup.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myMainInfoSubscribe != null) {
            myMainInfoSubscribe.unsubscribe();
        }
        if (buySubscribe != null) {
            buySubscribe.unsubscribe();
        }
    }

    /**
     * Kept in a field because buyCouponAccount's failure branch clears it so the user can enter
     * the password again.
     */
    private GridPasswordView gridPasswordView;
    /**
     * couponIDStr is the order ID from createMaterielOrder. Each time six-digit entry completes,
     * onInputFinish sends a new balance payment request with the entered password.
     */
    private void showPayPwdDialog(String couponIDStr) {
        TipsDialog amountPayDialog = TipsDialog.createTipsDialog(MaterielHomeDetailsActivity.this, R.layout.dialog_amount_pay);
        Button btnClose = amountPayDialog.findViewById(R.id.btn_dialog_inputPwd_close);
        gridPasswordView = amountPayDialog.findViewById(R.id.pv_input_pwd);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountPayDialog.dismiss();
            }
        });

        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                buyCouponAccount(couponIDStr, psw);
            }
        });

        // 自动弹出键盘
        gridPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.performClick();
            }
        }, 250);

        // Forgotten-password flow: closes this dialog, opens the payment-password setup screen,
        // then sets AppConfig.curSource.
        Button tvForgetPayPsw = amountPayDialog.findViewById(R.id.tv_pay_forgetPayPsw);
        tvForgetPayPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountPayDialog.dismiss();
                Intent intent = new Intent(MaterielHomeDetailsActivity.this, PayPasswordSettingSmsNewActivity.class);
                startActivity(intent);
                AppConfig.curSource = 5;
            }
        });
        // The back key still closes the dialog even though outside taps do not.
        amountPayDialog.setCancelable(true);
        //点击外部不销毁
        amountPayDialog.setCanceledOnTouchOutside(false);
        amountPayDialog.show();
    }

    private Subscription createOrderSubscribe;
    // 生成订单
    private void createMaterielOrder(int payMethod) {
        MyGoodsAddressItem address = materielItem.getAddress();
        String buyCountStr = buyCountTv.getText().toString();

        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("goods_id", materielItem.getGoods_id());
        param.put("goods_num", buyCountStr);
        param.put("address_id", address.getAddress_id());

        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        // Stored in myMainInfoSubscribe, which onDestroy unsubscribes.
        myMainInfoSubscribe = service.materielOrderBuy(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateMaterielOrderData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MaterielHomeDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(CreateMaterielOrderData createMaterielOrderData) {

                        // The server's orderId, not the goods ID, is what every payment request
                        // below sends.
                        if ("0000".equals(createMaterielOrderData.getStatus())) {
                            CreateMaterielOrderInfo info = createMaterielOrderData.getInfo();
                            // Any other value creates the order but starts no payment.
                            if (payMethod == Pay_Method_Weixin) {
                                buyCouponWeChat(info.getOrderId());
                            } else if (payMethod == Pay_Method_Alipay) {
                                buyCouponAlipay(info.getOrderId());
                            } else if (payMethod == Pay_Method_Account) {
                                showPayPwdDialog(info.getOrderId());
                            }

                        } else if (TextUtils.equals("0002", createMaterielOrderData.getStatus())) {
                            // "0002" opens the login-expired dialog with the server's message; any
                            // other failure status only shows that message as a toast.
                            showLoginExpireDialog(createMaterielOrderData.getMessage());
                        } else {
                            Toast.makeText(MaterielHomeDetailsActivity.this, createMaterielOrderData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    private void performWxPay(BuyCouponWeChatInfo infoBean) {
        // Every field is copied unchanged from the server's response. The signature covers these
        // values, so none of them may be altered on the client.
        PayReq request = new PayReq();
        request.appId = infoBean.getAppid();
        request.partnerId = infoBean.getPartnerid();
        request.prepayId = infoBean.getPrepayid();
        request.nonceStr = infoBean.getNoncestr();
        request.timeStamp = infoBean.getTimestamp();
        request.packageValue = infoBean.getPackageX();
        request.sign = infoBean.getSign();

        // sendReq only hands the request to WeChat; this class receives the outcome solely through
        // onEventMainThread.
        api.sendReq(request);
    }

    /**
     * Shared by all three payment requests; only the most recent one is kept and cancelled in
     * onDestroy.
     */
    private Subscription buySubscribe;
    private void buyCouponWeChat(String couponIDStr) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("orderId", couponIDStr);
        // The "payment" value names the channel; the WeChat, Alipay and balance requests differ
        // only in this value, their endpoint and, for balance, the password.
        param.put("payment", "weixin");

        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        buySubscribe = service.materielOrderPayWeChat(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyCouponWeChatData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(MaterielHomeDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BuyCouponWeChatData buyCouponData) {
                        // On success, info carries the prepay fields that performWxPay copies into
                        // the WeChat request.
                        if ("0000".equals(buyCouponData.getStatus())) {
                            BuyCouponWeChatInfo infoBean = buyCouponData.getInfo();
                            performWxPay(infoBean);
                        } else if (TextUtils.equals("0002", buyCouponData.getStatus())) {
                            showLoginExpireDialog(buyCouponData.getMessage());
                        } else {
                            showMsgDialog(buyCouponData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    private void buyCouponAlipay(String couponIDStr) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("orderId", couponIDStr);
        param.put("payment", "alipay");

        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        buySubscribe = service.materielOrderPayAlipay(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyCouponAlipayData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(MaterielHomeDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BuyCouponAlipayData buyCouponAlipayData) {
                        if ("0000".equals(buyCouponAlipayData.getStatus())) {
                            // info is the order string for the Alipay SDK, passed to PayTask
                            // unchanged.
                            String aliPayInfoStr = buyCouponAlipayData.getInfo();
                            performAlipay(aliPayInfoStr);
                        } else if (TextUtils.equals("0002", buyCouponAlipayData.getStatus())) {
                            showLoginExpireDialog(buyCouponAlipayData.getMessage());
                        } else {
                            showMsgDialog(buyCouponAlipayData.getMessage());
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
     * Unlike the gateway requests, this one neither shows nor dismisses tipDialog; the password
     * dialog stays open while the request runs.
     */
    private void buyCouponAccount(String couponIDStr, String psw) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("orderId", couponIDStr);
        param.put("payment", "account");
        param.put("paypass", psw);// 余额支付

        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        buySubscribe = service.materielOrderPayAccount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AmountPayData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MaterielHomeDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AmountPayData amountPayData) {
                        // Success opens the payment-success screen and finishes this activity, so
                        // the user cannot return to this order's details.
                        if ("0000".equals(amountPayData.getStatus())) {
                            Intent intent = new Intent(MaterielHomeDetailsActivity.this, PaySuccessDisplayActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (TextUtils.equals("0002", amountPayData.getStatus())) {
                            showLoginExpireDialog(amountPayData.getMessage());
                        } else {
                            Toast.makeText(MaterielHomeDetailsActivity.this, amountPayData.getMessage(), Toast.LENGTH_SHORT).show();
                            // Clearing the password lets the user type it again; the next
                            // completed entry sends a fresh request with the same order ID.
                            gridPasswordView.clearPassword();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss).show();
    }

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread and posts its result
     * Map to mHandler under SDK_PAY_FLAG. The second argument asks the SDK to show its own loading
     * indicator.
     */
    private void performAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MaterielHomeDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(WXPayResultRefreshEvent event) {
        // An error code of 0 shows success and -2 shows failure; any other code shows nothing.
        int errorCode = event.getErrorCode();
        if (errorCode == 0) {
            showMsgDialog("支付成功!");
        } else if (errorCode == -2) {
            showMsgDialog("支付失败!");
        }
    }
}
