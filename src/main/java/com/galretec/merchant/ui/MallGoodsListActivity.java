/*
 * Shows a paged goods list for a category or for search words, with sort headers, pull-to-refresh
 * and load-more. onCreate runs initView to wire views and listeners, then initData to pick
 * category or mall-search mode and send the first request. Every request goes through
 * getGoodsList, which posts page, category, order and search words and handles the reply on the
 * main thread. Replies update the shared paging state (curPageIndex, pageCounts, shownPageIndex),
 * and updateUI rebuilds dataList for the adapter. Sort taps and searches change current_sort or
 * searchWords first and then restart from page 1.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallDefault;
import com.galretec.common.base.MallDefaultChild;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.GoodsListAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/MallGoodsListActivity")
public class MallGoodsListActivity extends BaseActivity {
    private ImageView img_all_indicator, img_sale_indicator, img_price_indicator;
    private TextView tv_all_sort, tv_sale_sort, tv_price_sort;
    private LinearLayout linear_all_sort;
    private RelativeLayout linear_sale_sort, linear_price_sale;
    private RadioButton rb_goods_all, rb_goods_sale, rb_goods_price;

    /**
     * These two arrows carry their current drawable ID as the view tag, and the click handler
     * reads the tag back to choose the next sort direction.
     */
    private ImageView img_price_sort, img_sale_sort;
    private TextView tv_nodata_alert, tv_category_detail_search;
    private EditText edit_category_content_search;

    private RadioGroup rg_goods_name;

    /**
     * Created and shown in initData. Only onNext and onError dismiss it, so a later search never
     * shows it again.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * The page the next request asks for. Refresh sets it to 1, load-more adds one, and a failed
     * or rejected reply steps it back.
     */
    private int curPageIndex = 1;
    // The last page the list shows; a failed page-1 request (a refresh) steps back to it.
    private int shownPageIndex = 1;
    /**
     * The page total from the last accepted reply. It is -1 until then, so a first request that
     * fails has 1 < -1 false and ends in the no-more-data state.
     */
    private int pageCounts = -1;
    /**
     * These values are sent as the "order" parameter. current_sort holds one of them and is reset
     * to the default in initData and after each search.
     */
    private String default_sort = "default", price_up_sort = "price1", price_down_sort = "price2", sale_up_sort = "sale1", sale_down_sort = "sale2", current_sort;
    /**
     * The items the adapter shows. A page-1 reply over a non-empty list replaces it; other replies
     * append to it.
     */
    private List<MallCategoryShop> dataList = new ArrayList<>();


    private GoodsListAdapter goodsAdapter;
    private SmartRefreshLayout refreshLayout_goods;
    private RecyclerView recycler_all_goods;

    /**
     * Public so the injector class can write it directly. initData falls back to the intent only
     * when it is still empty.
     */
    public String categoryBId;

    public String categoryBName;

    /**
     * In mall mode this is what refresh and load-more send as the search parameter.
     */
    public String searchWords = "";

    /**
     * 0 means not set, and initData then reads it from the intent.
     */
    public int searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_list);

        initView();
        // Must run after initView, because initData writes to the search box and the empty hint
        // that initView looked up.
        initData();
    }

    private void initView() {
        TextView textView = findViewById(R.id.btn_category_back);
        textView.setOnClickListener(onClickListener);

        StatusUtils.setStatusBar(this, true, false);
        rb_goods_all = findViewById(R.id.rb_goods_all);
        rb_goods_sale = findViewById(R.id.rb_goods_sale);
        rb_goods_price = findViewById(R.id.rb_goods_price);
        edit_category_content_search = findViewById(R.id.edit_category_content_search);
        tv_category_detail_search = findViewById(R.id.tv_category_detail_search);
        tv_category_detail_search.setOnClickListener(onClickListener);

        linear_all_sort = findViewById(R.id.linear_all_sort);
        linear_sale_sort = findViewById(R.id.linear_sale_sort);
        linear_price_sale = findViewById(R.id.linear_price_sale);

        tv_all_sort = findViewById(R.id.tv_all_sort);
        tv_sale_sort = findViewById(R.id.tv_sale_sort);
        tv_price_sort = findViewById(R.id.tv_price_sort);


        img_all_indicator = findViewById(R.id.img_all_indicator);
        img_sale_indicator = findViewById(R.id.img_sale_indicator);
        img_price_indicator = findViewById(R.id.img_price_indicator);
        img_sale_sort = findViewById(R.id.img_sale_sort);
        img_price_sort = findViewById(R.id.img_price_sort);
        tv_nodata_alert = findViewById(R.id.tv_nodata_alert);

        // Both arrows start tagged as neutral, so the first tap on price or sales sorts
        // descending.
        img_sale_sort.setTag(R.drawable.jgxz);
        img_price_sort.setTag(R.drawable.jgxz);

        linear_all_sort.setOnClickListener(onClickListener);
        linear_sale_sort.setOnClickListener(onClickListener);
        linear_price_sale.setOnClickListener(onClickListener);

        //下拉刷新加载更多
        refreshLayout_goods = findViewById(R.id.refreshLayout_goods);
        rg_goods_name = findViewById(R.id.rg_goods_name);
        //初始化列表

        recycler_all_goods = findViewById(R.id.recycler_all_goods);
        recycler_all_goods.setNestedScrollingEnabled(false);

        // The adapter gets the item listener, which opens the detail screen.
        goodsAdapter = new GoodsListAdapter(this, onItemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_all_goods.setLayoutManager(manager);
        recycler_all_goods.setAdapter(goodsAdapter);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        header.setAccentColor(this.getColor(R.color.refresh_header_accent));//刷新头accent的颜色
        header.setPrimaryColor(this.getColor(R.color.refresh_header));//刷新头的背景颜色
        refreshLayout_goods.setRefreshHeader(header);
        refreshLayout_goods.setEnableRefresh(true);
        // Load-more is not offered while the list is too short to fill the screen.
        refreshLayout_goods.setEnableLoadMoreWhenContentNotFull(false);
        // This footer shows AppConfig.footerNoDataHint once finishRefreshWithNoMoreData is called.
        refreshLayout_goods.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));

        refreshLayout_goods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which makes updateUI replace the list instead of
                // appending.
                curPageIndex = 1;
                getJudgeGoodsList();
            }
        });
        refreshLayout_goods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is raised before the request. If the request fails it is stepped back,
                // so the next load-more asks for the same page again. Example: page 3 fails,
                // curPageIndex returns to 2, and the retry asks for 3.
                curPageIndex = curPageIndex + 1;
                getJudgeGoodsList();
            }
        });

        rg_goods_name.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_goods_sale) {
                    int drawResId = rb_goods_sale.getCompoundPaddingRight();
                    if (drawResId == R.drawable.jt_down) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_up, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_sale.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    } else if (drawResId == R.drawable.jt_up) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_down, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_sale.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    } else if (drawResId == R.drawable.jgxz) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_down, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_sale.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    }
                } else if (checkedId == R.id.rb_goods_price) {
                    int drawResId = rb_goods_price.getCompoundPaddingRight();
                    if (drawResId == R.drawable.jt_down) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_up, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_price.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    } else if (drawResId == R.drawable.jt_up) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_down, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_price.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    } else if (drawResId == R.drawable.jgxz) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.jt_down, null);
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                        rb_goods_price.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                    }
                } else {
                    Drawable drawableRight = getResources().getDrawable(R.drawable.jgxz, null);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.radio_order_selector, null);
                    rb_goods_price.setCompoundDrawables(null, null, drawableRight, drawableLeft);
                }
            }
        });
        // Returning true consumes every editor action, but only the search action starts a query.
        edit_category_content_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchList();
                }
                return true;
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A value the injector already set wins over the intent extra.
        if (TextUtils.isEmpty(categoryBId)) {
            categoryBId = intent.getStringExtra("grade_B_id");
        }
        if (TextUtils.isEmpty(categoryBName)) {
            categoryBName = intent.getStringExtra("grade_B_name");
        }

        if (searchType == 0) {
            searchType = intent.getIntExtra("search_type", 0);
        }
        // The box shows the category name unless mall mode below overwrites it with the search
        // words.
        edit_category_content_search.setText(categoryBName);
        // In mall mode the category is cleared, so the request filters by search words alone.
        if (searchType == ConstantOnly.SEARCH_TYPE_MALL) {
            if (TextUtils.isEmpty(searchWords)) {
                searchWords = intent.getStringExtra("search-stores-word");
            }
            categoryBId = "";
            edit_category_content_search.setText(searchWords);
            // Puts the cursor at the end of the prefilled words.
            Selection.setSelection(edit_category_content_search.getText(), searchWords.length());
        }

        current_sort = default_sort;
        // The loading dialog is shown before the first request and stays up until that request
        // answers.
        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        tipLocationDialog.show();
        getJudgeGoodsList();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles the back button, the three sort headers and the search button.
            switch (v.getId()) {
                case R.id.btn_category_back:
                    finish();
                    break;
                case R.id.linear_all_sort:
                    // Choosing "all" resets both arrows to neutral, so a later price or sales tap
                    // starts from descending again.
                    img_sale_sort.setImageResource(R.drawable.jgxz);
                    img_sale_sort.setTag(R.drawable.jgxz);
                    img_price_sort.setImageResource(R.drawable.jgxz);
                    img_price_sort.setTag(R.drawable.jgxz);

                    img_all_indicator.setVisibility(View.VISIBLE);
                    img_sale_indicator.setVisibility(View.GONE);
                    img_price_indicator.setVisibility(View.GONE);
                    current_sort = default_sort;
                    // autoRefresh leads to onRefresh, which sets page 1 and requests with the
                    // current_sort set just above.
                    refreshLayout_goods.autoRefresh();
                    break;
                case R.id.linear_price_sale:
                    // The price tag cycles from neutral or up to down (price2), then from down to
                    // up (price1). Example: neutral, tap gives price2 with a down arrow, tap again
                    // gives price1 with an up arrow.
                    int price_tag = (int) img_price_sort.getTag();
                    if (price_tag == R.drawable.jgxz || price_tag == R.drawable.jt_up) {
                        img_price_sort.setImageResource(R.drawable.jt_down);
                        img_price_sort.setTag(R.drawable.jt_down);
                        current_sort = price_down_sort;
                    } else if (price_tag == R.drawable.jt_down) {
                        img_price_sort.setImageResource(R.drawable.jt_up);
                        img_price_sort.setTag(R.drawable.jt_up);
                        current_sort = price_up_sort;
                    }
                    // current_sort is already set, so the refresh this starts requests the new
                    // order.
                    refreshLayout_goods.autoRefresh();
                    // Resetting the sales arrow means switching back to sales starts from
                    // descending.
                    img_sale_sort.setImageResource(R.drawable.jgxz);
                    img_sale_sort.setTag(R.drawable.jgxz);

                    img_price_indicator.setVisibility(View.VISIBLE);
                    img_sale_indicator.setVisibility(View.GONE);
                    img_all_indicator.setVisibility(View.GONE);

                    break;
                case R.id.linear_sale_sort:
                    // Sales follows the same cycle: neutral or up gives sale2, and down gives
                    // sale1.
                    int sale_tag = (int) img_sale_sort.getTag();
                    if (sale_tag == R.drawable.jgxz || sale_tag == R.drawable.jt_up) {
                        img_sale_sort.setImageResource(R.drawable.jt_down);
                        img_sale_sort.setTag(R.drawable.jt_down);
                        current_sort = sale_down_sort;
                    } else if (sale_tag == R.drawable.jt_down) {
                        img_sale_sort.setImageResource(R.drawable.jt_up);
                        img_sale_sort.setTag(R.drawable.jt_up);
                        current_sort = sale_up_sort;
                    }
                    refreshLayout_goods.autoRefresh();
                    img_price_sort.setImageResource(R.drawable.jgxz);
                    img_price_sort.setTag(R.drawable.jgxz);

                    img_sale_indicator.setVisibility(View.VISIBLE);
                    img_price_indicator.setVisibility(View.GONE);
                    img_all_indicator.setVisibility(View.GONE);
                    break;

                case R.id.tv_category_detail_search://点击确定搜索
                    searchList();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tapping an item opens the detail screen with that item's goods_id as the only extra.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object object, int curPos) {
            MallCategoryShop shopItem = (MallCategoryShop) object;
            Intent intent = new Intent(MallGoodsListActivity.this, MallGoodsDetailActivity.class);
            intent.putExtra("goods_id", shopItem.getGoods_id());
            startActivity(intent);
        }

        @Override
        public void onItemChildClick(Object object, int curPos, int childPos) {

        }
    };

    /**
     * Refresh and load-more send searchWords only in mall mode; category mode sends an empty
     * search.
     */
    private void getJudgeGoodsList() {
        if (searchType == ConstantOnly.SEARCH_TYPE_MALL) {
            getGoodsList(searchWords);
        } else {
            getGoodsList("");
        }
    }

    /**
     * Builds the parameters in insertion order, runs the call on an io thread and delivers every
     * callback on the main thread. The reply sets paging state in onNext before onCompleted reads
     * it.
     */
    private void getGoodsList(String nowGoodsName) {
        // Hides the empty hint before each request; the reply decides whether to show it again.
        tv_nodata_alert.setVisibility(View.GONE);
        refreshLayout_goods.setVisibility(View.VISIBLE);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + curPageIndex);//页数
        // This is empty in mall mode, because initData clears it there.
        params.put("cate", categoryBId);//分类二级页面id
        params.put("order", current_sort);//排序规则
        params.put("search", nowGoodsName);//商品搜索关键字

        RetrofitService homeService = RetrofitUtils.getInstance().create(RetrofitService.class);
        homeService.mallGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // onNext runs before onCompleted, so pageCounts already holds the server's
                        // page total here. A page below it ends the refresh or load more; once the
                        // current page reaches that total, the footer switches to its no-more-data
                        // state.
                        if (curPageIndex < pageCounts) {
                            refreshLayout_goods.finishRefresh();
                            refreshLayout_goods.finishLoadMore();
                        } else {
                            refreshLayout_goods.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same finish rule as onCompleted, checked before the page index is
                        // stepped back below.
                        if (curPageIndex < pageCounts) {
                            refreshLayout_goods.finishRefresh();
                            refreshLayout_goods.finishLoadMore();
                        } else {
                            refreshLayout_goods.finishRefreshWithNoMoreData();
                        }
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // A page above 1 steps back by one. A failed page-1 request is a refresh,
                        // so it returns to the last page shown. Example: page 3 is showing and a
                        // refresh fails, so curPageIndex becomes 3 and the next load-more asks for
                        // 4.
                        if (curPageIndex > 1) {
                            curPageIndex = curPageIndex - 1;
                        } else {
                            curPageIndex = shownPageIndex;
                        }
                        Toast.makeText(MallGoodsListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout_goods.finishRefresh();
                    }

                    @Override
                    public void onNext(MallDefault homeDefaultGoods) {
                        // Any reply, whatever its status, closes the loading dialog.
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only a "0000" status reads the page data; every other status only steps
                        // the page back.
                        if ("0000".equals(homeDefaultGoods.getStatus())) {
                            MallDefaultChild mallDefaultChild = homeDefaultGoods.getInfo();
                            pageCounts = mallDefaultChild.getPage();
                            // This page is now the one showing, so a later failed refresh returns
                            // here.
                            shownPageIndex = curPageIndex;
                            // A page total below 1 means the query found nothing. The list is
                            // emptied and the empty hint shows; the list can still be pulled.
                            if (pageCounts < 1) {
                                dataList.clear();
                                goodsAdapter.addMoreData(dataList);
                                //没查到商品信息，页面显示
                                refreshLayout_goods.setVisibility(View.VISIBLE);
                                tv_nodata_alert.setVisibility(View.VISIBLE);
                            } else {
                                updateUI(mallDefaultChild);
                            }
                        } else if (TextUtils.equals("0002", homeDefaultGoods.getStatus())) {//登录失效

                            // The same rollback as onError, followed by the server's message
                            // passed to showLoginExpireDialog.
                            if (curPageIndex > 1) {
                                curPageIndex = curPageIndex - 1;
                            } else {
                                curPageIndex = shownPageIndex;
                            }
                            showLoginExpireDialog(homeDefaultGoods.getMessage());
                        } else if (curPageIndex > 1) {
                            curPageIndex = curPageIndex - 1;
                        } else {
                            curPageIndex = shownPageIndex;
                        }
                    }
                });
    }

    /**
     * Merges a reply's items into dataList and hands the whole list to the adapter.
     */
    private void updateUI(MallDefaultChild mallDefaultChild) {
        // Only a page-1 reply over a list that already has items takes this replace branch. A
        // first load starts from an empty list, so it goes to the append branch below.
        if (curPageIndex == 1 && dataList.size() > 0) {
            if (mallDefaultChild.getList() != null && mallDefaultChild.getList().size() > 0) {
                dataList.clear();
                dataList = mallDefaultChild.getList();
            } else {
                dataList.clear();
                goodsAdapter.addMoreData(dataList);
                //没有下一页商品载入，整个详情页面显示为暂无商品信息
                tv_nodata_alert.setVisibility(View.VISIBLE);
                refreshLayout_goods.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // Later pages, and page 1 onto an empty list, are appended to what is shown.
            dataList.addAll(mallDefaultChild.getList());
        }
        tv_nodata_alert.setVisibility(View.GONE);
        refreshLayout_goods.setVisibility(View.VISIBLE);
        goodsAdapter.addMoreData(dataList);
        // A page-1 result jumps back to the top, so a new sort or search shows from its first
        // item.
        if (curPageIndex == 1) {
            ((LinearLayoutManager) recycler_all_goods.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }

    }

    /**
     * 搜索商品名
     */
    private void searchList() {
        String inputwords = edit_category_content_search.getText().toString();
        // Blank input only shows a message; no request is sent and the paging state is untouched.
        if (inputwords == null || inputwords.equals("")) {
            showMsgDialog("请输入搜索内容");
        } else {
            // After a search, refresh and load-more go through getJudgeGoodsList in mall mode, so
            // they keep sending these words. The request starts again from the first page.
            curPageIndex = 1;
            // Switching to mall mode makes later refresh and load-more calls keep sending these
            // words.
            searchType = ConstantOnly.SEARCH_TYPE_MALL;
            searchWords = inputwords;

            current_sort = default_sort;
            // This calls the request directly rather than through autoRefresh, so no refresh
            // animation runs. The sort arrows keep their current images.
            getGoodsList(inputwords);
        }
    }


    //点击屏幕其他位置自动关闭软键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down the focused view is checked, and the keyboard is hidden when Tools
        // says the touch fell outside it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (Tools.isShouldHideKeyboard(v, event)) {
                Tools.hideKeyboard(this,v.getWindowToken());
            }
        }
        // The touch always continues to normal dispatch, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(event);
    }
}
