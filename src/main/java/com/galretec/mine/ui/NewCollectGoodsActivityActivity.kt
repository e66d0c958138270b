/*
 * Shows the user's collected goods as a paged list whose rows can be opened or deleted. initViews
 * sets up the list, its empty view and listeners, then loads page 1. Pull-to-refresh reloads page
 * 1 and auto load-more asks for the next page; both go through getData, whose callbacks share
 * curPage and pageCount with later requests. Tapping a row opens the goods detail route with its
 * goods_id. The delete button calls deleteCollection, which removes the row only after the server
 * reports success.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.MallDefault
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.bean.OrderDefault
import com.galretec.common.extentions.color
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.common.widgets.SwipeItemLayout
import com.galretec.mine.R
import com.galretec.mine.adapter.NewCollectedGoodsAdapter
import com.galretec.mine.databinding.ActivityNewCollectGoodsActivityBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class NewCollectGoodsActivityActivity :
    BaseActivity<ActivityNewCollectGoodsActivityBinding>() {
    companion object {
        private const val TAG = "NewCollectGoodsActivityActivity"
    }

    /**
     * The page of the most recent list request, starting at 1; a failed request puts it back to
     * the page shown before.
     */
    private var curPage = 1
    /**
     * Total page count from the last successful list reply, 0 until one arrives; it decides
     * whether more pages can be loaded.
     */
    private var pageCount = 0
    private lateinit var adapter: NewCollectedGoodsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setImmersiveStatusOrNavBar(this, false, false, false)
        initViews()
    }

    private fun initViews() {
        // Only when StatusBarUtil reports it is needed, the title bar's top margin is set to the
        // status bar height.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val statusBarHeight: Int = BarUtils.getStatusBarHeight()
            val params =
                binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = statusBarHeight
            binding.titleBar.layoutParams = params
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // 间距
        val spacesItemDecoration = SpacesItemDecoration(1, 10.getDp(), false, false)
        binding.recyclerView.addItemDecoration(spacesItemDecoration)
        // 默认动画
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Swipe gestures on rows go to SwipeItemLayout's touch listener.
        binding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))

        adapter = NewCollectedGoodsAdapter(R.layout.item_new_collected_goods, mutableListOf())
        binding.recyclerView.adapter = adapter

        val emptyView =
            layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        // The adapter shows this view while its data is empty, here with its own hint text and the
        // top image hidden.
        adapter.setEmptyView(emptyView)
        val tvHint: TextView = emptyView.findViewById(R.id.tvHint)
        tvHint.text = "暂无收藏商品"
        val ivTopImage = emptyView.findViewById<View>(R.id.ivTopImage)
        ivTopImage.gone()

        // The first load runs before load-more is set up; getData switches load-more off and back
        // on itself.
        getData(false)

        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener { getData(true) }

        binding.swipeRefreshLayout.setColorSchemeColors(R.color.colorAccent.color())
        binding.swipeRefreshLayout.setOnRefreshListener { getData(false) }
        // The cast assumes every adapter item is a MallCategoryShop; its goods_id is passed to the
        // detail page under "extra_goods_id".
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            ARouter.getInstance().build("/mall/ui/NewMallGoodsDetailsActivity").withString(
                "extra_goods_id", (baseQuickAdapter.data[position] as MallCategoryShop).goods_id
            ).navigation()
        }
        // The delete button must be registered here, or the child click listener below is not
        // called for it.
        adapter.addChildClickViewIds(R.id.btnDelete)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.btnDelete -> {
                    deleteCollection(baseQuickAdapter.data[position] as MallCategoryShop)
                }
            }
        }
    }

    private fun getData(isLoadMore: Boolean) {
        // Load-more stays off while a request is in flight, so auto-load cannot fire a second page
        // request. It is switched back on when the request ends.
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPage
        if (isLoadMore) {
            curPage += 1
        } else {
            curPage = 1
        }
        // The requested page is captured so each callback can tell whether a newer request has
        // replaced it. Example: a load-more for page 3 is in flight when a refresh sets curPage to
        // 1, so the page-3 reply sees 3 != 1 and is dropped.
        val page = curPage
        OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "goods/wishlists.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("page", "${curPage}")
            .build(object : OkHttpCallback<MallDefault>() {
                override fun onSuccess(bean: MallDefault) {
                    // Replies that arrive after the activity is finished, or before the adapter
                    // exists, are ignored.
                    if (!::adapter.isInitialized || isFinished) return
                    // A reply for a page other than the latest request was overtaken and is dropped.
                    if (page != curPage) return
                    if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                    adapter.loadMoreModule.isEnableLoadMore = true
                    // The server's page is the total page count, compared with the requested page below.
                    pageCount = bean.info.page
                    val list: MutableList<MallCategoryShop>? = bean.info.list
                    // A null list leaves the shown rows unchanged; load more is still completed or
                    // ended.
                    if (list == null) {
                        LogUtils.dTag(TAG, "getData list return")
                        // Uses the same page-against-total rule as the normal path below.
                        if (page < pageCount) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
                        return
                    }
                    // Page 1 replaces the list, so a refresh drops old rows; any later page is
                    // appended.
                    if (page == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // Example: with pageCount 3, page 2 completes load-more so page 3 can be
                    // requested, and page 3 ends it with loadMoreEnd(true).
                    if (page < pageCount) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }

                }

                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    // The rollback happens only if no newer request has changed curPage. Example:
                    // page 2 is shown, load-more sets curPage to 3 and fails, so curPage returns
                    // to 2 and the next load-more asks for 3 again.
                    if (page == curPage) curPage = shownPage
                    if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                    adapter.loadMoreModule.isEnableLoadMore = true
                    if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                    // Code 2 opens the login-expired dialog; any other code only shows the server
                    // message.
                    if (code == 2) {
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                }

                override fun onFailure(e: Exception) {
                    showToastLong("网络连接失败")
                    // The toast and the page rollback happen even if the activity is already
                    // finished; the view updates below do not.
                    if (page == curPage) curPage = shownPage
                    if (isFinished) return
                    if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                    adapter.loadMoreModule.isEnableLoadMore = true
                    if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    /**
     * Sends the row's goods_id with the token. On success the row is removed locally, with no
     * reload, and the empty view appears once the last row is gone; curPage and pageCount are left
     * unchanged.
     */
    private fun deleteCollection(mallCategoryShop: MallCategoryShop) {
        OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "goods/wishlist.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("goods_id", mallCategoryShop.goods_id)
            .build(object : OkHttpCallback<OrderDefault>() {
                override fun onSuccess(bean: OrderDefault) {
                    if (isFinished) return
                    showToastShort("取消收藏成功")
                    adapter.remove(mallCategoryShop)
                }

                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    if (code == 2) {
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                }

                // Only a toast is shown here; the list is left unchanged and isFinished is not
                // checked.
                override fun onFailure(e: Exception) {
                    showToastLong("网络连接失败")
                }
            })

    }

}
