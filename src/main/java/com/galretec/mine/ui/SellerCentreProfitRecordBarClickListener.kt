package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime
import com.galretec.common.widgets.SettingBar

/**
 * Same route as SellerCentreProfitRecordClickListener, but the view must be a SettingBar or the
 * cast throws.
 */
class SellerCentreProfitRecordBarClickListener internal constructor(
    private val clickedView: View,
    private val minInterval: Long
) : View.OnClickListener {
    private fun _clickedView() = clickedView as SettingBar

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // The time is read and written through clickedView, not through the v argument.
        if (currentTime - lastTime > minInterval || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            _clickedView().apply {
                ARouter.getInstance().build("/app/ui/SellerCentreProfitRecordActivity").navigation()
            }
        }
    }

}
