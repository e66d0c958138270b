/*
 * Shows an order confirmation screen for one item bought from a goods-details page or for several
 * cart items, and submits the order. The order arrives as a serialized OrderDefaultChild in one of
 * two intent extras. onCreate picks one, and updateUi fills in the address, goods list and point
 * totals. The user can pick another address (request 514) or enter a note. Submitting posts to a
 * cart or a single-goods endpoint. On success the pay-success screen opens with request 137, and
 * when it returns 137 this screen returns 137 too and finishes.
 */
package com.galretec.mall.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.bean.MyGoodsAddressItem
import com.galretec.common.bean.OrderDefault
import com.galretec.common.bean.OrderDefaultChild
import com.galretec.common.extentions.bindData
import com.galretec.common.extentions.divider
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.load
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.extentions.vertical
import com.galretec.common.extentions.visible
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.mall.R
import com.galretec.mall.databinding.ActivityNewBuyNowBinding
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zrq.spanbuilder.Spans

class NewBuyNowActivity : BaseActivity<ActivityNewBuyNowBinding>() {

    companion object {
        const val EXTRA_GOODS_DETAILS_ORDER_INFO = "extra_goods_details_order_info"
        const val EXTRA_CART_ORDER_INFO = "extra_cart_order_info"
    }

    /**
     * Set only from the goods-details extra. Whether it is null decides which endpoint buyGoodsNow
     * uses on submit.
     */
    private var orderGoodsDetails: OrderDefaultChild? = null
    internal var orderCart: OrderDefaultChild? = null
    /**
     * Gates submission: the submit button only shows a toast while this is null. It is first
     * filled from the order's own address in updateUi and replaced by any address picked in
     * onActivityResult.
     */
    internal var myGoodsAddressItem: MyGoodsAddressItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏
        UltimateBarX.with(this)
                .colorRes(R.color.white)
                .light(true)
                .applyStatusBar()

        // An absent extra, or one holding another type, leaves the field null.
        getIntent().getSerializableExtra(EXTRA_GOODS_DETAILS_ORDER_INFO).let {
            orderGoodsDetails = if (it is OrderDefaultChild) it else null
        }
        getIntent().getSerializableExtra(EXTRA_CART_ORDER_INFO).let {
            orderCart = if (it is OrderDefaultChild) it else null
        }


        //更新UI
        var bean: OrderDefaultChild? = null
        var isFromCart = false
        // If both extras are present, the goods-details order wins. If neither is present,
        // updateUi is never called and the screen keeps its layout defaults.
        if (orderGoodsDetails != null) {
            bean = orderGoodsDetails
            isFromCart = false
        } else if (orderCart != null) {
            bean = orderCart
            isFromCart = true
        }
        bean?.let { updateUi(it, isFromCart) }


