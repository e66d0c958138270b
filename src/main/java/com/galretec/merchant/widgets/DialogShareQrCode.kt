/*
 * Shows a centered popup with a QR code for url, the shop name and the invite code, and builds a
 * shareable invite image. getImage posts to the server and downloads the returned background with
 * Glide. mergeBitmap then draws a full-size QR code onto that background, and the result is kept
 * in resultBitmap. The share button opens a bottom PopupWindow whose actions differ in their
 * source. The WeChat actions rebuild the merged image from item each time. The QQ, Qzone and save
 * actions write resultBitmap to a fixed file on an IO thread and continue on the main thread with
 * its path. onCreate must run first because it sets api, mTencent and binding, and each action
 * returns early until the network and download steps have filled item or resultBitmap.
 */
package com.galretec.merchant.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.galretec.common.extentions.dp
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.extentions.load
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.OkHttpUtils
import com.galretec.merchant.R
import com.galretec.merchant.utils.Logout
import com.galretec.merchant.utils.ThreadManager
import com.galretec.merchant.utils.WeChatUtil
import com.galretec.mine.bean.InviteImageData
import com.galretec.mine.bean.InviteImageItem
import com.galretec.mine.databinding.DialogShareQrCodeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.yzq.zxinglibrary.encode.CodeCreator

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor context is cast to Activity in many places, so it must be an Activity or those
 * casts throw ClassCastException.
 */
