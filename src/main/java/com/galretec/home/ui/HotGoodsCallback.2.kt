package com.galretec.home.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.home.beans.HotSaleGoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class HotGoodsCallback(private val callback: OkHttpCallback?, private val params: OkHttpUtils.RequestParams) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call reports nothing, so callers that cancel never receive onFailure.
        if (call.isCanceled()) {
            return
        }
        LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
        // Report the failure on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // With no callback or a cancelled call, the response is neither parsed nor passed on.
        if (!call.isCanceled() && callback != null) {
            OkHttpUtils.handleResult(params.url, response, HotSaleGoodsBean::class.java, callback)
        }
    }
}
