/*
 * Debounced click handler that asks the cart activity to switch its manage state.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.galretec.common.extentions.lastClickTime

class ManageStateClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private  val activity: NewShoppingCartActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A tap passes only when more than intervalMillis ms have gone since the view's stored
        // lastClickTime; a Checkable clickedView always passes. The time is stored before the
        // switch, so the next tap is measured from this one.
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            val ts = clickedView as TextView
            activity.switchManageState()
        }
    }
}
