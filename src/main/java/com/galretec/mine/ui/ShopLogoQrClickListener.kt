/*
 * When a tap gets past the repeat-click throttle, starts NewReceivingPaymentQrActivity and passes
 * the shop logo URL taken from the activity's sellerCentreIndexInfo.
 */
package com.galretec.mine.ui

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime
import com.galretec.common.extentions.valid

class ShopLogoQrClickListener internal constructor(private val clickedView: View, private val minInterval: Long
                                                   , private val activity: NewShopCenterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.getLastClickTime()
        // The click time is recorded even when the info below is null, so a tap made before the
        // data loads still starts a new throttle interval.
        if ((currentTime - lastTime > minInterval) || (clickedView is Checkable)) {
            clickedView.setLastClickTime(currentTime)
            val info = activity.sellerCentreIndexInfo
            // While sellerCentreIndexInfo is null, the tap does nothing at all.
            if (info != null) {
                val logoUrl = info.shop_logo
                val intent = Intent(activity, NewReceivingPaymentQrActivity::class.java)
                // An empty string is sent whenever valid() rejects shop_logo, so the extra is
                // always present.
                intent.putExtra("extra_logo_url", if (logoUrl.valid()) logoUrl else "")
                activity.startActivity(intent)
            }
        }
    }

}
