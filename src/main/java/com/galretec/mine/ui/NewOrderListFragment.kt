/*
 * Shows one type of the user's orders as a paged, pull-to-refresh list and routes row and button
 * taps to order screens or order actions. newInstance stores the order type in the arguments,
 * onCreate reads it back, and onViewCreated sets up the list and starts the first load.
 * getOrderData posts the order type and a page number; its callbacks either replace the rows (page
 * 1) or append them, and they drive the adapter's load-more state. curPage, pageCount and the
 * load-more switch are shared by overlapping requests, so each reply checks that it still answers
 * the latest page before it touches the list. Deleting an order posts its id and then reloads from
 * page 1.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.bean.OrderDefault
import com.galretec.common.bean.Orders
import com.galretec.common.extentions.color
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.gone
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.mine.R
import com.galretec.mine.adapter.NewOrderListAdapter
import com.galretec.mine.databinding.FragmentNewOrderListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup

class NewOrderListFragment : BaseFragment<FragmentNewOrderListBinding>(),
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {

        private const val TAG = "NewOrderListFragment"
        private const val ARG_ORDER_TYPE = "arg_order_type"

        /**
         * These values are sent as the "type" body field, except ORDER_TYPE_ALL, which is sent as
         * an empty string instead of "0".
         */
        const val ORDER_TYPE_ALL = 0                            //全部
        const val ORDER_TYPE_WAIT_FOR_DELIVERING = 2            //待发货
        const val ORDER_TYPE_WAIT_FOR_RECEIVING = 3             //待收货
        const val ORDER_TYPE_RECEIVED = 4                        //已完成

        /**
         * The type travels in the arguments Bundle, so onCreate reads it again whenever the
         * fragment is created from those arguments.
         */
        @JvmStatic
        fun newInstance(orderType: Int): NewOrderListFragment {
            return NewOrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ORDER_TYPE, orderType)
                }
            }
        }
    }

    /**
     * Set up in initViews; the success callback checks isInitialized before it uses it.
     */
    private lateinit var adapter: NewOrderListAdapter

    //订单类型，从传递的参数中解析
    private var orderType: Int = ORDER_TYPE_ALL


    //页数
    private var pageCount = 0
    /**
     * The page of the latest request, starting at 1; pageCount holds the total page count from the
     * last accepted reply.
     */
    private var curPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or with the key missing, orderType stays ORDER_TYPE_ALL, because
        // getInt also yields 0 for a missing key.
        arguments?.let {
            orderType = it.getInt(ARG_ORDER_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(RecyclerView.VERTICAL, getDp(5), false, false))
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Starts with no rows; getOrderData fills it.
        adapter = NewOrderListAdapter(R.layout.item_new_order, ArrayList())
        binding.recyclerView.adapter = adapter

        //Empty View
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
        // The empty view shows whenever the adapter has no rows; its top image is hidden, so only
        // the hint text remains.
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvHint).text = "暂无数据"
        val ivTopImage = emptyView.findViewById<ImageView>(R.id.ivTopImage)
        ivTopImage.gone()

        //set LoadMore
        adapter.loadMoreModule.isAutoLoadMore = true
        // With auto load-more on, scrolling to the end of the list calls onLoadMore, which asks
        // for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        //set SwipeRefreshLayout
        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The first load is a refresh, so it starts at page 1 and replaces the list.
        getOrderData(false)


        //点击
        adapter.setOnItemClickListener { adapter, view, position ->
            val order = adapter.data[position] as Orders
            // Opens the order detail screen keyed by the row's status and order id.
            ARouter.getInstance().build("/app/ui/OrderStatusDetailActivity")
                .withString("key_order_status", order.status)
                .withString("key_order_id", order.order_id)
                .navigation()
        }
        // Only these child views report to the child click listener below.
        adapter.addChildClickViewIds(R.id.btnCheckLogistics, R.id.btnApplyRefund, R.id.btnApplyListDrawback)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val order = adapter.data[position] as Orders
            val status = order.status
            //退货
            val drawbackStatus = order.refund_status
            //换货
            val exchangeStatus = order.exchange_status
            when (view.id) {
                //查看物流
                R.id.btnCheckLogistics -> {
                    ARouter.getInstance().build("/app/ui/LogisticsInfoActivity")
                        .withSerializable("key_order_return", order)
                        .navigation()
                }
                R.id.btnApplyRefund -> {
                    // The same button acts by status: "3" leads to receipt confirmation after two
                    // checks, "4" and "5" delete the order after a confirm dialog, and any other
                    // status does nothing.
                    when (status) {
                        //确认收货
                        "3" -> {
                            // A refund_status of "1" blocks confirmation and ends the handler.
                            if (drawbackStatus == "1") {
                                showToastLong("当前状态不可进行确认收货")
                                return@setOnItemChildClickListener
                            }
                            //未设置支付密码时先去设置
                            if (Utils.checkIsSetPassword(requireActivity()) == null) {
                                XPopup.Builder(requireContext())
                                    .asConfirm("", "请先设置支付密码") {
                                        ARouter.getInstance().build("/app/ui/PayPasswordSettingSmsNewActivity").navigation()
                                    }.show()
                                return@setOnItemChildClickListener
                            }
                            // Started with a request code, so the result goes to the host activity
                            // rather than to this fragment's own result handling.
                            ARouter.getInstance().build("/app/ui/RandomNumberActivity")
                                .withInt("type_name", 7)
                                .withString("key_order_id", order.order_id)
                                .navigation(this.activity, 87)
                        }

                        //删除订单
                        "4", "5" -> {
                            if (order.refund_status == "1") {
                                showToastLong("当前状态不可进行删除订单?")
                                return@setOnItemChildClickListener
                            }
                            // Deletion runs only when the dialog is confirmed; deleteOrders then
                            // reloads the list.
                            XPopup.Builder(requireContext())
                                .asConfirm("", "确定要删除该订单吗？") {
                                    deleteOrders(order.order_id)
                                }.show()
                        }
                    }
                }
                //申请售后
                R.id.btnApplyListDrawback -> {
                    // The checks run in this order and the first match wins: an order with
                    // refund_status "1" opens the after-sale detail even if exchange_status is
                    // also "1", and status "2" picks the refund-only screen only when neither flag
                    // is set; every other order goes to the general after-sale screen.
                    when {
                        drawbackStatus == "1" -> {
                            ARouter.getInstance().build("/app/ui/PostScaleDetailActivity")
                                .withString("key_post_from", "0")
                                .withSerializable("key_order_return", order)
                                .navigation()
                        }
                        exchangeStatus == "1" -> {
                            ARouter.getInstance().build("/app/ui/ChangeGoodsDetailActivity")
                                .withSerializable("key_order_return", order)
                                .withString("key_post_from", "0")
                                .navigation()
                        }
                        order.status == "2" -> {
                            ARouter.getInstance().build("/app/ui/DrawbackOnlyActivity")
                                .withSerializable("key_order_return", order)
                                .withString("key_if_goods_return", "0")
                                .navigation()
                        }
                        else -> {
                            ARouter.getInstance().build("/app/ui/PostSaleActivity")
                                .withSerializable("key_order_return", order)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns load-more off while a request is in flight, so a second page request cannot start
     * before this one returns; the reply or failure turns it back on.
     */
    fun getOrderData(isLoadMore: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPage
        // Example: with page 2 shown, a load-more makes shownPage 2 and curPage 3; a refresh sets
        // curPage to 1 whatever page is shown.
        if (isLoadMore) {
            curPage++
        } else {
            curPage = 1
        }
        // Captured so each callback knows which request it answers, even after curPage has moved
        // on.
        val page = curPage
        val url = AppConfig.baseCommonUrl + "order/items.html"
        val params = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this@NewOrderListFragment)
            .addBody("token", ConstantOnly.token)
            .addBody("search", "")
            .addBody("type", if (orderType != ORDER_TYPE_ALL) orderType.toString() else "")
            .addBody("page", curPage)
        // All three callbacks return early once the fragment is no longer added, so no view is
        // touched after it leaves its activity.
        val callback = object : OkHttpCallback<OrderDefault>() {
            // Example: a load-more for page 3 is in flight when the user pulls to refresh; curPage
            // becomes 1, so the page-3 reply is dropped and only the page-1 reply sets the list.
            override fun onSuccess(bean: OrderDefault) {
                //用来处理页面已经被关闭了，然后请求结束，还是更新UI的情况
                if (::adapter.isInitialized && isAdded) {
                    // A reply for a page other than the latest request was overtaken and is dropped.
                    if (page != curPage) return
                    //必须写在前面才能停止加载动画
                    if (!isLoadMore) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    //请求成功后，才可以继续加载
                    adapter.loadMoreModule.isEnableLoadMore = true
                    // pageCount is reset on every accepted reply, so the end-of-list test uses the
                    // server's latest count.
                    pageCount = bean.info.page
                    val list = bean.info.list
                    // A null list returns before setList/addData, so the rows already shown stay as
                    // they are; load more is still completed or ended.
                    if (list == null) {
                        LogUtils.dTag(TAG, "getBillList list return")
                        if (page < pageCount) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(false)
                        return
                    }
                    // Page 1 replaces the rows, so a refresh also clears rows from earlier pages;
                    // later pages append.
                    if (page == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // Example: with pageCount 3, pages 1 and 2 complete normally, and page 3 calls
                    // loadMoreEnd, whose false argument keeps the end footer visible.
                    if (page < pageCount) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }

            // Undoes the page step and resets the loading state in the same way as onFailure, then
            // reports the message.
            override fun onError(code: Int, msg: String) {
                if (!isAdded) {
                    return
                }
                // Example: a failed load-more for page 3 while page 2 is shown puts curPage back
                // to 2, so the next scroll asks for page 3 again; a reply from an overtaken
                // request leaves curPage alone.
                if (page == curPage) curPage = shownPage
                if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                // Marks the load-more footer as failed, so the load can be tried again.
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                // Code 2 opens the login-expired dialog with msg; any other code shows msg as a
                // toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            // Handles an exception from the request: it makes the same reset as onError but shows
            // a fixed network message instead of one from the server.
            override fun onFailure(e: Exception) {
                if (!isAdded) {
                    return
                }
                showToastLong("网络连接失败")
                //请求失败许重新加载
                if (page == curPage) curPage = shownPage
                if (!isLoadMore) binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
            }
        }
        params.build(callback)
    }

    /**
     * Called by the adapter's load-more module when the list end is reached.
     */
    override fun onLoadMore() {
        getOrderData(true)
    }

    /**
     * Called by the swipe layout on pull-down; it restarts from page 1.
     */
    override fun onRefresh() {
        getOrderData(false)
    }


    /**
     * Posts the order id with the token; on success it shows the server message and reloads from
     * page 1, so the list is never edited locally and the rows come back from the server.
     */
    private fun deleteOrders(orderId: String) {
        val url = AppConfig.baseCommonUrl + "order/del.html"
        val params = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this@NewOrderListFragment)
            .addBody("token", ConstantOnly.token)
            .addBody("order_id", orderId)
        val callback = object : OkHttpCallback<OrderDefault>() {
            override fun onSuccess(bean: OrderDefault) {
                //用来处理页面已经被关闭了，然后请求结束，还是更新UI的情况
                if (!isAdded) {
                    return
                }
                showToastLong(bean.message)
                getOrderData(false)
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
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        }
        params.build(callback)
    }
}
