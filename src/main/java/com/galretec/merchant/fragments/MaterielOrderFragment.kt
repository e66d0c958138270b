/*
 * Hosts the material-order screen: a fixed tab strip bound to a ViewPager of four
 * NewMaterielOrderSubFragment pages, one per order type. onCreateView inflates the layout and
 * keeps it in mainView. onViewCreated then calls initViewPager, which styles the indicator, builds
 * the page list and attaches an adapter holding both tab titles and pages. The setup depends on
 * that order, because initViewPager reads the stored view.
 */
package com.galretec.merchant.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.galretec.common.base.adapters.BaseIndicatorPagePagerAdapter
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.sp
import com.galretec.merchant.R
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener

class MaterielOrderFragment : BaseFragment() {

    /**
     * Set only in onCreateView. If it is still null, initViewPager does nothing.
     */
    private var mainView: View? = null

    /**
     * Four tab titles, listed in the same order as the four sub-fragments added in initViewPager.
     * Both lists go to the same adapter, so any change to one must be matched in the other.
     */
    private var names = arrayOf("全部", "待发货", "已发货", "已取消")
    /**
     * Cleared and refilled on every initViewPager call, so running view creation again does not
     * add duplicate pages.
     */
    val fragments = ArrayList<com.galretec.common.base.view.BaseFragment<out ViewBinding>>()

    private lateinit var indicatorViewPager: IndicatorViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_materiel_order, container, false)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    private fun initViewPager() {
        // The local copy shadows the field so it can be used without null checks. On an early
        // return, indicatorViewPager stays uninitialised, and reading it throws.
        val mainView = mainView ?: return
        val fixedIndicatorView: FixedIndicatorView =
            mainView.findViewById(R.id.fixedIndicatorView)
        val viewPager: ViewPager = mainView.findViewById(R.id.viewPager)
        fixedIndicatorView.setSplitMethod(0)
        // The scroll bar uses the same blue as the selected tab text set in the listener below.
        // Its sizes come from the dp and sp extensions.
        fixedIndicatorView.setScrollBar(ColorBar(requireContext(), Color.parseColor("#3D99FB"), 2.dp).apply { this.setWidth(18.sp) })

        //设置选中与未选中的文字颜色
        fixedIndicatorView.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                Color.parseColor("#3D99FB"),
                Color.parseColor("#797979")
            )
        )
        // Links the tab strip to the pager before the adapter is set, so tab clicks and page
        // swipes stay in step.
        indicatorViewPager = IndicatorViewPager(fixedIndicatorView, viewPager)

        fragments.clear()
        fragments.add(NewMaterielOrderSubFragment.newInstance(NewMaterielOrderSubFragment.ORDER_TYPE_ALL))
        fragments.add(NewMaterielOrderSubFragment.newInstance(NewMaterielOrderSubFragment.ORDER_TYPE_WAIT_FOR_DELIVERING))
        fragments.add(NewMaterielOrderSubFragment.newInstance(NewMaterielOrderSubFragment.ORDER_TYPE_WAIT_FOR_RECEIVING))
        fragments.add(NewMaterielOrderSubFragment.newInstance(NewMaterielOrderSubFragment.ORDER_TYPE_CANCELED))


        // With four pages, a limit of 3 keeps every other page alive from any position. For
        // example, on page 0 pages 1–3 are kept, so switching tabs does not recreate
        // sub-fragments.
        viewPager.offscreenPageLimit = 3
        // childFragmentManager is used because the pages are nested inside this fragment.
        // R.layout.tab_all_order_top is the layout given for the tab items.
        indicatorViewPager.adapter = BaseIndicatorPagePagerAdapter(
            childFragmentManager,
            requireContext(),
            names,
            fragments,
            R.layout.tab_all_order_top
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): MaterielOrderFragment {
            return MaterielOrderFragment()
        }
    }
}
