/*
 * Forwards an OkHttp call's result to an optional OkHttpCallback expecting CartDefault. Failures
 * are logged by message and then delivered on the main dispatcher. Responses for live calls with a
 * listener go to OkHttpUtils.handleResult.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.bean.CartDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class InitDataCallback2(private val callback: OkHttpCallback<CartDefault>?,
																											private val params: OkHttpUtils.RequestParams?): Callback {
				override fun onFailure(call: Call, e: IOException) {
								// A cancelled call's failure is dropped without logging.
								if (call.isCanceled) {
												return
								}
								LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
								GlobalScope.launch(Dispatchers.Main) {
												callback?.onFailure(e)
								}
				}

				override fun onResponse(call: Call, response: Response) {
								// The response is closed on this early exit, since no one
								// downstream will consume it.
								if (call.isCanceled || callback == null) {
												response.close()
												return
								}
								if (callback != null) {
												// Reaching this line needs a non-null params, whose
												// url is asserted non-null here.
												OkHttpUtils.handleResult(params!!.url, response, CartDefault::class.java, callback)
								}
				}
}
