/*
 * Shows a message list that can switch between plain viewing and an edit mode where unread
 * messages carry a selection radio button. Selection lives on each MessageItem's isSelected flag,
 * and read state on its status string ("0" unread, "1" read). Selection methods change data
 * without refreshing, so callers must notify the adapter; mode changes and read marking refresh
 * the whole list themselves.
 */
package com.galretec.home.adapters

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.galretec.common.bean.MessageItem
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.margin
import com.galretec.common.extentions.visible
import com.galretec.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewMessageListAdapter(resourceId:Int, data: ArrayList<MessageItem>): BaseQuickAdapter<MessageItem, BaseViewHolder>(resourceId, data),
    LoadMoreModule {

    companion object {
        const val MODE_SCAN: Int = 0
        const val MODE_EDIT: Int = 1
    }

    /**
     * The private setter keeps changes going through setMode, which redraws every row.
     */
    var curMode = MODE_SCAN
        private set


    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        val unreadView = holder.getView<ImageView>(R.id.ivUnread)
        val titleView = holder.getView<TextView>(R.id.tvTitle)
        // Unread rows show the dot and pull the title close to it with a 3dp margin; read rows
        // hide the dot and use 12dp.
        if (item.status == "0"){
            unreadView.visible()
            titleView.margin(getDp(3))
        }else{
            unreadView.gone()
            titleView.margin(getDp(12))
        }

        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
        holder.setText(R.id.tvDate, item.time)

        val radioButton = holder.getView<RadioButton>(R.id.radioButton)
        if (curMode == MODE_SCAN){
            radioButton.gone()
        }

        else{
            // Only unread messages can be selected in edit mode
            if (item.status == "0"){
                radioButton.visible()
                radioButton.isChecked = item.isSelected
            }else{
                radioButton.gone()
            }
        }
    }

    /**
     * Flips the flag only; the row's radio button updates on the next bind, so the caller must
     * notify the adapter.
     */
    fun toggleItem(curMessageItem: MessageItem){
        curMessageItem.isSelected = !curMessageItem.isSelected
    }

    fun setMode(pMode: Int){
        curMode = pMode
        notifyDataSetChanged()
    }

    /**
     * Sets every item, read ones included, and does not redraw.
     */
    fun selectAll(isSelectAll: Boolean){
        data.forEach {
            it.isSelected = isSelectAll
        }
    }

    /**
     * Read items are skipped, so an empty list or one with only read messages returns true.
     */
    fun isAllSelected():Boolean{
        data.forEach {
            if (it.status == "0"){
                if (!it.isSelected)
                    return false
            }
        }
        return true
    }

    /**
     * Returns a new list in data order, including any selected read items.
     */
    fun getSelectedItem(): List<MessageItem>{
        val list = arrayListOf<MessageItem>()
        for (it in data) {
            if (it.isSelected){
                list.add(it)
            }
        }
        return list
    }
    /**
     * Splits ids on commas and sets status "1" on each item whose id matches; "3,7" marks items 3
     * and 7, and ids with no match are ignored.
     */
    fun markItems2Read(ids: String){
        val idArray = TextUtils.split(ids, ",")
        idArray.forEach { s ->
            data.forEach{
                if (TextUtils.equals(it.id, s)){
                    it.status = "1"
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Redraws the whole list, not only this item's row.
     */
    fun markItem2Read(item: MessageItem){
        item.status = "1"
        notifyDataSetChanged()
    }
}
