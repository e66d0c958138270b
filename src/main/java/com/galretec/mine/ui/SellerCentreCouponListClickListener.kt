/*
 * Throttles taps on a view so that a burst of quick clicks leads to one navigation. The check
 * compares the current time against the last click time kept on clickedView.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

/**
 * Opens the coupon list route.
 */
class SellerCentreCouponListClickListener internal constructor(private val clickedView: View, private val minInterval: Long
                                                               ) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // With minInterval 500, a tap 300 ms after the last one is ignored and a tap 600 ms after
        // it passes. A Checkable view passes every time.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            // Saving the time before navigating means the accepted tap starts a new interval.
            clickedView.setLastClickTime(currentTime)
            ARouter.getInstance().build("/app/ui/SellerCentreCouponListActivity").navigation()
        }
    }

}
