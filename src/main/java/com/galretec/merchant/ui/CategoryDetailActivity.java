/*
 * Shows a two-pane category browser with a banner and a search box: a left list of categories and
 * a right list, both fed the same category list. onCreate builds the views first, then initData
 * reads the passed categories, shows a loading dialog and sends a Retrofit/RxJava request. On a
 * "0000" response, initRecommendCategory fills the banner, prepends a synthetic category and hands
 * the list to both adapters, so both panes share index positions. A left-hand tap scrolls the
 * right pane to the same index, and scrolling the right pane moves the left selection. Nested
 * child taps start the goods screen through Tools.startToGoodsAct, and onDestroy cancels the
 * pending request.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.galretec.common.base.BannerInfo;
import com.galretec.common.base.MallCategoryClassA;
import com.galretec.common.base.MallDefault;
import com.galretec.common.base.MallDefaultChild;
import com.galretec.common.bean.BannerDataBean;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.mall.interfaces.NestClickItemListener;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CategoryRightAdapter;
import com.galretec.merchant.adapters.MallCategoryDetailAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/CategoryDetailActivity")
public class CategoryDetailActivity extends BaseActivity {


    private EditText edit_category_content_search;
    private TextView tv_category_detail_search;
    private Banner banner;
    private RecyclerView recycler_category_list;
    private MallCategoryDetailAdapter categoryDetailAdapter;
    /**
     * Kept so onDestroy can cancel the request if it is still running.
     */
    private Subscription categoryMallSubscribe;
    /**
     * Created and shown in initData, then dismissed by whichever of onNext or onError comes first.
     */
    private QMUITipDialog tipLocationDialog;
    /**
     * Taken from mallDefault in initData. After the response, index 0 holds the synthetic entry,
     * so every passed category moves up by one position.
     */
    private List<MallCategoryClassA> list;
    private RecyclerView cateChildRecyView;
    private CategoryRightAdapter categoryRightAdapter;
    private int allRecyleItemCount;
    /**
     * The right pane's last seen first-visible position. It starts at 0, so the initial layout at
     * the top does not re-select.
     */
    private int firstVisiblePos;
    private CategoryRightAdapter otherChildAdapter;
    @Autowired(name = "grade_pos")
    int curCategoryPos=0;
    @Autowired(name = "grade_id")
    String categoryID;
    @Autowired(name = "grade_list")
    MallDefaultChild mallDefault;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because the response handler writes into the adapters
        // and banner that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        StatusUtils.setStatusBar(this, true, false);
        initView();
        initData();
    }

    private void initView() {
        TextView tv_category_back = (TextView) findViewById(R.id.btn_category_back);
        tv_category_back.setOnClickListener(onClickListener);
        edit_category_content_search = (EditText) findViewById(R.id.edit_category_content_search);
        tv_category_detail_search = (TextView) findViewById(R.id.tv_category_detail_search);
        tv_category_detail_search.setOnClickListener(onClickListener);
        banner = (Banner) findViewById(R.id.banner_mall_categrory);

        recycler_category_list = (RecyclerView) findViewById(R.id.recycler_category_list);
        // Left pane. Taps on its items go to categoryListListener.
        categoryDetailAdapter = new MallCategoryDetailAdapter(this,categoryListListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_category_list.setLayoutManager(manager);
        recycler_category_list.setNestedScrollingEnabled(false);
        recycler_category_list.setAdapter(categoryDetailAdapter);
        cateChildRecyView = findViewById(R.id.recycler_category_child);
        // Right pane. Nested item taps go to nestClickItemListener.
        categoryRightAdapter = new CategoryRightAdapter(this,nestClickItemListener);
        LinearLayoutManager otherSponsorLayoutManager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cateChildRecyView.setLayoutManager(otherSponsorLayoutManager);
        cateChildRecyView.setAdapter(categoryRightAdapter);

        cateChildRecyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager gridLayoutManager= ((LinearLayoutManager)recyclerView.getLayoutManager());
                // keep the left category list in sync with the first visible right-hand item
                if (gridLayoutManager.findFirstVisibleItemPosition() != firstVisiblePos) {
                    // Only changes of the first visible item reach setSelectPos, so scrolling
                    // within one item does not re-select on every frame.
                    firstVisiblePos = gridLayoutManager.findFirstVisibleItemPosition();
                    categoryDetailAdapter.setSelectPos(firstVisiblePos);
                }

                    // Logs on every scroll callback, not only when the position changes.
                    Logout.e("recyleview---scroll--", firstVisiblePos + "");

            }
        });

       edit_category_content_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
           @Override
           public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
               if(actionId == EditorInfo.IME_ACTION_SEARCH){//判断点击搜索按钮
                   search();
               }
               // Returns true for every action, so the editor consumes all IME actions, not just
               // search.
               return true;
           }
       });
    }

    private void initData() {
        Intent intent = getIntent(); //获取Intent对象
        // Covers the case where the injected field is still null, by reading the same extra
        // straight from the Intent.
        if (mallDefault==null){
            mallDefault= (MallDefaultChild) intent.getSerializableExtra("grade_list");
        }
        if (TextUtils.isEmpty(categoryID)){
            categoryID=intent.getStringExtra("grade_id");
        }
        // 0 counts as unset, so an explicit position 0 and a missing extra both end up reading the
        // Intent.
        if (curCategoryPos==0){
            curCategoryPos=intent.getIntExtra("grade_pos",0);
        }
        // mallDefault must be non-null by this point, or this call fails before any request is
        // sent.
        list = mallDefault.getCategory();

        tipLocationDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create();
        tipLocationDialog.show();
        // The dialog is shown before the request, so the callbacks always find it created.
        getRecommendData();


    }

    private void setCategoryChild(){
       List<MallCategoryClassA> list2= list.get(curCategoryPos).getChild();
        // Passes the whole list, synthetic entry included, so right-pane positions line up with
        // left-pane positions used by modifyLocation and the scroll listener.
        categoryRightAdapter.addMoreData(list);
    }

    private OnItemClickListener categoryListListener = new OnItemClickListener(){
        @Override
        public void onItemClick(Object object, int position) {
            MallCategoryClassA categoryClass= (MallCategoryClassA) object;
            // The stored index is later used as the left-hand selection if the response arrives
            // after this tap.
            curCategoryPos=position;
            modifyLocation(position);

        }

        @Override
        public void onItemChildClick(Object object, int position, int childPosition) {

        }
    };


    private NestClickItemListener nestClickItemListener=new NestClickItemListener() {
        @Override
        public void onNestClick(Object object, int position ) {

            {
                // The clicked object must be a MallCategoryClassA. Its id and name are passed on
                // to the goods screen.
                MallCategoryClassA categoryClassChild = (MallCategoryClassA) object;
                Tools.startToGoodsAct(CategoryDetailActivity.this, categoryClassChild.getId(), categoryClassChild.getName());
            }
        }
    };

    private OnItemClickListener childListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object object, int position) {
            MallCategoryClassA categoryClassChild= (MallCategoryClassA) object;
            Tools.startToGoodsAct(CategoryDetailActivity.this,categoryClassChild.getId(),categoryClassChild.getName());

        }

        @Override
        public void onItemChildClick(Object object, int position, int childPosition) {

        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btn_category_back:
                    finish();
                    break;
                // Same path as the keyboard search action.
                case R.id.tv_category_detail_search:
                    search();

                    break;
            }
        }
    };

    private void getRecommendData() {
        //构建上传数据
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sends the request with an empty parameter map.
        categoryMallSubscribe=RetrofitUtils.getInstance().create(RetrofitService.class)
                .mallCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallDefault>() {

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors only close the dialog. No message is shown and the
                                   // panes stay empty.
                                   if (tipLocationDialog.isShowing()) {
                                       tipLocationDialog.dismiss();
                                   }

                               }

                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onNext(MallDefault mallDefault) {
                                   if (tipLocationDialog.isShowing()) {
                                       tipLocationDialog.dismiss();
                                   }
                                   // "0000" fills the UI, and "0002" shows the login-expired
                                   // dialog with the server message. Any other status only closes
                                   // the dialog.
                                   if ("0000".equals(mallDefault.getStatus())) {
                                       MallDefaultChild info = mallDefault.getInfo();
                                       initRecommendCategory(info);
                                   } else if (TextUtils.equals("0002", mallDefault.getStatus())) {
                                       showLoginExpireDialog(mallDefault.getMessage());
                                   }


                               }
                           }
                );

    }


    private void initRecommendCategory(MallDefaultChild info ) {
        List<BannerInfo> bannerInfos = info.getBanner();
        List<String> bannerList = new ArrayList<>();
        // The banner is set up only when there is at least one entry. Each thumb string becomes
        // one BannerDataBean.
        if (bannerInfos.size() > 0) {
            for (int i = 0; i < bannerInfos.size(); i++) {
                bannerList.add(bannerInfos.get(i).getThumb());
            }
            ArrayList<BannerDataBean> bannerDataList = new ArrayList<>();
            for (String data : bannerList) {
                BannerDataBean bannerDataBean = new BannerDataBean(data, "", 1);
                bannerDataList.add(bannerDataBean);
            }
            Utils.INSTANCE.initBanner(this, banner, bannerDataList, true);
        }
        // For example, a passed list [A, B] becomes [R, A, B] with R under id "-1", and
        // curCategoryPos 1 then selects A.
        MallCategoryClassA recommendCategory = new MallCategoryClassA();
        recommendCategory.setId("-1");
        recommendCategory.setName("热门推荐");
        recommendCategory.setChild(info.getCategory());
        // This inserts into the list obtained from mallDefault rather than into a copy made here.
        list.add(0,recommendCategory);
        categoryDetailAdapter.addMoreData(list);
        // Selection is applied after the data so the chosen index exists in the adapter.
        categoryDetailAdapter.setSelectPos(curCategoryPos);

        setCategoryChild();

    }
    /**
     * 商城初始化点击搜索按钮进行搜索
     */
    private void search() {
        String searchStr = edit_category_content_search.getText().toString();
        // An empty box shows a message dialog instead of opening the results screen.
        if (searchStr != null && !searchStr.equals("")) {
            Intent intent = new Intent(this, MallGoodsListActivity.class);
            // The results screen receives the search type and the typed word under these two keys.
            intent.putExtra("search_type", ConstantOnly.SEARCH_TYPE_MALL);
            intent.putExtra("search-stores-word", searchStr);
            startActivity(intent);
        } else {
           showMsgDialog("请输入搜索内容");
        }
    }

    private void modifyLocation(int position) {
        Logout.e("当前位置=1111===", String.valueOf(position));
        LinearLayoutManager linearLayoutManager= (LinearLayoutManager) cateChildRecyView.getLayoutManager();
        // Puts the item at the top of the right pane. The resulting onScrolled then syncs the left
        // selection; for example, tapping index 3 makes 3 first visible and setSelectPos(3) runs.
        linearLayoutManager.scrollToPositionWithOffset(position , 0);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onNext or onError from touching the dialog and views after the activity
        // is destroyed.
        if (categoryMallSubscribe != null && !categoryMallSubscribe.isUnsubscribed()) {
            categoryMallSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

}
