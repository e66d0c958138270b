/*
 * Navigates to the ARouter path /app/ui/SellerCentreProfitRecordActivity when a tap gets past the
 * repeat-click throttle. The throttle state is kept on clickedView itself.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

/**
 * Same route as SellerCentreProfitRecordClickListener, from a SettingBar.
 */
class SellerCentreProfitRecordBarClickListener internal constructor(
    private val clickedView: View,
    private val minInterval: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // A tap passes only when more than minInterval ms have gone by since the stored time, or
        // when the view is Checkable, and the new time is stored before navigating.
        if (currentTime - lastTime > minInterval || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            ARouter.getInstance().build("/app/ui/SellerCentreProfitRecordActivity").navigation()
        }
    }

}
