/*
 * Shows a list of hot-sale goods that is fetched page by page with a POST request and grows as the
 * user scrolls. A swipe-refresh and the first load both ask for page 1, and the adapter's
 * load-more module asks for the next page when the list nears its end. Both paths go through
 * getData, which moves curPage before sending. The response callbacks then read curPage and
 * pageCount again to drop stale replies, fill or append the list, and set the footer state.
 * Tapping a row opens the goods detail screen by route, passing that row's goods id.
 */
package com.galretec.home.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.MallDefault
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.color
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.home.R
import com.galretec.home.adapters.NewHotSaleGoodsAdapter
import com.galretec.home.databinding.ActivityNewHotSaleGoodsBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class NewHotSaleGoodsActivity : BaseActivity<ActivityNewHotSaleGoodsBinding>(),
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val TAG = "NewHotSaleGoodsActivity"
    }

    /**
     * Created in initViews; onSuccess checks isInitialized before touching it.
     */
    private lateinit var adapter: NewHotSaleGoodsAdapter

    /**
     * Total number of pages as last reported by the server; it stays 0 until a request succeeds.
     */
    private var pageCount = 0
    /**
     * One-based page number of the newest request, moved forward or reset before the request is
     * sent.
     */
    private var curPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, whose title-bar margin assumes content may be laid out under
        // the status bar.
        Utils.setImmersiveStatusOrNavBar(this, false, false, false)
        initViews()
    }

    private fun initViews() {
        // Moves the title bar down by the status bar height so it is not drawn beneath the bar.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val params = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = BarUtils.getStatusBarHeight()
            binding.titleBar.layoutParams = params
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Puts 5 dp between the vertical rows.
        val itemDecoration = SpacesItemDecoration(RecyclerView.VERTICAL, 5.getDp(),false, false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = NewHotSaleGoodsAdapter(R.layout.item_new_hot_sale_goods, mutableListOf())
        binding.recyclerView.adapter = adapter

        // Inflated against the RecyclerView without attaching, so it gets layout params from that
        // parent; the adapter shows it while the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvHint).text = "暂无数据"
        val topImage = emptyView.findViewById<View>(R.id.ivTopImage)
        topImage.gone()

        // The module calls onLoadMore by itself when the user scrolls near the last row.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The first load goes through the refresh path, so it starts at page 1 and replaces the
        // list.
        getData(false)

        // Each row's data is cast to MallCategoryShop, and its goods_id is passed under
        // extra_goods_id.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/mall/ui/NewMallGoodsDetailsActivity")
                .withString("extra_goods_id", (adapter.data[position] as MallCategoryShop).goods_id).navigation()
        }
    }

    private fun getData(isLoadMore: Boolean) {
        // Blocks further load-more triggers while this request is in flight, so one page is not
        // requested twice; the response callbacks turn it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPage

        // For example, with page 2 shown, a load-more sets curPage to 3, and a refresh sets it to
        // 1. If the refresh starts while page 3 is still loading, the late page-3 reply no longer
        // matches curPage and is dropped.
        if (isLoadMore) {
            curPage++
        } else {
            curPage = 1
        }

        // Fixed copy for this request, so each callback can compare its own page with the current
        // curPage.
        val page = curPage
        val callback = object : OkHttpCallback<MallDefault>() {
            override fun onSuccess(bean: MallDefault) {
                if (this@NewHotSaleGoodsActivity::adapter.isInitialized && !isFinished) {
                    // A response for a page other than the latest request is ignored.
                    if (page != curPage) return
                    // Only the refresh path started the swipe indicator, so only it stops it here.
                    if (!isLoadMore) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    adapter.loadMoreModule.isEnableLoadMore = true
                    pageCount = bean.info.page
                    val list = bean.info.list
                    // With no list, the rows stay as they are, but the footer is still set from
                    // the page count.
                    if (list == null) {
                        LogUtils.dTag(TAG, "getBillList list return")
                        if (curPage < pageCount) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
                        return
                    }
                    // Page 1 replaces all rows, so a refresh drops every page loaded before it.
                    if (curPage == 1) {
                        // 刷新
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }

                    // For example, with pageCount 3: pages 1 and 2 leave load-more open, and page
                    // 3 ends it.
                    if (curPage < pageCount) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        // 加载全部已完成，隐藏footer
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) return
                // The message is shown even for a stale reply; only the list state below is
                // limited to the newest request.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
                if (page != curPage) return
                // Stopped on either path, because a refresh may have started the indicator.
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                curPage = shownPage
            }

            override fun onFailure(e: Exception) {
                if (isFinished) return
                showToastLong("网络连接失败")
                if (page != curPage) return
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                // Going back to the page shown makes the next scroll retry the page after it.
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                curPage = shownPage
            }

        }
        // The page sent here equals page, since curPage was set just above.
        val params = OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "goods/hot.html", "POST")
            .addBody("page", curPage).addBody("cate", "").addBody("order", "default")
        params.build(callback)
    }

    /**
     * Called by the load-more module when the list nears its end.
     */
    override fun onLoadMore() {
        getData(true)
    }

    /**
     * Called by the SwipeRefreshLayout after a pull-down.
     */
    override fun onRefresh() {
        getData(false)
    }

}
