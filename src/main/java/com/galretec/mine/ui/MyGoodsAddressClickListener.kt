/*
 * Navigates to the ARouter path /app/ui/MyGoodsAddressActivity when a tap on the view gets past
 * the repeat-click throttle.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

class MyGoodsAddressClickListener internal constructor(private val clickedView: View, private val minInterval: Long) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // This passes once more than minInterval ms have gone by since the time stored on
        // clickedView, or whenever the view is Checkable; otherwise the tap is ignored.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            clickedView.setLastClickTime(currentTime)
            ARouter.getInstance().build("/app/ui/MyGoodsAddressActivity").navigation()
        }
    }

}
