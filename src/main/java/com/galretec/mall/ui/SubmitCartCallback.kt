/*
 * Relays the OkHttp result of a cart submission to an optional OkHttpCallback of OrderDefault.
 * Failures are printed, logged and passed to onFailure on the main thread. Responses go to
 * OkHttpUtils.handleResult with the request URL and the OrderDefault class.
 */
package com.galretec.mall.ui

import com.galretec.common.bean.OrderDefault
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 提交购物车结果回调
 */
class SubmitCartCallback(
    private val callback: OkHttpCallback<OrderDefault>?,
    private val params: OkHttpUtils.RequestParams
) :  Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Cancelled calls produce no callback.
        if (call.isCanceled) {
            return
        }
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
        // Delivery moves to the main thread because OkHttp calls back on a worker thread.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A response nobody will read is closed to free its connection.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        callback?.let {
            OkHttpUtils.handleResult(
                params.url,
                response, OrderDefault::class.java,
                it
            )
        }
    }
}
