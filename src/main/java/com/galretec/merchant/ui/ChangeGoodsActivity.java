/*
 * Lets a buyer file an exchange request for one item of an order and send it to the server.
 * onCreate reads the order and the item from the intent and shows a notice dialog; clicking it
 * fetches the exchange reasons. The user then picks a reason, a shipping company, a tracking
 * number, an address (from another activity) and up to three photos. If the item has a model name,
 * the user also picks one value per attribute in a popup that greys out values leading to zero
 * stock. submitData checks every input, uploads the photos one after another while collecting
 * their URLs, and then posts the request; on success it sets result 86 and finishes. The spec
 * popup and submitData share two maps: goodsInfoMapList holds the chosen values and
 * goodsNoQualityMapList holds the marks shown by the adapter.
 */
package com.galretec.merchant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.galretec.common.bean.GoodsInfo;
import com.galretec.common.bean.GoodsStyle;
import com.galretec.common.bean.GoodsStyleValue;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.Orders;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.mall.adapters.GoodsDetailStyleAdapter;
import com.galretec.mall.bean.MallGoodsDefault;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ArrayListAdapter;
import com.galretec.merchant.adapters.LogisticsListAdapter;
import com.galretec.merchant.adapters.OrderBuyAdapter;
import com.galretec.merchant.adapters.SellerCentreImageAddAdapter;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.LogisticDefault;
import com.galretec.merchant.beans.LogisticsInfo;
import com.galretec.merchant.beans.ReturnReason;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OnSellerCentreImageEditItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each popup and request callback reads and writes the fields of this activity instance. The
 * upload index is the exception: it is static and is shared by every instance.
 */
public class ChangeGoodsActivity extends BaseActivity {

    /**
     * Labels filled from user choices. tv_change_choice_status shows the reason, the name and id
     * labels show the shipping company, and tv_change_choice_option shows the chosen spec
     * combination.
     */
    private TextView tv_change_choice_status, tv_change_name, tv_change_phone, tv_change_address, tv_change_logistics_name,
            tv_change_logistics_id,tv_change_choice_option;
    private EditText edit_change_explain, edit_change_logistics_content;
    private RelativeLayout relative_change_address;
    private LinearLayout linear_change_goods,linear_change_option;
    /**
     * Lists the single item being exchanged, which initData adds.
     */
    private OrderBuyAdapter orderBuyAdapter;
    private Button btn_change_submit_return;
    private RecyclerView recycler_change_order, recycler_change_uploadImg;
    private MyGoodsAddressItem myGoodsAddressItem;
    /**
     * Both popups are built lazily on first use and kept for later taps. The spec popup is not
     * kept: it is rebuilt on every open.
     */
    private PopupWindow popWindowReason, popLogistics;
    /**
     * One loading dialog shared by every request here. Each success and error handler dismisses it
     * only if it is showing, so overlapping calls don't fail.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * Full goods detail returned by getGoodsDetail, including attributes and value combinations.
     * It stays null until the spec popup has loaded once, and submitData uses that null to ask for
     * a spec.
     */
    private MallCategoryShop mallCategoryShop;
    /**
     * currentReturnReason stays empty until a reason row is tapped. returnMoneyReson is the toast
     * text shown when submitting without a reason.
     */
    private String currentReturnReason = "", returnMoneyReson = "请选择换货原因";
    private SellerCentreImageAddAdapter imgAdapter;
    private Orders orders;
    /**
     * Server URLs of uploaded images, joined with commas. It is sent as the "images" field and
     * cleared at the start of each submit.
     */
    private StringBuilder sbImageUrl = new StringBuilder();
    /**
     * Request code passed to the picker in openImgGallery and matched in onActivityResult.
     */
    private static final int CHOOSE_IMG_REQUEST = 265;
    /**
     * Index in selImgList of the image currently being uploaded.
     */
    private static int currentPos;
    /**
     * Passed to the image adapter as the maximum number of photos.
     */
    private static final int CHOOSE_IMG_MAX_COUNT = 3;
    /**
     * The same list instance is handed to imgAdapter. The picker result and delete handlers change
     * it in place and then call setData again.
     */
    private List<LocalMedia> selImgList;
    /**
     * Stays null until getReasonList succeeds. showReasonPopWindow uses that null to decide
     * whether to fetch first.
     */
    private String[] arrayReason;
    /**
     * Set when a row in the logistics popup is tapped. submitData refuses to proceed while it is
     * null.
     */
    private LogisticsInfo currentogistics;
    /**
     * The item to exchange, read from the intent. An empty or null model name means the item has
     * no specs, so the spec row is hidden and spec checks are skipped.
     */
    private MallCategoryShop curMallCateShop;
    /**
     * Set by submitData only for items that have specs. Its goods_option_value_id is sent as
     * option_id; otherwise an empty string goes out.
     */
    private GoodsStyleValue goodsStyleValue;
    private int goodsAllCount = 1;

