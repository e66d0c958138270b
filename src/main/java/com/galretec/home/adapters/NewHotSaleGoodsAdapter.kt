/*
 * Binds mall category goods to list rows (image, name, price with a currency suffix, sold count)
 * and mixes in the library's load-more support so more pages can be appended as the user scrolls.
 */
package com.galretec.home.adapters

import android.widget.ImageView
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.load
import com.galretec.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewHotSaleGoodsAdapter(resourceId:Int, data: MutableList<MallCategoryShop>): BaseQuickAdapter<MallCategoryShop, BaseViewHolder>(resourceId, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MallCategoryShop) {
        // Only an error drawable is given, so nothing is shown while the image loads.
        holder.getView<ImageView>(R.id.tivGoodsCover).load(item.image, error = R.mipmap.short_pic)
        holder.setText(R.id.tvGoodsTitle, item?.name)
        // The price is a String, so the suffix is appended as text: "12" becomes "12" plus the
        // suffix, with no number formatting.
        holder.setText(R.id.tvPrice, item.price + "布兜币")
        holder.setText(R.id.tvSoldGoodsCount, "已售：${item.sale_count}")
    }
}
