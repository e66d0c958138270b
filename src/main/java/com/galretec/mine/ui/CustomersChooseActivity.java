/*
 * Lets the user tick customers from a paged server list and hands the ticked rows back to the
 * caller. getCustomers posts the current page and appends the parsed rows, ticking each one whose
 * uid is in chosenIds. It then advances page and keeps requesting further pages while some chosen
 * uid has no loaded row. A pull to refresh first copies the on-screen ticks into chosenIds through
 * keepChosen, then clears the rows and reloads from page 1. The refresh and scroll listeners check
 * isLoading so they never start a second request while one is running.
 */
package com.galretec.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galretec.common.base.view.BaseActivity;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.mine.adapter.ChooseCustomersAdapter;
import com.galretec.mine.bean.CustomersBean;
import com.galretec.mine.databinding.ActivityCustomersChooseBinding;
import com.hjq.bar.TitleBar;
import com.kuyu.base.callback.OkCallback;
import com.kuyu.base.net.HttpCaller;
import com.kuyu.base.parser.OkTextParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the customers (the members the user referred, member/private_domain.html) an advert goes
 * to. The "chooseIds" extra holds the uids already chosen, which start out ticked. Commit returns
 * RESULT_CHOOSE_OK with the chosen CustomersBeans under "chooseList".
 */
