/*
 * Binds a shop record to one list row, filling the cover image, name, reward percentage, address
 * and distance text from the ShopInfo fields; the library calls convert once per visible row.
 */
package com.galretec.home.adapters

import android.widget.ImageView
import com.galretec.common.extentions.load
import com.galretec.home.R
import com.galretec.home.beans.ShopInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import per.wsj.library.AndRatingBar

class HomeGoodsAdapter(resourceId:Int, data:ArrayList<ShopInfo>): BaseQuickAdapter<ShopInfo, BaseViewHolder>(resourceId, data){
    override fun convert(holder: BaseViewHolder, item: ShopInfo) {
        // The same drawable is passed as both the placeholder and the error image, so the row
        // shows it while loading and again if loading fails.
        holder.getView<ImageView>(R.id.ivGoodsCover).load(item.shop_logo, R.mipmap.short_pic, R.mipmap.short_pic)
        holder.setText(R.id.tvGoodsTitle, item.shop_nickname)

        val ratingBar = holder.getView<AndRatingBar>(R.id.ratingBar)
        holder.setText(R.id.tvScore, "4.5分")

        holder.setText(R.id.tvExtraInfo, "赠送${item.return_percent}%布兜币")
        // The positional format joins city, country and address with no separator, so "A", "B",
        // "C" becomes "ABC" after the label.
        holder.setText(R.id.tvAddress, "地址：" + String.format("%1\$s%2\$s%3\$s", item.city, item.country, item.address))
        holder.setText(R.id.tvDistance, "距离：${item.distance}")
    }
}
