/*
 * Holds a parsed hot-sale response: a status and message around an Info block with banner entries,
 * a page of goods, and a page value. Every leaf field, including counts and prices, is a String.
 */
package com.galretec.home.beans

data class HotSaleGoodsBean(
    val info: Info,
    val message: String,
    val status: String
) {
    /**
     * page is a String, so callers must parse it before comparing page numbers.
     */
    data class Info(
        val banner: List<Banner>,
        val list: List<Goods>,
        val page: String
    ) {
        data class Banner(
            // 图片地址
            val thumb: String,
            // 图片跳转标题
            val title: String,
            // 图片跳转地址
            val url: String
        )
        /**
         * pay_points, price and sale_count are Strings, so arithmetic needs explicit parsing.
         */
        data class Goods(
            // 商品id
            val goods_id: String,
            // 商品图片
            val image: String,
            // 是否兑换
            val is_points_goods: String,
            // 商品名称
            val name: String,
            // 所需积分
            val pay_points: String,
            // 销售价格
            val price: String,
            // 销售数量
            val sale_count:String
        )
    }
}
