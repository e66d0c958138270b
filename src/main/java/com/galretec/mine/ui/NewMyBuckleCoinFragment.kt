/*
 * Shows a paged list of points-log entries for one prefix in a pull-to-refresh RecyclerView,
 * fetched by POST from the common base URL with the user token. initView sets up the list, the
 * empty view and the refresh and load-more listeners, then asks for page 1. onRefresh and
 * onLoadMore both go through getBillList, which shares curPageIndex and pageCounts as the paging
 * state. Each request keeps its own page number, so a response or failure for an overtaken request
 * leaves the list and the counter alone. Results come back through an OkHttpCallback whose methods
 * check isAdded before touching views.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.color
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.mine.R
import com.galretec.mine.adapter.NewMyBuckleCoinAdapter
import com.galretec.mine.bean.BuckleCoinData
import com.galretec.mine.bean.BuckleCoinItem
import com.galretec.mine.databinding.FragmentNewMyBuckleCoinBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NewMyBuckleCoinFragment : BaseFragment<FragmentNewMyBuckleCoinBinding>(),
    OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * The prefix sent with every request; read from the arguments in onCreate and sent as an empty
     * string when absent.
     */
    private var type: String? = null
    private lateinit var adapter: NewMyBuckleCoinAdapter
    /**
     * Page count from the last successful response, compared with curPageIndex to decide whether
     * more pages remain; -1 until the first response arrives.
     */
    private var pageCounts: Int = -1
    /**
     * One-based number of the page last requested; a refresh resets it to 1 and each load-more
     * raises it by one.
     */
    private var curPageIndex: Int = 1

    companion object {
        private const val TAG = "NewMyBuckleCoinFragment"
        private const val ARG_TYPE = "arg_type"

        @JvmStatic
        fun newInstance(type: String): NewMyBuckleCoinFragment {
            val fragment = NewMyBuckleCoinFragment()
            val args = Bundle().apply {
                putString(ARG_TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_TYPE)
        }
    }

    /**
     * Runs each time the view is created, and each run also starts a fresh page-1 load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(LinearLayoutManager.VERTICAL, 5.dp, false, false))
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = NewMyBuckleCoinAdapter(R.layout.item_new_account_balance, mutableListOf())
        binding.recyclerView.adapter = adapter
        // The empty view shows the no-data hint with its top image hidden, and appears while the
        // adapter holds no items.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvHint).text = "暂无数据"
        val ivTopImage = emptyView.findViewById<View>(R.id.ivTopImage)
        ivTopImage.gone()

        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Opens the detail screen for the tapped entry and passes its id; the cast assumes every
        // adapter item is a BuckleCoinItem.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/ui/BuckleCoinItemDetailsActivity")
                .withString("buckle-coin-item-id", (adapter.data[position] as BuckleCoinItem).id).navigation()
        }
        // The first load takes the refresh path, so its result replaces the list.
        getBillList(false)
    }

    /**
     * Requests the next page when isLoadMore is true, otherwise page 1, and routes the outcome
     * into the list and the paging state.
     */
    private fun getBillList(isLoadMore: Boolean) {
        // Load-more is switched off while this request is pending so a second page request cannot
        // start; the response or failure turns it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPageIndex
        if (isLoadMore) {
            // The page number moves forward before the request is sent; onError and onFailure move
            // it back so a retry asks for the same page.
            curPageIndex++
        } else {
            curPageIndex = 1
        }
        // Snapshot of the page this request asks for; the callbacks compare it with curPageIndex
        // to tell whether a newer request has taken over.
        val page = curPageIndex
        // The page sent is curPageIndex after the step above, so it always equals page.
        val requestParams = OkHttpUtils.RequestParams("${AppConfig.baseCommonUrl}member/pointslog.html", "POST")
            .addBody("token", ConstantOnly.token)
            .addBody("page", curPageIndex)
            .addBody("prefix", type.orEmpty())
        val callback = object : OkHttpCallback<BuckleCoinData>() {
            override fun onError(code: Int, msg: String) {
                if (!isAdded) return
                if (!isLoadMore) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                // Example: shownPage 2 and page 3; if no other request has moved curPageIndex, the
                // failure puts it back to 2, but if a refresh has since set it to 1, the 1 is
                // kept.
                if (page == curPageIndex) curPageIndex = shownPage
                // Code 2 is treated as an expired login and shows a dialog; every other code shows
                // msg as a long toast.
                when (code) {
                    2 -> {
                        showLoginExpireDialog(msg)
                    }

                    else -> {
                        showToastLong(msg)
                    }
                }
            }

            override fun onSuccess(bean: BuckleCoinData) {
                if (::adapter.isInitialized && isAdded) {
                    // A response for a page other than the current one was overtaken by a newer
                    // request and is dropped.
                    if (page != curPageIndex) return
                    if (!isLoadMore) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    adapter.loadMoreModule.isEnableLoadMore = true
                    pageCounts = bean.info.page.toInt()
                    val list = bean.info.list
                    // A null list leaves the shown data as it was; load more is still completed or
                    // ended.
                    if (list == null) {
                        LogUtils.dTag("TAG", "getBillList list return")
                        if (curPageIndex < pageCounts) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
                        return
                    }
                    // Page 1 replaces the whole list, as after a refresh; later pages are
                    // appended.
                    if (curPageIndex == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // Example: with pageCounts 3, pages 1 and 2 end with loadMoreComplete, and
                    // page 3 ends with loadMoreEnd(true), which stops further loading.
                    if (curPageIndex < pageCounts) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }

            // Network failure runs the same restore steps as onError, but with a fixed
            // connection-failed toast and no login check.
            override fun onFailure(e: Exception) {
                if (!isAdded) return
                showToastLong("网络连接失败")
                if (!isLoadMore) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                if (page == curPageIndex) curPageIndex = shownPage
            }
        }
        // Send by request method; network failures are reported on the main thread
        val builder = Request.Builder()
        builder.url(requestParams.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = ${requestParams.requestType}")
        // The call is chosen by requestParams.requestType; both branches pass responses to
        // OkHttpUtils.handleResult with the same callback.
        if (requestParams.requestType == "POST") {
            requestParams.getPostCall(builder).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call reports nothing, so no toast or list change follows a
                    // cancellation.
                    if (call.isCanceled()) return
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: ${e.message}")
                    // OkHttp calls this on a background thread, so the callback is moved to the
                    // main thread before it touches views.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!call.isCanceled()) {
                        OkHttpUtils.handleResult(requestParams.url, response, BuckleCoinData::class.java, callback)
                    } else {
                        // The response of a cancelled call is closed here, since handleResult is
                        // skipped and nothing else reads it.
                        response.close()
                    }
                }
            })
        } else if (requestParams.requestType == "GET") {
            requestParams.getGetCall(builder).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled()) return
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!call.isCanceled()) {
                        OkHttpUtils.handleResult(requestParams.url, response, BuckleCoinData::class.java, callback)
                    } else {
                        response.close()
                    }
                }
            })
        }
    }

    /**
     * Called by the adapter's load-more module; asks for the page after the current one.
     */
    override fun onLoadMore() {
        getBillList(true)
    }

    /**
     * Called by the swipe gesture; reloads from page 1.
     */
    override fun onRefresh() {
        getBillList(false)
    }
}
