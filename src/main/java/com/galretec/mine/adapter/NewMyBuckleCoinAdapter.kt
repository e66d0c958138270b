/*
 * Binds each BuckleCoinItem to one row of the coin ledger. It follows the balance ledger's layout
 * but shows points and a coin balance. Unlike that ledger, it converts create_time from seconds
 * into a formatted local time.
 */
package com.galretec.mine.adapter

import android.widget.ImageView
import com.galretec.mine.R
import com.galretec.mine.bean.BuckleCoinItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.TimeUtils

class NewMyBuckleCoinAdapter(resourceId: Int, data: MutableList<BuckleCoinItem>) : BaseQuickAdapter<BuckleCoinItem, BaseViewHolder>(resourceId, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BuckleCoinItem) {
        val point: String = item.points
        val prefix: String = item.prefix
        var type: String = item.type
        var desc = ""
        // Only four type codes have labels; any other gives an empty string.
        desc = when (type) {
            "system" -> {
                "系统调整"
            }
            "scan" -> {
                "扫码支付"
            }
            "order" -> {
                "订单操作"
            }
            "invite" -> {
                "邀请奖励"
            }
            else -> {
                ""
            }
        }
        holder.setText(R.id.tvBalanceType, desc)
        // create_time is in seconds, as the four-tab ledger and the coin detail read it
        holder.setText(R.id.tvDate, TimeUtils.millis2String(item.create_time.toLong() * 1000, "yyyy-MM-dd HH:mm"))
        holder.setText(R.id.tvBalance, "布兜币：" + item.account_points)
        val ivDecoration = holder.getView<ImageView>(R.id.ivDecoration)
        // Prefix "1" gives a yellow decoration and "+points", and "2" gives red and "-points".
        // Other prefixes change neither view.
        if (prefix == "1") {
            ivDecoration.setImageResource(R.drawable.bg_yellow_solid_radius4)
            holder.setText(R.id.tvBalanceChangeAmount, "+$point")
        } else if (prefix == "2") {
            ivDecoration.setImageResource(R.drawable.bg_red_solid_radius4)
            holder.setText(R.id.tvBalanceChangeAmount, "-$point")
        }
    }

}
