/*
 * Shows a payment QR code fetched from the server, counts down to its expiry and polls the server
 * every five seconds for that code's status. reset2Origin is the single entry point: it stops any
 * running countdown and poll timer, requests a new code, and on success draws the QR bitmap,
 * starts MyCountDownTimer and schedules polling. Polls fire on a Timer thread but pass through
 * mHandler, so payCodeStatus runs on the main thread. Expiry, the refresh button and a
 * PaymentRefreshEvent all call reset2Origin again, while poll status "2" or "3" stops both timers
 * and either navigates away or shows a success dialog.
 */
package com.galretec.common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.R
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.HomePayCodeData
import com.galretec.common.bean.HomePayCodeOrder
import com.galretec.common.bean.HomePayCodeQr
import com.galretec.common.bean.PaymentRefreshEvent
import com.galretec.common.databinding.ActivityPaymentBinding
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.GsonUtils
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.TipsDialog
import com.bumptech.glide.Glide
import com.yzq.zxinglibrary.encode.CodeCreator
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * timer and myCountDownTimer are replaced on each reload, and both must be cancelled before the
 * activity goes away or they keep calling back into it.
 */
class PaymentActivity : BaseActivity<ActivityPaymentBinding>() {

    private var qrCodeIv: ImageView? = null
    private var countDownTv: TextView? = null
    private var refreshTv: TextView? = null

    private var timer: Timer? = null
    private var myCountDownTimer: MyCountDownTimer? = null

    private var payCodeSubscribe: Subscription? = null
    private var payCodeStatusSubscribe: Subscription? = null
    /**
     * Code value taken from the QR JSON and sent with each status poll, so it is set before
     * performInterval starts polling.
     */
    private var qrCodeStr: String = ""

    /**
     * Parses validity_time strings in the pattern year-month-day hours:minutes:seconds using the
     * device's default time zone; the resulting instant is compared with the current clock.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        iniWidgets()
        // This runs after iniWidgets has already started the first request; onSuccess cancels this
        // instance and replaces it before polling begins.
        timer = Timer()
    }

    private fun iniWidgets() {
        countDownTv = binding.tvPaymentLeftTime
        refreshTv = binding.tvPaymentRefresh.apply {
            setOnClickListener { view ->
                val currentTimeMillis = System.currentTimeMillis()
                // A click within 800 ms of the previous one on the same view is dropped unless the
                // view is Checkable; for example, clicks at 1000 and 1500 ms differ by 500, so the
                // second is ignored.
                if (!(currentTimeMillis - view.lastClickTime > 800 || view is Checkable)) {
                    return@setOnClickListener
                }
                view.lastClickTime = currentTimeMillis
                reset2Origin()
            }
        }
        qrCodeIv = binding.ivPaymentQrCode

        // Loads the first code as soon as the views are bound.
        reset2Origin()
    }

    /**
     * Cancelling both timers first keeps only one countdown and one polling schedule alive;
     * otherwise an old countdown could finish and trigger an extra reload, and old polls would
     * keep sending the previous code.
     */
    fun reset2Origin() {
        //check timer
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }

        showLoading("正在加载")
        // Stays disabled until one of the three callbacks runs, so repeated taps cannot start
        // overlapping requests.
        refreshTv?.isEnabled = false

        val params = OkHttpUtils.RequestParams("${AppConfig.baseCommonUrl}member/pay_code.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)

        val callback = object : OkHttpCallback<HomePayCodeData>() {
            override fun onSuccess(data: HomePayCodeData) {
                // Results arriving after the activity has finished are dropped, so no views or
                // timers are touched.
                if (isFinished()) {
                    return
                }
                val info = data.info
                val qrcode = info.qrcode
                try {
                    // The qrcode string is itself JSON; its code field is kept for polling, while
                    // the whole raw string is encoded into the 400x400 bitmap.
                    val qr: HomePayCodeQr = GsonUtils.gson.fromJson(qrcode, HomePayCodeQr::class.java)
                    qrCodeStr = qr.code
                    //build qr code
                    val bitmap = CodeCreator.createQRCode(qrcode, 400, 400, null)
                    if (bitmap != null) {
                        qrCodeIv!!.setImageBitmap(bitmap)
                    }

                    //get count down time
                    val endTimeStr = info.validity_time
                    val endTime = dateFormat.parse(endTimeStr)
                    // Remaining validity in milliseconds; an end time 90 seconds ahead gives about
                    // 90000, so the label steps down roughly once per second. A past end time
                    // gives a non-positive span, and CountDownTimer then finishes at once, calling
                    // reset2Origin for a new code.
                    val diff = endTime.time - System.currentTimeMillis()
                    myCountDownTimer = MyCountDownTimer(countDownTv, diff, 1000L).apply {
                        start()
                    }

                    //poll the qr code status every 5 seconds
                    timer?.cancel()
                    // reset2Origin already cleared timer, and a cancelled Timer cannot schedule
                    // new tasks, so a fresh one is created here.
                    timer = Timer()
                    performInterval()

                    hideLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                refreshTv?.isEnabled = true
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished()) {
                    return
                }
                // Error code 2 gets the login-expiry dialog; any other code is shown as a long
                // toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
                hideLoading()
                refreshTv?.isEnabled = true
            }

            override fun onFailure(e: Exception) {
                if (isFinished()) {
                    return
                }
                showToastLong("网络连接失败")
                hideLoading()
                refreshTv?.isEnabled = true
            }
        }
        params.build(callback, HomePayCodeData::class.java)
    }

