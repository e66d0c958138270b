/*
 * Shows one mall product and lets the user choose its option values, quantity and delivery
 * address, then add it to the cart, buy it at once, or toggle it as a favourite. getGoodsDetail
 * fetches the product named by the goods_id extra, and updateUIInfo fills the page, the banner and
 * a WebView holding the HTML description. showStylePopWindow builds a bottom popup once per loaded
 * product. Its option clicks update goodsInfoMapList, and through forEachQuatity or singleOption
 * they rebuild goodsNoQualityMapList, the markers the adapter draws. forEachIdOption maps a
 * complete selection to its variant entry, whose id, stock and points feed the cart and buy-now
 * requests.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.BannerDataBean;
import com.galretec.common.bean.GoodsInfo;
import com.galretec.common.bean.GoodsStyle;
import com.galretec.common.bean.GoodsStyleValue;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.OrderDefaultChild;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.db.DataManagerImpl;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.mall.adapters.GoodsDetailStyleAdapter;
import com.galretec.mall.bean.MallGoodsDefault;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reachable through the ARouter path in the annotation as well as by explicit intents. It expects
 * a "goods_id" string extra, which every request in the class sends.
 */
@Route(path = "/app/ui/MallGoodsDetailActivity")
public class MallGoodsDetailActivity extends BaseActivity {
    private ImageView img_collect_detail;
    private Banner banner;
    private TextView tv_goods_detailname,tv_goods_money_buckle,tv_goods_detail_info,tv_goods_style_detail,
    tv_send_address,tv_transport_money,tv_stock_count,tv_sellered_count;
    private Button btn_add_cart,btn_now_buy;
    private WebView webview_load_img;
    private LinearLayout linear_send_address,linear_goods_detail,linear_goods_collect;
    private StringBuilder sbStyleDetail=new StringBuilder();
    private String goods_id;
    /**
     * Built lazily by showStylePopWindow and reset to null in updateUIInfo. A reloaded product
     * therefore gets a fresh popup with new listeners and adapter data instead of the old one.
     */
    private PopupWindow popWindowStyle;
    private GoodsInfo currentGoodsStyle,currentGoodsColor;
    private MallCategoryShop  mallCategoryShop;
    private MyGoodsAddressItem myGoodsAddressItem;
    private String styleSelectAlert="请选择商品规格";
    private String colorSelectAlert="请选择商品颜色";
    /**
     * Values stored in clickItem so the popup's confirm button knows which entry opened it: 0 only
     * closes the popup, 1 buys now, 2 adds to the cart.
     */
    private final  int addCart_click=2,buyNow_click=1,default_click=0;
    private int  clickItem;
    /**
     * Purchase quantity shared by the popup's plus and minus buttons and sent as goods_num. It is
     * reset to 1 whenever product data is reloaded.
     */
    private int goodsAllCount=1;
    private QMUITipDialog tipLocationDialog;
    /**
     * Maps a group name (GoodsInfo.getName) to the value chosen in that group. A second click in
     * the same group replaces the entry, so each group holds at most one value. Iteration order of
     * a HashMap is unspecified, which is why the variant lookups sort the value ids.
     */
    private Map<String,GoodsStyle>goodsInfoMapList=new HashMap<>();
    /**
     * Markers keyed "attributeId:valueId". The value is "0:valueId" for a chosen value and
     * "1:valueId" for a value that leads to a variant with stock "0". The map is cleared and
     * rebuilt on each selection change and handed to GoodsDetailStyleAdapter.
     */
    private Map<String,String>goodsNoQualityMapList=new HashMap<>();




    /**
     * initView must run first because it assigns webview_load_img, which initWeview configures.
     * initData comes last because it shows the loading dialog and starts the network request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_detail);
        StatusUtils.setStatusBar(this,false,false);
        initView();
        initWeview(webview_load_img);
        initData();
    }

    private void initView() {
        ImageView img_finish_back=findViewById(R.id.img_finish_back);
        ImageView img_customer=findViewById(R.id.img_customer);
        img_finish_back.setOnClickListener(onClickListener);
        img_customer.setOnClickListener(onClickListener);



        webview_load_img=findViewById(R.id.webview_load_img);
        linear_goods_detail=findViewById(R.id.linear_goods_detail);
        tv_goods_detailname=findViewById(R.id.tv_goods_detailname);
        linear_send_address=findViewById(R.id.linear_send_address);
        tv_goods_money_buckle=findViewById(R.id.tv_goods_money_buckle);
        tv_sellered_count=findViewById(R.id.tv_sellered_count);
        tv_stock_count=findViewById(R.id.tv_stock_count);
        tv_goods_style_detail=findViewById(R.id.tv_goods_style_detail);
        tv_transport_money=findViewById(R.id.tv_transport_money);
        tv_send_address=findViewById(R.id.tv_send_address);
        tv_goods_detail_info=findViewById(R.id.tv_goods_detail_info);
        btn_add_cart=findViewById(R.id.btn_add_cart);
        btn_now_buy=findViewById(R.id.btn_now_buy);
        banner=findViewById(R.id.banner_goods_details);

        linear_goods_collect=findViewById(R.id.linear_goods_collect);
        img_collect_detail=findViewById(R.id.img_collect_detail);



        linear_send_address.setOnClickListener(onClickListener);
        banner.setOnBannerListener((o, i) -> {

        });
        tv_goods_style_detail.setOnClickListener(onClickListener);
        btn_add_cart.setOnClickListener(onClickListener);
        btn_now_buy.setOnClickListener(onClickListener);
        linear_goods_collect.setOnClickListener(onClickListener);



    }

    /**
     * The loading dialog is created here, before getGoodsDetail shows it. Every request method
     * reuses this single dialog and dismisses it on its result or error.
     */
    private void initData() {
        tipLocationDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
         goods_id = getIntent().getStringExtra("goods_id");
        getGoodsDetail();
    }

