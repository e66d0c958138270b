package com.galretec.common.utils

import android.os.Handler
import android.os.Looper
import com.galretec.common.interfaces.OkHttpCallback
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The app's HTTP helper over OkHttp: form POST (or GET query) of the body parameters, the reply
 * parsed with Gson into the callback's type and delivered on the main thread. A reply whose
 * "status" is "0000" goes to onSuccess; any other status goes to onError with the status as a
 * number ("0002" gives 2) and the reply's "message"; a failed call, an HTTP error or an
 * unreadable reply goes to onFailure.
 */
object OkHttpUtils {
    const val TAG = "OkHttpUtils"

    private const val STATUS_OK = "0000"

    @JvmStatic
    val client: OkHttpClient = OkHttpClient()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(url: String): RequestParams = RequestParams(url, "POST")

    inline fun <reified T : Any> build(params: RequestParams, callback: OkHttpCallback<T>) {
        params.build(callback, T::class.java)
    }

    /**
     * Reads the reply of url (on OkHttp's thread) and hands the outcome to callback on the main
     * thread.
     */
    fun <T : Any> handleResult(url: String, response: Response, clazz: Class<T>, callback: OkHttpCallback<T>) {
        val body: String
        try {
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code()} ${response.message()}")
            }
            body = response.body()?.string() ?: ""
        } catch (e: IOException) {
            LogUtil.e(TAG, "$url: ${e.message}")
            mainHandler.post { callback.onFailure(e) }
            return
        }
        LogUtil.d(TAG, "$url -> $body")
        try {
            val json = JsonParser().parse(body).asJsonObject
            val status = json.get("status").asText()
            if (status == STATUS_OK) {
                val data = GsonUtils.gson.fromJson(json, clazz)
                mainHandler.post { callback.onSuccess(data) }
            } else {
                val code = status?.toIntOrNull() ?: -1
                val message = json.get("message").asText() ?: ""
                mainHandler.post { callback.onError(code, message) }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "$url: ${e.message}")
            mainHandler.post { callback.onFailure(e) }
        }
    }

    private fun JsonElement?.asText(): String? =
        if (this == null || isJsonNull) null else asString

    /**
     * Cancels every queued or running call tagged with tag; cancelled calls report nothing.
     */
    fun cancelTag(tag: Any?) {
        if (tag == null) return
        for (call in client.dispatcher().queuedCalls()) {
            if (call.request().tag() === tag) call.cancel()
        }
        for (call in client.dispatcher().runningCalls()) {
            if (call.request().tag() === tag) call.cancel()
        }
    }

    /**
     * One request: its url, "POST" or "GET", a tag for cancelTag and the body parameters.
     */
    class RequestParams(val url: String, val requestType: String) {
        private var tag: Any? = null
        private val body = LinkedHashMap<String, String>()

        fun withTag(tag: Any?): RequestParams {
            this.tag = tag
            return this
        }

        /** A null value is sent as "". */
        fun addBody(key: String, value: Any?): RequestParams {
            body[key] = value?.toString() ?: ""
            return this
        }

        fun addBodyAll(params: Map<String, *>): RequestParams {
            for ((key, value) in params) {
                addBody(key, value)
            }
            return this
        }

        /** The call that posts the body parameters as a form to the builder's url. */
        fun getPostCall(builder: Request.Builder): Call {
            val form = FormBody.Builder()
            for ((key, value) in body) {
                form.add(key, value)
            }
            builder.post(form.build()).tag(tag)
            return client.newCall(builder.build())
        }

        /** The call that gets url with the body parameters as its query. */
        fun getGetCall(builder: Request.Builder): Call {
            val httpUrl = HttpUrl.get(url).newBuilder()
            for ((key, value) in body) {
                httpUrl.addQueryParameter(key, value)
            }
            builder.url(httpUrl.build()).get().tag(tag)
            return client.newCall(builder.build())
        }

        fun <T : Any> build(callback: OkHttpCallback<T>, clazz: Class<T>) {
            val builder = Request.Builder().url(url)
            LogUtil.d(TAG, "build requestType = $requestType $url $body")
            val call = if (requestType == "GET") getGetCall(builder) else getPostCall(builder)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled) return
                    LogUtil.e(TAG, "onFailure: ${e.message}")
                    mainHandler.post { callback.onFailure(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled) {
                        response.close()
                        return
                    }
                    handleResult(url, response, clazz, callback)
                }
            })
        }

        inline fun <reified T : Any> build(callback: OkHttpCallback<T>) {
            build(callback, T::class.java)
        }
    }
}
