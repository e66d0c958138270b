package com.galretec.common.interfaces

import android.view.ViewGroup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A screen with an optional TitleBar in its layout, listening to its clicks.
 */
interface TitleBarAction : OnTitleBarListener {

    fun getTitleBar(): TitleBar?

    /**
     * The first TitleBar found in group, searching depth-first, or null when there is none.
     */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) return null
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) return view
            if (view is ViewGroup) {
                obtainTitleBar(view)?.let { return it }
            }
        }
        return null
    }
}
