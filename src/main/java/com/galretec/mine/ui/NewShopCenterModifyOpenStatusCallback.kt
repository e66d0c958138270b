/*
 * Adapts an OkHttp Callback to an OkHttpCallback<ModifyShopperSettingData>. Cancelled calls are
 * dropped. A transport failure is logged and passed to the callback on the main dispatcher. A
 * response is handed to OkHttpUtils.handleResult with the request URL and target class.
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

class NewShopCenterModifyOpenStatusCallback(callback: OkHttpCallback<ModifyShopperSettingData>?, private val params: OkHttpUtils.RequestParams) : Callback {

    private val callback: OkHttpCallback<ModifyShopperSettingData>?

    init {
        this.callback = callback
    }

    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled()) {
            return
        }
        LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
        // OkHttp runs enqueue callbacks on its own worker threads, so the failure is moved to the
        // main dispatcher before it reaches the listener.
        GlobalScope.launch(Dispatchers.Main){
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            response.close()
            return
        }
        // With no listener there is nothing to deliver to, but the body is still closed so its
        // connection is released.
        if (callback == null) {
            response.close()
            return
        }
        OkHttpUtils.handleResult(params.url, response, ModifyShopperSettingData::class.java, callback)
    }
}