    /**
     * One listener serves all five clickable views and switches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_change_submit_return:
                    submitData();
                    break;
                case R.id.tv_change_choice_status:
                    showReasonPopWindow();
                    break;
                case R.id.tv_change_logistics_name:
                    // First tap fetches the company list, and the popup is built once that list
                    // arrives. Later taps reopen the same popup without fetching again.
                    if (popLogistics == null) {
                        getLogisticsInfo();
                    } else {
                        showLogisticsPopWindow(null);
                    }
                    break;
                case R.id.relative_change_address:
                    // Opens the address list in choice mode. The result comes back in
                    // onActivityResult under request code 514.
                    Intent intent =new Intent(ChangeGoodsActivity.this, MyGoodsAddressActivity.class);
                    intent.putExtra("my-goods-address-from", MyGoodsAddressActivity.From_Choice);
                    startActivityForResult(intent, 514);
                    break;
                case R.id.tv_change_choice_option:
                    // curMallCateShop was set in initData, so it is non-null here. Each tap
                    // fetches the goods detail again and builds a fresh spec popup.
                    String model_name=curMallCateShop.getModel_name();
                    if (model_name != null && !model_name.equals("")) {
                        getGoodsDetail(curMallCateShop);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_goods);
        // Window setup runs before views are looked up.
        Utils.INSTANCE.setImmersiveStatusOrNavBar(this, false, false, false);
        // initView must run first. initData fills orderBuyAdapter and hides linear_change_option,
        // and both are created there.
        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        // 标题栏高度增加和 StatusBar 高度一样的距离，解决 FitsSystemWindows 属性导致标题栏和 StatusBar 重叠问题
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams(); // 取标题栏当前的布局参数
            linearParams.topMargin = BarUtils.getStatusBarHeight();// 上边距设为状态栏高度
            titleBar.setLayoutParams(linearParams); // 使设置好的 layout 参数应用到标题栏上
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        tv_change_choice_status = findViewById(R.id.tv_change_choice_status);
        tv_change_name = findViewById(R.id.tv_change_name);
        tv_change_phone = findViewById(R.id.tv_change_phone);
        tv_change_address = findViewById(R.id.tv_change_address);
        edit_change_explain = findViewById(R.id.edit_change_explain);
        tv_change_logistics_name = findViewById(R.id.tv_change_logistics_name);
        tv_change_logistics_id = findViewById(R.id.tv_change_logistics_id);
        edit_change_logistics_content = findViewById(R.id.edit_change_logistics_content);
        relative_change_address = findViewById(R.id.relative_change_address);
        linear_change_goods = findViewById(R.id.linear_change_goods);
        btn_change_submit_return = findViewById(R.id.btn_change_submit_return);
        tv_change_choice_option= findViewById(R.id.tv_change_choice_option);
        linear_change_option= findViewById(R.id.linear_change_option);
        relative_change_address.setOnClickListener(onClickListener);
        tv_change_choice_status.setOnClickListener(onClickListener);
        tv_change_logistics_name.setOnClickListener(onClickListener);
        btn_change_submit_return.setOnClickListener(onClickListener);
        tv_change_choice_option.setOnClickListener(onClickListener);

        // 商品列表 RecyclerView
        recycler_change_order = (RecyclerView) findViewById(R.id.recycler_change_order);
        // Turns off nested scrolling for this list, so any scrolling parent in the layout scrolls
        // it as part of the page.
        recycler_change_order.setNestedScrollingEnabled(false);

        // Created without data. initData adds the single item after reading the intent.
        orderBuyAdapter = new OrderBuyAdapter(this,null);
        LinearLayoutManager linearLayoutManager_step = new LinearLayoutManager(this);
        linearLayoutManager_step.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_change_order.setLayoutManager(linearLayoutManager_step);
        recycler_change_order.setAdapter(orderBuyAdapter);

        // 上传图片 RecyclerView
        recycler_change_uploadImg = findViewById(R.id.recycler_change_uploadImg);
        // Four columns on one grid. The adapter receives CHOOSE_IMG_MAX_COUNT, and the click
        // handler treats an item whose compress path equals DefaultLogImgName as the add tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChangeGoodsActivity.this, 4);
        recycler_change_uploadImg.setLayoutManager(gridLayoutManager);
        imgAdapter = new SellerCentreImageAddAdapter(ChangeGoodsActivity.this, imageItemClickListener, CHOOSE_IMG_MAX_COUNT);
        recycler_change_uploadImg.setAdapter(imgAdapter);
        // Starts empty. The same list is shared with the adapter for the life of the activity.
        selImgList = new ArrayList<>();
        imgAdapter.setData(selImgList);
    }

    private void initData() {
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        Intent intent=getIntent();
        // Both extras are required. curMallCateShop is read on the next lines and again in
        // submitData and the click handler.
        orders= (Orders) intent.getSerializableExtra("change_order_key");
        curMallCateShop = (MallCategoryShop) intent.getSerializableExtra("change_goods_key");
        String model_name=curMallCateShop.getModel_name();
        //无规格隐藏
        if (model_name==null||model_name.equals("")){
            linear_change_option.setVisibility(View.GONE);
        }
        // The adapter takes a list, so the single item is wrapped in one.
        List<MallCategoryShop> listMallCategoryShop = new ArrayList<>();
        listMallCategoryShop.add(curMallCateShop);
        orderBuyAdapter.addMoreData(listMallCategoryShop);

        // The reasons are fetched only after the user clicks this notice. If that request fails,
        // tapping the reason label fetches them again.
        showMsgDialog("换货前请先与客服联系，同意后方可进行换货", new OnDialogClickListener() {
            @Override
            public void onDialogClick() {
                getReasonList();
            }
        });
    }

    private void setDefaultOption() {
    }

    /**
     * 换货原因列表
     */
    private void getReasonList() {
        tipLocationDialog.show();
        // The "type" value chooses exchange reasons rather than another reason list on the server.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("type", "exchange");
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<ReturnReason> observableReturnReason = retrofitService.mallReturnReason(map);
        observableReturnReason.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReturnReason>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(ChangeGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ReturnReason returnReason) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                // "0000" stores the reasons and "0002" shows the login-expired dialog. Any other
                // status is dropped without a message.
                if ("0000".equals(returnReason.getStatus())) {
                    // Only stored here. The reason popup reads it when it is first built.
                    arrayReason = returnReason.getInfo();
                } else if (TextUtils.equals("0002", returnReason.getStatus())) {
                    showLoginExpireDialog(returnReason.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * 获取规格数据
     *
     */
    private void getGoodsDetail(MallCategoryShop mallCategoryShop) {
        tipLocationDialog.show();
        // Takes the city id from the stored area with id 1. The goods detail is requested for that
        // area.
        SingleArea singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        map.put("goods_id", mallCategoryShop.getGoods_id());
        map.put("area_id", singleArea.getCityId());
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<MallGoodsDefault> orderObservable = retrofitService.mallGoodsDetail(map);
        orderObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MallGoodsDefault>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(ChangeGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(MallGoodsDefault mallGoodsDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                if ("0000".equals(mallGoodsDefault.getStatus())) {
                    // Replaces the detail on every fetch. goodsInfoMapList and
                    // goodsNoQualityMapList are not cleared, so earlier choices and marks carry
                    // over into the new popup.
                    ChangeGoodsActivity.this.mallCategoryShop = mallGoodsDefault.getInfo();
                    setDefaultOption();
                    // Builds and shows a new spec popup from the freshly stored detail.
                    showStylePopWindow();
                } else if (TextUtils.equals("0002", mallGoodsDefault.getStatus())) {
                    showLoginExpireDialog(mallGoodsDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    private void showStylePopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_goods_style, null);
        // Bottom popup two-thirds of the screen high. Its dismiss listener restores the window
        // alpha set below.
        PopupWindow popWindowStyle = initPopupWindow(view);
        ImageView img_goods_style = view.findViewById(R.id.img_goods_style);
        // Reused later by checkNoQuatity, so the image of a chosen combination loads with the same
        // corners and placeholders.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);
        Glide.with(ChangeGoodsActivity.this).load(mallCategoryShop.getImage()).apply(options).into(img_goods_style);
        // The tag holds the URL currently shown. Tapping the image opens it full screen, and
        // checkNoQuatity updates it when a combination is complete.
        img_goods_style.setTag(mallCategoryShop.getImage());
        LinearLayout linear_option = view.findViewById(R.id.linear_option);
        linear_option.setVisibility(View.GONE);
        TextView tv_add_count = view.findViewById(R.id.tv_add_count);
        TextView tv_buy_real_count = view.findViewById(R.id.tv_buy_real_count);
        TextView tv_reduce_count = view.findViewById(R.id.tv_reduce_count);
        TextView tv_goods_name_style = view.findViewById(R.id.tv_goods_name_style);
        TextView tv_goods_money_style = view.findViewById(R.id.tv_goods_money_style);
        TextView tv_goods_stock_count = view.findViewById(R.id.tv_goods_stock_count);
        Button btn_confirm_style = view.findViewById(R.id.btn_confirm_style);
        TextView closePopup = view.findViewById(R.id.closePopup);

        tv_goods_name_style.setText(mallCategoryShop.getName());
        // Starts with the base points price. checkNoQuatity overwrites it once every attribute has
        // a value.
        tv_goods_money_style.setText(mallCategoryShop.getPay_points() + "布兜币");
        // Shows the goods' overall quantity until a full combination narrows it down.
        tv_goods_stock_count.setText(mallCategoryShop.getQuantity() + "");

        RecyclerView recycler_goods_style = view.findViewById(R.id.recycler_goods_style);
        GoodsDetailStyleAdapter goodsDetailStyleAdapter = new GoodsDetailStyleAdapter(this);
        goodsDetailStyleAdapter.setOnItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {

            }

            // item is the attribute row and type is the index of the tapped value in that row.
            // Choices are keyed by attribute name, so each attribute holds at most one value.
            @Override
            public void onItemChildClick(Object item, int position, int type) {
                GoodsInfo goodsInfo = (GoodsInfo) item;
                GoodsStyle goodsStyle = goodsInfo.getOptions().get(type);
                // Tapping the chosen value again clears it, and tapping another value replaces it.
                // Example: tap Red and the map is {Color=Red}; tap Red again and the map becomes
                // empty.
                if (goodsInfoMapList.containsKey(goodsInfo.getName())) {
                    GoodsStyle goodsStyleMap = goodsInfoMapList.get(goodsInfo.getName());
                    if (goodsStyleMap.equals(goodsStyle)) {
                        Logout.e("因为key与value相同执行删除", "因为key与value相同执行删除");
                        goodsInfoMapList.remove(goodsInfo.getName());
                        // With nothing chosen, no marks can apply, so the mark map is cleared.
                        // notityPos(null) then clears them in the adapter, because checkNoQuatity
                        // pushes marks only when the map is non-empty.
                        if (goodsInfoMapList.size() == 0) {
                            goodsNoQualityMapList.clear();
                        }
                        if (goodsInfoMapList.size() == 0) {//避免mapList获取不到size
                            goodsDetailStyleAdapter.notityPos(null);
                        }
                    } else {
                        goodsInfoMapList.put(goodsInfo.getName(), goodsStyle);
                    }
                } else {
                    goodsInfoMapList.put(goodsInfo.getName(), goodsStyle);
                }
                Logout.e("当前Map大小:", goodsInfoMapList.size() + "");
                // Recomputes the marks and, for a complete choice, the stock, price and image
                // after every tap.
                checkNoQuatity(goodsDetailStyleAdapter, tv_goods_stock_count, tv_goods_money_style, options, img_goods_style);
            }
        });
        img_goods_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBitImage((String) img_goods_style.getTag());
            }
        });
        LinearLayoutManager linearLayoutManager_step = new LinearLayoutManager(this);
        linearLayoutManager_step.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_goods_style.setLayoutManager(linearLayoutManager_step);
        recycler_goods_style.setAdapter(goodsDetailStyleAdapter);
        // With a single attribute, the out-of-stock values can be marked before any tap, so they
        // are computed before the adapter gets its data.
        if (mallCategoryShop.getGoods_option().size() == 1) {//一种规格显示库存
            singleOption();
        }
        // Carries over marks from an earlier popup so the adapter draws them from the start.
        if (goodsNoQualityMapList.size() > 0) {
            goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option(), goodsNoQualityMapList);
        } else {
            goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option());
        }
        // Fills stock, price and image at once if a full choice survived from an earlier popup.
        checkNoQuatity(goodsDetailStyleAdapter, tv_goods_stock_count, tv_goods_money_style, options, img_goods_style);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowStyle.dismiss();
            }
        });
        btn_confirm_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a choice covering every attribute is applied. An incomplete choice just
                // closes the popup, and submitData later stops with the "choose a spec" dialog.
                if (goodsInfoMapList.size() == mallCategoryShop.getGoods_option().size()) {
                    popWindowStyle.dismiss();
                    //返回对象
                    GoodsStyleValue goodsStyleValue = forEachIdOption();
                    if (goodsStyleValue == null) {
                        showMsgDialog("参数错误");
                        return;
                    }

                    Logout.e("选中规格名称", goodsStyleValue.getOption_value_names());
                    // The label is set before the stock check, so a zero-stock combination still
                    // shows as chosen. submitData checks its quantity again and blocks the
                    // request.
                    tv_change_choice_option.setText(goodsStyleValue.getOption_value_names());
                    if (goodsStyleValue.getQuantity().equals("0")) {
                        showMsgDialog("商品库存不足");
                        return;
                    }
                    // Same price rule as checkNoQuatity: the "+" prefix adds the combination's
                    // points, any other prefix subtracts them, and the result is floored at 0.
                    double payPoints = Double.parseDouble(mallCategoryShop.getPay_points());
                    double totalPayPoints = 0;
                    Logout.e(totalPayPoints + "商品布兜币:" + payPoints, goodsStyleValue.getPoints());
                    if (goodsStyleValue.getPoints_prefix().equals("+")) {
                        totalPayPoints = payPoints + Double.parseDouble(goodsStyleValue.getPoints());
                    } else {
                        totalPayPoints = payPoints - Double.parseDouble(goodsStyleValue.getPoints());
                        if (totalPayPoints < 0) {
                            totalPayPoints = 0;
                        }
                    }
                    Logout.e("商品布兜币总结:", totalPayPoints + "");

                } else {
                    popWindowStyle.dismiss();
                }
            }
        });
        if (!popWindowStyle.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the activity to 0.8 while the popup is up. The dismiss listener from
            // initPopupWindow sets it back to 1.
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popWindowStyle.showAtLocation(linear_change_goods, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 处理单规格库存显示
     */
    private Map<String, GoodsStyle> goodsInfoMapList = new HashMap<>();
    /**
     * goodsInfoMapList maps attribute name to chosen value. This map is keyed
     * "attributeId:valueId"; its value is "0:id" for a chosen value or "1:id" for a value leading
     * to zero stock. The adapter reads these entries through addMoreData and notityPos.
     */
    private Map<String, String> goodsNoQualityMapList = new HashMap<>();

    /**
     * Used when the goods have exactly one attribute, so each combination id is a single value id.
     * Example with attribute 5: value 11 has quantity "0", 12 has 3, and 12 is chosen. The result
     * is {"5:12"="0:12", "5:11"="1:11"}.
     */
    private void singleOption() {
        List<GoodsStyleValue> goodsStyleValueList = mallCategoryShop.getGoods_option_value();
        StringBuilder singleIDS = getSingleID();
        String singleID = "";
        // getSingleID returns null when nothing is chosen, in which case only the zero-stock marks
        // are added.
        if (singleIDS != null) {
            singleID = singleIDS.toString();
            goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id() + ":" + singleID, "0:" + singleID);
        }
        for (int i = 0; i < goodsStyleValueList.size(); i++) {
            GoodsStyleValue goodsStyleValue = goodsStyleValueList.get(i);
            // A chosen value is never marked "1:", even when its own quantity is "0".
            if (goodsStyleValue.getQuantity().equals("0") && !goodsStyleValue.getOption_value_ids().equals(singleID)) {
                goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id() + ":" + goodsStyleValue.getOption_value_ids(), "1:" + goodsStyleValue.getOption_value_ids());
            }
        }
    }

    /**
     * 获取单规格ID
     *
     * @return
     */
    private StringBuilder getSingleID() {
        // Joins the chosen value ids with ":" in HashMap key order, which is not defined. Callers
        // therefore treat the result as a set: forEachIdOption sorts it and the containment
        // helpers ignore order. Returns null when nothing is chosen.
        StringBuilder builder = new StringBuilder();
        if (goodsInfoMapList.size() > 0) {
            Iterator<String> iterator = goodsInfoMapList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                GoodsStyle goodsStyleMap = goodsInfoMapList.get(key);
                if (builder.length() > 0) {
                    builder.append(":");
                }
                builder.append(goodsStyleMap.getAttribute_value_id());
            }
            return builder;
        }
        return null;
    }

    /**
     * Returns a copy of the first n-1 entries, for example ["11","21"] becomes ["11"]. An empty
     * input throws NegativeArraySizeException from the array size.
     */
    private String[] getTwoArray(String[] newOption) {
        String[] array = new String[newOption.length - 1];
        for (int i = 0; i < newOption.length - 1; i++) {
            array[i] = newOption[i];
        }
        return array;
    }

    /**
     * 获取选中规格的key值
     *
     * @param optionID
     * @return
     */
    private String getSingleKey(String[] optionID) {
        // Returns the attribute names, joined with ":", whose chosen value id is in optionID. With
        // all chosen ids passed in, this is every chosen attribute name. Example: {Color=11,
        // Size=21} with ["11","21"] gives "Color:Size" in map order. Returns "" when nothing is
        // chosen.
        StringBuilder builder = new StringBuilder();
        if (goodsInfoMapList.size() > 0) {
            Iterator<String> iterator = goodsInfoMapList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                GoodsStyle goodsStyleMap = goodsInfoMapList.get(key);
                String option_id = goodsStyleMap.getAttribute_value_id() + "";
                Logout.e("getSingleKey===:" + optionID, "option_id:" + option_id);
                if (Arrays.asList(optionID).contains(option_id)) {
                    Logout.e("key===:" + key, "key:" + key);
                    if (builder.length() > 0) {
                        builder.append(":");
                    }
                    builder.append(key);
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 改变库存
     *
     * @param goodsDetailStyleAdapter
     */
    private void forEachQuatity(GoodsDetailStyleAdapter goodsDetailStyleAdapter) {
        // Runs only from checkNoQuatity, after the mark map was cleared and at least one value was
        // chosen, so getSingleID below is not null.
        if (mallCategoryShop.getGoods_option().size() == 1) {//一种规格单独显示库存
            singleOption();
            return;
        }
        List<GoodsStyleValue> goodsStyleValueList = mallCategoryShop.getGoods_option_value();
        String[] selectIds = getSingleID().toString().split(":");
        getTwoArray(selectIds);
        // Names of chosen attributes. They are matched against GoodsInfo.getName(), the same key
        // the tap handler stores under.
        String[] selectKeys = getSingleKey(selectIds).split(":");
        for (int i = 0; i < goodsStyleValueList.size(); i++) {
            GoodsStyleValue goodsStyleValue = goodsStyleValueList.get(i);
            String all_option_ids = goodsStyleValue.getOption_value_ids();
            String[] option_value_ids = goodsStyleValue.getOption_value_ids().split(":");
            boolean isContainAll;
            // A combination counts when it is relevant to the choice. With a complete choice it
            // must share all but one id (getContailTwo); with a partial choice it must contain
            // every chosen id (isContainArray). Example: Color {11,12} and Size {21,22}, with
            // Color=11 chosen; both "11:21" and "11:22" contain 11.
            if (selectIds.length == option_value_ids.length) {
                isContainAll = getContailTwo(selectIds, option_value_ids);
            } else {
                isContainAll = isContainArray(option_value_ids, selectIds);
            }

            if (isContainAll) {
                for (int j = 0; j < option_value_ids.length; j++) {
                    List<GoodsInfo> goodsInfoList = mallCategoryShop.getGoods_option();
                    for (int k = 0; k < goodsInfoList.size(); k++) {
                        GoodsInfo goodsInfo = goodsInfoList.get(k);
                        // For an attribute with no choice, a zero-stock combination marks its
                        // value for that attribute. Continuing the example, if "11:21" has
                        // quantity "0", Size 21 becomes "1:21".
                        if (!Arrays.asList(selectKeys).contains(goodsInfo.getName())) {//未选中的规格
                            List<GoodsStyle> goodsStyleList2 = goodsInfo.getOptions();
                            for (int l = 0; l < goodsStyleList2.size(); l++) {
                                GoodsStyle goodsStyle2 = goodsStyleList2.get(l);
                                String option_id = goodsStyle2.getAttribute_value_id() + "";
                                if (goodsStyleValue.getQuantity().equals("0")) {//库存为0
                                    // Applies only when the choice is at most one short of a full
                                    // combination. With three attributes and one choice, a
                                    // zero-stock triple does not rule out any single value, so
                                    // nothing is marked.
                                    if (selectIds.length < option_value_ids.length - 1) {
                                        break;
                                    }
                                    if (option_id.equals(option_value_ids[j])) {
                                        goodsNoQualityMapList.put(goodsInfo.getAttribute_id() + ":" + option_id, "1:" + option_id);
                                    }
                                }
                            }
                        }else {//已选中的规格
                            List<GoodsStyle> goodsStyleList2 = goodsInfo.getOptions();
                            List<String> selectList = Arrays.asList(selectIds);
                            for (int l = 0; l < goodsStyleList2.size(); l++) {
                                GoodsStyle goodsStyle2 = goodsStyleList2.get(l);
                                String option_id = goodsStyle2.getAttribute_value_id() + "";
                                Logout.e(goodsStyleValue.getQuantity() + "所有规格==select==：" + all_option_ids, option_id);
                                // For a complete choice and a zero-stock combination differing in
                                // one id, that id is marked if it belongs to this attribute.
                                // Example: Color=11 and Size=22 are chosen and "11:21" is empty;
                                // getContailLength returns "21", so Size 21 is greyed.
                                if (selectIds.length == option_value_ids.length) {
                                    if (goodsStyleValue.getQuantity().equals("0") && !selectList.contains(option_id)) {//库存为0并且未选中
                                        String contailLength = getContailLength(selectIds, option_value_ids);
                                        Logout.e("为0的id===!!===:" + contailLength, all_option_ids);
                                        if (contailLength.equals(option_id)) {
                                            Logout.e("全选中!!的状态：" + goodsStyle2.getValue_name(), goodsStyle2.getAttribute_value_id() + "");
                                            goodsNoQualityMapList.put(goodsInfo.getAttribute_id() + ":" + option_id, "1:" + option_id);
                                        }
                                    }
                                }

                                // Every chosen value is re-marked "0:" so the adapter can draw it
                                // as selected.
                                if (selectList.contains(option_id)) {
                                    Logout.e(goodsStyle2.getValue_name() + "选中规格==select==：" + goodsInfo.getAttribute_id() + ":" + option_id, "0:" + option_id);
                                    goodsNoQualityMapList.put(goodsInfo.getAttribute_id() + ":" + option_id, "0:" + option_id);
                                }
                            }
                        }
                    }

                }
            }
        }
        Logout.e("当前库存为list大小：", goodsNoQualityMapList.size() + "");
    }

    /**
     * 返回对象
     *
     * @return
     */
    private GoodsStyleValue forEachIdOption() {
        // Finds the combination that matches the choice. It sorts the chosen value ids and each
        // combination's ids and compares the two arrays. Example: the choice {22, 11} becomes
        // [11,22], and the combination "22:11" also sorts to [11,22], so it is returned. The
        // result is null if nothing is chosen or no combination matches.
        if (goodsInfoMapList.size() > 0) {
            int[] inputArr = new int[goodsInfoMapList.size()];
            int po = 0;
            Iterator<String> iterator = goodsInfoMapList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                GoodsStyle goodsStyleMap = goodsInfoMapList.get(key);
                inputArr[po] = goodsStyleMap.getAttribute_value_id();
                po++;
            }
            Arrays.sort(inputArr);
            List<GoodsStyleValue> goodsStyleValueList = mallCategoryShop.getGoods_option_value();
            for (int i = 0; i < goodsStyleValueList.size(); i++) {//校验
                GoodsStyleValue goodsStyleValue = goodsStyleValueList.get(i);
                String optionValues = goodsStyleValue.getOption_value_ids();
                String[] arrayOption = optionValues.split(":");
                // Sized by the number of choices. Callers run this only when every attribute has a
                // choice, and each combination has one id per attribute.
                int[] inputOption = new int[goodsInfoMapList.size()];
                for (int j = 0; j < arrayOption.length; j++) {
                    int optionID = Integer.valueOf(arrayOption[j]);
                    inputOption[j] = optionID;
                }
                Arrays.sort(inputOption);
                if (Arrays.equals(inputArr, inputOption)) {
                    return goodsStyleValue;
                }
            }
        }
        return null;
    }


    /**
     * option 中只剩一个不在 newOption 里的值时返回该值，否则返回空串
     *
     * @param newOption
     * @param option
     */
    private String getContailLength(String[] newOption, String[] option) {
        // Example: newOption ["11","22"] and option ["11","21"] leave ["21"], so the method
        // returns "21". If both ids differ, two remain and it returns "".
        List<String> list = new ArrayList<>();
        for (int i = 0; i < option.length; i++) {
            Logout.e("当前list-!!data", option[i]);
            list.add(option[i]);
        }
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String string = iterator.next();
            for (int i = 0; i < newOption.length; i++) {
                Logout.e(list.size() + "=====!!=====:" + string, newOption[i]);
                if (string.equals(newOption[i])) {
                    iterator.remove();
                }
            }
        }
        if (list.size() == 1) {
            Logout.e("=====!!======:", list.get(0));
            return list.get(0);
        }
        return "";
    }

    /**
     * 是否为包含关系
     *
     * @param carr 数据一
     * @param narr 数据二
     * @return
     */
    private boolean isContainArray(String[] carr, String[] narr) {
        // Returns true when every entry of narr is found in carr. Called as
        // isContainArray(combination ids, chosen ids). Example: ["11","21"] with ["11"] gives
        // true, and with ["12"] gives false.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < narr.length; i++) {//只要是存在相同的就添加进去
            for (int j = 0; j < carr.length; j++) {
                if (narr[i].equals(carr[j])) {
                    list.add(narr[i]);
                }
            }
        }
        Logout.e("可变数组长度：" + list.size(), "原数组长度：" + narr.length);
        //必须都存在才能返回true
        return list.size() == narr.length;
    }

    /**
     * cArray1 选中数据
     * cArray2 等待做比较的数据
     *
     * @param cArray1
     * @param cArray2
     * @return
     */
    private boolean getContailTwo(String[] cArray1, String[] cArray2) {
        // Returns true once n-1 entries of cArray2 match entries of cArray1, where n is cArray2's
        // length. Example: ["11","22"] against ["11","21"] finds "11", which is 1 = 2-1, so the
        // result is true. The check runs after each match, so a one-element cArray2 never returns
        // true.
        List list = new ArrayList();
        for (int i = 0; i < cArray2.length; i++) {//两个数组对比是否有值相同
            for (int j = 0; j < cArray1.length; j++) {
                if (cArray2[i].equals(cArray1[j])) {
                    list.add(cArray2[i]);
                    if (list.size() == cArray2.length - 1) {//锁定成功直接返回 true
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private PopupWindow initPopupWindow(View view) {
        // Two-thirds of AppConfig.screenHeight; for example, 1920 gives 1280 pixels.
        int height = AppConfig.screenHeight * 2 / 3;
        Log.e("当前屏幕高度：" + AppConfig.screenHeight, height + "");
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Focusable and outside-touchable with a background drawable, so back and taps outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        return popupWindow;
    }

    /**
     * 检查库存
     *
     * @param goodsDetailStyleAdapter
     * @param tv_goods_stock_count
     * @param tv_goods_money_style
     */
    private void checkNoQuatity(GoodsDetailStyleAdapter goodsDetailStyleAdapter, TextView tv_goods_stock_count, TextView tv_goods_money_style, RequestOptions options, ImageView img_goods_style) {
        // Runs after every tap and once when the popup opens. It rebuilds the marks from scratch
        // and, for a complete choice, shows that combination's stock, price and image.
        Logout.e("商品布兜币执行-------", "商品布兜币执行-------");
        if (goodsInfoMapList.size() > 0) {
            if (goodsNoQualityMapList.size() > 0) {
                goodsNoQualityMapList.clear();
            }
            forEachQuatity(goodsDetailStyleAdapter);
            //每次选择刷新存货
            if (goodsNoQualityMapList != null && goodsNoQualityMapList.size() > 0) {
                // Pushes marks only when there are some. An empty choice is cleared by the tap
                // handler instead.
                goodsDetailStyleAdapter.notityPos(goodsNoQualityMapList);
            }
        }
        // Stock, price and image change only when every attribute has a value.
        if (goodsInfoMapList.size() == mallCategoryShop.getGoods_option().size()) {
            GoodsStyleValue goodsStyleValue = forEachIdOption();
            if (goodsStyleValue == null) {
                showMsgDialog("参数错误");
                return;
            }
            tv_goods_stock_count.setText(goodsStyleValue.getQuantity() + "");

            double payPoints = Double.parseDouble(mallCategoryShop.getPay_points());
            double totalPayPoints = 0;
            Logout.e(totalPayPoints + "商品布兜币:" + payPoints, goodsStyleValue.getPoints());
            // Example: base 100 points with prefix "+" and 30 gives 130. With prefix "-" and 30 it
            // gives 70; with "-" and 130 it is floored to 0.
            if (goodsStyleValue.getPoints_prefix().equals("+")) {
                totalPayPoints = payPoints + Double.parseDouble(goodsStyleValue.getPoints());
                tv_goods_money_style.setText(Tools.doubleToString(totalPayPoints) + "布兜币");
            } else {
                totalPayPoints = payPoints - Double.parseDouble(goodsStyleValue.getPoints());
                if (totalPayPoints < 0) {
                    totalPayPoints = 0;
                }
                tv_goods_money_style.setText(Tools.doubleToString(totalPayPoints) + "布兜币");
            }
            Logout.e("商品布兜币总结:", totalPayPoints + "");
            // Switches the picture to the combination's image and updates the tag, so a tap
            // enlarges the image now shown.
            Glide.with(this).load(goodsStyleValue.getImage()).apply(options).into(img_goods_style);
            img_goods_style.setTag(goodsStyleValue.getImage());
        }
    }

    /**
     * Corner radius of 10 pixels, shared by the spec popup image and the full-screen viewer.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);

    /**
     * 上传图片
     */
    private void publiclishOneImage() {
        // Uploads selImgList[currentPos] as one multipart request together with token and
        // order_id. Every finished upload, whether it succeeded or not, goes through
        // uploadNextOrSubmit, which starts the next one, so images go up one at a time in list
        // order.
        tipLocationDialog.show();
        // Uses the compressed file path. The picker is opened with compression on, which supplies
        // it.
        LocalMedia localMedia = selImgList.get(currentPos);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //添加其它信息
        try {
            builder.addFormDataPart("token", ConstantOnly.token);
            builder.addFormDataPart("order_id", orders.getOrder_id());
            File file = new File(localMedia.getCompressPath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The file name is URL-encoded as UTF-8. Java always supports that charset, but the
            // call declares the checked exception caught below.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
        } catch (UnsupportedEncodingException e) {
            Logout.e("ww", e.toString());
        }
        // Sent as separate multipart parts rather than one body, as mallSubmitImage takes a list
        // of parts.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<ImgUploadData> observableImgUploadData = retrofitService.mallSubmitImage(parts);
        observableImgUploadData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ImgUploadData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error does not stop the chain. The request still goes out, without
                // this image's URL.
                Toast.makeText(ChangeGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                uploadNextOrSubmit();
            }

            @Override
            public void onNext(ImgUploadData imgUploadData) {
                if ("0000".equals(imgUploadData.getStatus())) {
                    // The returned info is taken as this image's URL. A comma is added before the
                    // next upload, not here.
                    sbImageUrl.append(imgUploadData.getInfo());
                    uploadNextOrSubmit();
                } else if (TextUtils.equals("0002", imgUploadData.getStatus())) {
                    // A "0002" reply shows the login dialog without calling uploadNextOrSubmit, so
                    // the chain stops here and the exchange request is not sent.
                    showLoginExpireDialog(imgUploadData.getMessage());
                } else {
                    // Any status other than "0000" or "0002" shows the server message and moves on
                    // to the next image.
                    Toast.makeText(ChangeGoodsActivity.this, imgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                    uploadNextOrSubmit();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    private void uploadNextOrSubmit() {
        // currentPos is static, so all instances of this activity share it. It goes back to 0 when
        // a submit starts and after the last image has been handled. Example with three images: uploads run at 0, 1
        // and 2, then currentPos reaches 3 and resets, and the request goes out with
        // "url0,url1,url2".
        currentPos = currentPos + 1;
        Log.e("currentPos======:" + selImgList.size(), currentPos + "");
        if (currentPos >= selImgList.size()) {
            currentPos = 0;
            Log.e("Image==list====:", sbImageUrl.toString() + "");
            submitWaitReceiveDrawback();
        } else {
            // The separator goes in before the next upload starts. An upload that fails adds
            // nothing, so three images with the middle one failing give "url0,,url2".
            sbImageUrl.append(",");
            publiclishOneImage();
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Checks run in order: reason, company, tracking number, address, then the spec for items
        // that have one. The first failure shows a message and returns.
        if (currentReturnReason == null || currentReturnReason.equals("")) {
            Toast.makeText(this, returnMoneyReson, Toast.LENGTH_LONG).show();
            return;
        }
        if (currentogistics == null) {
            Toast.makeText(this, "请选择物流信息", Toast.LENGTH_LONG).show();
            return;
        }
        String logisticsID = edit_change_logistics_content.getText().toString().trim();
        if (logisticsID == null || logisticsID.equals("")) {
            Toast.makeText(this, "请填写物流单号", Toast.LENGTH_LONG).show();
            return;
        }
        if (myGoodsAddressItem == null) {
            Toast.makeText(this, "请添加收货地址", Toast.LENGTH_LONG).show();
            return;
        }
        String model_name = curMallCateShop.getModel_name();
        if (model_name != null && !model_name.equals("")) {
            // Null means the spec popup was never loaded for this item.
            if (mallCategoryShop == null) {
                showMsgDialog("请选择规格");
                return;
            }
            if (goodsInfoMapList.size() != mallCategoryShop.getGoods_option().size()) {
                //请选择规格
                showMsgDialog("请选择规格");
                return;
            }
            // Stored for submitWaitReceiveDrawback, which sends its id as option_id.
            goodsStyleValue = forEachIdOption();
            if (goodsStyleValue == null) {
                showMsgDialog("参数错误");
                return;
            }
            if (goodsStyleValue.getQuantity().equals("0")) {
                showMsgDialog("商品库存不足");
                return;
            }
        }
        // Resets the shared upload state, so URLs left over from an earlier, interrupted attempt
        // are not sent again.
        currentPos = 0;
        sbImageUrl.setLength(0);
        // With no photos the request goes out at once, with an empty "images" field.
        if (selImgList.size() <= 0) {
            submitWaitReceiveDrawback();
        } else {
            publiclishOneImage();
        }
    }

    /**
     * 提交换货申请
     */
    private void submitWaitReceiveDrawback() {
        // The dialog may still be showing from the uploads, so it is shown only if it is not.
        if (!tipLocationDialog.isShowing()) {
            tipLocationDialog.show();
        }
        List<MallCategoryShop> listMall = orders.getGoods();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilderModelName = new StringBuilder();
        // Joins the order_goods_id of every item in the order with commas, for example "7,8".
        // Model names are appended with no separator.
        for (int i = 0; i < listMall.size(); i++) {
            stringBuilder.append(listMall.get(i).getOrder_goods_id());
            stringBuilderModelName.append(listMall.get(i).getModel_name());
            if (i<listMall.size()-1){
                stringBuilder.append(",");
            }
        }
        Logout.e("待收货--申请退货商品id", stringBuilder.toString());
        String edit_change_explain_str = edit_change_explain.getText().toString();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token + "");
        map.put("order_id", orders.getOrder_id());
        // Only the item opened in this screen is exchanged; its order_goods_id is sent.
        map.put("order_goods_id", curMallCateShop.getOrder_goods_id());
        map.put("exchange_reson", currentReturnReason);
        map.put("exchange_remark", edit_change_explain_str);
        map.put("images", sbImageUrl.toString());
        map.put("express_name", currentogistics == null ? "" : currentogistics.getTitle());
        map.put("express_code", currentogistics == null ? "" : currentogistics.getCode());
        // The tracking number is read from the field again at send time.
        map.put("express_no", edit_change_logistics_content.getText().toString());
        map.put("address_id", myGoodsAddressItem.getAddress_id());
        map.put("goods_id", curMallCateShop.getGoods_id());
        map.put("option_id", goodsStyleValue == null ? "" : goodsStyleValue.getGoods_option_value_id());
        // The exchanged quantity is the item's full ordered quantity.
        map.put("goods_num", curMallCateShop.getQuantity()+"");
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<OrderDefault> orderObservable = retrofitService.submitChangeGoods(map);
        orderObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDefault>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(ChangeGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(OrderDefault orderDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                // "0000" leads to submitSuccess and "0002" to the login dialog. Any other status
                // shows the server message and leaves the form open for another try.
                if ("0000".equals(orderDefault.getStatus())) {
                    submitSuccess(orderDefault);
                } else if (TextUtils.equals("0002", orderDefault.getStatus())) {
                    showLoginExpireDialog(orderDefault.getMessage());
                } else {
                    Toast.makeText(ChangeGoodsActivity.this, orderDefault.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    private void submitSuccess(OrderDefault orderDefault) {
        showMsgDialog(orderDefault.getMessage(), new OnDialogClickListener() {
            @Override
            public void onDialogClick() {
                // Result code 86 is returned to the caller. It is set only after the user confirms
                // the success dialog.
                setResult(86);
                finish();
            }
        });
    }

    /**
     * 显示物流公司popupWindow
     */
    private void showLogisticsPopWindow(List<LogisticsInfo> infoList) {
        // Built once from the first fetched list. Later calls pass null and only reopen the
        // existing popup.
        if (popLogistics == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_status_reason, null);
            TextView tv_return_logistics = view.findViewById(R.id.tv_return_logistics);
            tv_return_logistics.setText("物流名称");
            TextView btn_return_popop = view.findViewById(R.id.btn_return_popop);
            TextView tv_close_reason = view.findViewById(R.id.tv_close_reason);
            // The close control is hidden. Confirm, back or a tap outside closes this popup.
            tv_close_reason.setVisibility(View.GONE);
            RecyclerView recycler_status_reason = view.findViewById(R.id.recycler_status_reason);
            recycler_status_reason.setNestedScrollingEnabled(false);
            LogisticsListAdapter logisticsListAdapter = new LogisticsListAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    // The choice is stored on tap. The labels change only when confirm is pressed.
                    currentogistics = (LogisticsInfo) item;
                }

                @Override
                public void onItemChildClick(Object item, int position, int type) {

                }
            });
            LinearLayoutManager linearLayoutManager_step = new LinearLayoutManager(this);
            linearLayoutManager_step.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_status_reason.setLayoutManager(linearLayoutManager_step);
            recycler_status_reason.setAdapter(logisticsListAdapter);
            logisticsListAdapter.addMoreData(infoList);

            btn_return_popop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popLogistics.dismiss();
                    // Closing without a tapped row leaves the labels and currentogistics
                    // unchanged.
                    if (currentogistics != null) {
                        tv_change_logistics_name.setText(currentogistics.getTitle());
                        tv_change_logistics_id.setText(currentogistics.getCode());
                    }
                }
            });

            popLogistics = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popLogistics.setFocusable(true);
            popLogistics.setOutsideTouchable(true);
            popLogistics.setBackgroundDrawable(new BitmapDrawable());
            popLogistics.setAnimationStyle(R.style.anim_menu_bottombar);
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            popLogistics.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        if (!popLogistics.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popLogistics.showAtLocation(linear_change_goods, Gravity.BOTTOM, 0, 0);
        }
    }

    private void getLogisticsInfo() {
        tipLocationDialog.show();
        // Sent with no parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        RetrofitService retrofitService = RetrofitUtils.getInstance().create(RetrofitService.class);
        Observable<LogisticDefault> logisticDefaultObservable = retrofitService.mallLogisticsInfo(params);
        logisticDefaultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LogisticDefault>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(ChangeGoodsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(LogisticDefault logisticDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                // The popup is built only on success. After a failed fetch popLogistics stays
                // null, so the next tap fetches again.
                if ("0000".equals(logisticDefault.getStatus())) {
                    showLogisticsPopWindow(logisticDefault.getInfo());
                } else if (TextUtils.equals("0002", logisticDefault.getStatus())) {
                    showLoginExpireDialog(logisticDefault.getMessage());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * 显示换货原因popupWindow
     */
    private void showReasonPopWindow() {
        // The reason list is bound only when this popup is first built. arrayReason therefore has
        // to arrive from getReasonList before the popup is built; until then a tap requests it
        // again. Later arrivals don't update the list.
        if (popWindowReason == null && arrayReason == null) {
            getReasonList();
            return;
        }
        if (popWindowReason == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_status_reason, null);
            TextView tv_return_logistics = view.findViewById(R.id.tv_return_logistics);
            tv_return_logistics.setText("换货原因");
            TextView tv_close_reason = view.findViewById(R.id.tv_close_reason);
            Button btn_return_popop = view.findViewById(R.id.btn_return_popop);
            RecyclerView recycler_status_reason = view.findViewById(R.id.recycler_status_reason);
            recycler_status_reason.setNestedScrollingEnabled(false);
            ArrayListAdapter arrayListAdapter = new ArrayListAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    // The reason is stored as soon as a row is tapped. Closing with the close
                    // button still keeps it for submitData, even though the label is not updated.
                    currentReturnReason = (String) item;
                    Logout.e("选择退货原因-------", currentReturnReason + "");
                }

                @Override
                public void onItemChildClick(Object item, int position, int type) {

                }
            });
            LinearLayoutManager linearLayoutManager_step = new LinearLayoutManager(this);
            linearLayoutManager_step.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_status_reason.setLayoutManager(linearLayoutManager_step);
            recycler_status_reason.setAdapter(arrayListAdapter);
            arrayListAdapter.addMoreData(arrayReason);

            btn_return_popop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowReason.dismiss();
                    // If no row was tapped, the label is set to the empty currentReturnReason.
                    tv_change_choice_status.setText(currentReturnReason);
                }
            });
            tv_close_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowReason.dismiss();
                }
            });

            // Unlike the other popups, this one does not dim the window, and its dismiss listener
            // does nothing.
            popWindowReason = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowReason.setFocusable(true);
            popWindowReason.setOutsideTouchable(true);
            popWindowReason.setBackgroundDrawable(new BitmapDrawable());
            popWindowReason.setAnimationStyle(R.style.anim_menu_bottombar);
            popWindowReason.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        if (!popWindowReason.isShowing()) {
            popWindowReason.showAtLocation(linear_change_goods, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showBitImage(String path) {
        //创建dialog
        final Dialog dialog = new Dialog(ChangeGoodsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView bigImageView = new ImageView(ChangeGoodsActivity.this);
        bigImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .fallback(R.drawable.sjmrtx)
                .error(R.drawable.sjmrtx);
        // A null path leaves the view empty. Glide is not called.
        if (path != null) {
            Glide.with(this).load(path).apply(options).into(bigImageView);
        }
        //点击图片关闭dialog
        bigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(bigImageView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address result from MyGoodsAddressActivity, started with request code 514.
        if (requestCode == 514 && resultCode == RESULT_OK) {
            //从地址管理中选择地址
            myGoodsAddressItem = (MyGoodsAddressItem) data.getSerializableExtra("goods-address-item");
            tv_change_name.setText(myGoodsAddressItem.getName());
            // The phone number is shown through Tools.encodePhone, not as stored.
            tv_change_phone.setText(Tools.encodePhone(myGoodsAddressItem.getTelephone()));
            // Province, city, district and street are joined with no separators.
            tv_change_address.setText(myGoodsAddressItem.getProvince() + myGoodsAddressItem.getCity() + myGoodsAddressItem.getCountry() + myGoodsAddressItem.getAddress());
        } else if (resultCode == RESULT_OK && data != null && requestCode == CHOOSE_IMG_REQUEST) {
            // Picked images are appended to the shared list and the adapter is given it again to
            // redraw.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            selImgList.addAll(localMedia);
            imgAdapter.setData(selImgList);
        }
    }

    private OnSellerCentreImageEditItemClickListener imageItemClickListener = new OnSellerCentreImageEditItemClickListener() {
        @Override
        public void onItemClick(LocalMedia localMedia, int position) {
            // The add tile is recognised by its compress path equal to DefaultLogImgName and opens
            // the picker. Any other tile opens a preview of all chosen images, starting at the
            // tapped one.
            if (SellerCentreImageAddAdapter.DefaultLogImgName.equals(localMedia.getCompressPath())) {
                openImgGallery();
            } else {
                PictureSelector.create(ChangeGoodsActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selImgList);
            }
        }

        @Override
        public void onItemDelClick(LocalMedia localMedia, int position) {
            if (!selImgList.isEmpty()) {
                // position indexes selImgList directly. The isEmpty check skips deletes when no
                // image is held.
                selImgList.remove(position);
                imgAdapter.setData(selImgList);
            }
        }

    };

    private void openImgGallery() {
        // One image per pick, with the camera allowed. Compression is on, which supplies the
        // compressed path the upload reads. The result arrives in onActivityResult under
        // CHOOSE_IMG_REQUEST.
        PictureSelector.create(ChangeGoodsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置显示方向
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(2, 1)
                .isPreviewImage(true)
                .compressQuality(80)
                .synOrAsy(false)
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST);
    }
}
