package com.galretec.common.extentions

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galretec.common.R

/**
 * Time of the last accepted click on this view, kept in the view's tags (0 before the first one).
 */
var View.lastClickTime: Long
    @JvmName("lastClickTimeOf")
    get() = getTag(R.id.extentions_last_click_time) as? Long ?: 0L
    @JvmName("lastClickTimeTo")
    set(value) = setTag(R.id.extentions_last_click_time, value)

fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/**
 * Click listener that drops a click coming within [time] ms of the last accepted one.
 * Checkable views are never throttled.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(it as T)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * Sets the left margin, in px.
 */
fun View.margin(leftMargin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.leftMargin = leftMargin
    params.marginStart = leftMargin
    layoutParams = params
}

/**
 * Loads an image URL with Glide. [placeholder] shows while loading; [error] (or its other names
 * [errorPlaceholder]) when it fails; [defRes] stands for either one not given. 0 means none.
 */
fun ImageView.load(
    url: String?,
    placeholder: Int = 0,
    error: Int = 0,
    errorPlaceholder: Int = 0,
    defRes: Int = 0
) {
    val holder = if (placeholder != 0) placeholder else defRes
    val err = if (error != 0) error else if (errorPlaceholder != 0) errorPlaceholder else defRes
    var options = RequestOptions()
    if (holder != 0) options = options.placeholder(holder)
    if (err != 0) options = options.error(err).fallback(err)
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.load(bitmap: Bitmap?) {
    Glide.with(this).load(bitmap).into(this)
}
