/*
 * Shows the user's orders as four swipeable tabs under a fixed indicator, each tab a
 * NewOrderListFragment built for one order type. onCreate styles the status bar, turns the launch
 * extra into a starting tab index and then calls initViewPager, which needs currentPosition
 * already set because it selects that page last. The fragments list is filled once there and is
 * later read by onActivityResult to reload the page on screen.
 */
package com.galretec.mine.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galretec.common.base.adapters.BaseIndicatorPagePagerAdapter
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.getSp
import com.galretec.mine.databinding.ActivityNewAllOrderBinding
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.zackratos.ultimatebarx.library.UltimateBarX

class NewAllOrderActivity : BaseActivity<ActivityNewAllOrderBinding>() {

    private lateinit var indicatorViewPager: IndicatorViewPager
    /**
     * Tab labels, listed in the same order as the fragments added in initViewPager.
     */
    private var names = arrayOf("全部", "待发货", "待收货", "已收货")
    val fragments = ArrayList<BaseFragment<out ViewBinding>>()
    /**
     * Index of the tab to open first. For example, an extra of 3 gives index 2, the third tab,
     * while any value outside 0, 2, 3, 4 makes indexOf return -1, which is raised to 0.
     */
    var currentPosition = 0

    companion object {
        const val EXTRA_ORDER_TYPE: String = "extra_order_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this)
            .colorRes(com.galretec.mine.R.color.white)
            .light(true)
            .applyStatusBar()

        // The extra is an order type (0, 2, 3, 4, as passed to newInstance); its tab is the one
        // made for that type. Missing extra opens the first tab.
        currentPosition = intArrayOf(0, 2, 3, 4).indexOf(intent.getIntExtra(EXTRA_ORDER_TYPE, 0)).coerceAtLeast(0)

        initViewPager()
    }

    private fun initViewPager() {
        val scrollBar =
            ColorBar(
                this,
                Color.parseColor("#3D99FB"),
                getDp(2)
            )
        scrollBar.setWidth(getSp(18))
        // 0: split the tabs equally
        binding.fixedIndicatorView.setSplitMethod(0)
        binding.fixedIndicatorView.scrollBar = scrollBar //设置滚动条

        binding.fixedIndicatorView.onTransitionListener =
            OnTransitionTextListener().setColor(
                Color.parseColor("#3D99FB"),
                Color.parseColor("#797979")
            )
        indicatorViewPager = IndicatorViewPager(binding.fixedIndicatorView, binding.viewPager)


        fragments.add(NewOrderListFragment.newInstance(NewOrderListFragment.ORDER_TYPE_ALL))
        fragments.add(NewOrderListFragment.newInstance(NewOrderListFragment.ORDER_TYPE_WAIT_FOR_DELIVERING))
        fragments.add(NewOrderListFragment.newInstance(NewOrderListFragment.ORDER_TYPE_WAIT_FOR_RECEIVING))
        fragments.add(NewOrderListFragment.newInstance(NewOrderListFragment.ORDER_TYPE_RECEIVED))

        // With four fragments the limit is 3, so every other page stays alive and switching tabs
        // does not destroy a loaded list.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        indicatorViewPager.adapter = BaseIndicatorPagePagerAdapter(
            supportFragmentManager,
            this,
            names,
            fragments,
            com.galretec.mine.R.layout.tab_all_order_top
        )

        // Set only after the adapter is attached, because the ViewPager has no pages to select
        // before that.
        binding.viewPager.currentItem = currentPosition
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this pair of request and result codes triggers a reload. The cast holds because
        // initViewPager adds nothing but NewOrderListFragment instances, and currentItem picks the
        // page the user is looking at.
        if (resultCode == 86 && requestCode == 87) {
            (fragments[binding.viewPager.currentItem] as NewOrderListFragment).getOrderData(false)
        }
    }

}
