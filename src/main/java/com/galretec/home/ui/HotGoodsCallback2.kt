/*
 * Connects an OkHttp request for HotSaleGoodsBean to an optional OkHttpCallback, sending network
 * errors to it on the main thread and passing uncancelled responses with the request url to
 * OkHttpUtils.handleResult.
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

class HotGoodsCallback2(private val callback: OkHttpCallback<HotSaleGoodsBean>?, private val params: OkHttpUtils.RequestParams) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) return
        LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
        GlobalScope.launch(Dispatchers.Main) { //子线程里切换为主线程
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Each early return closes the response first, because OkHttp expects every delivered
        // response to be closed to release its connection.
        if (call.isCanceled) { response.close(); return }
        if (callback == null) { response.close(); return }
        OkHttpUtils.handleResult(params.url, response, HotSaleGoodsBean::class.java, callback)
    }

}
