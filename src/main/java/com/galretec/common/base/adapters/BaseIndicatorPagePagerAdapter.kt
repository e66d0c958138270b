/*
 * Feeds an indicator view pager: names gives both the tab labels and the page count, and fragments
 * gives the page at the same index. Each tab view is inflated from the default tab layout or a
 * custom layout and used as a TextView. Because getItemPosition always reports POSITION_NONE,
 * every page counts as changed after a data-set change and is rebuilt.
 */
package com.galretec.common.base.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.galretec.common.R
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.dp
import com.shizhefei.view.indicator.IndicatorViewPager

class BaseIndicatorPagePagerAdapter(fragmentManager: FragmentManager,
                                    val context: Context,
                                    val names: Array<String>,
                                    val fragments: ArrayList<BaseFragment<out ViewBinding>>,
                                    var layoutResId:Int = 0 //自定义布局
                                    ) :
    IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View? {
        var view = convertView
        if (view == null) {//默认布局
            view = LayoutInflater.from(context).inflate(if (layoutResId == 0) R.layout.tab_top else layoutResId , container, false)
        }
        // Whichever layout is used, its root must be a TextView, or this cast throws
        // ClassCastException.
        val textView = view as TextView
        // The modulo wraps indexes past the end: with 3 names, position 4 shows names[1].
        textView.text = names[position % names.size]
        textView.setPadding(5.dp, 0, 5.dp, 0)
        return textView
    }

    override fun getFragmentForPage(position: Int): Fragment {
        // The count comes from names, so fragments needs at least names.size entries to avoid
        // IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return names.size
    }

}
