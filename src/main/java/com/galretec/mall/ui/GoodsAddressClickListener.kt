/*
 * Launches the address screen for a result, tied to the goods details activity so that activity
 * receives the outcome. Taps that come within time ms of the last accepted one are ignored.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime

/**
 * Opens the address list with my-goods-address-from set to 1.
 */
class GoodsAddressClickListener : View.OnClickListener {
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
        // A Checkable target bypasses the gap test, so each of its taps starts the screen again.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            // 514 is the request code for the address result
            ARouter.getInstance().build("/app/ui/MyGoodsAddressActivity").withInt("my-goods-address-from",1)
                .navigation(activity, 514)
        }
    }
}
