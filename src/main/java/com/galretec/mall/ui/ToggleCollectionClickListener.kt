/*
 * Debounces taps on an ImageView and asks the goods details activity to toggle the collection
 * state of the goods on each accepted tap.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.galretec.common.extentions.lastClickTime

class ToggleCollectionClickListener : View.OnClickListener {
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
        // Requires an ImageView target; the time gap must exceed time ms unless the target is
        // Checkable.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as ImageView).apply {
                activity.toggleGoodsCollection()
            }
        }
    }
}
