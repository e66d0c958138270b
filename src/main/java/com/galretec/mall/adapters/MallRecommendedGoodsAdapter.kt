/*
 * Binds each MallCategoryShop to a recommended-goods row, loading its cover image with short_pic
 * as the error fallback. LoadMoreModule turns on BaseQuickAdapter's load-more support.
 */
package com.galretec.mall.adapters

import android.widget.ImageView
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.load
import com.galretec.mall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallRecommendedGoodsAdapter(resourceId: Int, data: ArrayList<MallCategoryShop>) :
    BaseQuickAdapter<MallCategoryShop, BaseViewHolder>(resourceId,data),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: MallCategoryShop) {
        holder.getView<ImageView>(R.id.rivGoodsCover)
            .load(item.image, error = R.mipmap.short_pic)
        holder.setText(R.id.tvGoodsTitle,item.name)
        // For example, a price of 12 displays as "￥12布兜币".
        holder.setText(R.id.tvPrice,"￥${item.price}布兜币")
    }
}
