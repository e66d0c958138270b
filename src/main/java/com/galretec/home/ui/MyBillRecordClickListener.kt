/*
 * Throttles clicks on a view of any type, since it makes no cast, and opens the bill record route
 * through ARouter for each accepted click.
 */
package com.galretec.home.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.extentions.lastClickTime

/**
 * 我的账单-自定义点击监听器
 * @param target 目标视图
 * @param interval 最小点击间隔
 */
internal class MyBillRecordClickListener(target: View, interval: Long) :
    View.OnClickListener {

    private val targetView = target   // 目标视图
    private val minInterval = interval // 点击间隔

    override fun onClick(view: View?) {
        // This is wall-clock time: if the clock moves back, the difference turns negative and
        // clicks are ignored until the time passes the stored value plus the interval.
        val currTime = System.currentTimeMillis()
        // 当视图可选中的时候，就无需判断点击时间
        if (currTime - targetView.lastClickTime > minInterval || targetView is Checkable) {
            targetView.lastClickTime = currTime
            ARouter.getInstance().build("/app/ui/MyBillRecordActivity").navigation()
        }
    }
}
