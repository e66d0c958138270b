/*
 * Screen where a buyer applies for a refund, or a return with refund, on an order passed in
 * through the launching Intent. initView wires the views and adapters, then initData reads the
 * order, decides from its status and the return flag which rows show, and loads the refund
 * reasons. Bottom popups, each built once and reused, let the user pick the goods state, a reason
 * and a courier, and the picks live in fields that submitData checks. submitData then posts
 * straight away or first uploads the chosen images one at a time, collecting their URLs, and the
 * order status picks one of three submit endpoints. A shared loading dialog covers the requests; a
 * '0000' reply means success while '0002' leads to the login-expired dialog.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.Orders;
import com.galretec.common.bean.OrdersTotal;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.ArrayListAdapter;
import com.galretec.merchant.adapters.LogisticsListAdapter;
import com.galretec.merchant.adapters.OrderBuyAdapter;
import com.galretec.merchant.adapters.ReturnGoodsAdapter;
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
import com.galretec.merchant.widgets.GlideEngine;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zackratos.ultimatebarx.library.UltimateBarX;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/DrawbackOnlyActivity")
public class DrawbackOnlyActivity extends BaseActivity {

    /**
     * Status code copied from the order in initData; the reason click guard, submitData and
     * uploadNextOrSubmit branch on it, so it must be set before any of them run.
     */
    String order_status;
    // 最大选择图片数量
    private static final int CHOOSE_IMG_MAX_COUNT = 3;
    private TitleBar titleBar;
    /**
     * recycler_status_order lists the goods of the order; recycler_uploadImg shows selImgList in a
     * four-column grid.
     */
    private RecyclerView recycler_status_order,recycler_uploadImg;
    private TextView tv_choice_status,tv_choice_reason,tv_backpoint_return;
    private TextView tv_logistics_id,edit_logistics_content,tv_logistics_name;
    private View view_temp_line;
    private LinearLayout linear_logistics,linear_status_backgoods,linear_return_reason,linear_return_money;
    private Button btn_submit_return;
    private EditText edit_drawback_explain;
    /**
     * One loading dialog shared by the network calls; every request shows it, and the replies or
     * errors that end a flow dismiss it.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * Each popup is created on first use and then reused, so its adapter keeps the data it was
     * built with.
     */
    private PopupWindow popWindowReturn,popWindowReason,popLogistics;
    private OrderBuyAdapter orderBuyAdapter;
    private SellerCentreImageAddAdapter imgAdapter;

    /**
     * Comma-separated URLs returned by the image uploads of the current submit; cleared at the
     * start of each submit and sent as the images parameter.
     */
    private StringBuilder sbImageUrl = new StringBuilder();
    /**
     * Same list instance the image adapter was given; additions come from onActivityResult and
     * removals from the delete click.
     */
    private List<LocalMedia> selImgList;//要上传的图片
    /**
     * Empty until a reason is tapped in the reason popup; submitData refuses to continue while it
     * is empty.
     */
    private String currentReturnReason = "";
    /**
     * Null until a goods state is tapped in the state popup; it only unlocks the reason popup and
     * is not sent to the server.
     */
    private String currentGoodsStatus;
    /**
     * '1' means return goods and refund, which shows the courier fields and requires a courier and
     * tracking number; '0' is forced for status '2' orders.
     */
    @Autowired
    String isReturnGoods = "";
    /**
     * Refund reasons from getReasonList; read only when the reason popup is first built.
     */
    private String[] arrayReason;
    private List<LogisticsInfo> logisticsList;//物流列表
    /**
     * Courier picked in the courier popup, or null; its title and code fill express_name and
     * express_code in the two non-wait-to-ship requests, as empty strings when it is null.
     */
    private LogisticsInfo currentogistics;//当前选择物流
    private static final int CHOOSE_IMG_REQUEST = 265;//选择图片请求码
    /**
     * This is static, so its value outlives this activity instance. It is reset to 0 when a submit
     * starts and when an upload chain reaches its last image.
     */
    private static int currentPos = 0;
    private Subscription uploadSubscribe;//上传图片订阅
    /**
     * Message shown, as a dialog in submitData or a toast in alertWaitReceive, when no reason has
     * been picked.
     */
    private String returnMoneyReson= "请选择退款原因";//仅退款显示文案

    /**
     * Order being refunded; its goods, status, id and totals feed the whole screen, so it must be
     * non-null with a goods list by the time initData runs.
     */
    @Autowired
    Orders orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawback_only);
        UltimateBarX.with(this)
                .colorRes(R.color.colorPrimary)
                .light(false)
                .applyStatusBar();
        // initView must run first, because initData fills the adapters and toggles the rows it
        // creates.
        initView();
        initData();
    }

    /**
     * Looks up the views, routes four clickable views to the shared onClickListener and sets up
     * both lists; the image list starts empty.
     */
    private void initView() {
        titleBar=findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override public void onLeftClick(View v) {
                finish();
            }
            @Override public void onTitleClick(View v) {}
            @Override public void onRightClick(View v) {}
        });
        linear_logistics=findViewById(R.id.linear_logistics);
        linear_return_money=findViewById(R.id.linear_return_money);
        linear_status_backgoods=findViewById(R.id.linear_status_backgoods);
        linear_return_reason=findViewById(R.id.linear_return_reason);
        btn_submit_return=findViewById(R.id.btn_submit_return);
        edit_drawback_explain=findViewById(R.id.edit_drawback_explain);
        tv_logistics_id=findViewById(R.id.tv_logistics_id);
        tv_logistics_name=findViewById(R.id.tv_logistics_name);
        tv_choice_status=findViewById(R.id.tv_choice_status);
        tv_choice_reason=findViewById(R.id.tv_choice_reason);
        view_temp_line=findViewById(R.id.view_temp_line);
        tv_backpoint_return=findViewById(R.id.tv_backpoint_return);
        edit_logistics_content=findViewById(R.id.edit_logistics_content);
        tv_logistics_name.setOnClickListener(onClickListener);
        linear_status_backgoods.setOnClickListener(onClickListener);
        linear_return_reason.setOnClickListener(onClickListener);
        btn_submit_return.setOnClickListener(onClickListener);

        recycler_status_order=findViewById(R.id.recycler_status_order);
        recycler_status_order.setNestedScrollingEnabled(false);//不需要滚动，直接显示全部
        // Built with no data; initData adds the order's goods through addMoreData.
        orderBuyAdapter=new OrderBuyAdapter(this,null);
        LinearLayoutManager managernew=new LinearLayoutManager(this);
        managernew.setOrientation(LinearLayout.VERTICAL);
        recycler_status_order.setLayoutManager(managernew);
        recycler_status_order.setAdapter(orderBuyAdapter);


        recycler_uploadImg=findViewById(R.id.recycler_uploadImg);
        GridLayoutManager managerCert=new GridLayoutManager(this,4);
        recycler_uploadImg.setLayoutManager(managerCert);
        // Receives the image click listener and the limit of three images.
        imgAdapter=new SellerCentreImageAddAdapter(this,imageItemClickListener,CHOOSE_IMG_MAX_COUNT);
        recycler_uploadImg.setAdapter(imgAdapter);

        selImgList=new ArrayList<>();
        // The adapter gets the same list the upload chain reads, and each later change calls
        // setData again so the grid redraws.
        imgAdapter.setData(selImgList);

    }




    /**
     * Routes clicks from the reason row, goods-state row, courier name and submit button.
     */
    private View.OnClickListener onClickListener=new  View.OnClickListener(){
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                //退货申请理由
                case R.id.linear_return_reason:
                    //从发货中和已收货退货，要先选择退货商品状态才能申请退货/退款
                    if (order_status.equals("2")
                            || currentGoodsStatus!=null
                            || isReturnGoods.equals("1")){
                        // Reached for wait-to-ship orders, after a goods state was picked, or for
                        // goods returns, whose state row is hidden so no state could be picked.
                        showReasonPopWindow();
                    }
                    else {
                        // Any other case means the state row is visible and nothing was picked
                        // yet.
                        showMsgDialog("请选择货物状态");
                    }
                    break;
                case R.id.linear_status_backgoods:
                    showReturnPopWindow();
                    break;
                //选择物流
                case R.id.tv_logistics_name:
                    //物流列表
                    if (popLogistics==null){
                        // First tap fetches the courier list; the popup is built only when that
                        // request returns '0000'.
                        getLogisticsInfo();

                    }
                    else {
                        // Later taps reuse the built popup, so null is passed and the list it was
                        // built with stays.
                        showLogisticsPopWindow(null);
                    }
                    break;
                //提交退款申请
                case R.id.btn_submit_return:
                     // All checks and the choice between uploading first and submitting directly
                     // happen in submitData.
                     submitData();
                    break;
            }
        }
    };

    /**
     * Sets up the loading dialog, resolves the order and return flag, and picks which rows show
     * and which reason list to load.
     */
    private void initData(){
        tipLocationDialog = new QMUITipDialog.Builder(DrawbackOnlyActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        Intent intent=getIntent();
        // Falls back to reading the extras directly when the autowired fields are still empty.
        if (TextUtils.isEmpty(isReturnGoods)){
            isReturnGoods=intent.getStringExtra("key_if_goods_return");
        }
        if (orders==null){
            orders= (Orders) intent.getSerializableExtra("key_order_return");
        }
        // orders must be non-null here with a goods list, since its size is read straight away.
        Logout.e("当前退货商品数量",orders.getGoods().size()+"");
        List<MallCategoryShop> listData=orders.getGoods();
        // Joins goods ids with commas, e.g. ids 11 and 12 give '11,12'; here the result is only
        // logged.
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<listData.size();i++){
            MallCategoryShop bean=listData.get(i);
            sb.append(bean.getOrder_goods_id());
            if (i<listData.size()-1){
                sb.append(",");
            }

        }
        Logout.e("申请退货商品id",sb.toString());
        // Status '2' overrides the return flag below; for other statuses isReturnGoods must be
        // non-null by now, since equals is called on it.
        order_status = orders.getStatus();
        //待发货订单不用选择退货商品状态
        if (order_status.equals("2")){
            linear_status_backgoods.setVisibility(View.GONE);
            view_temp_line.setVisibility(View.GONE);
            // Forcing '0' makes the else branch below run too, so for status '2'
            // getReasonList('money') is requested twice and the courier row is hidden.
            isReturnGoods="0";
            getReasonList("money");
        }
        //退货退款需要填写退货物流信息
        if (isReturnGoods.equals("1")){
             // Goods returns show the courier row and hide the state row, so the reason popup
             // opens without a state.
             linear_logistics.setVisibility(View.VISIBLE);
             linear_status_backgoods.setVisibility(View.GONE);
             view_temp_line.setVisibility(View.GONE);
            //1为退货退款
            getReasonList("goods");
        }
        else {
            linear_logistics.setVisibility(View.GONE);
            getReasonList("money");
        }
        //显示退还的布兜币
        if (orders.getTotal()==null){
            // Without a totals list the order's own point count is shown.
            tv_backpoint_return.setText(orders.getOrder_points()+"布兜币");
        }
        else {
            // With a totals list the 'points' entry must exist, since getTotal returns null when
            // no code matches.
            String totalpoints=getTotal(orders,"points").getValue();
            tv_backpoint_return.setText(totalpoints+"布兜币");
        }
        // Fills the goods list with the same list the submit calls later join into order_goods_id.
        orderBuyAdapter.addMoreData(orders.getGoods());
    }

    //按类型获取订单合计项
    private OrdersTotal getTotal(Orders order,String typecode){
        // Returns the first totals entry whose code equals typecode, or null if none does; the
        // order must have a non-null totals list.
        List<OrdersTotal> orderTotal=order.getTotal();
        OrdersTotal bean=null;
        for (int i=0;i<orderTotal.size();i++){
            bean=orderTotal.get(i);
            if (bean.getCode().equals(typecode)){
                return bean;
            }
        }
        return null;

    }

    //选择退货商品状态
    private void showReturnPopWindow(){
        // Built on first open only; later opens just show the same window, keeping the last pick.
        if (popWindowReturn==null){
            final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_status_return, null);
            Button btn_receive_return=contentView.findViewById(R.id.btn_receive_goodsif);
            RecyclerView recyclerReceive=contentView.findViewById(R.id.recycler_yes_receive);
            recyclerReceive.setNestedScrollingEnabled(false);//不需要滚动，直接显示全部
            ReturnGoodsAdapter adapter=new ReturnGoodsAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(Object data, int position) {
                    // A tap stores the state at once; the confirm button only copies it into the
                    // row's label.
                    currentGoodsStatus= (String) data;
                }
                @Override
                public void onItemChildClick(Object data, int position, int childPosition) {
                }
            });
            LinearLayoutManager managernew=new LinearLayoutManager(this);
            managernew.setOrientation(LinearLayout.VERTICAL);
            recyclerReceive.setLayoutManager(managernew);
            recyclerReceive.setAdapter(adapter);
            // The two fixed states offered: goods not received and goods received.
            List<String> returnList=new ArrayList<>();
            returnList.add("未收到货");
            returnList.add("已收到货");
            adapter.addMoreData(returnList);
            btn_receive_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindowReturn.dismiss();
                    tv_choice_status.setText(currentGoodsStatus);
                }
            });
            popWindowReturn = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable, so a touch outside or the back key closes it.
            popWindowReturn.setFocusable(true);
            popWindowReturn.setOutsideTouchable(true);
            // 设置背景
            popWindowReturn.setBackgroundDrawable(new BitmapDrawable());
            //设置PopupWindow进出动画
            popWindowReturn.setAnimationStyle(R.style.anim_menu_bottombar);
            popWindowReturn.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Shown at the bottom of the screen through the refund row's window; skipped if already
        // open.
        if(!popWindowReturn.isShowing())
            popWindowReturn.showAtLocation(linear_return_money, Gravity.BOTTOM, 0, 0);
    }

    //选择退货原因
    private void showReasonPopWindow(){
       // Built on first open with whatever arrayReason holds then; the popup is never rebuilt, so
       // a later reason list is not shown in it.
       if (popWindowReason==null){
           final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_status_reason, null);
           TextView tv_close_reason=contentView.findViewById(R.id.tv_close_reason);
           Button btn_close_reason=contentView.findViewById(R.id.btn_return_popop);
           RecyclerView recyclerReason=contentView.findViewById(R.id.recycler_status_reason);
           recyclerReason.setNestedScrollingEnabled(false);//不需要滚动，直接显示全部
           ArrayListAdapter adapter=new ArrayListAdapter(this, new OnItemClickListener() {
               @Override
               public void onItemClick(Object data, int position) {
                   // A tap stores the reason immediately, so closing with the close text still
                   // leaves it set for submitData, while only the confirm button updates the
                   // label.
                   currentReturnReason= (String) data;
                   Logout.e("选择退货原因-------",""+currentReturnReason);
               }
               @Override
               public void onItemChildClick(Object data, int position, int childPosition) {
               }
           });
           LinearLayoutManager managernew=new LinearLayoutManager(this);
           managernew.setOrientation(LinearLayout.VERTICAL);
           recyclerReason.setLayoutManager(managernew);
           recyclerReason.setAdapter(adapter);
            adapter.addMoreData(arrayReason);
            btn_close_reason.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   popWindowReason.dismiss();
                   tv_choice_reason.setText(currentReturnReason);
               }
           });
            // The close text dismisses without touching the label.
            tv_close_reason.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   popWindowReason.dismiss();
               }
           });
            popWindowReason = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindowReason.setFocusable(true);
            popWindowReason.setOutsideTouchable(true);
            // 设置背景
            popWindowReason.setBackgroundDrawable(new BitmapDrawable());
            //设置PopupWindow进出动画
            popWindowReason.setAnimationStyle(R.style.anim_menu_bottombar);
            // Unlike the other two popups, closing this one leaves window opacity as it is.
            popWindowReason.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                }
            });
       }
        // Opens at the bottom without dimming the window.
        if(!popWindowReason.isShowing())
            popWindowReason.showAtLocation(linear_return_money, Gravity.BOTTOM, 0, 0);
    }
    //选择物流
    private void showLogisticsPopWindow(List<LogisticsInfo> logisticData){
        if (popLogistics==null){
            // Reuses the reason popup layout, retitling its header and hiding its close text, so
            // only the confirm button, an outside touch or back closes it.
            final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_status_reason, null);
            TextView tv_return_logistics=contentView.findViewById(R.id.tv_return_logistics);
            tv_return_logistics.setText("物流名称");
            TextView btn_close_reason=contentView.findViewById(R.id.btn_return_popop);
            TextView tv_close_reason=contentView.findViewById(R.id.tv_close_reason);
            tv_close_reason.setVisibility(View.GONE);
            RecyclerView recyclerReason=contentView.findViewById(R.id.recycler_status_reason);
            recyclerReason.setNestedScrollingEnabled(false);//不需要滚动，直接显示全部
            LogisticsListAdapter adapter=new LogisticsListAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(Object data, int position) {
                    currentogistics= (LogisticsInfo) data;
                }
                @Override
                public void onItemChildClick(Object data, int position, int childPosition) {
                }
            });
            LinearLayoutManager managernew=new LinearLayoutManager(this);
            managernew.setOrientation(LinearLayout.VERTICAL);
            recyclerReason.setLayoutManager(managernew);
            recyclerReason.setAdapter(adapter);
            //物流列表
            adapter.addMoreData(logisticData);
            btn_close_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popLogistics.dismiss();
                    // The labels change only once a courier has been tapped; the request reads
                    // currentogistics, not these labels.
                    if (currentogistics!=null){
                        tv_logistics_name.setText(currentogistics.getTitle());
                        tv_logistics_id.setText(currentogistics.getCode());
                    }
                }
            });

            popLogistics = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            popLogistics.setFocusable(true);
            popLogistics.setOutsideTouchable(true);
            // 设置背景
            popLogistics.setBackgroundDrawable(new BitmapDrawable());
            //设置PopupWindow进出动画
            popLogistics.setAnimationStyle(R.style.anim_menu_bottombar);
            popLogistics.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Only this popup dims the window; its dismiss listener sets opacity back to 1.
        if(!popLogistics.isShowing())
        {
            // 设置背景颜色变暗
             WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popLogistics.showAtLocation(linear_return_money, Gravity.BOTTOM, 0, 0);
        }

    }

    //上传图片
    private void publiclishOneImage() {
        // Uploads the image at currentPos as a multipart form with token, order_id and the file,
        // then hands off to uploadNextOrSubmit, which either calls this again for the next index
        // or sends the refund request.
        if (!tipLocationDialog.isShowing())
            tipLocationDialog.show();
        // currentPos must be a valid index into selImgList; submitData resets it to 0 before the
        // first call.
        LocalMedia temp=selImgList.get(currentPos);
        //上传图片
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //添加其它信息
        try {
            builder.addFormDataPart("token", ConstantOnly.token);
            // Each image is tied to the order by order_id; the URL returned is what the submit
            // request sends.
            builder.addFormDataPart("order_id", orders.getOrder_id());
            // Uses the compressed path, which openImgGallery asks the picker to produce.
            File fileImg = new File(temp.getCompressPath());
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), fileImg);
            // The file name is URL-encoded as UTF-8 for the form part; the checked exception can
            // only come from the charset name.
            String encodeName = URLEncoder.encode(fileImg.getName(), "utf-8");
            //拼接图片
            builder.addFormDataPart("image", encodeName, imageBody);
        }
        catch (UnsupportedEncodingException exception){
            Logout.e("ww",exception.toString());
        }
        MultipartBody multipartBody=builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        // Runs on the io scheduler and delivers results on the main thread, so the callbacks may
        // touch views.
        RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallSubmitImage(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgUploadData>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed upload is skipped: the toast shows, and the chain moves on so
                        // the request still goes out without that image.
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        uploadNextOrSubmit();
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onNext(ImgUploadData imgUploadData) {
                        // On '0000' the returned URL joins sbImageUrl with a comma before it
                        // unless it is the first; e.g. 'a' then 'b' gives 'a,b'.
                        if ("0000".equals(imgUploadData.getStatus())){
                            if (sbImageUrl.length()>0){
                                sbImageUrl.append(",");
                            }
                            sbImageUrl.append(imgUploadData.getInfo());
                            Logout.e("当前图片地址=====",imgUploadData.getInfo());
                            uploadNextOrSubmit();
                        }
                        else{
                            // On "0002" uploadNextOrSubmit is not called, so the chain stops and no
                            // request is sent.
                            if (TextUtils.equals("0002",imgUploadData.getStatus())){
                                showLoginExpireDialog(imgUploadData.getMessage());
                            }
                            else {
                                // Other statuses skip this image the same way a network error
                                // does.
                                Toast.makeText(DrawbackOnlyActivity.this, imgUploadData.getMessage(), Toast.LENGTH_SHORT).show();
                                uploadNextOrSubmit();
                            }
                        }
                    }
                });
    }

    /**
     * Advances currentPos and either uploads the next image or, after the last one, resets the
     * index and picks the submit endpoint by status.
     */
    private void uploadNextOrSubmit(){
        int tempPos=++currentPos;
        Log.e("currentPos======:"+selImgList.size(),""+currentPos);
        // With 2 images: index 0 uploads and becomes 1, index 1 uploads and becomes 2, and 2 >= 2
        // ends the chain.
        if (tempPos>=selImgList.size()){
            currentPos=0;
            Log.e("Image==list====:",""+sbImageUrl.toString());
            //发起申请请求，
            //2为待发货订单
            if (order_status.equals("2")){
                submitWaitSendDrawback();
            }
            else if (order_status.equals("4")){
                //已收货退款模块
                submitReceivedDrawback();
            }
            //待收货退款模块
            else {
                // Every status other than '2' and '4' goes to the wait-to-receive endpoint.
                submitWaitReceiveDrawback();
            }
        }
        else {
            publiclishOneImage();
        }
    }

    /**
     * Checks the reason, and for goods returns the courier and tracking number, then submits
     * directly when no images are picked or starts the upload chain.
     */
    private void submitData(){
        // A reason is required for every status, so this check comes first.
        if (currentReturnReason==null || currentReturnReason.equals("")){
            showMsgDialog(returnMoneyReson);
            return;
        }
        // Resetting the index and URL list lets a retry after a failed or abandoned submit start
        // clean.
        currentPos = 0;
        sbImageUrl.setLength(0);
        //2为待发货订单
        if (order_status.equals("2")){
            // Wait-to-ship orders skip the courier checks and always use the wait-to-ship
            // endpoint.
            if (selImgList.size()<=0){
                submitWaitSendDrawback();
            }
            else {
                // With images, the wait-to-ship endpoint is reached through the upload chain
                // because the status is '2'.
                publiclishOneImage();
            }
            return;
        }
        //退货退款需要选择物流信息
        if (currentogistics==null && isReturnGoods.equals("1")){
            showMsgDialog("请选择物流信息");
            return;
        }
        //1为退货退款，需要填写退货物流单号
        if (isReturnGoods.equals("1")){
            // Trimmed, so a tracking number of only spaces counts as missing.
            String goodsID=edit_logistics_content.getText().toString().trim();
            if (goodsID==null || goodsID.equals("")){
                showMsgDialog("请填写物流单号");
                return;
            }
        }
        //选择模块
        if (selImgList.size()<=0){
            // Without images the request goes out at once; status '4' picks the received endpoint
            // and anything else the wait-to-receive one.
            if (order_status.equals("4")){
                submitReceivedDrawback();
            }
            else {
                submitWaitReceiveDrawback();
            }
        }
        //需要上传图片
        else {
            // With images, the chain picks the same endpoint once the last upload finishes.
            publiclishOneImage();
        }
    }

    /**
     * 提交成功
     */
    private void submitSuccess(OrderDefault lastData) {
        // Shows the server's message; closing the dialog returns result code 86 to the caller and
        // finishes the screen.
        showMsgDialog(lastData.getMessage(), new OnDialogClickListener() {
            @Override
            public void onDialogClick() {
                setResult(86);
                finish();
            }
        });
    }

    //待发货申请退款
    private void submitWaitSendDrawback(){
        // Sends only reason, remark and image URLs for the whole order, without goods ids, points
        // or courier fields.
        if (!tipLocationDialog.isShowing())
            tipLocationDialog.show();
        Map<String,String> mapTag=new LinkedHashMap<>();
        // Prefixing with an empty string turns a null token into the text 'null' rather than a
        // null value.
        mapTag.put("token",""+ConstantOnly.token);
        mapTag.put("order_id",orders.getOrder_id());
        mapTag.put("refund_reson",currentReturnReason);
        mapTag.put("refund_remark",edit_drawback_explain.getText().toString());
        mapTag.put("images",""+sbImageUrl.toString());
        RetrofitUtils.getInstance().create(RetrofitService.class).mallSubmitReturn(mapTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(OrderDefault lastData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        // Statuses other than '0000' and '0002' only close the loading dialog,
                        // with no message shown.
                        if ("0000".equals(lastData.getStatus())) {
                            submitSuccess(lastData);
                        } else if (TextUtils.equals("0002", lastData.getStatus())) {
                            showLoginExpireDialog(lastData.getMessage());
                        }
                    }
                });
    }
    //检查退款原因和物流信息
    private void alertWaitReceive() {
        // Only shows a long toast for the first missing item, the reason or else the courier; it
        // returns nothing and stops no caller.
        if (currentReturnReason==null || currentReturnReason.equals(""))
        {
            Toast.makeText(this, returnMoneyReson, Toast.LENGTH_LONG).show();
            return;
        }
        if (currentogistics==null){
            Toast.makeText(this, "请选择物流信息", Toast.LENGTH_LONG).show();
        }
    }
    //待收货申请退款
    private void submitWaitReceiveDrawback(){
        // Sends the full refund for the order: every goods id, a money amount of '0' and the
        // order's points, plus reason, remark, images, return flag and courier fields.
        if (!tipLocationDialog.isShowing())
            tipLocationDialog.show();
        List<MallCategoryShop> listData=orders.getGoods();
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<listData.size();i++){
            MallCategoryShop bean=listData.get(i);
            sb.append(bean.getOrder_goods_id());
            if (i<listData.size()-1){
                sb.append(",");
            }

        }
        Logout.e("待收货--申请退货商品id",sb.toString());
        //退款布兜币数量
        String total=orders.getTotal()==null?orders.getOrder_points():getTotalInfo("points");
        // refund_points comes from order_points without a totals list, else from the 'points'
        // entry, which is null when that entry is missing.
        Map<String,String> mapTag=new LinkedHashMap<>();
        mapTag.put("token",""+ConstantOnly.token);
        mapTag.put("order_id",orders.getOrder_id());
        mapTag.put("order_goods_id",sb.toString());
        // The money refund is always sent as '0'; only points are refunded.
        mapTag.put("refund_money","0");
        mapTag.put("refund_points",total);
        mapTag.put("refund_reson",currentReturnReason);
        mapTag.put("refund_remark",edit_drawback_explain.getText().toString());
        mapTag.put("images",""+sbImageUrl.toString());
        // is_goods sends the return flag as set in initData.
        mapTag.put("is_goods",isReturnGoods);
        // Courier title and code are empty strings when none was picked, as on non-return
        // requests.
        mapTag.put("express_name",currentogistics==null?"":currentogistics.getTitle());
        mapTag.put("express_code",currentogistics==null?"":currentogistics.getCode());
        // The tracking number is sent as typed, untrimmed, even when the courier row is hidden.
        mapTag.put("express_no",edit_logistics_content.getText().toString());
        RetrofitUtils.getInstance().create(RetrofitService.class).submitNoReceiveReturn(mapTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(OrderDefault lastData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        if ("0000".equals(lastData.getStatus())) {
                            submitSuccess(lastData);
                        } else if (TextUtils.equals("0002", lastData.getStatus())) {
                            showLoginExpireDialog(lastData.getMessage());
                        }
                    }
                });
    }

    /**
     * 提交已收货订单的退款申请
     */
    private void submitReceivedDrawback(){
        // Same parameters and reply handling as submitWaitReceiveDrawback; only the endpoint
        // differs.
        if (!tipLocationDialog.isShowing())
            tipLocationDialog.show();
        List<MallCategoryShop> listData=orders.getGoods();
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<listData.size();i++){
            MallCategoryShop bean=listData.get(i);
            sb.append(bean.getOrder_goods_id());
            if (i<listData.size()-1){
                sb.append(",");
            }

        }
        Logout.e("已收货--申请退货商品id",sb.toString());
        //退款布兜币数量
        String total=orders.getTotal()==null?orders.getOrder_points():getTotalInfo("points");
        Map<String,String> mapTag=new LinkedHashMap<>();
        mapTag.put("token",""+ConstantOnly.token);
        mapTag.put("order_id",orders.getOrder_id());
        mapTag.put("order_goods_id",sb.toString());
        mapTag.put("refund_money","0");
        mapTag.put("refund_points",total);
        mapTag.put("refund_reson",currentReturnReason);
        mapTag.put("refund_remark",edit_drawback_explain.getText().toString());
        mapTag.put("images",""+sbImageUrl.toString());
        mapTag.put("is_goods",isReturnGoods);
        mapTag.put("express_name",currentogistics==null?"":currentogistics.getTitle());
        mapTag.put("express_code",currentogistics==null?"":currentogistics.getCode());
        mapTag.put("express_no",edit_logistics_content.getText().toString());
        RetrofitUtils.getInstance().create(RetrofitService.class).submitReceivedReturn(mapTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(OrderDefault lastData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        if ("0000".equals(lastData.getStatus())) {
                            submitSuccess(lastData);
                        } else if (TextUtils.equals("0002", lastData.getStatus())) {
                            showLoginExpireDialog(lastData.getMessage());
                        }
                    }
                });
    }

    //根据类型获取订单合计值
    private String getTotalInfo(String codeType){
        // Returns the value of the first totals entry whose code equals codeType, or null when
        // none matches; callers check that the list is non-null first.
        List<OrdersTotal> ordersTotal=orders.getTotal();
        String totalValue = null;
        OrdersTotal total=null;
        for (int i=0;i<ordersTotal.size();i++){
            total=ordersTotal.get(i);
            // break keeps the first match when several entries share a code.
            if (total.getCode().equals(codeType)){
                totalValue=total.getValue();
                break;
            }
        }
        return totalValue;

    }

    /**
     * Fetches the courier list with no parameters and opens the courier popup from it on '0000'; a
     * failure leaves popLogistics null so the next tap retries.
     */
    private void getLogisticsInfo(){
        tipLocationDialog.show();
        LinkedHashMap<String,String> mapTag=new LinkedHashMap<>();
        RetrofitUtils.getInstance().create(RetrofitService.class).mallLogisticsInfo(mapTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogisticDefault>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onNext(LogisticDefault lastData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        if ("0000".equals(lastData.getStatus())) {
                            //物流列表
                            showLogisticsPopWindow(lastData.getInfo());
                        } else if (TextUtils.equals("0002", lastData.getStatus())) {
                            showLoginExpireDialog(lastData.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取退货原因
     */
    private void getReasonList(String type){
        // type is 'money' for refund-only or 'goods' for return-and-refund, as chosen in initData.
        tipLocationDialog.show();
        Map<String,String> mapTag=new LinkedHashMap<>();
        mapTag.put("type",type);
        RetrofitUtils.getInstance().create(RetrofitService.class).mallReturnReason(mapTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnReason>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(DrawbackOnlyActivity.this,R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ReturnReason lastData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        if ("0000".equals(lastData.getStatus())) {
                                // Replaces the stored reasons; a popup already built keeps its old
                                // list.
                                arrayReason=lastData.getInfo();
                        } else if (TextUtils.equals("0002", lastData.getStatus())) {
                            showLoginExpireDialog(lastData.getMessage());
                        }
                    }
                });
    }
    /**
     * 打开相册选取
     */
    private void openImgGallery() {
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .withAspectRatio(2, 1)
                .isPreviewImage(true)// 是否可预览图片
                .compressQuality(80)//图片压缩质量
                .synOrAsy(false)//是否异步压缩
                .minimumCompressSize(100)
                .forResult(CHOOSE_IMG_REQUEST);
    }

    /**
     * Appends the images picked in the gallery to selImgList and redraws the grid; cancelled picks
     * or a missing Intent change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case CHOOSE_IMG_REQUEST: {
                // openImgGallery asks for at most one image per pick.
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                selImgList.addAll(images);
                imgAdapter.setData(selImgList);
                break;
            }
        }
    }

    /**
     * Handles taps on the image grid: the add entry opens the gallery, a picked image opens a
     * preview at its position, and delete removes it.
     */
    private OnSellerCentreImageEditItemClickListener imageItemClickListener = new OnSellerCentreImageEditItemClickListener() {
        @Override
        public void onItemClick(LocalMedia media, int pos) {
            // The add entry is told apart by its compressed path equalling the adapter's
            // DefaultLogImgName.
            if(SellerCentreImageAddAdapter.DefaultLogImgName.equals(media.getCompressPath())){
                //添加
                openImgGallery();
            }
            else{
                // 图片预览
                PictureSelector.create(DrawbackOnlyActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        // 是否下载图片
                        .isNotPreviewDownload(false)
                        // 图片加载引擎
                        .imageEngine(GlideEngine.createGlideEngine())
                        //开始预览
                        .openExternalPreview(pos,selImgList);
            }
        }
        @Override
        public void onItemDelClick(LocalMedia media, int pos) {
            //删除的时候，其他项目上升。
            if (!selImgList.isEmpty()){
                // pos indexes selImgList directly, so it must match the list order the adapter
                // shows.
                selImgList.remove(pos);
                imgAdapter.setData(selImgList);
            }
        }
    };

}
