/*
 * Opens the materiel mall route through ARouter on click, dropping clicks that arrive within time
 * milliseconds of the last accepted one.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime

/**
 * 防止view被快速点击
 */
class MaterielMallClickListener(
    private val view: View,
    private val time: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 500 and a last accepted click at 1000, a click at 1400 is dropped; Checkable
        // views always pass.
        if (currentTimeMillis - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            ARouter.getInstance().build("/app/ui/MaterielMallActivity").navigation()
        }
    }
}
