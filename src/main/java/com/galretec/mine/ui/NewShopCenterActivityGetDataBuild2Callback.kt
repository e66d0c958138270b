/*
 * Delivers the outcome of a seller centre index request to an optional typed callback. A canceled
 * call is dropped silently. An IO failure is logged and forwarded on the main thread. Any other
 * response is passed to OkHttpUtils.handleResult.
 */
package com.galretec.mine.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mine.bean.SellerCentreIndexData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class NewShopCenterActivityGetDataBuild2Callback(
    private val callback: OkHttpCallback<SellerCentreIndexData>?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) return
        LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing callback means the result has no receiver, so the response is closed without
        // being read.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        OkHttpUtils.handleResult(params.url, response, SellerCentreIndexData::class.java, callback)
    }
}
