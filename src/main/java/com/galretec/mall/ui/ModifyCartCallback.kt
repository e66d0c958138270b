/*
 * Forwards the OkHttp result of a cart-modifying request to an optional OkHttpCallback of
 * MallGoodsDefault. Failures go to its onFailure on the main thread, and responses go to
 * OkHttpUtils.handleResult along with the request URL.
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

class ModifyCartCallback(
    private val callback: OkHttpCallback<MallGoodsDefault>?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Cancelled calls report nothing.
        if (call.isCanceled) {
            return
        }
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // When there is no callback or the call was cancelled, the body is closed here so its
        // connection is released.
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
