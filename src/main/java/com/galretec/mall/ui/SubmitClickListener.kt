/*
 * Debounced click handler whose action depends on cartStatusCl.manageStatus. In the "完成" state it
 * deletes the selected items after an XPopup confirmation; otherwise it calls activity.submitCart.
 */
package com.galretec.mall.ui

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.extentions.lastClickTime
import com.lxj.xpopup.XPopup

class SubmitClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: NewShoppingCartActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            if (activity.cartStatusCl.manageStatus == "完成") {
                //删除购物车
                val selectedItem = activity.adapter.getSelectedItem()
                LogUtils.eTag("mallGoodsCheckedList--的size", "" + selectedItem.size)
                // With nothing selected, a toast asks the user to pick goods and no dialog opens.
                if (selectedItem.isEmpty()) {
                    activity.showToastShort("请选中商品")
                    return
                }
                // delCart runs only when the user confirms, and the selected list is captured
                // before the dialog shows.
                XPopup.Builder(activity)
                    .asConfirm("", "确定要删除该商品么?") {
                        activity.delCart(selectedItem, false)
                    }.show()
            } else {
                //提交购物车
                activity.submitCart()
            }
        }
    }
}
