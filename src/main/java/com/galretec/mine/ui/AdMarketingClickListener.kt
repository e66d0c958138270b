/*
 * Handles taps on a view in the shop centre by starting ADMarketingActivity from
 * NewShopCenterActivity, but only when the click is not a rapid repeat.
 */
package com.galretec.mine.ui

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

/**
 * Starts ADMarketingActivity from the given activity.
 */
class AdMarketingClickListener internal constructor(private val clickedView: View, private val minInterval: Long
                                                    , private val activity: NewShopCenterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // A click passes when more than minInterval ms have gone by since the time stored on
        // clickedView (last 1000, now 1600, interval 500 passes), and a Checkable view passes on
        // every click.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            // The time is stored before the activity starts, so a second tap inside the interval
            // is dropped.
            clickedView.setLastClickTime(currentTime)
            activity.startActivity(Intent(activity, ADMarketingActivity::class.java))
        }
    }

}