        //设置监听
        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            tvSubmitOrder.singleClick {
                if (myGoodsAddressItem == null) showToastLong("请先选择收货地址！")
                else XPopup.Builder(this@NewBuyNowActivity)
                    .asConfirm("", "是否购买此商品？") {
                        // The endpoint is chosen by which order filled the UI.
                        buyGoodsNow(orderGoodsDetails == null)
                    }.show()
            }
            // Opens the address list for a result. Request code 514 must match the check in
            // onActivityResult, or the chosen address is ignored.
            lytMailingAddress.singleClick {
                ARouter.getInstance()
                    .build("/app/ui/MyGoodsAddressActivity")
                    .withInt("my-goods-address-from", 1)
                    .navigation(this@NewBuyNowActivity, 514)
            }
            // The note is kept only as the right-hand text of sbBuyerNote, and buyGoodsNow reads
            // it back from there. Input rejected by valid leaves the previous note in place.
            sbBuyerNote.singleClick {
                XPopup.Builder(this@NewBuyNowActivity)
                    .asInputConfirm("留言", "", "请输入留言") { text ->
                        if (valid(text)) sbBuyerNote.setRightText(text)
                    }.show()
            }
        }
    }

    private fun updateUi(order: OrderDefaultChild, isFromCart: Boolean) {
        //地址
        myGoodsAddressItem = order.address
        // Without an address, placeholder texts are shown and the default-address tag is hidden.
        if (myGoodsAddressItem == null) {
            with(binding) {
                tvName.text = "还没有地址"
                tvPhone.text = ""
                tvAddress.text = "请前去设置"
                gone(tvDefaultAddress)
            }
        } else {
            myGoodsAddressItem?.apply {
                binding.tvName.text = name
                binding.tvPhone.text = Utils.encodePhone(telephone)
                binding.tvAddress.text = "$province$city$country$address"
                // The default tag shows only when is_default is the string "1".
                if ("1" == is_default) visible(binding.tvDefaultAddress)
                else gone(binding.tvDefaultAddress)
            }
        }
        //商品
        if (isFromCart) {
            initRecyclerView(order.goods_list)
        } else {
            val arrayList = ArrayList<MallCategoryShop>().apply {
                add(order.goods)
            }
            initRecyclerView(arrayList)
        }
        val total = order.total
        var points = total.points.value
        // Pads the points string to at least two decimals for display, for example "12" becomes
        // "12.00" and "12.5" becomes "12.50", while "12.345" is left unchanged. Only the labels
        // use this padded value; buyGoodsNow sends the unpadded value.
        val index = points.indexOf(".")
        if (index == -1) {
            points += ".00"
        } else {
            val xsd = points.substring(index + 1)
            if (xsd.length < 2) points += "0"
        }
        if (isFromCart) {
            // Cart orders take the count from the totals, while a single purchase uses the goods
            // entry's own goods_num.
            binding.tvGoodsAmount.text = "共" + total.total_num.value + "件商品"
        } else {
            binding.tvGoodsAmount.text = "共" + order.goods!!.goods_num + "件商品"
        }
        binding.tvPrice.text = Spans.builder()
            .text("共计：")
            .text("${points}布兜币")
            .color(Color.parseColor("#FC3F27"))
            .build()
        binding.sbDeliveryMethod.setRightText("包快递邮")
        binding.tvMoneySum.text = Spans.builder()
            .text("共计金额：")
            .text("${points}布兜币")
            .color(Color.parseColor("#FC3F27"))
            .build()

        //滚动到顶部
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun initRecyclerView(dataList: ArrayList<MallCategoryShop>) {
        binding.recyclerView.vertical()
            .divider()
            .bindData(dataList, R.layout.item_buy_now_order) { holder, itm, i ->
                with(holder) {
                    getView<ImageView>(R.id.rivGoodsCover).load(
                        itm.image,
                        error = R.mipmap.short_pic
                    )
                    setText(R.id.tvGoodsName, itm.name)
                    setText(R.id.tvGoodsMoney, "${itm.points}布兜币")
                    // Cart items and single goods can carry their count in different fields, so
                    // quantity is shown whenever valid rejects goods_num.
                    val num = if (!valid(itm.goods_num)) {
                        itm.quantity
                    } else {
                        itm.goods_num
                    }
                    setText(R.id.tvGoodsCount, "x${num}")
                }
            }
    }

    /**
     * Both requests send token, address_id and the note. The cart branch adds the joined cart ids
     * and total.sub_total. The single branch adds goods_id, goods_num, option_id and total.points.
     * The cart branch needs orderCart set, and the single branch needs orderGoodsDetails set.
     */
    internal fun buyGoodsNow(isFormCart: Boolean) {
        val params = if (isFormCart) {
            OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "cart/order.html", "POST").apply {
                addBody("token", ConstantOnly.token)
                // Sends an empty id when no address is set. The submit click never gets here in
                // that state, but other callers of this internal method could.
                addBody("address_id", if (myGoodsAddressItem == null) "" else myGoodsAddressItem!!.address_id)
                addBody("comment", binding.sbBuyerNote.getRightText().toString())

                //<cart_id1>,<cart_id2>,...,<cart_idn>
                var cart_ids = ""
                // Joins the cart ids with commas and no trailing comma, for example ids 3, 7 and 9
                // give "3,7,9".
                for (i in 0 until orderCart!!.goods_list.size) {
                    cart_ids += orderCart!!.goods_list[i].cart_id
                    if (i < orderCart!!.goods_list.size - 1) cart_ids += ","
                }
                addBody("cart_ids", cart_ids)

                //points是选中的商品总金额
                val sub_total = orderCart!!.total.sub_total.value
                addBody("points", sub_total)
            }
        } else {
            OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "order/sub.html", "POST").apply {
                addBody("token", ConstantOnly.token)
                addBody("address_id", if (myGoodsAddressItem == null) "" else myGoodsAddressItem!!.address_id)
                addBody("comment", binding.sbBuyerNote.getRightText().toString())
                addBody("goods_id", orderGoodsDetails!!.goods.goods_id)
                addBody("goods_num", orderGoodsDetails!!.goods.goods_num)
                addBody("option_id", orderGoodsDetails!!.goods.goods_option_id)
                //points是选中的商品总金额
                val points = orderGoodsDetails!!.total.points.value
                addBody("points", points)
            }
        }
        val callback = object : OkHttpCallback<OrderDefault>() {
            // The response body is not used. Success only moves on to the pay-success screen,
            // whose result comes back under request 137.
            override fun onSuccess(bean: OrderDefault) {
                ARouter.getInstance().build("/app/ui/PaySuccessDisplayActivity")
                    .navigation(this@NewBuyNowActivity, 137)
            }

            override fun onError(code: Int, msg: String) {
                // Does nothing once isFinished() reports true, so no dialog or toast is shown on a
                // closing screen.
                if (isFinished()) return
                if (code == 2) {//登录超时
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        }
        params.build(callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled pick or a null address item keeps the current address. The view updates here
        // mirror the address branch of updateUi.
        if (requestCode == 514 && resultCode == Activity.RESULT_OK) {
            val addrItem =
                data!!.getSerializableExtra("goods-address-item") as MyGoodsAddressItem?
            myGoodsAddressItem = addrItem
            addrItem?.apply {
                binding.tvName.text = name
                binding.tvPhone.text = Utils.encodePhone(telephone)
                binding.tvAddress.text = "$province$city$country$address"
                if ("1" == is_default) {
                    visible(binding.tvDefaultAddress)
                } else {
                    gone(binding.tvDefaultAddress)
                }
            }
        } else if (requestCode == 137 && resultCode == 137) {
            setResult(137)
            finish()
        }
    }

}
