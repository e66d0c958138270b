/*
 * When a tap on a TextView gets past the repeat-click throttle, a shadowless XPopup attach list
 * opens below that view with two open-status items. The item the user picks goes to
 * OpenStatusSelectListener, which passes it to NewShopCenterActivity.modifyOpenStatus.
 */
package com.galretec.mine.ui

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class OpenStatusPopupClickListener internal constructor(private val clickedView: View, private val minInterval: Long
                                                        , private val activity: NewShopCenterActivity) : View.OnClickListener {
    /**
     * This cast runs on each accepted click, so clickedView must be a TextView or onClick throws
     * ClassCastException.
     */
    private fun _clickedView() = clickedView as TextView

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // The throttle passes when more than minInterval ms have gone by since the stored time, or
        // always when the view is Checkable.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            clickedView.setLastClickTime(currentTime)
            _clickedView().apply {
                XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(this)
                    .asAttachList(arrayOf("休息中", "营业中"), null, OpenStatusSelectListener(activity))
                    .show()
            }
        }
    }

}
