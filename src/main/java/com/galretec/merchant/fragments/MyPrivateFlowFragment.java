/*
 * Lists one level of referred members a page at a time, in a RecyclerView fed from rows.
 * onCreateView takes the layout and list from inflateList, builds the adapter over rows, adds a
 * scroll listener that asks for the next page, and loads page 1. loadMembers sends the token,
 * level() and curPage to sellerPrivate, and isLoading blocks a second request while one is
 * pending. A reply replaces rows on page 1 and appends to it on later pages. Subclasses change
 * only level() and inflateList, so they share the paging logic.
 */
package com.galretec.merchant.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.databinding.FragmentMyPrivateFlowBinding;
import com.galretec.merchant.databinding.ItemMyPrivateFlowBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.mine.bean.PrivateRate;
import com.galretec.mine.bean.PrivateRateDefault;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 私域流量 一级: the members I referred (member/private_domain.html, type 1), each with the time
 * they registered, a page at a time: the next page loads once the last row is in sight.
 */
public class MyPrivateFlowFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Shared by the adapter and the reply handler; both run on the main thread because replies are
     * observed there.
     */
    private final List<PrivateRate> rows = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> adapter;
    /**
     * The latest load, cancelled in onDestroyView so a late reply cannot touch a removed view.
     */
    private Subscription subscribe;
    /** The page last asked for, and the pages the server has (0 until its first reply). */
    private int curPage = 1;
    /**
     * While it is 0, curPage < pageCount is false, so scrolling cannot ask for more pages before
     * page 1 answers.
     */
    private int pageCount;
    /**
     * True from the start of a request until its onCompleted or onError, so a burst of scroll
     * events starts only one request.
     */
    private boolean isLoading;

    public static MyPrivateFlowFragment newInstance(String param1, String param2) {
        return withArgs(new MyPrivateFlowFragment(), param1, param2);
    }

    /**
     * Lets MyPrivateFlowFragment2 build its own instance with the same argument bundle; it returns
     * the fragment it was given.
     */
    static <T extends Fragment> T withArgs(T fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /** The level this page lists: "1" my members, "2" theirs. */
    protected String level() {
        return "1";
    }

    /**
     * The caller reads list.get(0), so an override must add its RecyclerView as the first entry.
     */
    protected View inflateList(LayoutInflater inflater, ViewGroup container, List<RecyclerView> list) {
        FragmentMyPrivateFlowBinding binding = FragmentMyPrivateFlowBinding.inflate(inflater, container, false);
        list.add(binding.recyclerPrivateFlow1);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<RecyclerView> list = new ArrayList<>();
        View root = inflateList(inflater, container, list);
        RecyclerView recyclerView = list.get(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(ItemMyPrivateFlowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                PrivateRate row = rows.get(position);
                holder.binding.tvItemMyPrivateFlowUser.setText(row.getNickname());
                // Scales regdate from seconds to the milliseconds Date expects. The text is
                // formatted in the device's default time zone.
                holder.binding.tvItemMyPrivateFlowTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new Date(row.getRegdate() * 1000)));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(adapter);
        //上拉加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with pageCount 3 after page 1, pages 2 and 3 load as the last row comes
                // into view, and once curPage reaches 3 no more requests start.
                if (!isLoading && curPage < pageCount
                        && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    curPage++;
                    loadMembers();
                }
            }
        });
        // Starts over on every view creation; the page 1 reply then clears any rows kept from an
        // earlier view.
        curPage = 1;
        loadMembers();
        return root;
    }

    private void loadMembers() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("type", level());
        map.put("page", "" + curPage);
        isLoading = true;
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerPrivate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrivateRateDefault>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        // The next load more asks for the same page again.
                        if (curPage > 1)
                            curPage--;
                        // getContext() is null once the fragment is detached, and the toast is
                        // skipped then.
                        if (getContext() != null)
                            Toast.makeText(getContext(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PrivateRateDefault data) {
                        // Only a 0000 reply that carries a list changes rows. A 0000 reply without
                        // info or list matches neither branch and is ignored.
                        if ("0000".equals(data.getStatus()) && data.getInfo() != null && data.getInfo().getList() != null) {
                            if (curPage == 1)
                                rows.clear();
                            pageCount = data.getInfo().getPage();
                            rows.addAll(data.getInfo().getList());
                            adapter.notifyDataSetChanged();
                        } else if (!TextUtils.equals("0000", data.getStatus()) && getContext() != null) {
                            if (curPage > 1)
                                curPage--;
                            Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending request so its callbacks no longer reach the adapter or show a toast
        // after the view is gone.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
    }

    /**
     * Holds the row binding so onBindViewHolder can set both text views directly.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ItemMyPrivateFlowBinding binding;

        RowHolder(ItemMyPrivateFlowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
