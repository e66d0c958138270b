/*
 * Navigates to the seller centre settings route through ARouter on click, ignoring clicks closer
 * together than time milliseconds.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime

/**
 * 防止view被快速点击
 */
class SellerCentreSettingIconClickListener(
    private val view: View,
    private val time: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 800 and an accepted click at 2000, a click at 2500 is dropped and one at 2900
        // passes; Checkable views skip the check.
        if (currentTimeMillis - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            ARouter.getInstance().build("/app/ui/SellerCentreSettingActivity").navigation()
        }
    }
}
