/*
 * Shows a server-paged list of buckle-coin items in a RecyclerView inside a SmartRefreshLayout,
 * with pull-to-refresh and load-more. onViewCreated builds the list and the refresh layout, shows
 * a loading dialog and fires the first refresh; later refreshes and load-mores come from the
 * layout's listeners. Both request paths call the same Retrofit endpoint on an IO thread and
 * handle the result on the main thread. They share pageCounts and curPageIndex to decide which
 * page to ask for and when to stop offering more. Tapping an item opens a detail screen for its
 * id, and the last started request is cancelled when the view is destroyed.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyBuckleCoinListAdapter;
import com.galretec.merchant.interfaces.OnBuckleCoinItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.BuckleCoinItemDetailsActivity;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.galretec.mine.bean.BuckleCoinData;
import com.galretec.mine.bean.BuckleCoinInfo;
import com.galretec.mine.bean.BuckleCoinItem;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBuckleCoinFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * pageCounts is the total page count last reported by the server, and stays -1 until a
     * successful response carries info. curPageIndex is the last page requested: it is raised
     * before a load-more and lowered again if that load fails or is rejected.
     */
    private int pageCounts = -1, curPageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNoDataHintBudou;
    /**
     * Holds only the most recently started request, since each refresh or load-more overwrites it;
     * onDestroyView cancels it.
     */
    private Subscription subscribe;
    /**
     * Shown once for the first load and dismissed by the first refresh's onNext or onError; later
     * refreshes find it already hidden, so their isShowing checks do nothing.
     */
    private QMUITipDialog tipLocationDialog;
    private MyBuckleCoinListAdapter adapter;

    /**
     * Opens the detail activity for the tapped item and passes its id under the
     * "buckle-coin-item-id" extra.
     */
    private OnBuckleCoinItemClickListener itemClickListener = new OnBuckleCoinItemClickListener() {
        @Override
        public void onItemClick(BuckleCoinItem itemS) {
            Intent intent = new Intent(getActivity(), BuckleCoinItemDetailsActivity.class);
            intent.putExtra("buckle-coin-item-id", itemS.getId());
            startActivity(intent);
        }
    };

    public MyBuckleCoinFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is sent as the "prefix" parameter of every list request. Both values travel in the
     * arguments bundle and are read back in onCreate, so they are kept when the system recreates
     * the fragment.
     */
    public static MyBuckleCoinFragment newInstance(String param1, String param2) {
        MyBuckleCoinFragment fragment = new MyBuckleCoinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance; mParam1 then stays null when it is put into the request map.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_buckle_coin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //列表适配器
        RecyclerView rvList = view.findViewById(R.id.recycler_myCoin_list);
        // The adapter is created here, before any request starts, because both onNext handlers
        // write into it.
        adapter = new MyBuckleCoinListAdapter(itemClickListener);
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(llManager);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);

        tvNoDataHintBudou = view.findViewById(R.id.tvNoDataHintBudou);
        refreshLayout = view.findViewById(R.id.refreshLayout_myCoin_list);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        header.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        header.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // When the content does not fill the screen, load-more is not offered, so a short first
        // page never triggers a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(getActivity(), AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the no-data hint while a pulled refresh runs; updateBukouUI shows it again
                // if the new page comes back empty.
                tvNoDataHintBudou.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                getBuckleCoinListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getBuckleCoinListLoadMore();
            }
        });

        //加载提示框初始化
        tipLocationDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // Shown before the first request so that a loading state is visible until the first
        // response or error dismisses it.
        tipLocationDialog.show();

        getBuckleCoinListRefresh();
    }

    @Override
    public void onDestroyView() {
        // Cancels the request still in flight so that its callbacks no longer touch the views, the
        // dialog or getActivity() once the view is gone.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        super.onDestroyView();
    }

    /**获取卡劵明细列表-刷新*/
    private void getBuckleCoinListRefresh() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, even if
        // an earlier load-more had advanced it.
        params.put("page", String.valueOf(1));
        params.put("prefix", mParam1);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .buckleCoinList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuckleCoinData>() {

                    @Override
                    public void onCompleted() {
                        // pageCounts comes from the last successful onNext. For example, 3 pages
                        // ends the refresh normally and leaves load-more on. A count of 1, or -1
                        // when no info has arrived yet, ends the refresh with no more data.
                        if (pageCounts > 1)
                            refreshLayout.finishRefresh();
                        else refreshLayout.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first load must also dismiss the dialog, or it would stay on
                        // screen.
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // RxJava calls onError instead of onCompleted, so the refresh animation
                        // has to be finished here.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BuckleCoinData buckleCoinData) {
                        if (tipLocationDialog.isShowing())
                            tipLocationDialog.dismiss();

                        // "0000" means success. For "0002", the server message goes to
                        // showLoginExpireDialog from BaseFragment, and any other status shows that
                        // message as a toast.
                        if ("0000".equals(buckleCoinData.getStatus())) {
                            BuckleCoinInfo info = buckleCoinData.getInfo();
                            if (info != null) {
                                // The server sends the page count as a string; it is parsed here
                                // so that both onCompleted handlers can compare against it.
                                pageCounts = Integer.parseInt(info.getPage());
                                curPageIndex = 1;
                                List<BuckleCoinItem> list = info.getList();
                                // A refresh hands page 1 to the adapter's refreshAddData, while
                                // load-more hands later pages to loadMoreAddData.
                                adapter.refreshAddData(list);
                                updateBukouUI(list);
                            } else updateBukouUI(null);
                        } else if (TextUtils.equals("0002", buckleCoinData.getStatus())) {
                            showLoginExpireDialog(buckleCoinData.getMessage());
                        } else Toast.makeText(getActivity(), buckleCoinData.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**更新卡劵列表界面*/
    private void updateBukouUI(List<BuckleCoinItem> list) {
        // A null or empty list shows the no-data hint and keeps the refresh layout for pull-to-reload.
        if (list != null && list.size() > 0) {
            tvNoDataHintBudou.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoDataHintBudou.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**获取卡劵明细列表-加载更多*/
    private void getBuckleCoinListLoadMore() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // The pre-increment makes the requested page one past the last one loaded. For example,
        // after a refresh curPageIndex goes from 1 to 2, and page 2 is requested.
        params.put("page", String.valueOf(++curPageIndex));
        params.put("prefix", mParam1);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .buckleCoinList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuckleCoinData>() {

                    @Override
                    public void onCompleted() {
                        // With pageCounts 3, loading page 2 leaves load-more on. Loading page 3
                        // makes curPageIndex 3, which is not below 3, so the footer ends with no
                        // more data.
                        if (curPageIndex < pageCounts)
                            refreshLayout.finishLoadMore();
                        else refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Undoes the pre-increment so that the next load-more asks for the same
                        // page again.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BuckleCoinData buckleCoinData) {
                        // Load-more ignores other status codes, with no toast and no change to the
                        // list; it only undoes the pre-increment, as onError does.
                        if ("0000".equals(buckleCoinData.getStatus())) {
                            BuckleCoinInfo info = buckleCoinData.getInfo();
                            if (info != null) {
                                // pageCounts is updated on every page, so a changed total from the
                                // server is used when onCompleted compares it with curPageIndex.
                                pageCounts = Integer.parseInt(info.getPage());
                                List<BuckleCoinItem> list = info.getList();
                                adapter.loadMoreAddData(list);
                            }
                        } else if (TextUtils.equals("0002", buckleCoinData.getStatus())) {
                            // Undoes the pre-increment so that a later load-more requests the same
                            // page.
                            --curPageIndex;
                            showLoginExpireDialog(buckleCoinData.getMessage());
                        } else {
                            --curPageIndex;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }
}
