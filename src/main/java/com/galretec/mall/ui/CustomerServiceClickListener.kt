/*
 * Debounces taps on a TextImageView and, for each accepted tap, opens the online customer service
 * screen through ARouter by its route path.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.widgets.TextImageView

class CustomerServiceClickListener : View.OnClickListener {
    private val target: View
    private val time: Long

    constructor(target: View, time: Long) {
        this.target = target
        this.time = time
    }

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // This is the same gate as the other listeners here: the gap must exceed time ms unless
        // target is Checkable.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as TextImageView).apply {
                ARouter.getInstance().build("/app/ui/OnlineCustomerServiceActivity").navigation()
            }
        }
    }
}
