/*
 * Relays the OkHttp outcome of a cart request to an optional MallGoodsDefault callback. Failures
 * are only logged, not printed, before they reach onFailure on the main thread. Responses are
 * passed to OkHttpUtils.handleResult with the request URL.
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

class ModifyCartCallback2(
    private val callback: OkHttpCallback<MallGoodsDefault>?,
    private val params: OkHttpUtils.RequestParams

) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) {
            return
        }
        LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
        // OkHttp delivers results off the main thread, which is why delivery switches to
        // Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Closing the unused response releases its connection.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        callback?.let {
            OkHttpUtils.handleResult(
                params.url,
                response, MallGoodsDefault::class.java,
                it
            )
        }
    }
}
