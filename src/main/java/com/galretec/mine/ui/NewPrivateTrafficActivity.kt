/*
 * Shows a paged list of private-domain traffic entries under a total-count label. Each page is
 * fetched by POSTing a token, a fixed type and a page number. Pull-to-refresh and the first load
 * start again at page 1, and the adapter's auto load-more asks for the next page. Every load goes
 * through getData, which moves curPage, enqueues the OkHttp call and hands the reply to
 * OkHttpUtils.handleResult with an OkHttpCallback. curPage and pageCount are shared by requests
 * and replies, so a reply for an overtaken page is dropped and a failure moves curPage back.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.extentions.color
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.mine.R
import com.galretec.mine.adapter.NewPrivateTrafficAdapter
import com.galretec.mine.bean.PrivateRateDefault
import com.galretec.mine.databinding.ActivityNewPrivateTrafficBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NewPrivateTrafficActivity :
    BaseActivity<ActivityNewPrivateTrafficBinding>(),
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set up in initViews. onSuccess checks isInitialized before touching it.
     */
    private lateinit var adapter: NewPrivateTrafficAdapter
    /**
     * Total pages reported by the last successful reply, and zero before any reply. Compared with
     * the replied page to choose between completing and ending load-more.
     */
    private var pageCount = 0
    /**
     * One-based page of the most recent request, not necessarily of a reply that has arrived.
     */
    private var curPage = 1

    companion object {
        private const val TAG = "NewPrivateTraffic"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setImmersiveStatusOrNavBar(this, false, false, false)
        initViews()
    }

    private fun initViews() {
        // When the status bar overlays the layout, the title bar is pushed down by the status bar
        // height so the two do not overlap.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            var lp = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = BarUtils.getStatusBarHeight()
            binding.titleBar.layoutParams = lp
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = NewPrivateTrafficAdapter(
            R.layout.item_new_private_traffic,
            ArrayList()
        )
        binding.recyclerView.adapter = adapter

        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter shows it itself when the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvHint).text = "暂无私域流量"
        val ivTopImage = emptyView.findViewById<ImageView>(R.id.ivTopImage)
        ivTopImage.gone()
        // The first load is a refresh of page 1. The load-more listener is attached afterwards,
        // and getData has already turned load-more off until this first reply arrives.
        getData(false)
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun getData(isLoadMore: Boolean) {
        // Load-more stays off while this request is in flight, so auto load-more cannot ask for
        // the next page twice. The reply or failure turns it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPage
        // Example: with page 2 shown, load-more requests page 3 and refresh requests page 1. If
        // either fails, curPage goes back to 2.
        if (isLoadMore) {
            curPage++
        } else {
            curPage = 1
        }
        // Captured so the callbacks can tell whether a newer request has moved curPage since this
        // one was sent.
        val page = curPage
        val url = AppConfig.baseCommonUrl + "member/private_domain.html"
        val params = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("type", "1")
            .addBody("page", curPage.toString())

        val callback = object : OkHttpCallback<PrivateRateDefault>() {
            override fun onSuccess(bean: PrivateRateDefault) {
                // The activity may have finished while the request was in flight.
                if (!::adapter.isInitialized || isFinished) return
                // A reply for a page other than the latest request was overtaken and is dropped.
                if (page != curPage) return
                if (!isLoadMore) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                // pageCount is taken from this reply before the null-list check, so later
                // load-more decisions use it either way.
                pageCount = bean.info.page
                val listData = bean.info.list
                binding.tvyPrivateTraffic.text = "${bean.info.count}"
                // The total count label is already updated even when no list comes back, and load
                // more is still completed or ended.
                if (listData == null) {
                    LogUtils.dTag(TAG, "getData list return")
                    if (page < pageCount) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
                    return
                }
                // Page 1 replaces the whole list, which clears rows left from earlier pages on
                // refresh. Later pages are appended.
                if (page == 1) {
                    adapter.setList(listData)
                } else {
                    adapter.addData(listData)
                }
                // Example: pageCount 3 and page 2 completes, so another load-more can fire. Page 3
                // ends load-more.
                if (page < pageCount) {

                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }

            override fun onError(code: Int, errMsg: String) {
                if (isFinished) {
                    return
                }
                // Rolls back only if no newer request has moved curPage. Otherwise the newer
                // request owns it.
                if (page == curPage) curPage = shownPage
                if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                // Code 2 is shown as an expired login in a dialog, and any other code as a long
                // toast.
                if (code == 2) {
                    showLoginExpireDialog(errMsg)
                } else {
                    showToastLong(errMsg)
                }
            }

            // Transport failure, with the same rollback and load-more handling as onError.
            override fun onFailure(e: java.lang.Exception) {
                showToastLong("网络连接失败")
                if (page == curPage) curPage = shownPage
                if (isFinished) return
                if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
            }

        }
        // 构建OK请求
        val builder = Request.Builder()
        builder.url(params.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = ${params.requestType}")
        // 构建请求体
        if (params.requestType == "POST") {
            // OkHttp runs these callbacks off the main thread. Failures are switched to
            // Dispatchers.Main before they reach the UI callback.
            params.getPostCall(builder).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A canceled call reports nothing, so no toast or state change follows a
                    // cancel.
                    if (call.isCanceled) {
                        return
                    }
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: ${e.message}")
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled || callback == null) {
                        // The unused response is closed so its connection is released.
                        response.close()
                        return
                    }
                    callback?.let {
                        // handleResult receives the URL, the response, the class to parse into and
                        // the callback that gets the result.
                        OkHttpUtils.handleResult(params.url, response, PrivateRateDefault::class.java, it)
                    }
                }
            })
        } else if (params.requestType == "GET") {
            // Same handling as the POST branch, with the call built by getGetCall instead.
            params.getGetCall(builder).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled) {
                        return
                    }
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled || callback == null) {
                        response.close()
                        return
                    }
                    callback?.let {
                        OkHttpUtils.handleResult(params.url, response, PrivateRateDefault::class.java, it)
                    }
                }
            })
        }
    }


    /**
     * Called by the adapter's load-more module when the list reaches its end while load-more is
     * enabled.
     */
    override fun onLoadMore() {
        getData(true)
    }

    /**
     * Called by the swipe gesture. It reloads from page 1, and onSuccess or a failure stops the
     * spinner.
     */
    override fun onRefresh() {
        getData(false)
    }
}
