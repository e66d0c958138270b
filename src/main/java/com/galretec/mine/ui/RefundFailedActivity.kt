/*
 * Shows a closed after-sale (refund) record. The Orders object comes from the intent, and the
 * screen lists its goods with the rejection reason, refund reason and application time. onCreate
 * first builds the list, then starts the request, then wires the buttons. The request is POSTed to
 * one of two endpoints depending on the key_post_from extra. The OkHttp result is relayed to an
 * OkHttpCallback that fills the adapter and the three text rows. The two buttons navigate through
 * ARouter, each with an 800 ms repeat-click guard.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.Orders
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.mine.R
import com.galretec.mine.adapter.NewAfterSaleAdapter
import com.galretec.mine.bean.PostScaleInfoDefault
import com.galretec.mine.databinding.ActivityRefundFailedBinding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * 退款关闭
 */
class RefundFailedActivity : BaseActivity<ActivityRefundFailedBinding>() {

    /**
     * Only "1", compared case-insensitively, selects the trade_no endpoint; anything else,
     * including the empty default, selects the order_id endpoint.
     */
    lateinit var fromOrder: String
    lateinit var orders: Orders
    /**
     * Sent as the request's "type" body field. It falls back to refund_status when the order has
     * no type.
     */
    var orderType: String? = null
    private lateinit var adapter: NewAfterSaleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setImmersiveStatusOrNavBar(this, false, false, false)

        // The extra must hold an Orders instance; otherwise the cast throws and the activity fails
        // to start.
        orders = intent.getSerializableExtra("key_order_return") as Orders
        fromOrder = intent.getStringExtra("key_post_from") ?: ""
        orderType = orders.type
        if (orderType == null) {
            //如果售后类型为空
            orderType = orders.refund_status
        }
        // initViews must run before loadAfterSaleInfo so that the adapter exists when the response
        // arrives. onSuccess also checks isInitialized for this reason.
        initViews()
        loadAfterSaleInfo()
        initListeners()
    }

    private fun initListeners() {
        binding.tvModifyApply.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view skips the time check. Otherwise a click 800 ms or less after the
            // stored lastClickTime is ignored; for example, clicks at t=1000 and t=1500 navigate
            // only once.
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                ARouter.getInstance().build("/app/ui/OrderStatusDetailActivity").withString("key_order_status", orders.status).withString("key_order_id", orders.order_id).navigation()
            }
        }

        binding.tvContactCustomService.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                ARouter.getInstance().build("/app/ui/OnlineCustomerServiceActivity").navigation()
            }
        }
    }

    private fun loadAfterSaleInfo() {
        // For example, fromOrder "1" gives baseCommonUrl + "order/after_sale_info.html" keyed by
        // trade_no. fromOrder "" gives "order/after_sale_info2.html" keyed by order_id.
        val url = AppConfig.baseCommonUrl + if (fromOrder.equals("1", true)) "order/after_sale_info.html" else "order/after_sale_info2.html"

        val params = OkHttpUtils.RequestParams(url, "POST")
        params.addBody("token", ConstantOnly.token)
        if (fromOrder.equals("1", true)) {
            params.addBody("trade_no", orders.trade_no)
        } else {
            params.addBody("order_id", orders.order_id)
        }
        // This throws if both orders.type and orders.refund_status were null.
        params.addBody("type", orderType!!)

        val callback = object : OkHttpCallback<PostScaleInfoDefault>() {
            override fun onSuccess(bean: PostScaleInfoDefault) {
                // Results arriving after the activity has finished are dropped, so views are not
                // touched after teardown.
                if (isFinished || !::adapter.isInitialized) {
                    return
                }
                adapter.setNewInstance(bean.info.goods)
                val deal_reason = bean.info.deal_reason
                // An empty reason shows the "暂无" placeholder rather than a bare label.
                if (deal_reason.isEmpty()) {
                    binding.sbRefuseReason.setLeftText("驳回原因：暂无")
                } else {
                    binding.sbRefuseReason.setLeftText("驳回原因：${deal_reason}")
                }

                val after_order_reson = bean.info.after_order_reson
                if (after_order_reson.isEmpty()) {
                    binding.sbRefundReason.setLeftText("退款原因：暂无")
                } else {
                    binding.sbRefundReason.setLeftText("退款原因：${after_order_reson}")
                }

                // The create_time value is shown as delivered, without reformatting.
                binding.sbApplyDate.setLeftText("申请时间：${bean.info.create_time}")
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) {
                    return
                }

                // Code 2 means the session expired and opens the re-login dialog. Every other
                // error code just shows the server message.
                if (code == 2) {
                    // 重新再登录
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            // Any transport exception produces the same generic network-failure toast.
            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        }
        val builder = Request.Builder()
        builder.url(params.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = " + params.requestType)
        // params was built with "POST" above, so the POST branch handles this request. Both
        // branches relay results to the same callback.
        if (params.requestType == "POST") {

            val postCall = params.getPostCall(builder)
            postCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call ends silently, and no callback method runs.
                    if (call.isCanceled()) {
                        return
                    }
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)

                    // The failure is delivered on the main thread because the callback shows a
                    // toast.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response of a cancelled call is closed without being parsed, which frees
                    // its connection.
                    if (call.isCanceled()) {
                        response.close()
                        return
                    }

                    // Parsing into PostScaleInfoDefault and dispatch to onSuccess or onError are
                    // left to OkHttpUtils.handleResult.
                    OkHttpUtils.handleResult(params.url, response, PostScaleInfoDefault::class.java, callback)
                }
            })
        } else if (params.requestType == "GET") {
            val getCall = params.getGetCall(builder)
            getCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled()) {
                        return
                    }
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)

                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled()) {
                        response.close()
                        return
                    }

                    OkHttpUtils.handleResult(params.url, response, PostScaleInfoDefault::class.java, callback)
                }
            })
        }
    }

    private fun initViews() {
        // The title bar is pushed below the status bar, since the screen draws under it in
        // immersive mode.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val lp = binding.titleBar.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = BarUtils.getStatusBarHeight()
            binding.titleBar.layoutParams = lp
        }

        // The list lives inside the page's scrolling layout, so its own nested scrolling is turned
        // off.
        binding.recyclerView.isNestedScrollingEnabled = false
        // The adapter starts with an empty list. setNewInstance replaces it with the goods once
        // the request succeeds.
        adapter = NewAfterSaleAdapter(R.layout.post_order_item, ArrayList())

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }
}
