/*
 * Base Application that stores itself and its application context in companion fields when
 * created, and offers a main-process setup routine for subclasses to call. That routine sets up
 * logging, routing and the signature check, sets the popup colour, clears all notifications, then
 * configures the shared HTTP client with timeouts, retries, caching and a token header read from
 * shared preferences. Both companion fields are lateinit, so nothing may read them before onCreate
 * has run.
 */
package com.galretec.common

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.common.UserInfoMgr
import com.galretec.common.extentions.sp
import com.galretec.common.utils.AndroidKTX
import com.galretec.common.utils.LogUtil
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.converter.SerializableDiskConverter
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.model.HttpHeaders

open class LibApp:Application() {
    companion object{
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: LibApp
        @JvmStatic
        lateinit var context: Context
        private const val TAG = "LibApp"
    }

    override fun onCreate() {
        super.onCreate()
        XXPermissions.setScopedStorage(true)
        app = this
        context = applicationContext
    }

    /**
     * Not called from onCreate here, so a subclass decides when, and whether, it runs.
     */
    protected fun initInMainProcess() {
        initAndroidKTX()
        val start = System.currentTimeMillis()
        ARouter.init(this)
        val finish = System.currentTimeMillis()
        LogUtil.d("LibApp"," ARouter.init(this) cost = ${finish-start}")

        //校验应用签名
        NdkMethods.signatureVerify(this)

        XPopup.setPrimaryColor(resources.getColor(R.color.colorAccent))

        //清除所有通知
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()

        // Must run before the block below, which uses the client instance this sets up. When a
        // stored token exists, a second token header taken from UserInfoMgr is added after the one
        // initEasyHttp built from the same preference.
        initEasyHttp()
        if (!TextUtils.isEmpty(sp().getString("pref_key_token","").toString())) {
            val headers = HttpHeaders()
            headers.put("token", UserInfoMgr.getToken())
            EasyHttp.getInstance().addCommonHeaders(headers)
        }
    }

    private fun initAndroidKTX() {
        AndroidKTX.init(this, false, "galretec", "galretec")
        //LogUtils相关配置
        val config = LogUtils.getConfig()
        config.setBorderSwitch(false) //打印边框
        config.setLogHeadSwitch(false) //头部信息
    }
    private fun initEasyHttp(){
        //EasyHttp配置
        EasyHttp.init(this) //默认初始化,必须放在第一个,以下为可选的配置
        val headers = HttpHeaders()
        // This header is added whether or not a token is stored; only the later header in
        // initInMainProcess checks for that.
        headers.put("token", sp().getString("pref_key_token","").toString())

        EasyHttp.getInstance()
            .debug("EasyHttp", false)
            .setReadTimeOut(60000)
            .setWriteTimeOut(60000)
            .setConnectTimeout(60000)
            .setRetryCount(3) //默认网络不好自动重试3次
            .setRetryDelay(500) //每次延时500ms重试
            .setCacheMode(CacheMode.NO_CACHE) //默认无缓存,CacheMode
            .setCacheTime(-1L) //默认缓存时间
            .setCacheDiskConverter(SerializableDiskConverter()) //默认缓存使用序列化转化
            .setCacheMaxSize(100L * 1024 * 1024) //默认缓存最大大小为100M
            .setCacheVersion(1)
            .addCommonHeaders(headers)
    }

}
