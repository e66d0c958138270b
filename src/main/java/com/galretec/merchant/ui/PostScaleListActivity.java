/*
 * Lists the user's after-sale requests page by page and opens the matching detail screen when a
 * row is tapped. Every onResume restarts at page 1, and each load-more raises curPage before the
 * same request runs again. A successful response sets the total page count, which onCompleted
 * compares with curPage to switch on the footer's no-more-data state. Failed or rejected requests
 * undo the page change: a load-more drops back one page, and a page-1 reload returns to shownPage.
 * Rows build up in mValues across pages, and each update passes that whole list to the adapter.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.Orders;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.interfaces.OnItemClickListener;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.PostScaleListAdapter;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.mine.bean.PostScaleInfoDefault;
import com.galretec.mine.bean.PostScaleOrderDefault;
import com.galretec.mine.ui.RefundFailedActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/PostScaleListActivity")
public class PostScaleListActivity extends BaseActivity {

    /**
     * Empty-state text, shown when the server reports zero pages or page 1 comes back empty.
     */
    private TextView tv_post_no;

    private RecyclerView recycler_postscale_list;
    private PostScaleListAdapter postScaleListAdapter;

    private SmartRefreshLayout refreshLayout_post;

    /**
     * Page being requested; it is changed before each request and restored by every non-success
     * path.
     */
    private int curPage = 1;
    // The last page the list shows; a failed page-1 request (a reload) steps back to it.
    private int shownPage = 1;

    /**
     * Total page count from the last successful response; 0 means the user has no after-sale
     * requests.
     */
    private int pageCount;

    /**
     * Rows collected across pages; a non-empty page 1 clears it before adding its rows.
     */
    private List<PostScaleOrderDefault> mValues = new ArrayList<>();


    private QMUITipDialog tipLocationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_scale_list);
        StatusUtils.setStatusBar(this, true, false);
        initView();
        initData();
    }

    private void initView() {
        TextView toolbar_title = findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText("售后/退款");

        TextView toolbar_back = findViewById(R.id.btn_toolbar_back);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_post_no = findViewById(R.id.tv_post_no);

        recycler_postscale_list = findViewById(R.id.recycler_postscale_list);
        recycler_postscale_list.setNestedScrollingEnabled(false);
        postScaleListAdapter = new PostScaleListAdapter(this, onItemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(PostScaleListActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_postscale_list.setLayoutManager(manager);
        recycler_postscale_list.setAdapter(postScaleListAdapter);

        refreshLayout_post = findViewById(R.id.refreshLayout_post);
        ClassicsHeader classicsHeader = new ClassicsHeader(PostScaleListActivity.this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));

        // Pull-to-refresh is off, so new pages come only from load-more, and load-more stays idle
        // while the rows do not fill the screen.
        refreshLayout_post.setEnableRefresh(false);
        refreshLayout_post.setEnableLoadMoreWhenContentNotFull(false);
        // The footer shows this hint once onCompleted calls setNoMoreData(true).
        refreshLayout_post.setRefreshFooter(new FooterRreshLayout(PostScaleListActivity.this, AppConfig.footerNoDataHint));

        refreshLayout_post.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request. Example: with page 2 shown, this asks for page 3, and
                // a failure sets curPage back to 2.
                curPage++;
                getPostScaleList();
            }
        });
    }

    private void initData() {
        // Built here so it exists before onResume's first request shows it.
        tipLocationDialog = new QMUITipDialog.Builder(PostScaleListActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again from page 1 on every resume, so a withdrawal made in a detail
        // screen shows up on return.
        curPage = 1;
        getPostScaleList();
    }

    /**
     * 获取售后退款列表
     */
    private void getPostScaleList() {
        tipLocationDialog.show();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "" + ConstantOnly.token);
        // The page number is sent as text, for example "3".
        map.put("page", "" + curPage);
        Observable<PostScaleInfoDefault> observable = RetrofitUtils.getInstance().create(RetrofitService.class).mallPostScaleList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscriber<PostScaleInfoDefault> subscriber = new Subscriber<PostScaleInfoDefault>() {
            @Override
            public void onCompleted() {
                // Each completed request ends loading; the footer shows the no-data hint once the
                // last page is in.
                refreshLayout_post.finishLoadMore();
                // Example: with pageCount 3, page 2 keeps load-more on and page 3 turns it off. A
                // zero-page response also turns it off because 1 >= 0. RxJava does not call
                // onCompleted after onError, so this runs only for delivered responses.
                refreshLayout_post.setNoMoreData(curPage >= pageCount);
            }

            @Override
            public void onError(Throwable e) {
                // On failure loading is ended and a load-more's page is stepped back; the no-data
                // mark is not set.
                refreshLayout_post.finishRefresh();
                refreshLayout_post.finishLoadMore();
                // Example: a resume reload of page 1 fails while page 3 is shown, so curPage goes
                // back to 3 and the next load-more asks for page 4.
                if (curPage > 1) curPage--;
                else curPage = shownPage;
                e.printStackTrace();
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                Toast.makeText(PostScaleListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PostScaleInfoDefault postScaleInfoDefault) {
                if (tipLocationDialog.isShowing()) {
                    tipLocationDialog.dismiss();
                }
                if ("0000".equals(postScaleInfoDefault.getStatus())) {
                    PostScaleOrderDefault orderDefault = postScaleInfoDefault.getInfo();
                    //页数
                    pageCount = orderDefault.getPage();
                    // Recorded only on success, so later failures can return to the page the list
                    // actually shows.
                    shownPage = curPage;
                    // Zero pages hide the whole scroll area; only a later non-empty page 1 in
                    // updateUI makes it visible again.
                    if (pageCount == 0) {
                        tv_post_no.setVisibility(View.VISIBLE);
                        refreshLayout_post.setVisibility(View.GONE);
                    } else {
                        updateUI(orderDefault.getList());
                    }
                } else if (TextUtils.equals("0002", postScaleInfoDefault.getStatus())) {
                    // Rolled back the same way as a network failure before the login-expired
                    // dialog appears.
                    if (curPage > 1) curPage--;
                    else curPage = shownPage;
                    showLoginExpireDialog(postScaleInfoDefault.getMessage());
                } else if (curPage > 1) {
                    curPage--;
                } else {
                    curPage = shownPage;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        observable.subscribe(subscriber);
    }

    /**
     * Field initializer, so the listener already exists when initView passes it to the adapter.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object obj, int curPos) {
            PostScaleOrderDefault orders = (PostScaleOrderDefault) obj;
            // Only the order id, trade number, type, status and points are copied into the Orders
            // sent to the detail screen.
            Orders detailOrders = new Orders();
            detailOrders.setOrder_id(orders.getOrder_id());
            detailOrders.setTrade_no(orders.getTrade_no());
            detailOrders.setType(orders.getType());
            detailOrders.setStatus(orders.getStatus());
            detailOrders.setBack_points(orders.getBack_points());
            // Type "2" opens the exchange detail under "change_order_key". Other types open the
            // refund-failed screen for status "3", or the refund detail screen for any other
            // status.
            if (orders.getType().equals("2")) {
                Intent intent = new Intent(PostScaleListActivity.this, ChangeGoodsDetailActivity.class);
                // "1" makes the detail screens treat the request as opened from this list; in
                // PostScaleDetailActivity it selects the trade-number lookup.
                intent.putExtra("key_post_from", "1");
                intent.putExtra("change_order_key", detailOrders);
                startActivity(intent);
            } else {
                if ("3".equals(orders.getStatus())) {
                    Intent intent = new Intent(PostScaleListActivity.this, RefundFailedActivity.class);
                    intent.putExtra("key_post_from", "1");
                    intent.putExtra("key_order_return", detailOrders);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PostScaleListActivity.this, PostScaleDetailActivity.class);
                    intent.putExtra("key_post_from", "1");
                    intent.putExtra("key_order_return", detailOrders);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onItemChildClick(Object obj, int curPos, int id) {

        }
    };

    /**
     * Page 1 with rows replaces the old rows and shows the list. Page 1 without rows shows the
     * empty text and returns, keeping the old rows. Later pages append their rows.
     */
    private void updateUI(List<PostScaleOrderDefault> list) {
        if (curPage == 1) {
            if (list != null && list.size() > 0) {
                tv_post_no.setVisibility(View.GONE);
                refreshLayout_post.setVisibility(View.VISIBLE);
                if (mValues.size() > 0) {
                    mValues.clear();
                }
            } else {
                tv_post_no.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            tv_post_no.setVisibility(View.GONE);
        }
        mValues.addAll(list);
        // The whole accumulated list is passed, not just the newest page.
        postScaleListAdapter.addMoreData(mValues);
    }
}
