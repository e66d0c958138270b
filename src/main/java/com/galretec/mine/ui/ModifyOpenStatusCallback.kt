/*
 * Serves as the OkHttp Callback for the request that changes the shop's open status. A failure is
 * logged and then handed to the optional OkHttpCallback on Dispatchers.Main. A response goes to
 * OkHttpUtils.handleResult, which parses it as ModifyShopperSettingData, and only the url of
 * requestParams is used.
 */
package com.galretec.mine.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mine.bean.ModifyShopperSettingData

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ModifyOpenStatusCallback internal constructor(
    private val callback: OkHttpCallback<ModifyShopperSettingData>?,
    private val requestParams: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call is neither logged nor reported to the callback.
        if (call.isCanceled) return
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The response is closed here because nothing else will read it when the call was
        // cancelled or no callback was set.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        callback?.let {
            OkHttpUtils.handleResult(requestParams.url, response, ModifyShopperSettingData::class.java, it)
        }
    }

}
