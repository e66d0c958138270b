/*
 * Passes the result of an OkHttp call to an optional OkHttpCallback for MallGoodsDefault. A
 * cancelled call reports nothing to the listener. Failures are printed, logged and then forwarded
 * on the main dispatcher, and successful responses go to OkHttpUtils.handleResult.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.bean.MallGoodsDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class DelCartCallback1(private val callback: OkHttpCallback<MallGoodsDefault>?,
                       private val params: OkHttpUtils.RequestParams?): Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) {
            return
        }
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)

        // OkHttp calls onFailure on one of its own threads, so the listener is called from a
        // coroutine on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled) {
            // A cancelled call's response is closed here because nothing else will read it.
            response.close()
            return
        }
        if (null != callback) {
            OkHttpUtils.handleResult(params!!.url, response, MallGoodsDefault::class.java, callback)
        } else {
            // The response is also closed when there is no listener to receive the parsed result.
            response.close()
        }
    }
}
