/*
 * Binds one material-order row per item in a paged list, filling order id, goods, count, total and
 * date, and choosing the status label and which action buttons show from item.status. Only three
 * status codes are handled; each sets the status text, the visibility of the three buttons and
 * their captions. It implements LoadMoreModule so the base adapter offers its load-more support to
 * whoever pages this list.
 */
package com.galretec.merchant.adapters

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.invisible
import com.galretec.common.extentions.load
import com.galretec.common.extentions.visible
import com.galretec.merchant.R
import com.galretec.merchant.beans.MaterielOrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zrq.spanbuilder.Spans

class NewMaterialOrderListAdapter constructor(resourceId: Int, data: ArrayList<MaterielOrderItem>) :
    BaseQuickAdapter<MaterielOrderItem, BaseViewHolder>(resourceId, data), LoadMoreModule {

    /**
     * Rows are recycled, so every view is set on each call. The exception is a status other than
     * "1", "2" or "3": it matches no branch, so tvStatus and the three buttons are not touched in
     * this call.
     */
    override fun convert(holder: BaseViewHolder, item: MaterielOrderItem) {
        holder.setText(R.id.tvOrderId, "订单编号：" + item.order_id)
        val btnCheckLogistics = holder.getView<TextView>(R.id.btnCheckLogistics)
        val btnApplyRefund = holder.getView<TextView>(R.id.btnApplyRefund)
        val btnApplyListDrawback = holder.getView<TextView>(R.id.btnApplyListDrawback)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)

        when(item.status){
            "1" -> {
                tvStatus.text = "待发货"
                btnCheckLogistics.gone()
                btnApplyRefund.visible()
                btnApplyListDrawback.visible()
                btnApplyRefund.setText("取消订单")
                btnApplyListDrawback.setText("联系客服")

            }
            "2" -> {
                tvStatus.text = "待收货"
                btnCheckLogistics.gone()
                btnApplyRefund.gone()
                btnApplyListDrawback.visible()
                btnCheckLogistics.setText("确认收货")
                btnApplyRefund.setText("取消订单")
                btnApplyListDrawback.setText("联系客服")
            }
            "3" -> {
                tvStatus.text = "已取消"
                btnCheckLogistics.gone()
                btnApplyRefund.gone()
                // invisible, not gone, so this button still takes up its space in the row while
                // the other two collapse.
                btnApplyListDrawback.invisible()
                btnApplyRefund.setText("取消订单")
                btnApplyListDrawback.setText("联系客服")
            }
        }

        // goods_num feeds both this total-count line and the "x" count under the title, so the two
        // always show the same number.
        holder.setText(R.id.tvAllGoodsCount, "共" + item.goods_num + "件商品")
        // The total is a span built from a fixed prefix and a "￥"-prefixed goods_price, with a red
        // colour applied in the builder chain.
        holder.setText(R.id.tvAllPrice, Spans.builder().text("订单合计：")
            .text("￥" + item.goods_price).color(Color.parseColor("#FF0000")).build())

        // Passes R.mipmap.short_pic as the defRes argument of the load extension for the cover
        // image.
        holder.getView<ImageView>(R.id.rivGoodsCover).load(item.goods_image, defRes = R.mipmap.short_pic)

        holder.setText(R.id.tvGoodsTitle, item.goods_name)
        holder.setText(R.id.tvGoodsCount, "x" + item.goods_num)
        holder.setText(R.id.tvDate, "订单时间：" + item.add_time)

    }

}
