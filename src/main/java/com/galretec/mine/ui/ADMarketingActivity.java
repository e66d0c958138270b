/*
 * Shows the user's adverts as a paged, swipe-to-delete list with pull-to-refresh and
 * load-on-scroll, and opens the create screen from the title bar's right button. initData builds
 * the adapter from the list held by advertiseDataForAdapter and sends the first request.
 * setListener wires the refresh and scroll triggers, and both end in getAdventItems. Three fields
 * coordinate paging: page is the next page to ask for, isLoading blocks overlapping requests, and
 * noMore stops scroll loading once the server returns an empty page. A refresh, or a successful
 * return from the create screen, resets all three, clears the list and requests page 1 again.
 */
package com.galretec.mine.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.galretec.common.widgets.SwipeItemLayout;
import com.galretec.mine.adapter.ADMarketingAdapter;
import com.galretec.mine.bean.AdvertItem;
import com.galretec.mine.bean.AdvertItemData;
import com.galretec.mine.databinding.ActivityAdMarketingBinding;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.kuyu.base.callback.OkCallback;
import com.kuyu.base.net.HttpCaller;
import com.kuyu.base.parser.OkTextParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADMarketingActivity extends BaseActivity<ActivityAdMarketingBinding> {
    private ADMarketingAdapter    adMarketingAdapter;
    /**
     * Items are added and cleared through this object rather than through the adapter. The adapter
     * only receives getList() when it is constructed.
     */
    private AdvertItemData        advertiseDataForAdapter;
    private Gson                  gson;
    /**
     * Set at the start of every request and cleared on each exit path of its callbacks. Both the
     * refresh listener and the scroll listener check it, so no second request starts while one is
     * running.
     */
    private boolean               isLoading = false;
    /**
     * Next page to request, starting at 1. It advances only after a response has been parsed, and
     * a refresh resets it to 1.
     */
    private int                   page      = 1;
    /**
     * Becomes true when a page comes back with an empty list. The scroll listener then stops
     * requesting until a refresh or an update result resets it.
     */
    private boolean               noMore    = false;

    /**
     * Sent both as the request code and as the "type" extra. Its value 1 equals
     * ADMarketingCreateActivity.TYPE_CREATE, so the create screen opens in create mode.
     */
    public static final int AD_MARKETING_CREATE_AND_EDIT = 1; //新建、管理广告页面请求码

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

        // Pushes the title bar down by the status bar height, but only when StatusBarUtil reports
        // that a margin is needed.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            TitleBar          titleBar     = getTitleBar();
            LinearLayout.LayoutParams param =
                    (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            param.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
            titleBar.setLayoutParams(param);
        }
        advertiseDataForAdapter = new AdvertItemData();
        adMarketingAdapter =
                new ADMarketingAdapter(advertiseDataForAdapter.getList(), this);

        //设置列表及滑动删除
        getBinding().rvAdMarkingList
                .setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        getBinding().rvAdMarkingList.setAdapter(adMarketingAdapter);
        getBinding().rvAdMarkingList.setItemAnimator(new DefaultItemAnimator());
        getBinding().rvAdMarkingList
                .addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        //请求广告列表数据
        getAdventItems();

        gson = new Gson();
    }

    private void setListener() {
        //设置下拉刷新
        getBinding().srlAdMarkingList
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull that arrives during a request is ignored. The spinner stays on
                        // until the running request's callback calls setRefreshing(false).
                        if (!isLoading) {
                            //页数置1
                            page = 1;
                            //重置加载完毕标记
                            noMore = false;
                            //清空广告列表
                            advertiseDataForAdapter.clearList();
                            // Notifies right away so that the emptied list is drawn before the new
                            // page arrives.
                            adMarketingAdapter.notifyDataSetChanged();
                            //重新请求广告列表
                            getAdventItems();
                        }

                    }
                });

        //设置上拉加载
        getBinding().rvAdMarkingList
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView
                                        .getLayoutManager();
                        if (layoutManager != null) {
                            // Loads the next page when the last row is visible, no request is
                            // running, and either the user is scrolling down or the first row is
                            // visible too. The second case covers a list short enough to fit on
                            // screen, where dy can be 0. For example, with 8 rows all shown,
                            // findLastVisibleItemPosition() is 7, which equals getItemCount() - 1.
                            if (layoutManager
                                    .findLastVisibleItemPosition() == layoutManager
                                    .getItemCount() - 1 && !isLoading && (dy > 0 || layoutManager
                                    .findFirstVisibleItemPosition() == 0)) {
                                //防止重复加载
                                isLoading = true;
                                // When the end has been reached, the flag is released at once so
                                // that a later refresh is not blocked.
                                if (noMore) {
                                    isLoading = false;
                                    return;
                                }
                                getAdventItems();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRightClick(View v) {
        //跳转到创建广告页面
        Intent intent = new Intent(ADMarketingActivity.this,
                ADMarketingCreateActivity.class);
        intent.putExtra("type", AD_MARKETING_CREATE_AND_EDIT);
        startActivityForResult(intent, AD_MARKETING_CREATE_AND_EDIT);
    }

    /**
     * 获取广告列表信息
     */
    public synchronized void getAdventItems() {
        isLoading = true;
        // The parameters are the session token and the current page. The page is read now, so a
        // later reset only affects the next request.
        Map<String, String> map = new HashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("page", String.valueOf(page));
        HttpCaller.post()
                .url(AppConfig.baseCommonUrl + "advert/items.html").tag(this)
                .setParams(map)
                .enqueue(new OkCallback<String>(new OkTextParser()) {
                    @Override
                    public void onSuccess(int code, String desc) {
                        try {
                            JSONObject jsonObject = new JSONObject(desc);

                            // Any message other than the success text is shown as a toast and ends
                            // the request without touching the list or page.
                            if (!jsonObject.optString("message")
                                    .equals("请求成功")) {
                                ToastUtils
                                        .showShort(jsonObject.optString("message"));
                                getBinding().srlAdMarkingList.setRefreshing(false);
                                isLoading = false;
                                return;
                            }
                            // info and list are read with getString, so a missing key throws
                            // JSONException and goes to the catch below.
                            JSONObject info =
                                    new JSONObject(jsonObject.getString("info"));

                            JSONArray infoArray =
                                    new JSONArray(info.getString("list"));
                            //加载完毕
                            if (infoArray.length() == 0) {
                                // An empty page marks the end: the footer shows completed and
                                // noMore stops further scroll loads, yet page still advances
                                // below.
                                noMore = true;
                                adMarketingAdapter
                                        .setFooterStatus(ADMarketingAdapter.FOOTER_STATUS_COMPLETED);
                            } else {
                                // The footer is removed before new items are appended and added
                                // again after them, so it stays below the new rows.
                                adMarketingAdapter.removeFooter();
                                for (int i = 0; i < infoArray.length(); i++) {
                                    AdvertItem advertItem =
                                            gson.fromJson(infoArray.get(i)
                                                    .toString(), AdvertItem.class);
                                    if (!advertItem.getStatus().equals("4")) { //不展示已删除的广告
                                        advertiseDataForAdapter
                                                .addAdvert(advertItem);
                                    }
                                }
                                adMarketingAdapter.setFooter();
                                //设置刷新状态
                                adMarketingAdapter
                                        .setFooterStatus(ADMarketingAdapter.FOOTER_STATUS_LOADING);
                            }

                        } catch (JSONException e) {
                            // A parse error stops the spinner and releases the flag but leaves
                            // page unchanged, so the same page is asked for next time.
                            e.printStackTrace();
                            getBinding().srlAdMarkingList.setRefreshing(false);
                            isLoading = false;
                            return;
                        }
                        // Not reached after a JSONException, so page advances only when a
                        // response was parsed.
                        getBinding().srlAdMarkingList.setRefreshing(false);
                        isLoading = false;
                        // Also runs after an empty page, because only the exception path returns
                        // early.
                        page++;
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure gets the same cleanup as a parse error: the page is
                        // unchanged and a retry asks for it again.
                        getBinding().srlAdMarkingList.setRefreshing(false);
                        isLoading = false;
                        ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in getAdventItems.
        HttpCaller.cancel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only STATUS_UPDATE_OK from the create screen triggers a reload; any other return leaves
        // the list as it is.
        if (requestCode == AD_MARKETING_CREATE_AND_EDIT && resultCode == ADMarketingCreateActivity.STATUS_UPDATE_OK) {
            //更新成功，处于非加载状态时刷新广告列表
            if (!isLoading) {
                //页数置1
                page = 1;
                //重置加载完毕标记
                noMore = false;
                //清空广告列表
                advertiseDataForAdapter.clearList();
                adMarketingAdapter.notifyDataSetChanged();
                //重新请求广告列表
                getAdventItems();
            }
        }
    }
}
