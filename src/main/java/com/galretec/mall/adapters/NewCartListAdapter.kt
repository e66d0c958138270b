/*
 * Shows cart items with checkboxes and reads or bulk-sets which ones are selected. Selection state
 * is stored on each item's isChecked field. convert mirrors that field onto the row, the two
 * getters scan data for it, and checkAll rewrites it from cartStatusCl.checkAllType and then
 * redraws every row.
 */
package com.galretec.mall.adapters

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.load
import com.galretec.common.extentions.valid
import com.galretec.common.extentions.visible
import com.galretec.mall.R
import com.galretec.mall.bean.CartStatusCl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewCartListAdapter(resourceId: Int, data: MutableList<MallCategoryShop>,val cartStatusCl: CartStatusCl) :
    BaseQuickAdapter<MallCategoryShop, BaseViewHolder>(resourceId,data) {

    override fun convert(holder: BaseViewHolder, item: MallCategoryShop) {
        holder.getView<ImageView>(R.id.rivGoodsCover).load(item.image, error = R.mipmap.short_pic)
        holder.setText(R.id.tvGoodsName,item.name)
        // If the option name is not valid, the row shows "规格：无". Otherwise ASCII commas become
        // full-width ones, so "红,XL" displays as "规格：红，XL".
        if (item.goods_option_name.valid().not()){
            holder.setText(R.id.tvGoodsStyle,"规格：无")
        }else{
            holder.setText(R.id.tvGoodsStyle,"规格："+item.goods_option_name.replace(",","，"))
        }
        holder.setText(R.id.tvMoney,"￥${item.points}布兜币")
        holder.setText(R.id.tvRealBuyCount, "${item.quantity}")

        /** 商品失效展示 */
        val tvGoodsOffShelf= holder.getView<TextView>(R.id.tvGoodsOffShelf)
        val tvGoodsStyle= holder.getView<TextView>(R.id.tvGoodsStyle)
        // A shop_quantity of exactly 0 shows the off-shelf label in place of the style text.
        if (item.shop_quantity==0){
            tvGoodsOffShelf.visible()
            tvGoodsStyle.gone()
        }else{
            tvGoodsOffShelf.gone()
            tvGoodsStyle.visible()
        }

        val cbOrder = holder.getView<CheckBox>(R.id.cbOrder)
        // The checkbox is set from the item on every bind, so a recycled row never keeps the
        // previous item's checked state.
        cbOrder.isChecked = item.isChecked
    }

    fun getSelectedItem(): List<MallCategoryShop> {
        val select = ArrayList<MallCategoryShop>()
        for (item in this.data) {
            if (item.isChecked) select.add(item)
        }
        return select
    }


    /**
     * Works like getSelectedItem, but also drops checked items whose shop_quantity is 0 or less.
     */
    fun getSelectedRemoveNoQuaItem(): List<MallCategoryShop> {
        val select = ArrayList<MallCategoryShop>()
        for (item in this.data) {
            if (item.isChecked&&item.shop_quantity>0) select.add(item)
        }
        return select
    }

    fun checkAll() {
        LogUtils.eTag("当前购物车全选状态",""+cartStatusCl.checkAllType)
        for (item in data){
            // A value of 3 checks every item. A value of 1 checks only items with shop_quantity
            // above 0, so items with quantities 2 and 0 end up checked and unchecked. Any other
            // value unchecks all items.
            if (cartStatusCl.checkAllType==3){//全选
                item.isChecked = true
            }else if(cartStatusCl.checkAllType==1){//半选
                if(item.shop_quantity>0){
                    item.isChecked = true
                }else{
                    item.isChecked = false
                }
            }else{//未选择
                item.isChecked = false
            }
        }
        // A full refresh is needed because any item's checked flag may have changed.
        notifyDataSetChanged()
    }

}
