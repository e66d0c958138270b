/*
 * Handles the OkHttp result of a version check request. Failures print a stack trace, are logged
 * and are handed to callback on the main thread. Responses go to OkHttpUtils.handleResult to be
 * parsed as VersionData, and canceled calls produce no callback.
 */
package com.galretec.mine.ui

import com.galretec.common.bean.VersionData
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class NewShopCenterActivityCheckUpdateBuild1Callback(
    private val callback: OkHttpCallback<VersionData>?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A canceled call reports nothing, so a caller that cancels never sees a failure.
        if (call.isCanceled) return
        e.printStackTrace()
        LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // With no callback the body is never read, so the response is closed here to release the
        // connection.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        OkHttpUtils.handleResult(params.url, response, VersionData::class.java, callback)
    }
}
