/*
 * Starts NewPrivateTrafficActivity from the given activity on click, debouncing clicks with the
 * time interval stored on view rather than on v.
 */
package com.galretec.mine.ui

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.galretec.common.extentions.lastClickTime

/**
 * 防止view被快速点击
 */
class PrivateTrafficClickListener(
    private val view: View,
    private val time: Long,
    private val activity: NewShopCenterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within time milliseconds of the last accepted one are ignored unless view is
        // Checkable; each accepted click updates the stored time.
        if (currentTimeMillis - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            val intent = Intent(activity, NewPrivateTrafficActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
