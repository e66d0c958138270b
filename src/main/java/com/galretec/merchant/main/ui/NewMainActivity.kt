/*
 * Hosts a three-page ViewPager with the home, mall and mine fragments under a bottom bar that has
 * two items plus a selectable centre button. Taps on the bar call setCurrentItem. Every page
 * change, by tap or by swipe, comes back through onPageSelected, which marks the matching bar
 * entry. Bar indices and pager indices differ, so the companion constants hold the pager side of
 * the mapping.
 */
package com.galretec.merchant.main.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.galretec.common.base.view.BaseActivity
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.utils.Utils
import com.galretec.home.ui.NewHomeFragment
import com.galretec.mall.ui.NewMallFragment
import com.galretec.merchant.R
import com.galretec.merchant.databinding.ActivityNewMainBinding
import com.galretec.merchant.main.adapters.ShowPagerAdapter
import com.galretec.mine.ui.NewMineFragment
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceOnClickListener
import com.zackratos.ultimatebarx.library.UltimateBarX

class NewMainActivity : BaseActivity<ActivityNewMainBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Pager pages in order. The adapter reads this same list, so its positions are the
     * *_FRAGMENT_INDEX constants.
     */
    private lateinit var fragments: ArrayList<BaseFragment<out ViewBinding>>
    private lateinit var homeFragment: NewHomeFragment
    private lateinit var mallFragment: NewMallFragment
    private lateinit var mineFragment: NewMineFragment

    private lateinit var pagerAdapter: ShowPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 全面屏沉浸式
        Utils.setImmersiveStatusOrNavBar(this, false, false, false)
        initView(savedInstanceState)
        initListener()
    }

    private fun initView(savedInstanceState: Bundle?) {
        // 2 显示底部菜单
        binding.spaceNavigationView.initWithSaveInstanceState(savedInstanceState)
        binding.spaceNavigationView.setCentreButtonSelectable(true)
        binding.spaceNavigationView.addSpaceItem(
            SpaceItem(
                "首页",
                R.mipmap.icon_home_inactive
            )
        )
        // Bar item 1. It maps to pager page 2, not 1, because page 1 belongs to the centre button.
        binding.spaceNavigationView.addSpaceItem(
            SpaceItem(
                "我的",
                R.mipmap.icon_mine_active
            )
        )

        // 3 添加数据以及预加载
        fragments = ArrayList()
        homeFragment = NewHomeFragment.newInstance()
        mallFragment = NewMallFragment.newInstance()
        mineFragment = NewMineFragment.newInstance()

        // add(index, …) needs index ≤ size, so these inserts only work in ascending order 0, 1, 2.
        // Reordering them throws IndexOutOfBoundsException.
        fragments.add(HOME_FRAGMENT_INDEX, homeFragment)
        fragments.add(SHOPPING_FRAGMENT_INDEX, mallFragment)
        fragments.add(MINE_FRAGMENT_INDEX, mineFragment)

        // 4 设置适配器
        pagerAdapter = ShowPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            fragments
        )
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // the other pages stop at STARTED.
        binding.viewPager.adapter = pagerAdapter
        // Swipes therefore reach onPageSelected too. The page limit of 2 below keeps all three
        // pages alive from any position: from page 0, both pages 1 and 2 stay created.
        binding.viewPager.addOnPageChangeListener(this)
        // 5 设置预加载列表数量(重要)
        binding.viewPager.offscreenPageLimit = 2
    }

    private fun initListener() {
        binding.spaceNavigationView.setSpaceOnClickListener(object : SpaceOnClickListener {
            override fun onCentreButtonClick() {
                binding.viewPager.setCurrentItem(SHOPPING_FRAGMENT_INDEX)
            }

            // 底部菜单只有两个条目，第二个条目对应“我的”页面
            override fun onItemClick(itemIndex: Int, itemName: String?) {
                // Bar item 0 goes to page 0 and bar item 1 goes to page 2. Any other index is
                // ignored.
                when (itemIndex) {
                    0 -> {
                        binding.viewPager.setCurrentItem(HOME_FRAGMENT_INDEX)
                    }
                    1 -> {
                        binding.viewPager.setCurrentItem(MINE_FRAGMENT_INDEX)
                    }
                }
            }

            override fun onItemReselected(itemIndex: Int, itemName: String?) {}
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the bar state into the bundle that initView passes to initWithSaveInstanceState
        // on recreation.
        binding.spaceNavigationView.onSaveInstanceState(outState)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * 根据当前页面同步底部菜单选中项和状态栏样式
     */
    override fun onPageSelected(position: Int) {
        // Page 0 maps to bar item 0, page 1 to the centre button and page 2 to bar item 1. Only
        // page 1 gets a white bar with light(true).
        when (position) {
            HOME_FRAGMENT_INDEX -> {
                binding.spaceNavigationView.changeCurrentItem(0)
                UltimateBarX.get(this).color(Color.TRANSPARENT).light(false).applyStatusBar()
            }
            SHOPPING_FRAGMENT_INDEX -> {
                binding.spaceNavigationView.setCentreButtonSelected()
                UltimateBarX.get(this).color(Color.WHITE).light(true).applyStatusBar()
            }
            MINE_FRAGMENT_INDEX -> {
                binding.spaceNavigationView.changeCurrentItem(1)
                UltimateBarX.get(this).color(Color.TRANSPARENT).light(false).applyStatusBar()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        /**
         * Pager indices, also used as insert positions in fragments. The bar uses its own item
         * indices 0 and 1.
         */
        private const val HOME_FRAGMENT_INDEX = 0
        private const val SHOPPING_FRAGMENT_INDEX = 1
        private const val MINE_FRAGMENT_INDEX = 2
    }
}