    /**
     * Sends the token, goods_id and a city id, and observes the reply on the main thread so the
     * callbacks can touch views. Status "0000" stores the product and redraws the page, "0002"
     * opens the login-expired dialog, and any other status shows the server message.
     */
    private void getGoodsDetail() {
        tipLocationDialog.show();
        // Area record 1 from the local data manager supplies the city id sent as area_id.
        SingleArea singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ""+ConstantOnly.token);
        params.put("goods_id",goods_id);
        params.put("area_id",singleArea.getCityId());
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        service.mallGoodsDetail(params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallGoodsDefault>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        // Network or parsing failures show only a short toast, and the page keeps
                        // whatever it showed before.
                        Toast.makeText(MallGoodsDetailActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(MallGoodsDefault goodsPopularity) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        // The literal on the left keeps a null status from throwing, so a null
                        // status falls through to the last branch.
                        if("0000".equals(goodsPopularity.getStatus())){
                            mallCategoryShop=goodsPopularity.getInfo();
                            updateUIInfo();
                        }
                        else if(TextUtils.equals("0002",goodsPopularity.getStatus())){
                            showLoginExpireDialog(goodsPopularity.getMessage());
                        }
                        else {
                            showMsgDialog(goodsPopularity.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Adds goodsAllCount units of the product to the cart. A null value, used for products with no
     * option groups, sends an empty option_id.
     */
    private void addToCart(GoodsStyleValue goodsStyleValue) {
        tipLocationDialog.show();
        Logout.e("当前选择规格",(goodsStyleValue!=null?goodsStyleValue.getGoods_option_value_id():""));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ""+ConstantOnly.token);
        params.put("goods_id",goods_id);
        params.put("goods_num",""+goodsAllCount);
        params.put("option_id",(goodsStyleValue!=null?goodsStyleValue.getGoods_option_value_id():""));


        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        service.mallAddToCart(params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallGoodsDefault>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(MallGoodsDetailActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(MallGoodsDefault goodsPopularity) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        // Success and ordinary failures both just show the server message here.
                        // Only "0002" is handled differently.
                        if("0000".equals(goodsPopularity.getStatus())){
                            showMsgDialog(goodsPopularity.getMessage());
                        }
                        else if(TextUtils.equals("0002",goodsPopularity.getStatus())){
                            showLoginExpireDialog(goodsPopularity.getMessage());
                        }
                        else {
                            showMsgDialog(goodsPopularity.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }


    /**
     * Works like addToCart but also sends the address chosen through the address picker. A
     * successful reply carries an order preview, which goes to updateBuyNow.
     */
    private void buyGoodsNow(GoodsStyleValue goodsStyleValue) {
        tipLocationDialog.show();
        Logout.e("当前选择规格",(goodsStyleValue!=null?goodsStyleValue.getGoods_option_value_id():""));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ""+ConstantOnly.token);
        params.put("goods_id",goods_id);
        // "0" is sent until an address has been chosen in this screen via onActivityResult.
        params.put("address_id",myGoodsAddressItem==null?"0":myGoodsAddressItem.getAddress_id());
        params.put("goods_num",""+goodsAllCount);
        params.put("option_id",(goodsStyleValue!=null?goodsStyleValue.getGoods_option_value_id():""));


        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        service.mallBuyNow(params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(MallGoodsDetailActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(OrderDefault order) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        if("0000".equals(order.getStatus())){
                            updateBuyNow(order.getInfo());
                        }
                        else if(TextUtils.equals("0002",order.getStatus())){
                            showLoginExpireDialog(order.getMessage());
                        }
                        else {
                            showMsgDialog(order.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Toggles the favourite state on the server. On "0000" updateCollect reads the new state, on
     * "0002" the login-expired dialog appears, and any other status only closes the loading
     * dialog.
     */
    private void collectGoods() {
        tipLocationDialog.show();
        DataManagerImpl.getDataManagerInstance(this).getSingleArea(1);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ""+ConstantOnly.token);
        params.put("goods_id",goods_id);
        RetrofitService service = RetrofitUtils.getInstance().create(RetrofitService.class);
        service.mallGoodsCollect(params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDefault>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        Toast.makeText(MallGoodsDetailActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(OrderDefault orderDefault) {
                        if(tipLocationDialog.isShowing()){
                            tipLocationDialog.dismiss();
                        }
                        if("0000".equals(orderDefault.getStatus())){
                            updateCollect(orderDefault);
                        }
                        else if(TextUtils.equals("0002",orderDefault.getStatus())){
                            showLoginExpireDialog(orderDefault.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Type "1" in the reply shows the collected icon, and any other value shows the uncollected
     * one. updateUIInfo uses the same two drawables for the initial is_wishlist state.
     */
    private void updateCollect(OrderDefault orderDefault) {
        if(orderDefault.getInfo().getType().equals("1")){
            img_collect_detail.setImageResource(R.drawable.collect_status);
            showMsgDialog("添加收藏成功");
        }
        else {
            img_collect_detail.setImageResource(R.drawable.scwxz);
            showMsgDialog("取消收藏成功");
        }
    }



    /**
     * Parses the nested total value of the order preview. Any amount above zero shows a message
     * and stops: for example "12.50" blocks, while "0" or "0.00" opens BuyGoodsNowActivtity with
     * the order as an extra. That screen is started for result with request code 137, which
     * onActivityResult uses to reload the product.
     */
    private void updateBuyNow(OrderDefaultChild orderDefault) {
        if(Double.parseDouble(orderDefault.getTotal().getTotal().getValue())>0){
            showMsgDialog("当前布兜币不足,无法下单");
        }
        else {
            Intent intent = new Intent(this, BuyGoodsNowActivtity.class);
            intent.putExtra("buy_goods_now",orderDefault);
            startActivityForResult(intent,137);
            if(popWindowStyle!=null&&popWindowStyle.isShowing()){
                popWindowStyle.dismiss();
            }
        }
    }

    /**
     * forEachQuatity appends each GoodsStyle it marks out of stock in an unchosen group here.
     */
    private List<GoodsStyle>idsGoodsStyle=new ArrayList<>();
    /**
     * Redraws the page from mallCategoryShop and resets all per-product state. Both selection maps
     * are emptied, the popup is dropped so the next open rebuilds it from the new data, and the
     * quantity returns to 1. The page price comes from getPrice, while the popup starts from
     * getPay_points.
     */
    private void updateUIInfo() {
        List<String> goods_image = Arrays.asList(mallCategoryShop.getGoods_image());
        if(goods_image!=null&&goods_image.size()>0){
            List<BannerDataBean> bannerDataBeans=new ArrayList<>();
            for(String item:goods_image){
                // Each image URL becomes a banner item with an empty second field and type 1.
                bannerDataBeans.add(new BannerDataBean(item,"" ,1));
            }
            Utils.INSTANCE.initBanner(this,banner,bannerDataBeans,true);
        }
        if(goodsInfoMapList.size()>0){
            goodsInfoMapList.clear();
        }

        if(goodsNoQualityMapList.size()>0){
            goodsNoQualityMapList.clear();
        }
        popWindowStyle=null;
        goodsAllCount=1;


        tv_goods_detailname.setText(mallCategoryShop.getName());
        tv_goods_money_buckle.setText(mallCategoryShop.getPrice()+"布兜币");
        tv_sellered_count.setText("已售:"+mallCategoryShop.getSale_count());
        tv_stock_count.setText("库存:"+mallCategoryShop.getQuantity());
        tv_goods_detail_info.setText(mallCategoryShop.getGoods_description());
        // Only "0" and "1" change the icon. Any other value leaves the drawable the layout or a
        // previous load set.
        if(mallCategoryShop.getIs_wishlist().equals("0")){
            img_collect_detail.setImageResource(R.drawable.scwxz);
        }
        else if(mallCategoryShop.getIs_wishlist().equals("1")){
            img_collect_detail.setImageResource(R.drawable.collect_status);
        }

        // The script runs when the page loads and stretches every img in the description to the
        // full WebView width with proportional height. The description HTML is appended after it
        // and loaded as UTF-8 text/html with a null base URL.
        webview_load_img.loadDataWithBaseURL(null,"<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" +
                "</script>"+ mallCategoryShop.getGoods_description(),"text/html","UTF-8", null);
    }

    private void updateCartInfo(MallGoodsDefault mallGoodsDefault) {
     showMsgDialog(mallGoodsDefault.getMessage());
    }

    /**
     * Request 514 comes from the address row: on RESULT_OK the chosen address is kept for
     * buyGoodsNow and shown as province, city, country and street joined without separators.
     * Request 137 comes from updateBuyNow and reloads the product only when the result code is
     * also 137. Any other combination changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==514&&resultCode==RESULT_OK){
            myGoodsAddressItem = (MyGoodsAddressItem) data.getSerializableExtra("goods-address-item");
            tv_send_address.setText(myGoodsAddressItem.getProvince()+myGoodsAddressItem.getCity()+myGoodsAddressItem.getCountry()+myGoodsAddressItem.getAddress());
        }
        else if(requestCode==137&&resultCode==137){
            getGoodsDetail();
        }
    }

    /**
     * One listener serves every tappable view on the page. The three entries that open the popup
     * differ only in the clickItem they set first, which the confirm button reads later.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.img_finish_back:
                    finish();
                break;
                case R.id.img_customer:
                    startActivity(new Intent(MallGoodsDetailActivity.this,OnlineCustomerServiceActivity.class));
                    break;
                case R.id.tv_goods_style_detail:
                    clickItem=default_click;
                    showStylePopWindow();
                    break;
                case R.id.btn_add_cart:
                    clickItem=addCart_click;
                    showStylePopWindow();
                    break;
                case R.id.btn_now_buy:
                    clickItem=buyNow_click;
                    showStylePopWindow();
                    break;
                // Opens the address list in choice mode, for result with request code 514.
                case R.id.linear_send_address:
                    Intent intent=new Intent(MallGoodsDetailActivity.this,MyGoodsAddressActivity.class);
                    intent.putExtra("my-goods-address-from",MyGoodsAddressActivity.From_Choice);
                    startActivityForResult(intent,514);
                    break;
                case R.id.linear_goods_collect:
                    collectGoods();
                    break;

            }
        }
    };

    private GoodsInfo getGoodsStyleInfo() {
        return null;
    }
    private GoodsInfo getGoodsColorInfo() {

        return null;
    }

    /**
     * Builds the option popup on the first call and only reshows it later, so selections, quantity
     * and markers persist while the same product stays loaded. The window is dimmed to 0.8 alpha
     * while the popup shows. All listeners created here close over the local views and over
     * mallCategoryShop.
     */
    private void showStylePopWindow() {
        if(popWindowStyle==null){
            View view = LayoutInflater.from(this).inflate(R.layout.layout_goods_style,null);
            ImageView img_goods_style=view.findViewById(R.id.img_goods_style);
            RequestOptions optionsStyle = RequestOptions.bitmapTransform(roundedCorners).fallback(R.drawable.sjmrtx).error(R.drawable.sjmrtx);
            Glide.with(this).load(mallCategoryShop.getImage()).apply(optionsStyle).into(img_goods_style);
            // The tag holds the URL currently displayed, so the tap handler opens the same picture
            // full screen after a variant image replaces the product image.
            img_goods_style.setTag(mallCategoryShop.getImage());
            TextView tv_add_count=view.findViewById(R.id.tv_add_count);
            TextView tv_buy_real_count=view.findViewById(R.id.tv_buy_real_count);
            TextView tv_reduce_count=view.findViewById(R.id.tv_reduce_count);
            TextView tv_goods_name_style=view.findViewById(R.id.tv_goods_name_style);
            TextView tv_goods_money_style=view.findViewById(R.id.tv_goods_money_style);
            TextView tv_goods_stock_count=view.findViewById(R.id.tv_goods_stock_count);
            Button btn_confirm_style=view.findViewById(R.id.btn_confirm_style);
            tv_goods_name_style.setText(mallCategoryShop.getName());
            // The popup price starts from the pay points, the base to which a complete selection's
            // point adjustment is applied below.
            tv_goods_money_style.setText(mallCategoryShop.getPay_points()+"布兜币");
            tv_goods_stock_count.setText(""+mallCategoryShop.getQuantity());
            RecyclerView recycler_goods_style=view.findViewById(R.id.recycler_goods_style);
            currentGoodsColor = getGoodsColorInfo();
                GoodsDetailStyleAdapter goodsDetailStyleAdapter=new GoodsDetailStyleAdapter(this);
                goodsDetailStyleAdapter.setOnItemListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object data, int curPos) {
                    }

                    @Override
                    public void onItemChildClick(Object data, int curPos, int childPos) {
                        GoodsInfo currentGoodsInfo= ((GoodsInfo)data);
                        GoodsStyle currentGoodsChild=currentGoodsInfo.getOptions().get(childPos);

                        // Clicking the value already chosen for that group deselects it. Clicking
                        // any other value selects it, replacing the group's previous choice.
                        // Whether the values match depends on GoodsStyle.equals.
                        if(goodsInfoMapList.containsKey(currentGoodsInfo.getName())&&goodsInfoMapList.get(currentGoodsInfo.getName()).equals(currentGoodsChild)){
                            Logout.e("因为key与value相同执行删除","因为key与value相同执行删除:"+currentGoodsChild.getValue_name());
                            goodsInfoMapList.remove(currentGoodsInfo.getName());
                            if(goodsInfoMapList.size()==0){
                                // When the last choice is removed, the adapter's markers are
                                // cleared by passing null.
                                goodsDetailStyleAdapter.notityPos(null);
                            }
                        }
                        else {
                            goodsInfoMapList.put(currentGoodsInfo.getName(),currentGoodsChild);
                        }
                        Logout.e("当前Map大小:",""+goodsInfoMapList.size());
                        // While anything is chosen, the markers are rebuilt from scratch and
                        // pushed to the adapter only when at least one exists.
                        if(goodsInfoMapList.size()>0){
                            if(goodsNoQualityMapList.size()>0){
                                goodsNoQualityMapList.clear();
                            }
                            forEachQuatity(goodsDetailStyleAdapter);
                            if(goodsNoQualityMapList!=null&&goodsNoQualityMapList.size()>0){
                                goodsDetailStyleAdapter.notityPos(goodsNoQualityMapList);
                            }

                        }

                        // The variant is looked up only when every group has a choice. Its stock
                        // replaces the shown stock and its points adjust the price. Example: pay
                        // points "100" and points "30" give 130 with prefix "+", and 70.00 with
                        // any other prefix; a negative result is shown as 0.00.
                        if(goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
                            GoodsStyleValue goodsStyleValue = forEachIdOption();
                            if(goodsStyleValue==null){
                                showMsgDialog("参数错误");
                            }
                            else {
                                tv_goods_stock_count.setText(""+goodsStyleValue.getQuantity());
                                double pay_points = Double.parseDouble(mallCategoryShop.getPay_points());
                                if(goodsStyleValue.getPoints_prefix().equals("+")){
                                    double add = pay_points+Double.parseDouble(goodsStyleValue.getPoints());
                                    tv_goods_money_style.setText(Tools.doubleToString(add)+"布兜币");
                                }
                                else {
                                    double  reduce = pay_points-Double.parseDouble(goodsStyleValue.getPoints());
                                    if (reduce<0){
                                        reduce=0;
                                    }
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    tv_goods_money_style.setText(df.format(reduce)+"布兜币");
                                }
                            }
                            // The popup image switches to the variant's picture and the tag
                            // follows, so the full-screen view shows it too.
                            if(goodsStyleValue!=null){
                                Glide.with(MallGoodsDetailActivity.this).load(goodsStyleValue.getImage()).apply(optionsStyle).into(img_goods_style);
                                img_goods_style.setTag(goodsStyleValue.getImage());
                            }
                        }

                    }
                });
                img_goods_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBitImage((String) img_goods_style.getTag());
                    }
                });
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycler_goods_style.setLayoutManager(linearLayoutManager);
                recycler_goods_style.setAdapter(goodsDetailStyleAdapter);
                // For a single-group product the markers are computed before the data reaches the
                // adapter, so values whose variant has stock "0" appear marked on first display.
                if(mallCategoryShop.getGoods_option().size()==1){
                    singleOption();
                }
                if(goodsNoQualityMapList.size()>0){
                    goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option(),goodsNoQualityMapList);
                }
                else {
                    goodsDetailStyleAdapter.addMoreData(mallCategoryShop.getGoods_option());
                }

            TextView tv_close_style = view.findViewById(R.id.closePopup);
            tv_close_style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindowStyle.dismiss();
                }
            });
            // Products without groups are limited by the product quantity. Otherwise every group
            // must be chosen and the limit is the chosen variant's stock. The shown count is what
            // gets compared, while goodsAllCount is what gets incremented, so the two must stay in
            // step. Example: stock "3" with a shown count of 3 shows the maximum message instead
            // of incrementing.
            tv_add_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mallCategoryShop.getGoods_option().size()==0){
                        if(Integer.valueOf(tv_buy_real_count.getText().toString())<mallCategoryShop.getQuantity()){
                            goodsAllCount++;
                            tv_buy_real_count.setText(""+goodsAllCount);
                        }
                        else {
                            showMsgDialog(ConstantOnly.maxValueAlert);
                        }
                        return;
                    }
                    if(goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
                        GoodsStyleValue goodsStyleValue = forEachIdOption();
                        if(goodsStyleValue==null){
                            showMsgDialog("参数错误");
                            return;
                        }
                        // The variant's stock arrives as text and is parsed before the comparison.
                        if (Integer.valueOf(tv_buy_real_count.getText().toString())<Integer.valueOf(goodsStyleValue.getQuantity())){
                            goodsAllCount++;
                            tv_buy_real_count.setText(""+goodsAllCount);
                        }
                        else {
                            showMsgDialog(ConstantOnly.maxValueAlert);
                        }
                     }
                     else {
                        showMsgDialog("请选择规格!");
                    }

                }
            });
            tv_reduce_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity never goes below 1. At 1 the minimum message is shown instead.
                    if(Integer.valueOf(tv_buy_real_count.getText().toString())>1){
                        goodsAllCount--;
                        tv_buy_real_count.setText(""+goodsAllCount);
                    }
                    else {
                        showMsgDialog(ConstantOnly.minValueAlert);
                    }
                }
            });
            // Products without groups close the popup and run the clickItem action with no option.
            // With every group chosen, the popup closes and the variant is looked up; a stock of
            // exactly "0" stops with a message, otherwise the cart or buy-now request runs. With
            // groups missing, the details entry just closes and the two action entries ask for a
            // selection, leaving the popup open.
            btn_confirm_style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mallCategoryShop.getGoods_option().size()==0){
                       popWindowStyle.dismiss();
                       if(clickItem==addCart_click){
                           addToCart(null);
                       }
                       else if(clickItem==buyNow_click){
                           buyGoodsNow(null);
                       }
                        return;
                    }
                    if(goodsInfoMapList.size()==mallCategoryShop.getGoods_option().size()){
                        popWindowStyle.dismiss();
                         GoodsStyleValue goodsStyleValue = forEachIdOption();
                         if(goodsStyleValue==null){
                             showMsgDialog("参数错误");
                             return;
                         }

                        if(goodsStyleValue.getQuantity().equals("0")){
                            showMsgDialog("商品库存不足");
                            return;
                        }


                        if(clickItem==addCart_click){
                            addToCart(goodsStyleValue);
                        }
                        else if(clickItem==buyNow_click){
                             buyGoodsNow(goodsStyleValue);
                        }

                    }
                    else {
                        if(clickItem==default_click){
                            popWindowStyle.dismiss();
                        }else {
                            showMsgDialog("请选择规格!");
                        }
                    }


                }
            });
            // Two thirds of the screen height from AppConfig, using integer arithmetic: for
            // example, 1920 gives 1280.
            int popHeight = AppConfig.screenHeight*2/3;
            Log.e("当前屏幕高度："+AppConfig.screenHeight,""+popHeight);
            popWindowStyle = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, popHeight);
            // Being focusable and outside-touchable with a background drawable, the popup closes
            // on back or on a tap outside it. Closing runs the dismiss listener, which restores
            // full window alpha.
            popWindowStyle.setFocusable(true);
            popWindowStyle.setOutsideTouchable(true);
            popWindowStyle.setBackgroundDrawable(new BitmapDrawable());
            popWindowStyle.setAnimationStyle(R.style.anim_menu_bottombar);
            popWindowStyle.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        if(!popWindowStyle.isShowing()){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popWindowStyle.showAtLocation(linear_goods_detail, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * For products with a single option group. It marks the chosen value "0:" and every other
     * value whose variant has stock "0" as "1:", both under that group's attribute id. Example:
     * attribute 5, chosen 12, and value 13 with stock "0" give "5:12" to "0:12" and "5:13" to
     * "1:13". With nothing chosen, getSingleID returns null, single stays empty, and only the
     * out-of-stock markers are added.
     */
    private void singleOption() {
        List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
        StringBuilder singleID = getSingleID();
        String single="";
        if(singleID!=null) {
            single = singleID.toString();
            goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id()+":"+single,"0:"+single);
        }
        for(int i=0;i<goods_option_value.size();i++){
            GoodsStyleValue goodsStyleValue = goods_option_value.get(i);
            // Comparing the variant's whole id string with the chosen id works here because a
            // one-group variant holds a single id.
            if(goodsStyleValue.getQuantity().equals("0")&&!goodsStyleValue.getOption_value_ids().equals(single)){
                //当前 该属性为0
                goodsNoQualityMapList.put(mallCategoryShop.getGoods_option().get(0).getAttribute_id()+":"+goodsStyleValue.getOption_value_ids(),"1:"+goodsStyleValue.getOption_value_ids());
            }
        }


    }

    /**
     * Opens a full-screen black dialog showing the image at the given URL, rounded like the popup
     * thumbnail, and closes it on a tap. A null tag leaves the view empty.
     */
    private void showBitImage(String tag) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        RequestOptions optionsStyle = RequestOptions.bitmapTransform(roundedCorners).fallback(R.drawable.sjmrtx).error(R.drawable.sjmrtx);
        if(tag!=null){
            Glide.with(this).load(tag).apply(optionsStyle).into(imageView);

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * 规格商品遍历对比库存
     * */
    private void forEachQuatity( GoodsDetailStyleAdapter goodsDetailStyleAdapter) {

        // A single group has no combinations to check, so singleOption covers it alone.
        if(mallCategoryShop.getGoods_option().size()==1){
            singleOption();
            return;
        }

        // Multi-group case. The chosen value ids form ids_array. A variant is related to the
        // selection if, with equal id counts, all but one of its ids are chosen (getContailTwo),
        // or, with fewer choices than ids, every chosen id is in it (isContainArray). Each related
        // variant marks chosen values "0:". When its stock is "0", it also marks "1:" the value
        // that would complete it or switch the selection onto it.
        List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
        String getSingleID = getSingleID().toString();
        // The ids follow HashMap iteration order, which the checks below do not depend on because
        // they only test membership.
        String[] ids_array = getSingleID.split(":");
        getTwoArray(ids_array);
        // Every chosen value's id is in ids_array, so keyArray holds the names of all chosen
        // groups. It decides which branch below handles each group.
        String[] keyArray= getSingleKey(ids_array).split(":");

        for(int i=0;i<goods_option_value.size();i++){
            GoodsStyleValue goodsStyleValue = goods_option_value.get(i);
            String all_id = goodsStyleValue.getOption_value_ids();//当前商品的所有规格选择


            String[] chars_all_array = goodsStyleValue.getOption_value_ids().split(":");
            boolean isContailTwo=false;
                boolean containArray=false;

                if(ids_array.length==chars_all_array.length){
                     isContailTwo = getContailTwo(ids_array, chars_all_array);
                }
                else {
                     containArray = isContainArray(chars_all_array, ids_array);
                }
            boolean finalIsContailTwo = isContailTwo;
            if(containArray||finalIsContailTwo){
                // The group scan repeats once for each id of the variant. In the unchosen-group
                // branch only the option equal to the j-th id is marked, so across all j each id
                // of the variant gets its turn.
                for(int j=0;j<chars_all_array.length;j++){
                    List<GoodsInfo> goods_option = mallCategoryShop.getGoods_option();
                    for(int k=0;k<goods_option.size();k++){
                        GoodsInfo goodsInfo = goods_option.get(k);
                        // Unchosen group. Example: colour has attribute 1 (values 11 and 12), size
                        // has attribute 2 (values 21 and 22), and variant "11:21" has stock "0".
                        // Choosing only 11 makes that variant related, and size value 21 matches
                        // its second id. So "2:21" becomes "1:21": size 21 shows as out of stock
                        // under colour 11.
                        if(!Arrays.asList(keyArray).contains(goodsInfo.getName())){
                            List<GoodsStyle> options = goodsInfo.getOptions();
                            for(int l=0;l<options.size();l++){
                                GoodsStyle goodsStyle = options.get(l);
                                String value_id=""+goodsStyle.getAttribute_value_id();
                                //如果当前没有库存
                                if(goodsStyleValue.getQuantity().equals("0")){

                                    // Out-of-stock values are marked only when the selection lacks
                                    // at most one of the variant's ids. For example, one choice
                                    // out of three groups marks nothing.
                                    if(ids_array.length<(chars_all_array.length-1)){
                                        break;
                                    }

                                    if(value_id.equals(chars_all_array[j])){
                                        idsGoodsStyle.add(goodsStyle);
                                         goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+value_id,"1:"+value_id);
                                    }
                                }

                            }
                        }
                        else {
                            // Chosen group. Example: with 11 and 22 chosen, variant "11:21" with
                            // stock "0" shares all but one id. getContailLength returns its id
                            // outside the selection, "21", so size value 21 becomes "1:21",
                            // because switching to it leads to an empty variant. Each chosen value
                            // itself gets a "0:" marker.
                            List<GoodsStyle> options = goodsInfo.getOptions();
                            List<String> ids_array_list = Arrays.asList(ids_array);

                            for(int z=0;z<options.size();z++){
                                GoodsStyle goodsStyle = options.get(z);
                                String value_id=""+goodsStyle.getAttribute_value_id();
                                Logout.e(goodsStyleValue.getQuantity()+"所有规格==select==：" +all_id, value_id);
                                //遍历下来商品  库存为0 并且是最终选中状态
                                if((ids_array.length==chars_all_array.length)&&goodsStyleValue.getQuantity().equals("0")&&!ids_array_list.contains(value_id))
                                {
                                    String containsLength = getContailLength(ids_array, chars_all_array);
                                    Logout.e("为0的id===!!===:"+ containsLength,all_id);
                                    if(containsLength.equals(value_id)){
                                        Logout.e("全选中!!的状态："+goodsStyle.getValue_name(),""+goodsStyle.getAttribute_value_id());
                                        goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+value_id,"1:"+value_id);
                                    }
                                }
                                if(ids_array_list.contains(value_id)){
                                    Logout.e(goodsStyle.getValue_name()+"选中规格==select==：" +goodsInfo.getAttribute_id()+":"+value_id, "0:"+value_id);
                                    goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+value_id,"0:"+value_id);
                                }
                            }
                        }


                    }
                }
            }

        }
        Logout.e("当前库存为list大小：",""+goodsNoQualityMapList.size());
    }
    /**
     * 将选中的规格值以 "0:" 标记添加进 goodsNoQualityMapList 中
     *
     * */
    private void  addToLastSelect(GoodsInfo goodsInfo,String[] ids_select_array){
        // Puts a "0:" marker under the group's attribute id for each of the group's values whose
        // id appears in ids_select_array. An existing marker with the same key is overwritten.
        List<GoodsStyle> options = goodsInfo.getOptions();
        for(int l=0;l<options.size();l++){
            GoodsStyle goodsStyle = options.get(l);
            String value_id=""+goodsStyle.getAttribute_value_id();
            Logout.e("所有规格==select==：" +goodsStyle.getValue_name(), value_id);

            if(Arrays.asList(ids_select_array).contains(value_id)){
                Logout.e(goodsStyle.getValue_name()+"选中规格==select==：" +goodsInfo.getAttribute_id()+":"+value_id, "0:"+value_id);
                goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+value_id,"0:"+value_id);
            }

        }


    }

    /**
     * Marks chosen values exactly like addToLastSelect: each value of the group whose id is in
     * ids_select_array gets a "0:" marker under the group's attribute id.
     */
    private void  addToSelect(GoodsInfo goodsInfo,String[] ids_select_array){



        List<GoodsStyle> options = goodsInfo.getOptions();
        for(int l=0;l<options.size();l++){
            GoodsStyle goodsStyle = options.get(l);
            String value_id=""+goodsStyle.getAttribute_value_id();
            Logout.e("所有规格==select==：" +goodsStyle.getValue_name(), value_id);

            if(Arrays.asList(ids_select_array).contains(value_id)){
                Logout.e(goodsStyle.getValue_name()+"选中规格==select==：" +goodsInfo.getAttribute_id()+":"+value_id, "0:"+value_id);
                goodsNoQualityMapList.put(goodsInfo.getAttribute_id()+":"+value_id,"0:"+value_id);
            }

        }


    }

    /**
     * array2 的每个元素是否都能在 array 中找到
     * */
    private boolean isContainArray(String[] array, String[] array2) {
        // Counts each element of array2 once per equal element in array, and is true when that
        // count equals array2's length. Example: array [11, 21] with array2 [11] gives 1 of 1, so
        // true; array2 [12] gives false. An empty array2 gives 0 of 0, so true.
        List<String> stringList=new ArrayList<>();
        for(int i=0;i<array2.length;i++){
            for(int j=0;j<array.length;j++){
                if(array2[i].equals(array[j])){
                    stringList.add(array2[i]);
                }
            }
        }
        Logout.e("可变数组长度："+stringList.size(),"原数组长度："+array2.length);

        return stringList.size()==array2.length;
    }

    /**
     * 两个数组 仅相差一个元素
     * */
    private boolean getContailTwo(String[] array, String[] array2) {
        // Returns true as soon as array2.length minus one of array2's elements have been found in
        // array, so it also holds when all of them match. Example: array [11, 22] and array2 [11,
        // 21]: 11 is found, the count 1 equals 2 − 1, so true. The check follows each add, so a
        // one-element array2 can never reach a target of 0 and returns false.
        List<String> stringList=new ArrayList<>();
        for(int i=0;i<array2.length;i++){
            for(int j=0;j<array.length;j++){
                if(array2[i].equals(array[j])){
                    stringList.add(array2[i]);
                    if(stringList.size()==(array2.length-1)){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取哪个与之不同？——获取规格多数组中不同于规格少数组中的元素
     * */
    private String getContailLength(String[] array, String[] array2) {
        // Copies array2, removes every element that also occurs in array, and returns the one
        // leftover. It returns "" if none or several remain. Example: array [11, 22] and array2
        // [11, 21] leave [21], so "21".
        List<String> stringList=new ArrayList<>();
        for(int i=0;i<array2.length;i++){
            stringList.add(array2[i]);
        }


        // Removing through the iterator lets elements be dropped while the list is being walked.
        Iterator<String> iterator = stringList.iterator();

        while (iterator.hasNext()){
            String next = iterator.next();
            for(int i=0;i<array.length;i++){
                if(next.equals(array[i])){
                    iterator.remove();
                }
            }
        }
        if(stringList.size()==1){
            return stringList.get(0);
        }
        else {
            return "";
        }
    }

    /**
     * Copies the chosen group names into an array in map iteration order, or returns null when
     * nothing is chosen.
     */
    private String[] getMapkey() {
        if(goodsInfoMapList.size()>0){
            String[] keys=new String[goodsInfoMapList.size()];
            int  i=0;
            for(String key:goodsInfoMapList.keySet()){
                keys[i]=key;
                i++;

            }
            return keys;
        }
        return null;
    }

    /**
     * Joins the chosen value ids with ":" in map iteration order, unsorted, such as "22:11". It
     * returns null rather than an empty builder when nothing is chosen, which singleOption checks
     * for.
     */
    private StringBuilder getSingleID() {
        StringBuilder stringBuilder = new StringBuilder();
        if(goodsInfoMapList.size()>0){
            for(String key:goodsInfoMapList.keySet()){
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                if(stringBuilder.length()>0){
                    stringBuilder.append(":");
                }
                stringBuilder.append(goodsStyle.getAttribute_value_id());
            }
            return stringBuilder;

        }
        return null;
    }
    /**
     * Returns a copy without the last element: ["11", "22"] gives ["11"]. The input must be
     * non-empty, or the new array's size would be negative.
     */
    private String[] getTwoArray(String[] opiton_id) {
        String[] multi = new String[opiton_id.length-1];
        for(int i=0;i<(opiton_id.length-1);i++){
            multi[i]=opiton_id[i];
        }
       return multi;
    }

    /**
     * Joins with ":" the names of chosen groups whose chosen value id is in opiton_id. Returns ""
     * when nothing is chosen.
     */
    private String getSingleKey(String[] opiton_id) {
        StringBuilder stringBuilder = new StringBuilder();
        if(goodsInfoMapList.size()>0){
            for(String key:goodsInfoMapList.keySet()){
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                String option_id=""+goodsStyle.getAttribute_value_id();
                Logout.e("getSingleKey===:","option_id:"+option_id);
                if(Arrays.asList(opiton_id).contains(option_id)){
                    if(stringBuilder.length()>0){
                        stringBuilder.append(":");
                    }
                    stringBuilder.append(key);
                }

            }
            Logout.e("当前选中的option--key",""+stringBuilder.toString());
            return stringBuilder.toString();

        }
        return "";
    }

    /**
     * Sorts the chosen ids numerically before joining, so {22, 11} gives "11:22" whatever the map
     * order. Returns null when nothing is chosen.
     */
    private String forEachArray() {
        if(goodsInfoMapList.size()>0){
            int[] array=new int[goodsInfoMapList.size()];
            int i=0;
            StringBuilder stringBuilder = new StringBuilder();
            for(String key:goodsInfoMapList.keySet()){
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                array[i]=goodsStyle.getAttribute_value_id();
                i++;
            }
            Arrays.sort(array);
            for(int j:array){
                if(stringBuilder.length()>0){
                    stringBuilder.append(":");
                }
                stringBuilder.append(j);
            }
           return stringBuilder.toString();
        }

        return null;
    }

    /**
     * Finds the variant whose ids equal the chosen ids as a set, by comparing sorted int arrays so
     * order on either side does not matter: chosen {22, 11} and variant "22:11" both sort to [11,
     * 22]. array_int is sized by the number of choices, so a variant must not hold more ids than
     * that. Callers use this only once every group has a choice. Returns null if nothing is chosen
     * or no variant matches.
     */
    private GoodsStyleValue forEachIdOption() {
        if(goodsInfoMapList.size()>0){

            int[] array=new int[goodsInfoMapList.size()];
            int i=0;
            for(String key:goodsInfoMapList.keySet()){
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                array[i]=goodsStyle.getAttribute_value_id();
                i++;
            }
            Arrays.sort(array);
            Logout.e("当前选择规格",""+Arrays.toString(array));
            List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
            for(int j=0;j<goods_option_value.size();j++){
                GoodsStyleValue goodsStyleValue = goods_option_value.get(j);
                String[] array_compare= goodsStyleValue.getOption_value_ids().split(":");
                int[] array_int=new int[goodsInfoMapList.size()];
                for(int k=0;k<array_compare.length;k++){
                    // Every id in option_value_ids must be numeric for Integer.valueOf.
                    array_int[k]=Integer.valueOf(array_compare[k]);
                }
                Arrays.sort(array_int);
               boolean equals= Arrays.equals(array,array_int);
                Logout.e("数组是否相等:"+ Arrays.toString(array_int),""+ equals);
               if(equals){
                   return goodsStyleValue;
               }
            }
        }
        return null;
    }

    /**
     * Like forEachIdOption, but compares the sorted, joined ids with the variant's raw id string.
     * It therefore matches only variants whose ids are stored in ascending order, such as "11:22"
     * but not "22:11".
     */
    private GoodsStyleValue   forEachOption() {
        if(goodsInfoMapList.size()>0){
            int[] array=new int[goodsInfoMapList.size()];
            int i=0;
            StringBuilder stringBuilder = new StringBuilder();
            for(String key:goodsInfoMapList.keySet()){
                GoodsStyle goodsStyle = goodsInfoMapList.get(key);
                array[i]=goodsStyle.getAttribute_value_id();
                i++;
            }
            Arrays.sort(array);
            for(int j:array){
                if(stringBuilder.length()>0){
                    stringBuilder.append(":");
                }
                stringBuilder.append(j);
            }
            Logout.e("当前选择规格",""+stringBuilder.toString());
            List<GoodsStyleValue> goods_option_value = mallCategoryShop.getGoods_option_value();
            for(int j=0;j<goods_option_value.size();j++){
                GoodsStyleValue goodsStyleValue = goods_option_value.get(j);
                if(goodsStyleValue.getOption_value_ids().equals(stringBuilder.toString())){
                    return goodsStyleValue;
                }
            }
        }
        return null;
    }

    /**
     * Radius-10 corner transform shared by the popup thumbnail and the full-screen image. Field
     * initializers run at construction, before onCreate, so it is set before either use.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(10);
    /**
     * JavaScript is enabled so the image-resizing script that updateUIInfo prepends can run. Text
     * zoom 300 draws the description text at three times the default size. Single-column layout
     * with a wide viewport and overview mode fits the content to the screen width.
     */
    private void initWeview(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setDatabaseEnabled(false);
        settings.setBlockNetworkImage(false);
        settings.supportMultipleWindows();
        settings.setSaveFormData(true);//保存表单数据
        settings.setSupportMultipleWindows(true);//多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//让JavaScript自动打开窗口
        settings.setJavaScriptEnabled(true);//设置js权限
        settings.setSupportZoom(true);//设置缩放(可以不写)
        settings.setBuiltInZoomControls(false);//出现放大缩小按钮(可以不写)
        settings.setUseWideViewPort(true);//适应手机屏幕
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);//一些js需要这个权限
        settings.setLoadsImagesAutomatically(true);//图片自动加载
        settings.setMediaPlaybackRequiresUserGesture(false);// 设置多媒体的内容是否可以自动播放（不需要用户手动点击）
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(300);//设置文字大小，填写的数字表示占默认字符大小的百分比,默认是100
        // webViewClient is a field initialized at construction, so it is already set when this
        // runs from onCreate.
        mWebView.setWebViewClient(webViewClient);

        // Both overrides only call the default implementation, so progress and titles are handled
        // as in a plain WebChromeClient.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }
        /**
         * Every callback only calls the default implementation, so page loading, errors and link
         * handling behave as in a plain WebViewClient.
         */
        private WebViewClient webViewClient = new WebViewClient(){
        //开始加载网页
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        //完成加载网页
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        //加载错误
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };


}
