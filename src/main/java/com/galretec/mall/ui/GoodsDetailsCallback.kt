/*
 * Adapts an OkHttp Callback to an OkHttpCallback for a goods details request. Failures are logged
 * and forwarded on the main thread, and responses go to OkHttpUtils.handleResult as
 * MallGoodsDefault.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.bean.MallGoodsDefault
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class GoodsDetailsCallback(
    private val callback: OkHttpCallback<MallGoodsDefault>?,
    private val params: OkHttpUtils.RequestParams
): Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call reports nothing, so a cancelled request never reaches the listener.
        if(call.isCanceled) return
        LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
        GlobalScope.launch(Dispatchers.Main) { callback?.onFailure(e) }
    }

    override fun onResponse(call: Call, response: Response) {
        // Responses that nobody will read are closed here to release the body.
        if(call.isCanceled || callback == null) { response.close(); return }
        OkHttpUtils.handleResult(params.url, response, MallGoodsDefault::class.java, callback ?: return)
    }
}
