/*
 * Serves a fixed list of fragments, owned by the caller, to a ViewPager. Each element is one page,
 * in list order.
 */
package com.galretec.merchant.main.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding

import com.galretec.common.base.view.BaseFragment

class ShowPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    private val fragments: ArrayList<BaseFragment<out ViewBinding>>
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance itself, so position must lie in 0 until fragments.size.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