class DialogShareQrCode(
    context: Context,
    val url: String,
    val inviteCode: String,
    val nickName: String
) :
    CenterPopupView(context) {
    /**
     * Built lazily by the first showPopWindow call and reused on every later call.
     */
    private var popWindow: PopupWindow? = null

    private var _binding: DialogShareQrCodeBinding? = null
    /**
     * Non-null only after onCreate binds the view, so reading binding earlier throws because of
     * the !! assertion.
     */
    private val binding get() = _binding!!

    private var api: IWXAPI? = null
    /**
     * Set only by getImage's onSuccess. While it is null, both WeChat send methods return without
     * doing anything.
     */
    var item: InviteImageItem? = null

    //腾讯QQ分享
    private var mTencent: Tencent? = null

    private val WRITE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Side length in pixels of the WeChat thumbnail. Any merged image is scaled to 150x150, so the
     * thumbnail's aspect ratio is not preserved.
     */
    private val THUMB_SIZE = 150
    /**
     * Merged invite image produced by getImage. The QQ, Qzone and save actions do nothing while it
     * is still null.
     */
    var resultBitmap: Bitmap? = null

    override fun onCreate() {
        api = WXAPIFactory.createWXAPI(context as Activity, "YOUR_WECHAT_APP_ID", false)
        // This guard keeps the QQ SDK instance to one per dialog even if onCreate runs again,
        // while api is recreated on every run.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID",
                context as Activity,
                "com.tencent.qq.fileprovider"
            )
        }
        // popupImplView holds the layout returned by getImplLayoutId, so this binding only works
        // with that layout.
        _binding = DialogShareQrCodeBinding.bind(popupImplView)

        // This 167.dp QR code is only the on-screen preview. The shared image gets its own QR code
        // sized from item.
        val bm = CodeCreator.createQRCode(url, 167.dp, 167.dp, null)
        binding.ivQRCode.load(bm)
        binding.tvShopName.text = nickName
        binding.tvInviteCode.text = "邀请码：$inviteCode"

        // The request is asynchronous, so resultBitmap stays null for a while after the dialog
        // opens.
        getImage()

        binding.shareNow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val curClickTime = System.currentTimeMillis()
                // Clicks within 800 ms of the last accepted click are ignored. For example, if the
                // last accepted click was at 10,000 ms, a click at 10,500 ms is dropped (500 ≤
                // 800) and one at 10,900 ms is accepted. A view that implements Checkable bypasses
                // the check.
                if (curClickTime - binding.shareNow.lastClickTime > 800 || binding.shareNow is Checkable) {
                    binding.shareNow.lastClickTime = curClickTime
                    showPopWindow()
                }
            }
        })
    }

    /**
     * The request is tagged with context, and only the first entry of the response's info is used.
     */
    private fun getImage() {
        val request = OkHttpUtils.RequestParams(
            AppConfig.baseCommonUrl + "member/invite_image.html",
            "POST"
        ).withTag(context)

        val callback = object : OkHttpCallback<InviteImageData>() {
            override fun onSuccess(bean: InviteImageData) {
                item = bean.info[0]

                Glide.with(context).asBitmap().load(item!!.thumb)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The QR code is drawn at the template's own pixel size, and
                            // mergeBitmap places it at left_px/top_px.
                            val height = item!!.height_px.toInt()
                            val width = item!!.width_px.toInt()
                            val bm = CodeCreator.createQRCode(url, width, height, null)
                            // Stored on the field, where the file-based share and save actions
                            // read it later.
                            resultBitmap  = mergeBitmap(resource, bm, item!!)
                        }
                    })
            }

            // Errors and failures are ignored, which leaves item and resultBitmap null, so every
            // share action later returns early.
            override fun onError(code: Int, msg: String) {

            }

            override fun onFailure(e: Exception) {
            }

        }

        request.build(callback)
    }

    /**
     * The first call inflates and wires the bottom sheet, and later calls only show it again.
     * Showing it dims the activity window and then closes this centered popup, so only the sheet
     * remains.
     */
    fun showPopWindow() {
        if (popWindow == null) { //没有弹出框的时候创建弹出框
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val popView = inflater.inflate(R.layout.popup_invite_share, null)

            val tvClose = popView.findViewById<TextView>(R.id.tv_share_close)
            val tvWx = popView.findViewById<TextView>(R.id.tv_share_wx)
            val tvFriends = popView.findViewById<TextView>(R.id.tv_share_friends)
            val tvQQ = popView.findViewById<TextView>(R.id.tv_share_QQ)
            val tvQzone = popView.findViewById<TextView>(R.id.tv_share_qqZone)
            val tvSave = popView.findViewById<TextView>(R.id.tv_share_save)

            tvSave.text = "保存本地"
            // setCompoundDrawables draws only within a drawable's existing bounds, so the bounds
            // are set to the intrinsic minimum size first.
            val saveImage: Drawable = resources.getDrawable(R.drawable.icon_share_save)
            saveImage.setBounds(
                0,
                0,
                saveImage.minimumWidth,
                saveImage.minimumHeight
            )
            tvSave.setCompoundDrawables(null, saveImage, null, null)

            // Every action dismisses the sheet first, which runs the dismiss listener that
            // restores full window opacity, and then starts its share.
            tvClose.setOnClickListener {
                popWindow!!.dismiss()
            }

            tvWx.setOnClickListener {
                popWindow!!.dismiss()
                send2WxChat()
            }

            tvFriends.setOnClickListener {
                popWindow!!.dismiss()
                send2WxFriendCircle()
            }

            tvQQ.setOnClickListener {
                popWindow!!.dismiss()
                go2QQ()
            }

            tvQzone.setOnClickListener {
                popWindow!!.dismiss()
                go2QQZone()
            }

            tvSave.setOnClickListener {
                popWindow!!.dismiss()
                saveBitmap2Local()
            }

            popWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popWindow!!.isFocusable = true // 设置PopupWindow可获得焦点

            popWindow!!.isOutsideTouchable = true // 点击外部可关闭

            popWindow!!.setBackgroundDrawable(BitmapDrawable()) // 注意：只有设置了PopupWindow的背景才能点击外部自动关闭

            popWindow!!.animationStyle = R.style.anim_menu_bottombar //设置动画

            // Undoes the 0.8 alpha applied when the sheet is shown, however the sheet was closed.
            popWindow!!.setOnDismissListener {
                val lp = (context as Activity).window.attributes
                lp.alpha = 1.0f
                (context as Activity).window.attributes = lp
            }

        }
        // If the sheet is already showing, nothing happens, including the dismissal of this popup.
        if (!popWindow!!.isShowing) { // 如果没有显示，就显示
            //window透明度,0为透明,1为不透明
            val lp = (context as Activity).window.attributes
            lp.alpha = 0.8f
            (context as Activity).window.attributes = lp
            popWindow!!.showAtLocation(
                (context as Activity).window.decorView,
                Gravity.BOTTOM,
                0,
                0
            )
            // This closes the centered popup, while the bottom sheet stays open and still calls
            // this object's share methods.
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_qr_code
    }

    //构建一个唯一标识
    private fun buildTransaction(type: String?): String {
        // The result is the type followed by the current time in milliseconds: "img" at 12345 ms
        // gives "img12345", and a null type gives "12345".
        return (if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis())
    }

    /**
     * Downloads the background again and rebuilds a merged image from item instead of using
     * resultBitmap, so it works once item is set, even before the first merge finishes. It sends
     * the image to a WeChat chat.
     */
    fun send2WxChat() {
        if (item == null) {
            return
        }

        Glide.with(this).asBitmap().load(item!!.thumb).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val height = item!!.height_px.toInt()
                val width = item!!.width_px.toInt()

                val bm = CodeCreator.createQRCode(url, width, height, null)

                // This local shadows the field of the same name, so the field keeps its own
                // bitmap.
                val resultBitmap: Bitmap = mergeBitmap(resource, bm, item!!)
                val imgObj = WXImageObject(resultBitmap)

                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                // 设置缩略图
                val thumbBmp = Bitmap.createScaledBitmap(
                    resultBitmap,
                    THUMB_SIZE,
                    THUMB_SIZE,
                    true
                )
                // Only the local merged bitmap is recycled here, after the thumbnail has been
                // scaled from it. The field resultBitmap is untouched.
                resultBitmap.recycle()
                msg.thumbData = WeChatUtil.bmpToByteArray(thumbBmp, true)

                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession

                // 调用api接口，发送数据到微信
                api?.sendReq(req)
            }

        })

    }

    /**
     * Same flow as send2WxChat, but the request targets the WeChat timeline scene. Here api is
     * dereferenced with !!, so this throws if onCreate never ran.
     */
    fun send2WxFriendCircle() {
        if (item == null) {
            return
        }
        Glide.with(this).asBitmap().load(item!!.thumb).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val height = item!!.height_px.toInt()
                val width = item!!.width_px.toInt()

                val bm = CodeCreator.createQRCode(url, width, height, null)

                val resultBitmap : Bitmap = mergeBitmap(resource, bm, item!!)
                val imgObj = WXImageObject(resultBitmap)

                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                // 设置缩略图
                val thumbBmp = Bitmap.createScaledBitmap(
                    resultBitmap,
                    THUMB_SIZE,
                    THUMB_SIZE,
                    true
                )
                resultBitmap.recycle()
                msg.thumbData = WeChatUtil.bmpToByteArray(thumbBmp, true)

                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneTimeline

                // 调用api接口，发送数据到微信
                api!!.sendReq(req)
            }

        })
    }

    //合成bitmap
    fun mergeBitmap(
        resource: Bitmap,
        bitmap: Bitmap,
        item: InviteImageItem
    ): Bitmap {
        // The canvas size comes from width_bj/height_bj, and RGB_565 stores no alpha channel. The
        // background is drawn at the origin without scaling, so any part larger than the canvas is
        // cut off. For example, with left_px 200, top_px 900 and a 350-pixel QR code, the code
        // covers x 200–550 and y 900–1250.
        val resultBitmap =
            Bitmap.createBitmap(item.width_bj.toInt(), item.height_bj.toInt(), Bitmap.Config.RGB_565)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(resource, 0f, 0f, null)
        canvas.drawBitmap(
            bitmap,
            item.left_px.toInt().toFloat(),
            item.top_px.toInt().toFloat(),
            null
        )
        return resultBitmap
    }

    /**
     * Only a completed QQ share is logged, and errors and cancellations are ignored.
     */
    var qqShareListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any) {
            Logout.e("share----complete---qq", response.toString())
        }

        override fun onError(e: UiError) {}

        override fun onCancel() {}
    }

    var qZoneShareListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any) {}

        override fun onError(e: UiError) {}

        override fun onCancel() {}
    }

    /**
     * 分享到qq
     *
     */
    fun go2QQ() {
        // Returns silently until getImage has produced the merged image.
        if (resultBitmap == null) {
            return
        }

        // Replaces any existing buckleShare.jpg in the share path with resultBitmap encoded as
        // PNG, where Android ignores the quality value of 90. The work runs on an IO thread, and
        // results are delivered on the main thread.
        Observable.create<String?> { subscriber ->
            val appDir = File(AppConfig.getDefaultSharePath())
            Logout.e("share----appDir",AppConfig.getDefaultSharePath())
            val file = File(appDir, "buckleShare.jpg")
            if (file.exists()) {
                file.delete()
            }

            try {
                FileOutputStream(file).use { fos ->
                    resultBitmap!!.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                }
                subscriber.onNext(file.absolutePath)
                subscriber.onCompleted()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                subscriber.onError(e)
                return@create
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
                return@create
            }

            val destfileStr = file.absolutePath
            Logout.e("destfileStr=======", destfileStr)
            subscriber.onNext(destfileStr)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String?>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onCompleted() {}
                // Write failures are dropped with no message to the user, unlike in
                // saveBitmap2Local.
                override fun onError(e: Throwable) {}
                override fun onNext(s: String?) {
                    // Opens the QQ share for each path that is emitted.
                    connectQQ(s)
                }
            })
    }

    /**
     * 链接qq分享；
     */
    fun connectQQ(bitmapUrl: String?) {
        // The key names and values are passed unchanged to the QQ SDK's shareToQQ, with the image
        // referenced by its local absolute path.
        val params = Bundle()
        val mImageFileObj = File(bitmapUrl)
        val destfileStr = mImageFileObj.absolutePath
        params.putString("imageLocalUrl", destfileStr)
        params.putString("appName", "布扣")
        params.putInt("req_type", 5)
        params.putInt("cflag", 0) //QQ好友

        doShareToQQ(params)
    }

    /**
     * 分享到QQ好友
     *
     * @param params 分享参数
     */
    private fun doShareToQQ(params: Bundle) {
        // Does nothing if onCreate never created the SDK instance.
        if (mTencent != null) {
            mTencent!!.shareToQQ(context as Activity, params, qqShareListener)
        }
    }

    /**
     * Wraps the single image path in a list and passes the same bundle first to publishToQzone and
     * then, through doShareToQzone, to shareToQzone.
     */
    fun shareQQZone(bitmap: String?) {
        val bundle = Bundle()
        val mImageFileObj = File(bitmap)
        val imgUrlList = ArrayList<String>()
        imgUrlList.add(mImageFileObj.absolutePath)
        bundle.putInt(
            "req_type",
            3
        ) //分享类型
        bundle.putString("summary", "摘要")
        bundle.putStringArrayList("imageUrl", imgUrlList) //图片本地地址

        //视频地址
        bundle.putString("videoPath", "本地视频地址")

        mTencent!!.publishToQzone(
            context as Activity,
            bundle,
            qZoneShareListener
        )

        doShareToQzone(bundle)
    }

    /**
     * 在主线程分享到QQ空间
     *
     * @param bundle 分享参数
     */
    private fun doShareToQzone(bundle: Bundle) {
        // The share runs inside a posted Runnable, so it happens after shareQQZone returns, and
        // mTencent is checked at the time it runs.
        ThreadManager.getMainHandler().post(Runnable {
            if (mTencent != null) {
                mTencent!!.shareToQzone(context as Activity, bundle, qZoneShareListener)
            }
        })
    }

    /**
     * Writes resultBitmap to the same fixed file that the QQ and Qzone actions use, so each run
     * overwrites the file left by any earlier action.
     */
    fun saveBitmap2Local() {
        if (resultBitmap == null) {
            return
        }
        Observable.create(Observable.OnSubscribe<String> { subscriber ->
            val appDir =
                File(AppConfig.getDefaultSharePath())
            val file = File(appDir, "buckleShare.jpg")

            if (file.exists()) {
                file.delete()
            }

            try {
                FileOutputStream(file).use { fos ->
                    resultBitmap!!.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                }
                subscriber.onNext(file.absolutePath)
                subscriber.onCompleted()

            } catch (e: FileNotFoundException) {
                e.printStackTrace();
                subscriber.onError(e)
            } catch (e: IOException) {
                e.printStackTrace();
                subscriber.onError(e)
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String?>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onCompleted() {}

                // Shows a failure toast only when creating or writing the file throws.
                override fun onError(e: Throwable) {
                    Toast.makeText(
                        context,
                        "图片保存失败",
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onNext(path: String?) {
                    // An empty or null path skips the gallery step and the success toast.
                    if (!TextUtils.isEmpty(path)) {
                        val split = path!!.split("/".toRegex())
                            .toTypedArray()
                        val fileName = split[split.size - 1]

                        // 把文件插入到系统图库
                        context.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://$path")
                            )
                        )
                        Toast.makeText(
                            context,
                            "图片保存图库成功",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * 去qq空间分享
     */
    fun go2QQZone() {
        // Mirrors go2QQ, including the write to the fixed file on an IO thread, but continues with
        // shareQQZone on the main thread.
        if (resultBitmap == null) {
            return
        }
        Observable.create<String?> { subscriber ->
            val appDir =
                File(AppConfig.getDefaultSharePath())
            val file = File(appDir, "buckleShare.jpg")

            if (file.exists()) {
                file.delete()
            }

            try {
                FileOutputStream(file).use { fos ->
                    resultBitmap!!.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                }
                subscriber.onNext(file.absolutePath)
                subscriber.onCompleted()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                subscriber.onError(e)
                return@create
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
                return@create
            }

            val destfileStr = file.absolutePath
            subscriber.onNext(destfileStr)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String?>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onCompleted() {}
                // A failure to write the file ends the Qzone share silently.
                override fun onError(e: Throwable) {}
                override fun onNext(s: String?) {
                    shareQQZone(s)
                }
            })
    }
}
