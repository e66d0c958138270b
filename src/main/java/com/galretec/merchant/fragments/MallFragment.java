/*
 * Builds the mall home screen: a horizontal row of first-level categories, a five-column grid of
 * second-level categories and a two-column goods grid under a pull-to-refresh header. Once the
 * view exists, initData shows a loading dialog and requests the mall index. A successful index
 * fills the first-level row, selects the entry at currentClassAPos, fills the second-level grid
 * from that entry's children and then requests recommended goods for it. Tapping a first-level
 * category repeats the last two steps for the tapped entry, and pull-to-refresh reloads only the
 * recommended goods. Search, cart, category and goods taps start other activities and pass the
 * chosen ids or words in the intent.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.base.MallCategoryClassA;
import com.galretec.common.base.MallDefault;
import com.galretec.common.base.MallDefaultChild;
import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.home.beans.HomeColumn;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MallCategoryContentAdapter;
import com.galretec.merchant.adapters.MallClassACategoryAdapter;
import com.galretec.merchant.adapters.MallMainCategoryAdapter;
import com.galretec.merchant.interfaces.OnClassAClickListener;
import com.galretec.merchant.interfaces.OnMallItemShopListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.BuyCartActivity;
import com.galretec.merchant.ui.CategoryDetailActivity;
import com.galretec.merchant.ui.MallGoodsDetailActivity;
import com.galretec.merchant.ui.MallGoodsListActivity;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallFragment extends BaseFragment {

    /**
     * Holds whichever request started last, the index request or a recommended-goods request.
     * getRecommendGoods cancels it before replacing it, and onDestroyView cancels it so that no
     * callback reaches the views after they are gone.
     */
    private Subscription indexMallSubscribe;
    /**
     * Loading dialog used only for the index request; it is built in initData and dismissed by
     * either index callback.
     */
    protected QMUITipDialog tipLocationDialog;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /*
     * 页面组件
     * */
    // 分类按钮
    private LinearLayout linear_category_all;

    // 搜索框
    private EditText edit_mall_search;
    // 无数据提示文本、购物车按钮
    private TextView tv_mallIndex_nodata, tv_mall_cart;

    private RadioGroup rg_mall_name;

    // 一级分类Recycle
    private RecyclerView recycler_mall_classA;
    // 二级分类Recycle
    private RecyclerView recycler_mall_classB;

    // 推荐商品Recycle
    private RecyclerView recycler_mall_content;

    // 下拉刷新组件
    private SmartRefreshLayout refreshLayout_mall;

    /*
     * 数据
     * */

    // 一级分类数据源
    private MallClassACategoryAdapter mallClassACategoryAdapter;

    // 二级分类数据源
    private MallMainCategoryAdapter shortcutAdapter;

    // 推荐商品数据源
    private MallCategoryContentAdapter mallCategoryContentAdapter;


    /**
     * Category data from the last successful index response, passed whole to the category detail
     * page by startToCategoryDetail; null until that response arrives.
     */
    private MallDefaultChild mallDefaultChildList;
    private ArrayList<HomeColumn> arraylistCategory = new ArrayList<>();

    // 当前选中的一级分类
    private MallCategoryClassA currentLevelA;
    // 当前选中的一级分类的position
    private int currentClassAPos = 0;

    public MallFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MallFragment.
     */
    public static MallFragment newInstance(String param1, String param2) {
        MallFragment fragment = new MallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mall, container, false);
    }

    /**
     * Binds the views and attaches adapters, layout managers and listeners before initData runs,
     * because the index callbacks write into these adapters and into the refresh layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linear_category_all = view.findViewById(R.id.linear_category_all);
        tv_mallIndex_nodata = view.findViewById(R.id.tv_mallIndex_nodata);
        edit_mall_search = view.findViewById(R.id.edit_mall_search);
        linear_category_all.setOnClickListener(onClickListener);
        tv_mall_cart = view.findViewById(R.id.tv_mall_cart);
        refreshLayout_mall = view.findViewById(R.id.refreshLayout_mall);

        recycler_mall_classA = view.findViewById(R.id.recycler_mall_classA);
        recycler_mall_classB = view.findViewById(R.id.recycler_mall_grid);

        recycler_mall_content = view.findViewById(R.id.recycler_mall_content);
        rg_mall_name = view.findViewById(R.id.rg_mall_name);

        tv_mall_cart.setOnClickListener(onClickListener);

        // 一级分类
        mallClassACategoryAdapter = new MallClassACategoryAdapter(onClassAClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_mall_classA.setLayoutManager(layoutManager);
        recycler_mall_classA.setNestedScrollingEnabled(false);
        recycler_mall_classA.setAdapter(mallClassACategoryAdapter);

        // 二级分类（最多显示10个，多于10个时第10个为查看更多，点击跳转全部分类页面）
        shortcutAdapter = new MallMainCategoryAdapter(categoryListener);
        // Five columns, so the at most ten entries produced by subList fill no more than two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        recycler_mall_classB.setLayoutManager(gridLayoutManager);
        recycler_mall_classB.setNestedScrollingEnabled(false);
        recycler_mall_classB.setAdapter(shortcutAdapter);

        // 商品内容
        mallCategoryContentAdapter = new MallCategoryContentAdapter(columnListener);
        // Goods are shown two per row.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        recycler_mall_content.setLayoutManager(gridManager);
        recycler_mall_content.setNestedScrollingEnabled(false);
        recycler_mall_content.setAdapter(mallCategoryContentAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        // set AccentColor for header text and arrow
        classicsHeader.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        // set primaryColor for header background
        classicsHeader.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout_mall.setRefreshHeader(classicsHeader);
        refreshLayout_mall.setEnableRefresh(true);
        refreshLayout_mall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh needs a selected first-level category. Before the index has loaded there
                // is none, so the header is closed at once rather than left spinning.
                if (currentLevelA == null) {
                    refreshLayout_mall.finishRefresh();
                    return;
                }
                // Only the recommended goods for the current category are reloaded; the category
                // row and grid keep their contents.
                getRecommendGoods(currentLevelA.getId());
            }
        });


        // Selection changes are ignored; the group is only cleared, by the all-categories button.
        rg_mall_name.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        edit_mall_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logout.e("执行onEditorAction====", "执行onEditorAction====");
                // Only the search key on the keyboard starts a search. The listener returns true
                // for every action, so the event is always reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchWord = edit_mall_search.getText().toString();
                    if (searchWord == null || searchWord.equals("")) {
                        // The literal 1 is the value of Toast.LENGTH_LONG.
                        Toast.makeText(getActivity(), "请输入搜索内容", 1).show();
                    } else {
                        // A non-empty word opens the goods list activity in mall search mode, with
                        // the typed word passed under "search-stores-word".
                        Intent intent = new Intent(getActivity(), MallGoodsListActivity.class);
                        // 启动通用搜索类型
                        intent.putExtra("search_type", ConstantOnly.SEARCH_TYPE_MALL);
                        intent.putExtra("search-stores-word", searchWord);
                        startActivity(intent);
                    }
                }

                return true;
            }
        });
        initData();
    }

    private void initData() {
        // The dialog must exist before getIndexData runs, because that method calls show() on it
        // straight away.
        tipLocationDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        getIndexData();
    }

    @Override
    public void onDestroyView() {
        if (indexMallSubscribe != null) {
            indexMallSubscribe.unsubscribe();
        }
        if (tipLocationDialog != null && tipLocationDialog.isShowing()) {
            tipLocationDialog.dismiss();
        }
        super.onDestroyView();
    }

    // 获取商城数据
    private void getIndexData() {
        tipLocationDialog.show();
        // The index request is sent with an empty parameter map.
        LinkedHashMap<String, String> lmap = new LinkedHashMap<String, String>();
        indexMallSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallIndex(lmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted closes the refresh header; the loading dialog is dismissed
                        // in onNext or onError instead.
                        refreshLayout_mall.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout_mall.finishRefresh();
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        Logout.e("商城数据加载失败", String.valueOf(e));
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MallDefault mall) {
                        if (tipLocationDialog.isShowing()) {
                            tipLocationDialog.dismiss();
                        }
                        // Only status "0000" carries usable data. "0002" opens the login-expired
                        // dialog with the server message, and any other status is ignored once the
                        // dialog has closed.
                        if ("0000".equals(mall.getStatus())) {
                            mallDefaultChildList = mall.getInfo();
                            initMallData(mall.getInfo());
                        } else if (TextUtils.equals("0002", mall.getStatus())) {
                            showLoginExpireDialog(mall.getMessage());
                        }
                    }
                });
    }

    // 获取推荐商品数据
    private void getRecommendGoods(String cate) {
        // Every call asks for page 1 in default order for the given category id. For example, a
        // category id of "12" sends page=1, cate=12, order=default.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", "1");
        map.put("cate", cate);
        map.put("order", "default");
        // Cancels the request held in the shared field, which may be the index request or an
        // earlier recommended-goods request, so a reply to a superseded request is not delivered
        // after a newer one.
        if (indexMallSubscribe != null) {
            indexMallSubscribe.unsubscribe();
        }
        indexMallSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallRecommendGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        refreshLayout_mall.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout_mall.finishRefresh();
                        Logout.e("推荐商品加载失败", String.valueOf(e));
                        // On failure the no-data hint is shown and the goods adapter is handed an
                        // empty list.
                        tv_mallIndex_nodata.setVisibility(View.VISIBLE);
                        mallCategoryContentAdapter.addMoreData(new ArrayList<MallCategoryShop>());
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MallDefault mall) {
                        // Same status handling as the index request, but no loading dialog is
                        // involved here.
                        if ("0000".equals(mall.getStatus())) {
                            MallDefaultChild mallDefaultChild = mall.getInfo();
                            initRecommendGoods(mallDefaultChild);
                        } else if (TextUtils.equals("0002", mall.getStatus())) {
                            showLoginExpireDialog(mall.getMessage());
                        }
                    }
                });
    }


    // 商城分类列表加载处理
    private void initMallData(MallDefaultChild mall) {
        // Needs a category list with an entry at currentClassAPos, which is index 0 on the first
        // load.
        List<MallCategoryClassA> listClassA = mall.getCategory();

        // 更新一级分类列表
        mallClassACategoryAdapter.addMoreData(listClassA);

        // currentLevelA must be set before getRecommendGoods runs; refresh and category detail
        // both do nothing while it is null.
        currentLevelA = listClassA.get(currentClassAPos);
        subList(listClassA.get(currentClassAPos).getChild());


        // 更新商品列表
        ArrayList<MallCategoryShop> listGoods = mall.getGoods_list();

        // Goods from the index response reach the adapter first, and the recommended-goods reply
        // for the same category is passed to it afterwards.
        mallCategoryContentAdapter.addMoreData(listGoods);

        // 获取推荐商品
        getRecommendGoods(currentLevelA.getId());
    }

    // 推荐商品数据加载处理
    private void initRecommendGoods(MallDefaultChild mallDefaultChild) {
        List<MallCategoryShop> categoryXShopList = mallDefaultChild.getList();
        // A null or empty list shows the no-data hint. The list is passed to the adapter either
        // way, null included.
        if (categoryXShopList == null || categoryXShopList.size() <= 0) {
            tv_mallIndex_nodata.setVisibility(View.VISIBLE);
        } else {
            tv_mallIndex_nodata.setVisibility(View.GONE);
        }
        mallCategoryContentAdapter.addMoreData(categoryXShopList);
    }

    // 处理recycler_mall_grid二级分类，如果多于10，则截取前面
    private void subList(List<MallCategoryClassA> categoryListB) {
        // Example: 14 children give indices 0 to 8 plus the "查看更多" entry, 10 cells in total.
        // Exactly 10 children are passed on unchanged, with no more-entry.
        List<MallCategoryClassA> list = new ArrayList<>();
        if (categoryListB.size() > 10) {
            list.addAll(categoryListB.subList(0, 9));
            list.add(initTenthData());

            shortcutAdapter.addMoreData(list);
        } else {
            shortcutAdapter.addMoreData(categoryListB);
        }
    }

    // 手动添加"查看更多"入口
    private MallCategoryClassA initTenthData() {
        // Synthetic entry with id "0" and the more-button icon. categoryListener recognises it by
        // that id and opens the category page instead of a goods list.
        MallCategoryClassA homeColumn = new MallCategoryClassA();
        homeColumn.setId("0");
        homeColumn.setName("查看更多");
        homeColumn.setIconID(R.drawable.btn_ckgd);
        return homeColumn;
    }

    // 根据分类等级启动对应的分类详情页面
    private void startToCategoryDetail(int position) {
        Logout.e("点击分类pos", "" + position);
        // 分类数据尚未加载时不跳转
        if (currentLevelA == null) {
            return;
        }
        // Sends the current first-level id, the position (both callers pass 0) and the whole index
        // data from mallDefaultChildList.
        Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
        intent.putExtra("grade_id", currentLevelA.getId());
        intent.putExtra("grade_pos", position);
        intent.putExtra("grade_list", mallDefaultChildList);
        startActivity(intent);
    }

    /*
     * Button事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_category_all: // 点击全部分类，跳转分类详情页面
                    // check(-1) clears the radio group's selection before leaving the page.
                    rg_mall_name.check(-1);
                    startToCategoryDetail(0);
                    break;
                case R.id.tv_mall_cart: // 点击购物车标签，跳转购物车页面
                    startActivity(new Intent(getActivity(), BuyCartActivity.class));
                    break;

            }
        }
    };

    /*
     * 一级分类点击事件
     * */
    private OnClassAClickListener onClassAClickListener = new OnClassAClickListener() {

        @Override
        public void onItemClick(MallCategoryClassA data, int position) {
            currentLevelA = data;
            currentClassAPos = position;
            // 获取当前分类下的推荐商品
            getRecommendGoods(data.getId());

            // 更新二级分类列表，
            List<MallCategoryClassA> listClassB = data.getChild();
            subList(listClassB);

        }
    };


    /*
     * 二级分类点击事件
     * */
    private OnItemClickListener categoryListener = new OnItemClickListener() {

        @Override
        public void onItemChildClick(Object obj, int parentPosition, int childPosition) {
        }

        @Override
        public void onItemClick(Object obj, int currentPosition) {
            // The adapter hands back the MallCategoryClassA entries built by subList, the
            // synthetic more-entry included.
            MallCategoryClassA data = (MallCategoryClassA) obj;
            // Id "0" marks the more-entry. Every other entry opens the goods list through
            // Tools.startToGoodsAct with its id and name.
            if (data.getId().equals("0")) {
                startToCategoryDetail(0);
            } else {
                Tools.startToGoodsAct(getActivity(), data.getId(), data.getName());
            }

        }
    };

    /*
     * 商品内容点击事件
     * */
    private OnMallItemShopListener columnListener = new OnMallItemShopListener() {

        @Override
        public void onItemClick(MallCategoryShop data) {
            // A goods tap opens the detail page for that item's goods_id.
            Intent intent = new Intent(getActivity(), MallGoodsDetailActivity.class);
            intent.putExtra("goods_id", data.getGoods_id());
            startActivity(intent);

        }
    };


}