public class CustomersChooseActivity extends BaseActivity<ActivityCustomersChooseBinding> {
    //选择完成，ADMarketingCreateActivity只接受这个结果码
    public final static int RESULT_CHOOSE_OK = 100;
    /**
     * This same list instance is handed to the adapter, so rows are added and cleared here and the
     * adapter is only notified. Every loop over it skips entries whose isFooter() is true.
     */
    private List<CustomersBean>    customers = new ArrayList<>();
    private ChooseCustomersAdapter adapter;
    /** Uids chosen so far; rows are ticked from it as their pages arrive. */
    private Set<String>            chosenIds = new HashSet<>();
    /**
     * Set at the start of every request and cleared in both callbacks; only the refresh and scroll
     * listeners read it.
     */
    private boolean                isLoading = false;
    /**
     * The next page to request, starting at 1. It grows only after a reply parses, so a failed or
     * refused page is asked for again on the next load.
     */
    private int                    page      = 1;
    /**
     * The last page number from the latest reply. Loading continues while page <= pageCount: with
     * pageCount 3, loading page 3 makes page 4 and no more requests follow.
     */
    private int                    pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListener();
    }

    private void initData() {
        setTransparentStatusBar(false);
        Utils.INSTANCE
                .setImmersiveStatusOrNavBar(this, false, false, false);

        // The cast assumes the title bar sits in a LinearLayout; the top margin moves it below the
        // status bar.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            TitleBar          titleBar     = getTitleBar();
            LinearLayout.LayoutParams param =
                    (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            param.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
            titleBar.setLayoutParams(param);
        }
        getBinding().titleBar.setTitle("选择客户");
        String chooseIds = getIntent().getStringExtra("chooseIds");
        // A null or empty extra leaves chosenIds empty. Otherwise "12,34" gives {"12", "34"};
        // split does not trim, so each id must match a uid exactly.
        if (!TextUtils.isEmpty(chooseIds)) {
            chosenIds.addAll(Arrays.asList(chooseIds.split(",")));
        }
        adapter = new ChooseCustomersAdapter(customers);
        getBinding().rvCustomerList
                .setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        getBinding().rvCustomerList.setAdapter(adapter);
        getBinding().rvCustomerList.setItemAnimator(new DefaultItemAnimator());
        // Requests page 1 straight away, before the listeners below are attached.
        getCustomers();
    }

    private void setListener() {
        //下拉刷新，保留已选的客户
        getBinding().refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request just hides the spinner, so the rows and page
                // state stay as they are.
                if (isLoading) {
                    getBinding().refresh.setRefreshing(false);
                    return;
                }
                // Must run before customers.clear(), or ticks and unticks made on loaded rows
                // since they arrived would be lost from chosenIds.
                keepChosen();
                page = 1;
                customers.clear();
                adapter.notifyDataSetChanged();
                getCustomers();
            }
        });
        //上拉加载
        getBinding().rvCustomerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last adapter item, normally the footer, becomes visible and more
                // pages remain. For example, with 11 items the last visible position must be 10.
                if (layoutManager != null && !isLoading && page <= pageCount
                        && layoutManager.findLastVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    getCustomers();
                }
            }
        });
        //全选 / 取消全选
        getBinding().btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // all stays true only if every loaded non-footer row is ticked. The second loop
                // then sets every row to !all: all ticked becomes all unticked, and anything else
                // becomes all ticked. Only loaded rows are affected, and chosenIds is not touched.
                boolean all = true;
                for (CustomersBean bean : customers) {
                    if (!bean.isFooter() && !bean.isChoose()) {
                        all = false;
                    }
                }
                for (CustomersBean bean : customers) {
                    if (!bean.isFooter()) {
                        bean.setChoose(!all);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        //确定，返回所选客户
        getBinding().btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only loaded, ticked rows are returned, which is why onSuccess keeps loading
                // until every chosen uid has a row. The ArrayList goes in as a Serializable extra,
                // so each CustomersBean must be serializable when the intent is written.
                ArrayList<CustomersBean> chooseList = new ArrayList<>();
                for (CustomersBean bean : customers) {
                    if (!bean.isFooter() && bean.isChoose()) {
                        chooseList.add(bean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("chooseList", chooseList);
                // The result code is RESULT_CHOOSE_OK rather than Activity.RESULT_OK.
                setResult(RESULT_CHOOSE_OK, intent);
                finish();
            }
        });
    }

    /**
     * Writes the ticks of the loaded rows back into chosenIds before the rows are dropped.
     */
    private void keepChosen() {
        // Unticked rows remove their uid, so a uid that came in through chooseIds and was then
        // unticked is dropped.
        for (CustomersBean bean : customers) {
            if (bean.isFooter()) {
                continue;
            }
            if (bean.isChoose()) {
                chosenIds.add(bean.getUid());
            } else {
                chosenIds.remove(bean.getUid());
            }
        }
    }

    /**
     * Whether every uid in chosenIds has its row loaded.
     */
    private boolean chosenLoaded() {
        // Footer entries add their uid too. An empty chosenIds always counts as loaded, because
        // containsAll of an empty set is true.
        Set<String> loaded = new HashSet<>();
        for (CustomersBean bean : customers) {
            loaded.add(bean.getUid());
        }
        return loaded.containsAll(chosenIds);
    }

    /**
     * 获取客户列表（推荐的会员）
     */
    public void getCustomers() {
        // No guard here: callers check isLoading first, and the chained call from onSuccess runs
        // after isLoading was cleared.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("type", "1");
        map.put("page", String.valueOf(page));
        HttpCaller.post()
                .url(AppConfig.baseCommonUrl + "member/private_domain.html").tag(this)
                .setParams(map)
                .enqueue(new OkCallback<String>(new OkTextParser()) {
                    @Override
                    public void onSuccess(int code, String desc) {
                        getBinding().refresh.setRefreshing(false);
                        isLoading = false;
                        try {
                            JSONObject jsonObject = new JSONObject(desc);
                            // A refused reply shows the server's message and returns without
                            // touching the rows, the footer or page.
                            if (!jsonObject.optString("status").equals("0000")) {
                                ToastUtils.showShort(jsonObject.optString("message"));
                                return;
                            }
                            // A missing info object throws JSONException, which is caught below,
                            // so page is not advanced.
                            JSONObject info = jsonObject.getJSONObject("info");
                            // optInt gives 0 when "page" is absent; page <= 0 is then false, so no
                            // further pages load.
                            pageCount = info.optInt("page");
                            getBinding().tvCustomersCount
                                    .setText("共" + info.optString("count", "0") + "位客户");
                            JSONArray list = info.optJSONArray("list");
                            // The footer is taken off before appending and added again after, so
                            // it stays the last item.
                            adapter.removeFooter();
                            for (int i = 0; list != null && i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                CustomersBean bean = new CustomersBean();
                                bean.setUid(item.optString("uid"));
                                bean.setNickName(item.optString("nickname"));
                                bean.setChoose(chosenIds.contains(bean.getUid()));
                                customers.add(bean);
                            }
                            // Incremented only after the whole list parsed; parse errors jump past
                            // this line.
                            page++;
                            adapter.addFooter();
                            adapter.setFooterStatus(page <= pageCount
                                    ? ChooseCustomersAdapter.FOOTER_STATUS_LOADING
                                    : ChooseCustomersAdapter.FOOTER_STATUS_COMPLETED);
                            //已选客户尚未全部加载时继续加载，以免确定时丢失
                            if (page <= pageCount && !chosenLoaded()) {
                                getCustomers();
                            }
                        } catch (JSONException e) {
                            // Rows parsed before the bad item stay in customers while page is not
                            // advanced.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed request leaves page and the rows unchanged, so the next scroll
                        // or refresh retries the same page.
                        getBinding().refresh.setRefreshing(false);
                        isLoading = false;
                        ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity, the same object given to tag() on every request in getCustomers.
        HttpCaller.cancel(this);
    }
}