    /**
     * Called on the main thread through mHandler for each poll; it sends the token and the current
     * qrCodeStr.
     */
    private fun payCodeStatus() {
        var params =
            OkHttpUtils.RequestParams("${AppConfig.baseCommonUrl}member/pay_code_status.html", "POST")
                .withTag(this)
                .addBody("token", ConstantOnly.token)
                .addBody("code", qrCodeStr)

        val callback = object : OkHttpCallback<HomePayCodeData>() {
            override fun onSuccess(data: HomePayCodeData) {
                if (isFinished()) {
                    return
                }
                val statusInfo = data.info
                // Only statuses "2" and "3" end polling; any other value leaves both timers
                // running, so the next poll follows five seconds later.
                when (statusInfo.status) {
                    "2" -> {
                        timer?.let {
                            it.cancel()
                        }
                        myCountDownTimer?.let {
                            it.cancel()
                        }
                        // Hands the order to the routed screen under the key "key-order-pay"; the
                        // countdown was stopped so expiry does not reload behind it.
                        val order = statusInfo.order
                        ARouter.getInstance()
                            .build("/app/ui/Pay2SellerActivity")
                            .withParcelable("key-order-pay", order)
                            .navigation()
                    }

                    "3" -> { //pay success
                        timer?.let {
                            it.cancel()
                        }
                        myCountDownTimer?.let {
                            it.cancel()
                        }
                        val order = statusInfo.order
                        showPaySuccessDialog(order)
                    }
                }
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished()) {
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
        params.build(callback, HomePayCodeData::class.java)
    }

    /**
     * Fills the dialog from the order's shop and amount fields; the discount text is built as HTML
     * so that only the amount is colored.
     */
    private fun showPaySuccessDialog(order: HomePayCodeOrder) {
        val dialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_pay_success)
        val logoIv = dialog.findViewById<CircleImageView>(R.id.iv_dialog_msg_payShop)
        val shopNameTv = dialog.findViewById<TextView>(R.id.tv_dialog_msg_payShopNickName)
        val payMoneyTv = dialog.findViewById<TextView>(R.id.tv_dialog_msg_payAmount)
        val totalOrderMoneyTv = dialog.findViewById<TextView>(R.id.tv_dialog_msg_payInfoAmount)
        val discountMoneyTv = dialog.findViewById<TextView>(R.id.tv_dialog_msg_payInfoCheap)
        Glide.with(this).load(order.shop_logo).into(logoIv)
        shopNameTv.text = String.format("[%1\$s]", order.shop_nickname)
        payMoneyTv.text = String.format("成功付款￥%1\$s", order.pay_money)
        totalOrderMoneyTv.text = String.format("账单金额￥%1\$s", order.order_money)
        val discountStr = String.format(
            "优惠<font color=\"#FF3334\">-￥%1\$s</font>",
            order.discount_money
        )
        discountMoneyTv.text = Html.fromHtml(discountStr)
        val certainBtn = dialog.findViewById<Button>(R.id.btn_dialog_msg_payCertain)
        certainBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Not cancelable, so the only way out is the confirm button, which also finishes the
        // activity.
        dialog.setCancelable(false)
        dialog.show()
    }


    private fun performInterval() {
        // A delay of 0 and a period of 5000 ms make the first poll run immediately and then every
        // five seconds. timer must be non-null here, which onSuccess ensures right before the
        // call.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the Timer's background thread, so the work is posted as
                // message 0 to mHandler instead of calling payCodeStatus directly.
                val msg = Message()
                msg.what = 0
                mHandler.sendMessage(msg)
            }
        }, 0, 5000)
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                payCodeStatus()
            }
        }
    }

    /**
     * Declared inner so onFinish can call the activity's reset2Origin, which fetches a new code
     * automatically when time runs out.
     */
    inner class MyCountDownTimer(textView: TextView?, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        private val mTextView: TextView? = textView

        override fun onTick(millisUntilFinished: Long) {
            mTextView?.isClickable = false
            // Shows whole seconds left, truncated; 4999 ms displays as "4s".
            mTextView?.text = String.format("%1\$ds", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            reset2Origin()
        }
    }

    /**
     * Any PaymentRefreshEvent posted while the activity is registered triggers a full reload
     * through reset2Origin.
     */
    @Subscribe
    fun onEventMainThread(event: PaymentRefreshEvent) {
        reset2Origin()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Cancelling both timers stops further polls and keeps onFinish from calling reset2Origin
        // on a destroyed activity.
        timer?.cancel()

        if (myCountDownTimer != null) {
            myCountDownTimer?.let {
                it.cancel()
            }
        }
        payCodeSubscribe?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        payCodeStatusSubscribe?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }
}
