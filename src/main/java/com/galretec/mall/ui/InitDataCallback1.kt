/*
 * Connects an OkHttp call to an optional OkHttpCallback expecting CartDefault. Responses to live
 * calls are parsed by OkHttpUtils.handleResult into that type. Failures are printed, logged and
 * then sent to the listener on the main dispatcher.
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

class InitDataCallback1(private val callback: OkHttpCallback<CartDefault>?,
																											private val params: OkHttpUtils.RequestParams?): Callback {
				override fun onFailure(call: Call, e: IOException) {
								if (call.isCanceled) {
												return
								}
								// The stack trace is printed and the message logged before the
								// failure is forwarded.
								e.printStackTrace()
								LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
								GlobalScope.launch(Dispatchers.Main) {
												callback?.onFailure(e)
								}
				}

				override fun onResponse(call: Call, response: Response) {
								// The response is closed when the call was cancelled or nobody is
								// listening, so its connection is released.
								if (call.isCanceled || callback == null) {
												response.close()
												return
								}
								if (callback != null) {
												// CartDefault::class.java tells handleResult which
												// type to build from the response.
												OkHttpUtils.handleResult(params!!.url, response, CartDefault::class.java, callback)
								}
				}

}
