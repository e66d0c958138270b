/*
 * Debounces taps on the add-to-cart view. If style or count is missing, it opens the specification
 * dialog marked for add-to-cart; otherwise it adds the chosen style and count straight away.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.galretec.common.extentions.lastClickTime

class AddToCartClickListener : View.OnClickListener {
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
        // A tap passes only if more than time ms have passed since the last accepted tap. For
        // example, with time 1000 a gap of 500 is dropped. Checkable targets always pass.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as TextView).apply {
                if (activity.goodsStyleValue == null || activity.goodsAllCount == 0) {
                    activity.selectSpecificationPurpose = activity.addCartClick
                    activity.showSelectSpecificationDialog()
                } else {
                    activity.addToCart(activity.goodsStyleValue,activity.goodsAllCount,null)
                }
            }
        }
    }
}
