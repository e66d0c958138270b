/*
 * Ends the goods details screen when its target is tapped, using the same time gate as the other
 * listeners; the activity is passed in rather than taken from the view.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import com.galretec.common.extentions.lastClickTime

/**
 * Closes the activity on a debounced tap.
 */
class FinishClickListener : View.OnClickListener {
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
        // Checkable targets skip the gap test and finish on every tap.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            activity.finish()
        }
    }
}
