/*
 * Handles the result of an asynchronous HotSaleGoodsBean request for an optional listener. Errors
 * from cancelled calls are dropped; others are printed, logged under OkHttpUtils.TAG and sent to
 * the listener on the main thread, while a response is either closed unused or given to
 * OkHttpUtils.handleResult with the request url.
 */
package com.galretec.home.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.home.beans.HotSaleGoodsBean
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HotGoodsCallback(private val callback: OkHttpCallback<HotSaleGoodsBean>?, private val params: OkHttpUtils.RequestParams) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) return
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: ${e.message}")
        // 子线程中，切换为主线程
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled) {
            response.close()
            return
        }
        if (callback == null) {
            response.close()
            return
        }
        // The null check above lets callback pass here as non-null.
        OkHttpUtils.handleResult(params.url, response, HotSaleGoodsBean::class.java, callback)
    }
}
