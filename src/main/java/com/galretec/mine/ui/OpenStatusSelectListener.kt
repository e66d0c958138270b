/*
 * Passes the chosen list item to NewShopCenterActivity.modifyOpenStatus as its zero-based position
 * in string form, together with its text.
 */
package com.galretec.mine.ui

import com.lxj.xpopup.interfaces.OnSelectListener

internal class OpenStatusSelectListener(private val activity: NewShopCenterActivity): OnSelectListener{
    override fun onSelect(position: Int, text: String) {
        val index = position.toString()
        activity.modifyOpenStatus(index, text)
    }
}
