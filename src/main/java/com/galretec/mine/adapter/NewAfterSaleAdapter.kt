/*
 * Fills one row of the after-sale goods list from a PostScaleGoodsDefault. The row shows the
 * product image and name, a spec line, an optional refund-points line and the quantity. The spec
 * and points fields fall back to a placeholder or a hidden view when the extension notValid
 * rejects the value.
 */
package com.galretec.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.load
import com.galretec.common.extentions.notValid
import com.galretec.common.extentions.visible
import com.galretec.mine.R
import com.galretec.mine.bean.PostScaleGoodsDefault
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewAfterSaleAdapter(resourceId: Int, data: ArrayList<PostScaleGoodsDefault>) : BaseQuickAdapter<PostScaleGoodsDefault, BaseViewHolder>(resourceId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PostScaleGoodsDefault) {
        holder.getView<ImageView>(R.id.img_post_item_oder).load(item.goods_image)
        holder.setText(R.id.tv_post_order_name, item.goods_name)

        var skuName = item.goods_model_name
        // A goods_model_name that notValid rejects becomes the label with "无" instead of an empty
        // spec.
        if (skuName.notValid()) {
            holder.setText(R.id.tv_post_order_style, "规格：无")
        } else {
            // Half-width commas become full-width ones, so "red,XL" shows as "red，XL".
            skuName = skuName.replace(",", "，")
            holder.setText(R.id.tv_post_order_style, "规格：$skuName")
        }
        val pointsTv = holder.getView<TextView>(R.id.tv_post_item_money)
        val backPoints = item.back_points
        // The points view is hidden or shown on every bind, so a holder that was hidden earlier is
        // made visible again when the item has points.
        if (backPoints.notValid()) {
            pointsTv.gone()
        } else {
            pointsTv.visible()
            pointsTv.text = "${backPoints}布兜币"
        }
        // Quantity is prefixed with "x", so 3 shows as "x3".
        holder.setText(R.id.tv_post_item_order_count, "x${item.goods_num}")
    }
}
