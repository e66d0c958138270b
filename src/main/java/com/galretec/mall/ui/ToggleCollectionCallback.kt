/*
 * Bridges an OkHttp Callback to an OkHttpCallback<OrderDefault> for the collection toggle request.
 * Failures are logged and posted to the main thread, and responses are handed to
 * OkHttpUtils.handleResult with the request URL.
 */
package com.galretec.mall.ui

import com.galretec.common.bean.OrderDefault
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ToggleCollectionCallback(
    private val callback: OkHttpCallback<OrderDefault>?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) return
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: ${e.message}")
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Cancelled calls close the response and stop, so neither handler is reached.
        if (call.isCanceled) {
            response.close()
            return
        }
        callback?.let { OkHttpUtils.handleResult(params.url, response, OrderDefault::class.java, it) }
        // With no listener the response is never handed on, so it is closed here instead.
        if (callback == null) response.close()
    }

}
