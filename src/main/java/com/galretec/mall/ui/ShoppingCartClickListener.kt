/*
 * Starts the shopping cart screen with an explicit Intent built from the goods details activity
 * whenever its target gets an accepted tap.
 */
package com.galretec.mall.ui

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.galretec.common.extentions.lastClickTime

/**
 * Opens NewShoppingCartActivity on a debounced tap.
 */
class ShoppingCartClickListener : View.OnClickListener {
    private val target: View
    private val time: Long
    private val activity: NewMallGoodsDetailsActivity

    constructor(target: View, time: Long, activity: NewMallGoodsDetailsActivity) {
        this.target = target
        this.time = time
        this.activity = activity
    }

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Taps within time ms of the last accepted one are dropped; for example, with time 500 a
        // gap of 300 is dropped. Checkable targets always pass.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            activity.startActivity(Intent(activity,NewShoppingCartActivity::class.java))
        }
    }
}
