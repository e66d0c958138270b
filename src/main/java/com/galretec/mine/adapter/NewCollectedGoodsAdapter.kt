/*
 * Fills one row of the collected-goods list with the cover image, title, collector count and price
 * in coins.
 */
package com.galretec.mine.adapter

import android.widget.ImageView
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.load
import com.galretec.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class NewCollectedGoodsAdapter(resourceId: Int, data: MutableList<MallCategoryShop>) : BaseQuickAdapter<MallCategoryShop, BaseViewHolder>(resourceId, data), LoadMoreModule {
    val sdf = SimpleDateFormat(" yyyy-MM-dd")

    override fun convert(holder: BaseViewHolder, item: MallCategoryShop) {
        // R.mipmap.short_pic appears when the image fails to load.
        holder.getView<ImageView>(R.id.rivGoodsCover).load(item.image, errorPlaceholder = R.mipmap.short_pic)
        holder.setText(R.id.tvGoodsTitle, item.name)
        holder.setText(R.id.tvCollectCount, "${item.wishlist_count}人收藏")
        // pay_points is joined to the coin unit as plain text, so "200" shows as "200布兜币".
        holder.setText(R.id.tvPrice, item.pay_points+"布兜币")
    }
}
