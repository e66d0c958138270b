/*
 * Relays the OkHttp result of a request for CartDefault data to an optional OkHttpCallback.
 * Failures are logged and passed to onFailure on the main thread. Responses go to
 * OkHttpUtils.handleResult with the request URL and the CartDefault class.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.bean.CartDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class NewShoppingCartInitDataCallback(
    private val callback: OkHttpCallback<CartDefault>?,
    private val params: OkHttpUtils.RequestParams
) :  Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call is dropped silently, so the callback never hears of it.
        if (call.isCanceled) {
            return
        }
        LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is closed when nothing will read it.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        callback?.let {
            OkHttpUtils.handleResult(
                params.url,
                response, CartDefault::class.java,
                it
            )
        }
    }
}
