/*
 * Fills one card of the order list for an Orders item. The status text and the three action
 * buttons are chosen in a fixed order: refund status first, then exchange status, then the plain
 * order status. Each card holds its own RecyclerView of the order's goods, bound through the
 * common extensions. A tap on any goods row routes to the order detail screen with this order's
 * status and id.
 */
package com.galretec.mine.adapter

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.bean.Orders
import com.galretec.common.extentions.bindData
import com.galretec.common.extentions.divider
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.itemClick
import com.galretec.common.extentions.load
import com.galretec.common.extentions.valid
import com.galretec.common.extentions.vertical
import com.galretec.common.extentions.visible
import com.galretec.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewOrderListAdapter : BaseQuickAdapter<Orders, BaseViewHolder>, LoadMoreModule {
    /**
     * The layout id and the list pass straight to BaseQuickAdapter. The list is the adapter's data
     * for binding and load-more.
     */
    constructor(resourceId: Int, data: ArrayList<Orders>) : super(resourceId, data)

    override fun convert(holder: BaseViewHolder, item: Orders) {
        holder.setText(R.id.tvOrderId, "订单编号：" + item.order_num_alias)

        // Each branch below changes only the views it names. A view a branch does not mention
        // keeps whatever state the holder already had.
        val checkLogisticsBtn = holder.getView<Button>(R.id.btnCheckLogistics)
        val applyDrawbackBtn = holder.getView<Button>(R.id.btnApplyRefund)
        val orderDrawbackBtn = holder.getView<Button>(R.id.btnApplyListDrawback)
        val orderStatusTv = holder.getView<TextView>(R.id.tvStatus)

        // refund_status "1" takes precedence, so an order that is both refunding and exchanging
        // shows the refund state. Status codes run "1" to "5". Any other code leaves the status
        // text unchanged.
        if (item.refund_status == "1") {
            // 退款中
            checkLogisticsBtn.gone()
            applyDrawbackBtn.gone()
            orderDrawbackBtn.visible()
            orderDrawbackBtn.text = "退款中"
            when (item.status) {
                "1" -> orderStatusTv.text = "待支付"
                "2" -> orderStatusTv.text = "待发货"
                "3" -> orderStatusTv.text = "待收货"
                "4" -> {
                    orderStatusTv.text = "交易完成"
                    orderDrawbackBtn.text = "售后中"
                }
                "5" -> {
                    orderStatusTv.text = "交易关闭"
                    orderDrawbackBtn.gone()
                }

            }
        } else if (item.exchange_status == "1") {
            // 换货中
            checkLogisticsBtn.gone()
            applyDrawbackBtn.gone()
            orderDrawbackBtn.visible()
            orderDrawbackBtn.text = "换货中"
            when (item.status) {
                "1" -> orderStatusTv.text = "待支付"
                "2" -> orderStatusTv.text = "待发货"
                "3" -> orderStatusTv.text = "待收货"
                "4" -> orderStatusTv.text = "交易完成"
                "5" -> {
                    orderStatusTv.text = "交易关闭"
                    orderDrawbackBtn.gone()
                }
            }
        } else {
            // 正常处理
            when (item.status) {
                "1" -> {
                    orderStatusTv.text = "待支付"
                    applyDrawbackBtn.gone()
                    orderDrawbackBtn.gone()
                }
                "2" -> {
                    orderStatusTv.text = "待发货"
                    checkLogisticsBtn.gone()
                    applyDrawbackBtn.gone()
                    orderDrawbackBtn.visible()
                    orderDrawbackBtn.text = "申请退款"
                }
                "3" -> {
                    orderStatusTv.text = "待收货"
                    applyDrawbackBtn.visible()
                    orderDrawbackBtn.visible()
                    applyDrawbackBtn.text = "确认收货"
                    orderDrawbackBtn.text = "申请退款"
                }
                "4" -> {
                    orderStatusTv.text = "交易完成"
                    orderDrawbackBtn.visible()
                    orderDrawbackBtn.text = "申请售后"
                    applyDrawbackBtn.text = "删除订单"
                    applyDrawbackBtn.visible()
                }
                "5" -> {
                    orderStatusTv.text = "交易关闭"
                    orderDrawbackBtn.gone()
                    checkLogisticsBtn.gone()
                    applyDrawbackBtn.text = "删除订单"
                    applyDrawbackBtn.visible()
                }
            }
        }
        holder.setText(R.id.tvAllGoodsCount, "共${item.goods_quantity}件商品")
        holder.setText(R.id.tvAllPrice, "共记：${item.order_points}布兜币")
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // The inner list gets a vertical layout, a divider and item.goods on every bind. Each
        // holder therefore always shows the goods of the order it currently represents.
        recyclerView.vertical().divider().bindData(item.goods, R.layout.item_new_order_sub) { viewHolder, data, position ->
            viewHolder.getView<ImageView>(R.id.rivGoodsCover).load(data.image, errorPlaceholder = R.mipmap.short_pic)
            viewHolder.setText(R.id.tvGoodsTitle, data.name)
            // The spec comes from goods_option_name if valid, else model_name, else "无". In each
            // case commas become full-width.
            viewHolder.setText(R.id.tvStyle, if (data.goods_option_name.valid()) {
                "规格：${data.goods_option_name.replace(",", "，")}"
            } else {
                "规格：${if (data.model_name.valid()) data.model_name.replace(",", "，") else "无"}"
            })
            val tag = viewHolder.getView<TextView>(R.id.tivExtraInfo)
            // The tag is hidden first, so only refund or exchange orders show it. It uses the same
            // refund-before-exchange precedence as the outer card.
            tag.gone()
            if (item.refund_status == "1") {
                // 退款中
                tag.visible()
                tag.text = "退款"
            } else if (item.exchange_status == "1") {
                tag.visible()
                tag.text = "换货商品"
            }

            // A valid back_points shows the refunded coins. Otherwise the row shows the item's own
            // point price.
            if (data.back_points.valid()) {
                viewHolder.setText(R.id.tvGoodsPrice, "退还布兜币：${data.back_points}")
            } else {
                viewHolder.setText(R.id.tvGoodsPrice, "${data.points}布兜币")
            }
            // goods_num is used when valid, otherwise quantity, so either field can carry the
            // count.
            if (data.goods_num.valid()) {
                viewHolder.setText(R.id.tvGoodsCount, "x${data.goods_num}")
            } else {
                viewHolder.setText(R.id.tvGoodsCount, "x${data.quantity}")
            }
        }.itemClick { _, _, _ ->
            ARouter.getInstance().build("/app/ui/OrderStatusDetailActivity")
                    .withString("key_order_status", item.status)
                    .withString("key_order_id", item.order_id)
                    .navigation()
        }
    }
}
