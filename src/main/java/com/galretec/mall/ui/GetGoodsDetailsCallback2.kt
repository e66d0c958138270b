/*
 * Forwards an OkHttp call's outcome to an optional OkHttpCallback typed to MallGoodsDefault.
 * Failures are logged with their message only and then passed to the listener on the main
 * dispatcher. Responses go to OkHttpUtils.handleResult.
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

class GetGoodsDetailsCallback2(private val callback: OkHttpCallback<MallGoodsDefault>?,
																															private val params: OkHttpUtils.RequestParams?): Callback {
				override fun onFailure(call: Call, e: IOException) {
								if (call.isCanceled) {
												return
								}
								LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
								GlobalScope.launch(Dispatchers.Main) {
												callback?.onFailure(e)
								}
				}

				override fun onResponse(call: Call, response: Response) {
								// A cancelled call and a missing listener both end with the
								// response closed and no further work.
								if (call.isCanceled || callback == null) {
												response.close()
												return
								}
								if (callback != null) {
												// params must be non-null when a listener is
												// present, because its url is read with a non-null
												// assertion.
												OkHttpUtils.handleResult(params!!.url, response, MallGoodsDefault::class.java, callback)
								}
				}
}
