/*
 * Binds each PrivateRate row into a list item showing its nickname and a registration date label,
 * and mixes in the library's load-more support.
 */
package com.galretec.mine.adapter

import com.galretec.mine.R
import com.galretec.mine.bean.PrivateRate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class NewPrivateTrafficAdapter(
    resourceId: Int,
    data: ArrayList<PrivateRate>
) :
    BaseQuickAdapter<PrivateRate, BaseViewHolder>(resourceId, data), LoadMoreModule {

    val sdf = SimpleDateFormat(" yyyy-MM-dd")
    override fun convert(holder: BaseViewHolder, item: PrivateRate) {
        holder.setText(R.id.tvName, item.nickname)
        // regdate is taken as seconds, so multiplying by 1000 gives the milliseconds format
        // expects; the pattern's leading space appears after the colon.
        val regDate = sdf.format(item.regdate * 1000)
        holder.setText(R.id.tvRegisterDate, "注册时间：${regDate}")
    }

}
