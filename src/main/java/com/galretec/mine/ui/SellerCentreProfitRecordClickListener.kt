/*
 * Navigates to the ARouter path /app/ui/SellerCentreProfitRecordActivity when a tap on the view
 * gets past the repeat-click throttle.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

class SellerCentreProfitRecordClickListener internal constructor(
    private val clickedView: View,
    private val minInterval: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // Taps within minInterval ms of the time stored on clickedView are ignored unless the view
        // is Checkable, and the time is saved before navigation.
        if (currentTime - lastTime > minInterval || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            ARouter.getInstance().build("/app/ui/SellerCentreProfitRecordActivity").navigation()
        }
    }

}
