package com.galretec.common.utils

import android.app.Application
import android.content.Context

/**
 * Start-up settings handed over by LibApp: the application context, whether debug logging is on,
 * the default log tag and the SharedPreferences name.
 */
object AndroidKTX {
    lateinit var context: Context
    var isDebug = true
    var defaultLogTag = "galretec"
    var sharedPrefName = "galretec"

    fun init(context: Application, isDebug: Boolean, defaultLogTag: String, sharedPrefName: String) {
        this.context = context
        this.isDebug = isDebug
        this.defaultLogTag = defaultLogTag
        this.sharedPrefName = sharedPrefName
    }
}
