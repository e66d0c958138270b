/*
 * Throttles clicks on a ConstraintLayout and opens the mall goods details route for the third
 * goods entry of the bound hot-sale bean, passing that entry's goods_id as an extra.
 */
package com.galretec.home.ui

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime
import com.galretec.home.beans.HotSaleGoodsBean

/**
 * 热销商品-自定义点击监听器
 * @param target 目标视图
 * @param interval 最小点击间隔
 */
internal class HotGoodsThirdClickListener(target: View, interval: Long, bean: HotSaleGoodsBean) : View.OnClickListener {

    private val targetView = target   // 目标视图
    private val minInterval = interval // 点击间隔
    private val bean = bean // 绑定bean

    override fun onClick(view: View?) {
        val currTime = System.currentTimeMillis()
        // 当视图可选中的时候，就无需判断点击时间
        if (currTime - targetView.lastClickTime > minInterval || targetView is Checkable) {
            // Only this accepted click moves the stored time; a burst of ignored taps does not
            // push the next allowed click later.
            targetView.lastClickTime = currTime
            (targetView as ConstraintLayout).let {
                ARouter.getInstance().build("/mall/ui/NewMallGoodsDetailsActivity")
                    .withString("extra_goods_id", (bean.info.list[2] as HotSaleGoodsBean.Info.Goods).goods_id)
                    .navigation()
            }
        }
    }
}
