/*
 * Debounces taps on a SettingBar and opens the specification dialog with the default purpose,
 * unlike the add-to-cart and buy-now listeners, which set their own purpose.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.widgets.SettingBar

class SpecificationClickListener : View.OnClickListener {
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
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as SettingBar).apply {
                // Overwrites any purpose left from an earlier add-to-cart or buy-now tap before
                // the dialog opens.
                activity.selectSpecificationPurpose = activity.defaultClick
                activity.showSelectSpecificationDialog()
            }
        }
    }
}
