/*
 * Builds the tab views and fragment pages for a category indicator view pager, with one page and
 * one tab per entry in names. The init block creates one NewMallSubFragment for each category in
 * advance, and getFragmentForPage looks pages up by the same position that getViewForTab uses for
 * tab titles.
 */
package com.galretec.mall.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.galretec.common.base.MallCategoryClassA
import com.galretec.mall.R
import com.galretec.mall.ui.NewMallSubFragment
import com.shizhefei.view.indicator.IndicatorViewPager

class MallMainCategoryAdapter(fragmentManager: FragmentManager, val context: Context,val names: ArrayList<MallCategoryClassA>) :
    IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {


    val fragments= arrayListOf<NewMallSubFragment>()
    val TAG = "MallMainCategoryAdapter"

    /**
     * Fragments are created only once, at construction, so later changes to names do not add or
     * rebuild entries in this list.
     */
    init {
        names.forEach {
            fragments.add(NewMallSubFragment.newInstance(it))
        }
    }

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false)
        }
        // The cast requires the root of tab_top to be a TextView; any other root view throws a
        // ClassCastException.
        val textView = convertView as TextView
        // The position wraps with modulo, so with 5 names a position of 7 gives the name at index
        // 2.
        textView.text = names[position % names.size].name
        return convertView
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return names.size
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed when the data changes,
     * so it re-creates them all.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
