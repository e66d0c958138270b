/*
 * Binds each BillListItem to one row of the balance ledger. The row shows a fixed label for the
 * record's type code, the creation time as it arrives, and the running balance. The prefix code
 * then picks the decoration colour and the sign in front of the change amount.
 */
package com.galretec.mine.adapter

import android.widget.ImageView
import com.galretec.mine.R
import com.galretec.mine.bean.BillListItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * LoadMoreModule only lets the list use the library's load-more support; the caller that owns
 * `data` still fetches and appends each page.
 */
class NewAccountBalanceAdapter(resourceId: Int, data: ArrayList<BillListItem>) : BaseQuickAdapter<BillListItem, BaseViewHolder>(resourceId, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BillListItem) {
        val accountMoney: String = item.money
        val prefix: String = item.prefix
        var type: String = item.type
        var desc = ""
        // Any type code missing from this table gives an empty label, so the type text is blank
        // rather than stale.
        desc = when (type) {
            "collect" -> {
                "收款分润"
            }
            "pay" -> {
                "交易分润"
            }
            "cash" -> {
                "提现操作"
            }
            "materiel" -> {
                "物料订单"
            }
            "coupon" -> {
                "优惠券"
            }
            "invite" -> {
                "推广奖励"
            }
            "system" -> {
                "系统调整"
            }
            "goods" -> {
                "商品佣金"
            }
            "order" -> {
                "订单操作"
            }
            "scan" -> {
                "扫码支付"
            }
            else -> {
                ""
            }
        }
        holder.setText(R.id.tvBalanceType, desc)
        // create_time is shown exactly as received, with no parsing.
        holder.setText(R.id.tvDate, item.create_time)
        holder.setText(R.id.tvBalance, "余额：" + item.account_money)
        val ivDecoration = holder.getView<ImageView>(R.id.ivDecoration)
        // Prefix "1" marks a credit and "2" a debit. For example, money "12.50" with prefix "2"
        // gives a red decoration and "-12.50". Any other prefix leaves the decoration and the
        // amount text untouched.
        if (prefix == "1") {
            ivDecoration.setImageResource(R.drawable.bg_yellow_solid_radius4)
            holder.setText(R.id.tvBalanceChangeAmount, "+$accountMoney")
        } else if (prefix == "2") {
            ivDecoration.setImageResource(R.drawable.bg_red_solid_radius4)
            holder.setText(R.id.tvBalanceChangeAmount, "-$accountMoney")
        }
    }

}
