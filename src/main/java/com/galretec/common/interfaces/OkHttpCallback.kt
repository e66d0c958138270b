package com.galretec.common.interfaces

/**
 * Outcome of an OkHttpUtils request, delivered on the main thread: the parsed reply when its
 * status is "0000", else the status as a number with the reply's message, or the exception when
 * the call or the parsing failed.
 */
abstract class OkHttpCallback<T> {
    abstract fun onSuccess(data: T)

    abstract fun onError(code: Int, msg: String)

    abstract fun onFailure(e: Exception)
}
