/*
 * Shows one tab of paged materiel orders, fetched by POST with the token, a status filter taken
 * from the fragment's order type and a page number. Pull-to-refresh, auto load-more, the first
 * load and event-driven reloads all go through getOrderData. It shares curPage between the request
 * and its callbacks, and each reply is matched to the page it asked for. A row's cancel button
 * posts a cancel request, then reloads and posts MsgEvent code 1, which every registered instance
 * answers by reloading page 1. The instance registers on EventBus in onCreate and unregisters in
 * onDestroy, and newInstance passes the order type through arguments.
 */
package com.galretec.merchant.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.MsgEvent
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.bean.BaseBean
import com.galretec.common.extentions.color
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.merchant.R
import com.galretec.merchant.adapters.NewMaterialOrderListAdapter
import com.galretec.merchant.beans.MaterielOrderData
import com.galretec.merchant.beans.MaterielOrderItem
import com.galretec.mine.databinding.FragmentNewOrderListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 子Fragment，每个都实现一个显示不同类型列表的子Tab
 */
class NewMaterielOrderSubFragment : BaseFragment<FragmentNewOrderListBinding>(), OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initViews and null before it; getOrderData dereferences it with !!, so it must
     * not run before onViewCreated.
     */
    private var adapter: NewMaterialOrderListAdapter? = null
    /**
     * Total page count from the last reply that carried a non-null list; curPage is compared
     * against it to end load-more.
     */
    private var pageCount = 0
    /**
     * Page of the latest request, not of the last reply: load-more raises it before sending,
     * refresh resets it to 1, and a failure puts it back.
     */
    private var curPage = 1 // 默认第一页

    // 订单类型：0全部，1待发货，2待收货，3已取消
    private var orderType = ORDER_TYPE_ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same object registers twice, so registration is checked first.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) run { EventBus.getDefault().register(this) }
        // With no arguments orderType stays ORDER_TYPE_ALL; a missing key also gives getInt's
        // default 0, which is the same value.
        if (arguments != null) {
            orderType = requireArguments().getInt(ARG_ORDER_TYPE)
        }
    }

    /**
     * View setup and the first page-1 load run again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        val decoration = SpacesItemDecoration(
            1,
            5.dp,
            false,
            false
        )
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = NewMaterialOrderListAdapter(R.layout.item_materiel_order, ArrayList())
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // The adapter shows this view while its data is empty; the hint text is set and the top
        // image hidden.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        adapter!!.setEmptyView(emptyView)
        val tvHint = emptyView.findViewById<TextView>(R.id.tvHint)
        tvHint.text = "暂无数据"
        val ivTopImage = emptyView.findViewById<View>(R.id.ivTopImage)
        ivTopImage.gone()
        // With auto load-more the adapter calls onLoadMore itself when the list scrolls near its
        // end.
        adapter!!.loadMoreModule.isAutoLoadMore = true
        adapter!!.loadMoreModule.setOnLoadMoreListener(this)
        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        getOrderData(false)
        adapter!!.setOnItemClickListener { adapter, view, position ->
        }
        adapter!!.addChildClickViewIds(
            R.id.btnCheckLogistics,
            R.id.btnApplyRefund,
            R.id.btnApplyListDrawback
        )
        // Child clicks fire only for the three ids registered just above.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as MaterielOrderItem
            val status = item.status
            when (view.id) {
                R.id.btnApplyRefund -> {
                    // Cancel is offered only for status "1"; for other statuses the button does
                    // nothing.
                    if (status == "1") {
                        XPopup.Builder(requireContext())
                            .asConfirm("", "确认取消吗？") {
                                val url: String = AppConfig.baseCommonUrl + "shoper/materiel_order_cancel.html"
                                OkHttpUtils.RequestParams(url, "POST")
                                    .withTag(this)
                                    .addBody("token", ConstantOnly.token)
                                    .addBody("order_id", item.order_id)
                                    .build(object : OkHttpCallback<BaseBean>() {
                                        override fun onSuccess(bean: BaseBean) {
                                            // Reloads page 1 here and posts MsgEvent code 1, so
                                            // every registered sub fragment, this one included,
                                            // reloads as well.
                                            getOrderData(false)
                                            EventBus.getDefault().postSticky(MsgEvent<Any>(1))
                                        }

                                        override fun onError(code: Int, msg: String) {
                                            if (!isAdded) {
                                                return
                                            }
                                            // Code 2 shows the login-expire dialog; any other code
                                            // shows its message.
                                            if (code == 2) {
                                                showLoginExpireDialog(msg)
                                            } else {
                                                showToastLong(msg)
                                            }
                                        }

                                        override fun onFailure(e: Exception) {
                                            if (!isAdded) {
                                                return
                                            }
                                            showToastLong("网络连接失败")
                                        }
                                    })
                            }.show()
                    }
                }
                R.id.btnCheckLogistics -> {
                    // For status "3" only a toast appears; no request is sent.
                    if (status == "3") {
                        showToastLong("确认收货待完成")
                    }
                }
                // Opens the customer service screen by route path, whatever the row's status.
                R.id.btnApplyListDrawback -> ARouter.getInstance()
                    .build("/app/ui/OnlineCustomerServiceActivity").navigation()
                else -> {}
            }
        }
    }

    /**
     * Loads page 1 on refresh or the next page on load-more; callbacks apply only if their page
     * still equals curPage, so a newer request wins.
     */
    fun getOrderData(isLoadMore: Boolean) {
        // Load-more is switched off while a request is in flight, so auto load-more cannot start
        // another page before this one lands. The reply to the latest request turns it back on.
        adapter!!.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPage
        if (isLoadMore) {
            curPage++
        } else {
            curPage = 1
        }
        // Copy of the requested page, kept so callbacks can tell whether a newer request has
        // replaced this one.
        val page = curPage
        val url: String = AppConfig.baseCommonUrl + "shoper/materiel_order.html"
        OkHttpUtils.RequestParams(url, "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("status", if (orderType == ORDER_TYPE_ALL) "" else "" + orderType)
            .addBody("page", curPage)
            .build(object : OkHttpCallback<MaterielOrderData>() {
                override fun onSuccess(bean: MaterielOrderData) {
                    // A reply arriving after the adapter is gone or the fragment is detached is
                    // ignored.
                    if (adapter == null || !isAdded) {
                        return
                    }
                    // A reply to an older request than the latest one is dropped.
                    if (page != curPage) {
                        return
                    }
                    // Only a refresh shows the spinner, so only a refresh turns it off.
                    if (!isLoadMore) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    adapter!!.loadMoreModule.isEnableLoadMore = true

                    val list = bean.info.list
                    // A null list leaves the shown rows and curPage as they are. Load-more is
                    // already re-enabled by this point, and is completed or ended here.
                    if (list == null) {
                        LogUtils.dTag(TAG, "getBillList list return")
                        // pageCount is not updated on this path, so the reply's page count is used
                        // directly: curPage 1 against 3 pages completes, against 1 page ends.
                        if (curPage < bean.info.page) adapter!!.loadMoreModule.loadMoreComplete() else adapter!!.loadMoreModule.loadMoreEnd(false)
                        return
                    }
                    pageCount = bean.info.page
                    // Page 1 replaces every row, so a refresh drops rows from earlier pages; later
                    // pages append.
                    if (curPage == 1) {
                        adapter!!.setList(list)
                    } else {
                        adapter!!.addData(list)
                    }
                    // The list stays open for more while the current page number is below the
                    // reply's page count. For example, with 15 orders (2 pages) page 1 keeps
                    // loading and page 2 calls loadMoreEnd.
                    if (curPage < pageCount) {
                        adapter!!.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter!!.loadMoreModule.loadMoreEnd(false)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    if (!isAdded) {
                        return
                    }
                    if (code == 2) {
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                    // The message is shown even for an older request, but only the latest request
                    // resets the spinner, load-more state and page.
                    if (page == curPage) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        adapter!!.loadMoreModule.isEnableLoadMore = true
                        if (isLoadMore) {
                            adapter!!.loadMoreModule.loadMoreFail()
                        }
                        curPage = shownPage
                    }
                }

                override fun onFailure(e: Exception) {
                    if (!isAdded) {
                        return
                    }
                    showToastLong("网络连接失败")
                    // A failure of an older request still shows the toast but changes no state, as
                    // a newer request owns it.
                    if (page != curPage) {
                        return
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                    adapter!!.loadMoreModule.isEnableLoadMore = true
                    if (isLoadMore) {
                        adapter!!.loadMoreModule.loadMoreFail()
                    }
                    // A failed load-more rolls the page back, so the next attempt asks for the
                    // same page again. For example, a failed page 3 leaves curPage at 2. A failed
                    // refresh goes back to the pages still shown.
                    curPage = shownPage
                }
            })
    }

    /**
     * Called by the adapter when auto load-more triggers.
     */
    override fun onLoadMore() {
        getOrderData(true)
    }

    /**
     * Called by the swipe layout on a pull; always starts again from page 1.
     */
    override fun onRefresh() {
        getOrderData(false)
    }

    /**
     * Runs on the main thread; only code 1 reloads, other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MsgEvent<Any>) {
        if (event.code == 1) {
            getOrderData(false)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an instance being destroyed.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) run { EventBus.getDefault().unregister(this) }
        super.onDestroy()
    }

    companion object {
        // 订单类型：0全部，1待发货，2待收货，3已取消
        const val ORDER_TYPE_ALL = 0
        /**
         * The number is sent as the request's status filter.
         */
        const val ORDER_TYPE_WAIT_FOR_DELIVERING = 1
        const val ORDER_TYPE_WAIT_FOR_RECEIVING = 2
        const val ORDER_TYPE_CANCELED = 3

        /**
         * Bundle key written by newInstance and read in onCreate.
         */
        private const val ARG_ORDER_TYPE = "arg_order_type"
        private const val TAG = "NewMaterielOrderSubFragment"

        /**
         * Puts the order type into the arguments so it is read back in onCreate when the fragment
         * is recreated.
         */
        @JvmStatic
        fun newInstance(orderType: Int): NewMaterielOrderSubFragment {
            // 创建新的 子Fragment 实例，设置参数，并返回实例
            val fragment = NewMaterielOrderSubFragment()
            val args = Bundle()
            args.putInt(ARG_ORDER_TYPE, orderType)
            fragment.arguments = args
            return fragment
        }
    }
}
