/*
 * Shows a paged vertical list of materiel items with pull-to-refresh and load-more. A refresh
 * requests page 1 with the stored token and hands the result to refreshAddData. Load-more requests
 * the page after curPageIndex and hands the result to loadMoreAddData. Both read the total page
 * count from each successful reply into pageCounts, and comparing that count with the current page
 * decides whether the footer reports more data. Tapping an item opens its detail page with the
 * item's goods id.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.SpacesItemDecoration;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MaterielHomeListAdapter;
import com.galretec.merchant.beans.MaterielData;
import com.galretec.merchant.beans.MaterielInfo;
import com.galretec.merchant.beans.MaterielItem;
import com.galretec.merchant.interfaces.OnMaterielItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.MaterielHomeDetailsActivity;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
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

public class MaterielHomeFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MaterielHomeListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Holds only the latest request. Refresh and load-more each overwrite it, and onDestroyView
     * cancels whatever it holds.
     */
    private Subscription subscribe;

    /**
     * Total page count from the last successful reply; -1 until one arrives.
     */
    private int pageCounts = -1;
    /**
     * Number of the last page requested. Load-more raises it before sending and lowers it again
     * when that request does not succeed.
     */
    private int curPageIndex = 1;

    private String mParam1;
    private String mParam2;


    public MaterielHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MaterielHomeFragment.
     */
    public static MaterielHomeFragment newInstance(String param1, String param2) {
        MaterielHomeFragment fragment = new MaterielHomeFragment();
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
        return inflater.inflate(R.layout.fragment_materiel_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        RecyclerView recycler_materiel_home = view.findViewById(R.id.recycler_materiel_home);
        // init listener
        adapter = new MaterielHomeListAdapter(materielItemClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycler_materiel_home.setLayoutManager(linearLayoutManager);
        // Spacing decoration sized from 7.5dp converted to pixels.
        recycler_materiel_home.addItemDecoration(new SpacesItemDecoration(1, ConvertUtils.dp2px(7.5f), false, false));
        recycler_materiel_home.setAdapter(adapter);

        refreshLayout = view.findViewById(R.id.refreshLayout_materiel_home);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        // set AccentColor for header text and arrow
        classicsHeader.setAccentColor(getActivity().getColor(R.color.refresh_header_accent));
        // set primaryColor for header background
        classicsHeader.setPrimaryColor(getActivity().getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // Load-more is not triggered while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Custom footer built with the hint text from AppConfig.footerNoDataHint.
        refreshLayout.setRefreshFooter(new FooterRreshLayout(getActivity(), AppConfig.footerNoDataHint));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMaterielListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMaterielListLoadMore();
            }
        });


        // The first load runs through the refresh path, so the paging state starts from page 1.
        getMaterielListRefresh();
    }

    // for refresh
    private void getMaterielListRefresh() {
        Map<String, String> lmap = new LinkedHashMap<>();
        lmap.put("token", ConstantOnly.token);
        // A refresh always requests the first page; curPageIndex is reset to 1 once it succeeds.
        lmap.put("page", String.valueOf(1));
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .materielList(lmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterielData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Example: a reply with page "3" gives pageCounts 3, so the header closes
                        // normally and load-more stays open. A count of 1, or -1 when no reply has
                        // succeeded yet, puts the list in the no-more-data state.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();

                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure pageCounts and curPageIndex keep their old values and the
                        // list is left as it was.
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onNext(MaterielData materielData) {
                        if ("0000".equals(materielData.getStatus())) {
                            MaterielInfo materielInfo = materielData.getInfo();
                            if (materielInfo != null) {
                                // The page count arrives as a string and is parsed here.
                                // curPageIndex returns to 1 only after a successful reply.
                                pageCounts = Integer.parseInt(materielInfo.getPage());
                                curPageIndex = 1;
                                List<MaterielItem> list = materielInfo.getList();
                                adapter.refreshAddData(list);

                            }
                        } else if (TextUtils.equals("0002", materielData.getStatus())) {
                            // Status "0002" opens the login-expired dialog; any other non-"0000"
                            // status shows the server message as a toast.
                            showLoginExpireDialog(materielData.getMessage());
                        } else {
                            Toast.makeText(getActivity(), materielData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // for load more
    private void getMaterielListLoadMore() {
        Map<String, String> lmap = new LinkedHashMap<>();
        lmap.put("token", ConstantOnly.token);
        // Pre-increment: with curPageIndex at 1 this requests page 2, and curPageIndex stays at 2
        // while the request is in flight.
        lmap.put("page", String.valueOf(++curPageIndex));
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .materielList(lmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterielData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Example: with 3 pages, the footer stays open after page 2 loads. After
                        // page 3, 3 < 3 is false, so it shows no more data.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // Rolls back the increment so the next load-more asks for the same page
                        // again; a failed page 2 leaves curPageIndex at 1.
                        curPageIndex--;
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onNext(MaterielData materielData) {
                        if ("0000".equals(materielData.getStatus())) {
                            MaterielInfo materielInfo = materielData.getInfo();
                            if (materielInfo != null) {
                                // The count is read again from each page reply, so a changed total
                                // on the server moves the end point.
                                pageCounts = Integer.parseInt(materielInfo.getPage());
                                List<MaterielItem> list = materielInfo.getList();
                                adapter.loadMoreAddData(list);

                            }
                        } else if (TextUtils.equals("0002", materielData.getStatus())) {
                            // Non-success statuses also roll back the page number, so onCompleted
                            // compares the last page that actually loaded.
                            curPageIndex--;
                            showLoginExpireDialog(materielData.getMessage());
                        } else {
                            curPageIndex--;
                            Toast.makeText(getActivity(), materielData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Only a subscription that is still active is cancelled.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
    }

    private OnMaterielItemClickListener materielItemClickListener = new OnMaterielItemClickListener() {
        @Override
        public void onItemClick(MaterielItem data) {
            // Opens the detail activity with the tapped item's goods id under "materiel-item-id".
            Intent intent = new Intent(getActivity(), MaterielHomeDetailsActivity.class);
            intent.putExtra("materiel-item-id", data.getGoods_id());
            startActivity(intent);
        }
    };
}
