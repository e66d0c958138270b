/*
 * Debounced handler for the cart's select-all checkbox. It stores the checkbox state in
 * cartStatusCl.isCheckAll, calls adapter.checkAll, and then refreshes the shown total and, in the
 * "管理" state, the checkout label.
 */
package com.galretec.mall.ui

import android.graphics.Color
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.extentions.roundUp
import com.zrq.spanbuilder.Spans

class SelectAllClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: NewShoppingCartActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A Checkable clickedView skips the interval check.
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            LogUtils.eTag("全选", "isChecked = " + (!activity.binding.cbSelectAll.isChecked))

            // The checkbox state read here decides the branch, and isCheckAll is set before
            // checkAll is called.
            if (activity.binding.cbSelectAll.isChecked) {
                activity.cartStatusCl.isCheckAll = true
                // In the "完成" state the method returns right after checkAll, leaving the total and
                // the submit label unchanged.
                if (activity.cartStatusCl.manageStatus == "完成") {
                    activity.adapter.checkAll()
                    return
                } else {
                    activity.adapter.checkAll()
                    //计算总价
                    val selectedItem = activity.adapter.getSelectedRemoveNoQuaItem()
                    //计算总价并且累加
                    var point = 0.0
                    for (x in selectedItem) {
                        // The total is the sum of points times quantity, so items of 12.5×2 and
                        // 3×1 give 28.0. That sum is then passed to roundUp with 2 decimals.
                        point += x.points.toDouble() * x.quantity
                    }
                    val point2 = roundUp(point, 2)
                    val priceText: Spans = Spans.builder().text("合计：")
                        .text(point2.toString() + "布兜币")
                        .color(Color.parseColor("#E01212"))
                        .build()
                    activity.binding.tvSum.setText(priceText)
                }

            } else {
                activity.cartStatusCl.isCheckAll = false
                LogUtils.eTag("取消全选", "取消全选")
                // Unchecking resets the shown total to 0.00 without recounting, in either state.
                val priceText: Spans = Spans.builder().text("合计：").text("0.00布兜币")
                    .color(Color.parseColor("#E01212"))
                    .build()
                activity.binding.tvSum.setText(priceText)
                activity.adapter.checkAll()

            }
            // The label counts getSelectedItem, so three selected items show 去结算(3).
            if (activity.cartStatusCl.manageStatus == "管理") {
                activity.binding.tvSubmit
                    .setText("去结算(" + activity.adapter.getSelectedItem().size.toString() + ")")
            }
        }
    }
}
