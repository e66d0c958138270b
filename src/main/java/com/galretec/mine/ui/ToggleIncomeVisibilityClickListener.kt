/*
 * Flips NewShopCenterActivity.isIncomeVisible on each tap that gets past the throttle, and then
 * shows or masks tvTotalIncome to match. The view's tag holds the real amount while "****" is
 * displayed.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable

import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime

class ToggleIncomeVisibilityClickListener internal constructor(private val clickedView: View, private val minInterval: Long
                                                               , private val activity: NewShopCenterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // A tap passes when more than minInterval ms have gone by since the time stored on
        // clickedView, or when clickedView is Checkable.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            clickedView.setLastClickTime(currentTime)
            // The flag is flipped first, so the branch below acts on the new state.
            activity.isIncomeVisible = !activity.isIncomeVisible
            // the real amount is kept in the tag while it is masked
            if (activity.isIncomeVisible){
                // This restores the text that the masking branch saved into the tag.
                activity.binding.tvTotalIncome.text = activity.binding.tvTotalIncome.tag.toString()
            }else{
                // The shown amount is saved into the tag before it is overwritten. Because the
                // flag alternates, each mask is followed by a restore.
                activity.binding.tvTotalIncome.tag = activity.binding.tvTotalIncome.text.toString()
                activity.binding.tvTotalIncome.text = "****"
            }
        }
    }

}
