/*
 * Routes the result of a MallGoodsDefault request to an optional OkHttpCallback. It prints and
 * logs failures before passing them on, and hands responses to OkHttpUtils.handleResult.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.bean.MallGoodsDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class GetGoodsDetailsCallback1(private val callback: OkHttpCallback<MallGoodsDefault>?,
																															private val params: OkHttpUtils.RequestParams?): Callback {
				override fun onFailure(call: Call, e: IOException) {
								// Cancellation is treated as silence, so neither logging nor the
								// listener's onFailure runs.
								if (call.isCanceled) {
												return
								}
								e.printStackTrace()
								LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
								// The failure crosses from OkHttp's worker thread onto the main
								// dispatcher before reaching the listener.
								GlobalScope.launch(Dispatchers.Main) {
												callback?.onFailure(e)
								}
				}

				override fun onResponse(call: Call, response: Response) {
								if (call.isCanceled || callback == null) {
												response.close()
												return
								}
								if (callback != null) {
												// The response is not closed here; handleResult
												// receives it together with the URL from params and
												// the target class.
												OkHttpUtils.handleResult(params!!.url, response, MallGoodsDefault::class.java, callback)
								}
				}

}
