/*
 * Shows a merchant's payment QR code and saves it as a poster image. onCreate reads an optional
 * logo URL and posts the token to the collect-code endpoint. On success the callback stores the QR
 * info and a logo bitmap: first the bundled short_pic image, then the Glide-loaded logo if a URL
 * was given. Both are redrawn into the on-screen QR. The save button needs both values, then asks
 * for confirmation and storage permission. savePic pads the logo and mergeBitmap2 builds a
 * 1200x1800 poster with the QR, nickname and captions, which is written to the album as a PNG.
 */
package com.galretec.mine.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.extentions.saveToAlbum
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.QRCodeUtil
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.mine.R
import com.galretec.mine.bean.SellerCentreMoneyQrData
import com.galretec.mine.bean.SellerCentreMoneyQrInfo
import com.galretec.mine.databinding.ActivityNewReceivingPaymentQrBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.yzq.zxinglibrary.encode.CodeCreator
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class NewReceivingPaymentQrActivity : BaseActivity<ActivityNewReceivingPaymentQrBinding>() {
    /**
     * Read from the intent in onCreate; when it passes valid(), the success callback loads it with
     * Glide to replace the default logo.
     */
    var logoUrl: String? = null
    /**
     * Holds short_pic after the first success, then the Glide result once it arrives; savePic
     * frames this bitmap and mergeBitmap2 places it in the saved QR.
     */
    var logoBitmap: Bitmap? = null
    /**
     * Set only by the request's success callback; mergeBitmap2 reads its qrcode, and savePic reads
     * its shop_nickname.
     */
    private var moneyQrInfo: SellerCentreMoneyQrInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setImmersiveStatusOrNavBar(this, false, false, false)
        // Must be read before getQRCodeInfo, because the success callback checks logoUrl to decide
        // whether to load the remote logo.
        logoUrl = intent.getStringExtra(EXTRA_LOGO_URL)
        initViews()
        getQRCodeInfo()
        initListeners()
    }

    private fun initViews() {
        // The bars are set immersive above, so the title bar is pushed down by the status bar
        // height when StatusBarUtil says the margin is needed.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val titleBarLayoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            titleBarLayoutParams.topMargin = BarUtils.getStatusBarHeight()
            binding.titleBar.layoutParams = titleBarLayoutParams
        }
    }

    private fun initListeners() {
        binding.tvSaveQRCode.singleClick {
            // The elvis toast runs when moneyQrInfo is null, and also when logoBitmap is null,
            // because the inner let then yields null; both are assigned together in onSuccess.
            moneyQrInfo?.let { qrData ->
                logoBitmap?.let {
                    showLoading()
                    XPopup.Builder(this@NewReceivingPaymentQrActivity).asConfirm("", "是否要保存到手机？", {
                        if (XXPermissions.isGranted(this@NewReceivingPaymentQrActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                            savePic()
                        } else {
                            XXPermissions.with(this@NewReceivingPaymentQrActivity)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: List<String>, all: Boolean) {
                                        savePic()
                                    }

                                    override fun onDenied(permissions: List<String>, never: Boolean) {
                                        showToastLong("您需要同意权限才能保存图片")
                                    }
                                })
                        }
                        hideLoading()
                    }) {
                        hideLoading()
                    }.show()
                }
            } ?: let {
                showToastLong("请稍候重试！")
            }
        }
    }

    override fun onRightClick(v: View) {
        // Routes by path string through ARouter to /app/ui/SellerCentreProfitRecordActivity.
        ARouter.getInstance().build("/app/ui/SellerCentreProfitRecordActivity").navigation()
    }

    private fun getQRCodeInfo() {
        val url = AppConfig.baseCommonUrl + "allinpay/collect_code.html"
        val params = OkHttpUtils.RequestParams(url, "POST").withTag(this)
            .addBody("token", ConstantOnly.token)
        val callback = object : OkHttpCallback<SellerCentreMoneyQrData>() {
            override fun onSuccess(bean: SellerCentreMoneyQrData) {
                // Skips updating moneyQrInfo and the views once the activity is finishing; onError
                // does the same.
                if (isFinished()) return
                moneyQrInfo = bean.info
                // Without a logo, or until it loads, the QR carries the shop's default avatar.
                logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.short_pic)
                // Draws a 400x400 QR right away, so a code is visible even if the Glide load never
                // completes.
                binding.ivQrImage.setImageBitmap(CodeCreator.createQRCode(bean.info.qrcode, 400, 400, logoBitmap))
                if (logoUrl.valid()) {
                    Glide.with(this@NewReceivingPaymentQrActivity)
                        .asBitmap()
                        .load(logoUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Replacing logoBitmap here means a later save uses the loaded
                                // logo rather than short_pic.
                                logoBitmap = resource
                                // The loaded logo replaces the default avatar in the QR.
                                val qrCodeBitmap = CodeCreator.createQRCode(bean.info.qrcode, 400, 400, resource)
                                // If createQRCode returns null, the QR drawn earlier with the
                                // default logo stays on screen.
                                qrCodeBitmap?.let {
                                    binding.ivQrImage.setImageBitmap(qrCodeBitmap)
                                }
                            }
                        })
                }
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished()) return
                // Error code 2 opens the login-expiry dialog instead of showing the message as a
                // toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                    return
                }

                showToastLong(msg)
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }

        }

        val request = Request.Builder()
        request.url(params.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = ${params.requestType}")
        // params was built with "POST", so only this branch runs for this request; the GET branch
        // matches the same callback wiring.
        if (params.requestType == "POST") {
            params.getPostCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call returns quietly instead of reporting a network failure.
                    if (call.isCanceled()) {
                        return
                    }
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: ${e.message}")
                    // OkHttp calls back on a background thread, so the failure is moved to the
                    // main thread before callback touches the UI.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled()) {
                        // The response body is closed before returning so the unused connection is
                        // released.
                        response.close()
                        return
                    }
                    OkHttpUtils.handleResult(params.url, response, SellerCentreMoneyQrData::class.java, callback)
                }
            })
        } else if (params.requestType == "GET") {
            params.getGetCall(request).enqueue(object : Callback {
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
                    OkHttpUtils.handleResult(params.url, response, SellerCentreMoneyQrData::class.java, callback)
                }
            })
        }
    }

    fun savePic() {
        logoBitmap?.let {
            val qrWidth = it.width
            val qrHeight = it.height
            // Half sizes centre the logo on a canvas 20px larger: a 200x150 logo gives a 220x170
            // canvas with mids 110 and 85, so it is drawn at (10,10) with a 10px white border.
            val joinWidth = qrWidth / 2
            val joinHeight = qrHeight / 2
            val newBitmap = Bitmap.createBitmap(qrWidth + 20, qrHeight + 20, Bitmap.Config.RGB_565)
            val canvas = Canvas(newBitmap)
            canvas.drawColor(Color.WHITE)
            val canvasWidth = canvas.width
            val canvasHeight = canvas.height
            val canvasMidWidth = canvasWidth / 2
            val canvasMidHeight = canvasHeight / 2
            canvas.drawBitmap(logoBitmap!!, (canvasMidWidth - joinWidth).toFloat(), (canvasMidHeight - joinHeight).toFloat(), null)
            // A millisecond timestamp in the name keeps repeated saves from reusing one file name.
            val fileName = TextUtils.concat("buckleCollect_", System.currentTimeMillis().toString(), ".png").toString()
            // Relies on moneyQrInfo, which onSuccess assigns before logoBitmap; the padded logo
            // goes to mergeBitmap2 as avatarBmp.
            mergeBitmap2(moneyQrInfo!!.shop_nickname, newBitmap)!!.saveToAlbum(Bitmap.CompressFormat.PNG, 100, fileName) { _, _ ->
                showToastLong("二维码已保存至相册")
            }
        }
    }

    private fun mergeBitmap2(nickName: String, avatarBmp: Bitmap): Bitmap? {
        // 创建画笔
        val paint = Paint()
        paint.color = Color.BLACK
        paint.isFakeBoldText = true
        paint.textSize = 50F
        // 创建和画布大小一样的bitmap对象
        val resultBitmap = Bitmap.createBitmap(1200, 1800, Bitmap.Config.RGB_565)

        // 最新的bitmap设置到画布上
        val canvas = Canvas(resultBitmap)
        // 画布填充白色
        canvas.drawColor(Color.WHITE)
        val options = BitmapFactory.Options()
        // With inScaled false the background decodes at its pixel size, so it lines up with the
        // fixed coordinates used on the 1200x1800 canvas.
        options.inScaled = false
        val topBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_receiving_payment, options)
        // drawBitmap scales when bitmap and canvas densities differ; matching the display density
        // keeps the background drawn 1:1.
        topBitmap.density = resources.displayMetrics.densityDpi
        canvas.drawBitmap(topBitmap, 0F, 0F, null)

        val canvasWidth = canvas.width
        val canvasHeight = canvas.height

        val canvasMidWidth = canvasWidth / 2

        // With CENTER alignment and each translate to x=600, every text line is centred
        // horizontally on the poster.
        paint.textAlign = Paint.Align.CENTER

        paint.color = Color.WHITE
        paint.textSize = 75F
        paint.isFakeBoldText = true
        paint.typeface = Typeface.DEFAULT_BOLD
        // Each save/restore pair undoes its translate, so the next line is positioned from the
        // canvas origin again.
        canvas.save()
        canvas.translate(canvasMidWidth.toFloat(), this.getTopY(paint, 530F))
        val title = "推荐使用布扣·支付"
        canvas.drawText(title, 0F, 0F, paint)
        canvas.restore()

        val data = moneyQrInfo!!.qrcode
        val qrWidth = 625
        val qrHeight = 640
        val qrLogoWidth = 0.25F
        // Builds a 625x640 QR from the server qrcode, giving QRCodeUtil avatarBmp and a 0.25 logo
        // ratio.
        val bitmap = QRCodeUtil.createQRCodeBitmap(data, qrWidth, qrHeight, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, avatarBmp, qrLogoWidth, null)

        // Centres the QR horizontally: a 625px-wide result starts at 600 - 312 = 288, with its top
        // fixed at y=735.
        canvas.drawBitmap(bitmap, (canvasMidWidth - bitmap.width / 2).toFloat(), 735F, null)

        paint.textSize = 45F
        paint.isFakeBoldText = false
        paint.typeface = Typeface.DEFAULT
        paint.color = Color.BLACK
        canvas.save()
        // The nickname is drawn in black at 45px with its top near y=1400, below the QR.
        canvas.translate(canvasMidWidth.toFloat(), this.getTopY(paint, 1400F))
        canvas.drawText(nickName, 0F, 0.0F, paint)
        canvas.restore()

        paint.color = Color.WHITE
        paint.textSize = 58F
        paint.isFakeBoldText = true
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.save()
        canvas.translate(canvasMidWidth.toFloat(), this.getTopY(paint, 1555F))
        val pay = "打开布扣、微信、支付宝[扫一扫]"
        canvas.drawText(pay, 0F, 0F, paint)
        canvas.restore()

        paint.textSize = 45F
        paint.isFakeBoldText = false
        paint.typeface = Typeface.DEFAULT
        canvas.save()
        canvas.translate(canvasMidWidth.toFloat(), this.getTopY(paint, 1658F))
        val hotLine = "客服热线:\t\t拨打400-000-0000"
        canvas.drawText(hotLine, 0F, 0F, paint)
        canvas.restore()
        return resultBitmap
    }

    /**
     * Returns baseY - fontMetrics.top, since the bottom terms cancel; top is negative, so with top
     * = -60 a baseY of 530 gives a baseline at 590, putting the text's top near baseY.
     */
    private fun getTopY(paint: Paint, baseY: Float): Float {//计算文字y坐标, 解决文字居中偏上问题
        val fontMetrics = paint.fontMetrics
        return baseY + (fontMetrics.bottom - fontMetrics.top) - fontMetrics.bottom
    }

    companion object {
        /**
         * Intent extra key that onCreate reads into logoUrl.
         */
        const val EXTRA_LOGO_URL = "extra_logo_url"
    }
}
