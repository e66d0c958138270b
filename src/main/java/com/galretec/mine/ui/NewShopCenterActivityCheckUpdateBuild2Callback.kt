/*
 * Routes the result of a version check call to an optional OkHttpCallback typed for VersionData.
 * Errors are logged by message only, with no stack trace, and then delivered on the main thread.
 * Responses are parsed by OkHttpUtils.handleResult.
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

class NewShopCenterActivityCheckUpdateBuild2Callback(
    private val callback: OkHttpCallback<VersionData>?,
    private val params: OkHttpUtils.RequestParams
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled) return
        LogUtil.e(OkHttpUtils.TAG, "onFailure:${e.message}")
        // Launching on Dispatchers.Main moves the failure off OkHttp's worker thread, so the
        // callback can touch UI.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onFailure(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is left unread on this path, so the response must be closed to free the
        // connection.
        if (call.isCanceled || callback == null) {
            response.close()
            return
        }
        OkHttpUtils.handleResult(params.url, response, VersionData::class.java, callback)
    }
}
