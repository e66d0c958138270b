/*
 * Shows the user's coin balance and account balance from launch extras, above three swipeable tabs
 * of NewMyBuckleCoinFragment pages. onCreate fills both text views from the intent before it
 * builds the pager in initViewPager. Each tab's fragment is created with its own string argument,
 * and all three pages are kept loaded.
 */
package com.galretec.mine.ui

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galretec.common.base.adapters.BaseIndicatorPagePagerAdapter
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.getDp
import com.galretec.mine.databinding.ActivityNewMyBuckleCoinBinding
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.zackratos.ultimatebarx.library.UltimateBarX

class NewMyBuckleCoinActivity : BaseActivity<ActivityNewMyBuckleCoinBinding>() {
    private lateinit var indicatorViewPager: IndicatorViewPager
    /**
     * Tab labels, listed in the same order as the fragments added in initViewPager.
     */
    private var names = arrayOf("全部", "收入", "支出")
    val fragments = ArrayList<BaseFragment<out ViewBinding>>()

    companion object {
        const val EXTRA_BD_COINS: String = "extra_bd_coins"
        const val EXTRA_BALANCE: String = "extra_balance"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this)
            .colorRes(com.galretec.mine.R.color.white)
            .light(true)
            .applyStatusBar()

        // A missing extra gives null, which leaves this view empty. In the next line, null would
        // instead be appended as the text "null" after the label.
        binding.tvBdCoinBalance.text = intent.getStringExtra(EXTRA_BD_COINS)
        binding.tvBalance.text = "账户余额：" + intent.getStringExtra(EXTRA_BALANCE)

        initViewPager()
    }

    private fun initViewPager() {
        val scrollBar =
            ColorBar(
                this,
                Color.parseColor("#56AFF1"),
                getDp(2)
            )
        // 0: split the tabs equally
        binding.fixedIndicatorView.setSplitMethod(0)
        binding.fixedIndicatorView.scrollBar = scrollBar //设置滚动条

        binding.fixedIndicatorView.onTransitionListener =
            OnTransitionTextListener().setColor(
                Color.parseColor("#2692FE"),
                Color.parseColor("#4A4A4A")
            )
        indicatorViewPager = IndicatorViewPager(binding.fixedIndicatorView, binding.viewPager)

        // Each page gets the argument of its tab in order: empty for the first tab, then "1" and
        // "2" for the next two.
        fragments.add(NewMyBuckleCoinFragment.newInstance(""))
        fragments.add(NewMyBuckleCoinFragment.newInstance("1"))
        fragments.add(NewMyBuckleCoinFragment.newInstance("2"))

        // With three pages, a limit of 3 covers every other page, so none of them is destroyed
        // while swiping.
        binding.viewPager.offscreenPageLimit = 3


        // No page is selected after the adapter is set, so the pager opens on its first tab.
        indicatorViewPager.adapter = BaseIndicatorPagePagerAdapter(
            supportFragmentManager,
            this,
            names,
            fragments,
            com.galretec.mine.R.layout.tab_all_order_top
        )
    }
}
