/*
 * Loads one shop's coupons from the server and shows them as a vertical list with dividers, an
 * empty-state message and tap-through to a coupon detail screen. newInstance puts the shop id into
 * the arguments bundle, onCreate copies it into shopId, and onViewCreated starts the POST request.
 * On success the callback passes the response's info to setRecycleViewData, which binds each
 * coupon row. On a server error, code 2 opens the login-expiry dialog and any other code shows a
 * long toast.
 */
package com.galretec.home.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.addEmptyView
import com.galretec.common.extentions.bindData
import com.galretec.common.extentions.divider
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.itemClick
import com.galretec.common.extentions.roundUp
import com.galretec.common.extentions.vertical
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.home.R
import com.galretec.home.beans.MyCouponData
import com.galretec.home.beans.MyCouponInfo
import com.galretec.home.databinding.FragmentShopCouponBinding
import com.zrq.spanbuilder.Spans

class ShopCouponFragment : BaseFragment<FragmentShopCouponBinding>() {

    /**
     * Stays null if the arguments carry no id; the request then sends "0" as shoper_id.
     */
    private var shopId: String? = null

    companion object {
        private const val ARG_SHOP_ID = "arg_shop_id"

        @JvmStatic
        fun newInstance(shopId: String) =
            ShopCouponFragment().apply {
                // Keeping the id in arguments rather than only in a field lets Android restore it
                // when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_SHOP_ID, shopId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getString(ARG_SHOP_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getCouponList()
    }

    private fun getCouponList() {
        // Only page 1 is ever requested, so a shop's coupons beyond the first page are not shown.
        val requestParams = OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "shop/coupon.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("shoper_id", shopId ?: "0")
            .addBody("page", "1")
        val mCallback = object : OkHttpCallback<MyCouponData>() {
            override fun onSuccess(bean: MyCouponData) {
                // The reply can arrive after the fragment has been removed, and touching binding
                // or dialogs then would fail, so the result is dropped.
                if (!isAdded()) return
                val myCouponInfo = bean.info
                setRecycleViewData(myCouponInfo)
            }

            override fun onError(code: Int, msg: String) {
                if (!isAdded()) return
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            // Network failures are ignored on this screen
            override fun onFailure(e: Exception) {
            }
        }
        requestParams.build(mCallback)
    }

    private fun setRecycleViewData(myCouponInfo: MyCouponInfo) {
        val mData = myCouponInfo.list
        // The chain sets a vertical layout with 9dp light-grey dividers, binds rows from
        // item_shop_coupon, shows an empty-state text when the list is empty, and on a tap routes
        // to the store coupon detail screen with data[pos].id.
        binding.recyclerView.vertical().divider(Color.parseColor("#F2F2F2"), getDp(9), true)
            .bindData(mData, R.layout.item_shop_coupon) { holder, item, _ ->
                val orderMoney = item.order_money.toDouble()
                val saleMoney = item.sale_money.toDouble()
                // A positive sale_money marks a coupon that is bought: the row shows its price and
                // a buy label. Otherwise the coupon is claimed for free, and order_money picks the
                // rule text: 0 gives the no-threshold text, 50 gives a minimum-spend text built
                // from roundUp(50.0, 2), and a negative value sets no rule text.
                if (saleMoney > 0) {
                    holder.setText(R.id.tvDiscountRule, "售价:￥${roundUp(saleMoney,2)}")
                    holder.setText(R.id.tvBuyNow, "立即购买")
                } else {
                    when {
                        orderMoney == 0.0 -> holder.setText(R.id.tvDiscountRule, "无门槛")
                        orderMoney > 0 -> holder.setText(R.id.tvDiscountRule, "满￥${roundUp(orderMoney,2)}可用")
                    }
                    holder.setText(R.id.tvBuyNow, "立即领取")
                }
                // The currency sign is drawn at size 12 before the amount, so it appears smaller
                // than the number.
                holder.setText(R.id.tvPrice, Spans.builder()
                    .text("￥").size(12)
                    .text(item.money)
                    .build())
                holder.setText(R.id.tvCouponTitle, item.title)
                holder.setText(R.id.validPeriod, "有效期"+item.validity_time)
            }.addEmptyView(R.layout.layout_empty_text_view) { v ->
                (v as TextView).text = "商家暂未发布优惠券"
            }.itemClick { data, _, pos ->
                ARouter.getInstance()
                    .build("/app/ui/StoreCouponItemDetailsActivity")
                    .withString("key-coupon-store-details", data[pos].id)
                    .navigation()
            }
    }
}
