/*
 * Kotlin helpers for dp and sp conversion using the system display metrics, colour lookup, text
 * checks, half-up rounding and logging, each with a distinct JVM name for Java callers.
 */
package com.galretec.common.extentions

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.galretec.common.LibApp
import java.math.BigDecimal
import java.math.RoundingMode

/** dp to px. */
val Int.dp: Int
    /**
     * The getter is renamed because every Kotlin getDp form would otherwise compile to the same
     * static getDp(int). toInt truncates, so 3 at density 1.5 gives 4.
     */
    @JvmName("dpOf")
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

fun Int.getDp(): Int = dp

@JvmName("dpToPx")
fun getDp(value: Int): Int = value.dp

/** sp to px. */
val Int.sp: Int
    @JvmName("spOf")
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

@JvmName("spToPx")
fun getSp(value: Int): Int = value.sp

/** The app's default SharedPreferences. */
fun sp(): SharedPreferences = LibApp.context.let {
    // The package name plus _preferences is the file name used by the platform's default shared
    // preferences.
    it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** Colour of a colour resource. */
fun color(res: Int): Int = ContextCompat.getColor(LibApp.context, res)

val Int.color: Int
    @JvmName("colorOf")
    get() = color(this)

@JvmName("colorOfRes")
fun Int.color(): Int = color(this)

/** Not null and not empty. */
fun CharSequence?.valid(): Boolean = !isNullOrEmpty()

/**
 * Renamed so it does not clash with the extension valid, which also compiles to a static
 * valid(CharSequence).
 */
@JvmName("validText")
fun valid(s: CharSequence?): Boolean = s.valid()

fun CharSequence?.notValid(): Boolean = !valid()

/** [value] rounded half up to [scale] places, e.g. roundUp(28.0, 2) is "28.00". */
fun roundUp(value: Double, scale: Int): String =
    BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

/**
 * A null msg logs the text null instead of throwing.
 */
fun logd(tag: String, msg: Any?) {
    Log.d(tag, msg.toString())
}

fun loge(tag: String, msg: Any?) {
    Log.e(tag, msg.toString())
}
