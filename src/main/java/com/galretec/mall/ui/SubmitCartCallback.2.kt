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

class SubmitCartCallback(
    private val callback: OkHttpCallback?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call ends silently, so the caller never hears of a failure.
        if (call.isCanceled()) {
            return
        }
        LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
        // OkHttp invokes this off the main thread, so the callback is posted to Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) { callback?.onFailure(e) }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // With no callback there is nobody to receive the parsed OrderDefault, so the body is left
        // unparsed.
        if (call.isCanceled() || callback == null) {
            return
        }
        OkHttpUtils.handleResult(
            params.url, response,
            OrderDefault::class.java, callback
        )
    }
}
