/*
 * Shows one mall item's details and lets the user collect it, pick a specification, add it to the
 * cart or buy it at once. On creation it takes the goods id from the intent unless one is already
 * set, sets up the WebView, posts a details request and wires the buttons. The details reply is
 * stored in info, which fills the banner, collect icon, labels and HTML description;
 * showSelectSpecificationDialog returns early until info is set. The dialog gets three callbacks,
 * and selectSpecificationPurpose decides which one applies: just close, add to cart, or request an
 * order preview that opens the buy-now screen. Returning from that screen with 137 reloads the
 * details.
 */
package com.galretec.mall.ui

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.adapters.BannerImageTitleAdapter
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.BannerDataBean
import com.galretec.common.bean.GoodsStyleValue
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.bean.MyGoodsAddressItem
import com.galretec.common.bean.OrderDefault
import com.galretec.common.bean.OrderDefaultChild
import com.galretec.common.db.DataManagerImpl
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.mall.R
import com.galretec.mall.bean.MallGoodsDefault
import com.galretec.mall.databinding.ActivityNewMallGoodsDetailsBinding
import com.galretec.mall.dialog.SelectSpecificationDialog
import com.lxj.xpopup.XPopup
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zackratos.ultimatebarx.library.UltimateBarX

class NewMallGoodsDetailsActivity : BaseActivity<ActivityNewMallGoodsDetailsBinding>() {
    /**
     * Reused across reloads: initBanner clears it first, so reloading an item with 3 images shows
     * 3 slides, not 6.
     */
    private val bannerData = ArrayList<BannerDataBean>()
    /**
     * Null until getGoodsDetails succeeds, then replaced by each later reload; addToCart and
     * buyGoodsNow dereference it with !!.
     */
    private var info: MallCategoryShop? = null
    /**
     * Set only by the 514 result in onActivityResult; buyGoodsNow sends its address_id, or "0"
     * while it is null.
     */
    private var myGoodsAddressItem: MyGoodsAddressItem? = null
    var goodsStyleValue: GoodsStyleValue? = null
    var goodsId: String? = null
    var goodsAllCount :Int= 0
    var defaultClick = 0
    var selectSpecificationPurpose = 0 // 0=商品详情选择规格,1=立即购买选择规格,2=加入购物车选择规格
    val buyNowClick = 1
    val addCartClick = 2

    companion object {
        const val EXTRA_GOODS_ID = "extra_goods_id"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this)
            .colorRes(R.color.white)
            .light(true)
            .applyStatusBar()
        // A goodsId set before onCreate wins over the intent extra; if both are missing the
        // requests send an empty goods_id.
        if(!goodsId.valid()){
            goodsId = intent.getStringExtra(EXTRA_GOODS_ID)
        }
        // Settings are applied before the details request, so they are already in place when
        // initView loads the description HTML.
        initWebView(binding.webview)
        getGoodsDetails()
        initListeners()
    }

    private fun initListeners() {
        binding.run {
            tvCollect.singleClick {//收藏/取消收藏
                toggleGoodsCollection()
            }
            //选择送货地址
            sbDeliveryAddress.setOnClickListener(GoodsAddressClickListener(sbDeliveryAddress, 500, this@NewMallGoodsDetailsActivity))
            sbSpecification.singleClick {//选择规格
                selectSpecificationPurpose = 0
                showSelectSpecificationDialog()
            }
            //跳转到购物车
            tvShoppingCart.setOnClickListener(ShoppingCartClickListener(tvShoppingCart, 500, this@NewMallGoodsDetailsActivity))
            tvAddToShoppingCart.singleClick {//加入购物车
                selectSpecificationPurpose = 2
                showSelectSpecificationDialog()
            }
            tvBuyNow.singleClick {//立即购买
                selectSpecificationPurpose = 1
                showSelectSpecificationDialog()
            }
            tvCustomService.singleClick {//客服
            }
            //商城
            tvShoppingMall.setOnClickListener(FinishClickListener(tvShoppingMall, 500, this@NewMallGoodsDetailsActivity))
        }
    }

    private fun initView() {
        // Without loaded details no view is touched, and the banner is not rebuilt either.
        val mallCategoryShop = info ?: return
        initBanner()
        // Any is_wishlist value other than "0" or "1" leaves the icon as it was.
        if (mallCategoryShop.is_wishlist == "0") {
            binding.tvCollect.setImageResource(R.mipmap.ic_new_goods_details_collect)
        } else if (mallCategoryShop.is_wishlist == "1") {
            binding.tvCollect.setImageResource(R.mipmap.ic_new_goods_details_collected)
        }
        binding.tvTitle.text = mallCategoryShop.name
        binding.tvCoinPrice.text = "${mallCategoryShop.price}布兜币"
        binding.tvDeliveryFee.text = "运费：包邮"
        binding.tvSellAmount.text = "销量：${mallCategoryShop.sale_count}"
        binding.tvInStock.text = "库存：${mallCategoryShop.quantity}"
        // A null base URL is used, and the description is prefixed with a script that, once the
        // window loads, sets every img to 100% width and auto height, so images fit the view.
        binding.webview.loadDataWithBaseURL(
            null,
            "<script type='text/javascript'> \n" + "window.onload = function()\n" + "{" + "var \$img = document.getElementsByTagName('img');" + "for(var p in  \$img){" + "\$img[p].style.width = '100%'; " + "\$img[p].style.height ='auto'}}</script>${mallCategoryShop.goods_description}",
            "text/html",
            "UTF-8",
            null
        )
    }

    private fun initBanner() {
        // The list is cleared before the null check, so it stays empty when info is missing.
        bannerData.clear()
        val mallCategoryShop = info ?: return
        mallCategoryShop.goods_image.forEach {
            // Each image URL becomes one slide with an empty title and type 1.
            bannerData.add(BannerDataBean(it, "", 1))
        }
        val adapter = BannerImageTitleAdapter(this, bannerData, binding.banner)
        binding.banner.adapter = adapter
        binding.banner.indicator = CircleIndicator(this)
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        binding.banner.setIndicatorMargins(
            IndicatorConfig.Margins(
                0, 0, BannerConfig.INDICATOR_MARGIN, getDp(6)
            )
        )
        binding.banner.isAutoLoop(true)
        binding.banner.setOnBannerListener { _: Any, _: Int -> //当点击banner的时候
        }
    }

    private fun getGoodsDetails() {
        // area_id comes from the stored area with id 1, read through its cityId.
        val singleArea = DataManagerImpl.getDataManagerInstance(this).getSingleArea(1)
        OkHttpUtils.post(AppConfig.baseCommonUrl + "goods/info.html").withTag(this)
            .addBody("token", ConstantOnly.token).addBody("goods_id", goodsId ?: "")
            .addBody("area_id", singleArea.cityId).build(object : OkHttpCallback<MallGoodsDefault>() {
                override fun onSuccess(data: MallGoodsDefault) {
                    // Replies that arrive after the activity has finished are dropped, so no view
                    // of a closed screen is touched.
                    if (isFinished) return
                    info = data.info
                    initView()
                }

                override fun onError(code: Int, message: String) {
                    if (isFinished) return
                    // Code 2 opens the login-expired dialog; any other error code only shows the
                    // server message.
                    if (code == 2) showLoginExpireDialog(message)
                    else showToastLong(message)
                }

                override fun onFailure(e: Exception) {
                    showToastLong("网络连接失败")
                }
            })
    }

    private fun initWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.databaseEnabled = false
        webSettings.blockNetworkImage = false
        webSettings.supportMultipleWindows()
        webSettings.saveFormData = true
        // Multiple windows, script-opened windows and JavaScript are all enabled for the
        // description HTML.
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true) //是否可以缩放，默认true
        webSettings.builtInZoomControls = false //是否显示缩放按钮，默认false
        webSettings.useWideViewPort = true //设置此属性，可任意比例缩放。大视图模式
        webSettings.loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setAppCacheEnabled(false) //是否使用缓存
        webSettings.domStorageEnabled = true //DOM Storage
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.allowContentAccess = true
        // SINGLE_COLUMN together with the wide viewport and overview mode fits the page to the
        // screen width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.defaultTextEncodingName = "utf-8"
        // textZoom is a percentage, so description text is drawn at three times its normal size.
        webSettings.textZoom = 300
    }


    fun toggleGoodsCollection() {//收藏/取消收藏
        OkHttpUtils.post(AppConfig.baseCommonUrl + "goods/wishlist.html").withTag(this)
            .addBody("token", ConstantOnly.token).addBody("goods_id", goodsId ?: "")
            .build(object : OkHttpCallback<OrderDefault>() {
                override fun onSuccess(data: OrderDefault) {
                    if (isFinished) return
                    // The icon follows the server's reply: type "1" means the item is now
                    // collected, any other value means it is not. info.is_wishlist is not updated
                    // here.
                    if (data.info.type == "1") {
                        binding.tvCollect.setImageResource(R.mipmap.ic_new_goods_details_collected)
                        showToastShort("添加收藏成功")
                    } else {
                        binding.tvCollect.setImageResource(R.mipmap.ic_new_goods_details_collect)
                        showToastShort("取消收藏成功")
                    }
                }

                override fun onError(code: Int, message: String) {
                    if (isFinished) return
                    if (code == 2) showLoginExpireDialog(message)
                    else showToastLong(message)
                }

                override fun onFailure(e: Exception) {
                    showToastLong("网络连接失败")
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For 514 with RESULT_OK the data intent must be present (data!!). The address is shown as
        // province, city, country and street joined with no separators.
        if (requestCode == 514 && resultCode == RESULT_OK) {
            myGoodsAddressItem =
                data!!.getSerializableExtra("goods-address-item") as MyGoodsAddressItem?
            if (myGoodsAddressItem != null) {
                binding.sbDeliveryAddress.setRightText("${myGoodsAddressItem!!.province}${myGoodsAddressItem!!.city}${myGoodsAddressItem!!.country}${myGoodsAddressItem!!.address}")
            }
        }else if(requestCode == 137 && resultCode == 137){//立即购买页面返回后刷新商品详情
            getGoodsDetails()
        }
    }

    fun showSelectSpecificationDialog() {
        // Nothing opens until the details have loaded, which also makes sure the info!! calls in
        // addToCart and buyGoodsNow meet loaded details when reached from here.
        val mallCategoryShop = info ?: return
        XPopup.Builder(this).asCustom(SelectSpecificationDialog(this,
            mallCategoryShop,
            selectSpecificationPurpose,
            defaultCallback = { value: GoodsStyleValue?, allCount: Int, dialog: SelectSpecificationDialog ->
                goodsStyleValue = value
                goodsAllCount = allCount
                dialog.dismiss()
                binding.sbSpecification.setRightText(value?.option_value_names?.replace(",","，"))
            },
            buyNowCallback = { value: GoodsStyleValue?, allCount: Int, dialog: SelectSpecificationDialog ->
                goodsStyleValue = value
                goodsAllCount = allCount
                binding.sbSpecification.setRightText(value?.option_value_names?.replace(",","，"))
                buyGoodsNow(value, allCount, dialog)
            },
            addToCartCallback = { value: GoodsStyleValue?, allCount: Int, dialog: SelectSpecificationDialog ->
                goodsStyleValue = value
                goodsAllCount = allCount
                binding.sbSpecification.setRightText(value?.option_value_names?.replace(",","，"))
                addToCart(value, allCount, dialog)
            })).show()
    }

    internal fun addToCart(goodsStyleValue: GoodsStyleValue?, goodsAllCount: Int, dialog: SelectSpecificationDialog?) {
        // Logs the chosen option id, or an empty string when no style was picked.
        LogUtils.eTag("当前选择规格", if (goodsStyleValue == null) "" else goodsStyleValue.goods_option_value_id)
        OkHttpUtils.post(AppConfig.baseCommonUrl + "cart/add.html").withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("goods_id", info!!.goods_id)
            .addBody("goods_num", "" + goodsAllCount)
            .addBody("option_id", if (goodsStyleValue == null) "" else goodsStyleValue.goods_option_value_id)
            .build(object : OkHttpCallback<MallGoodsDefault>() {
                override fun onSuccess(data: MallGoodsDefault) {
                    if (isFinished) return
                    ToastUtils.showLong(data.message)
                    // The dialog is dismissed only on success; the message comes from the server
                    // reply.
                    dialog?.dismiss()
                }

                override fun onError(code: Int, message: String) {
                    if (isFinished) return
                    if (code == 2) showLoginExpireDialog(message)
                    else showToastLong(message)
                }

                override fun onFailure(e: Exception) {
                    ToastUtils.showLong("网络连接失败")
                }
            })
    }

    internal fun buyGoodsNow(goodsStyleValue: GoodsStyleValue?, goodsAllCount: Int, dialog: SelectSpecificationDialog?) {
        LogUtils.eTag("当前选择规格", if (goodsStyleValue == null) "" else goodsStyleValue.goods_option_value_id)
        OkHttpUtils.post(AppConfig.baseCommonUrl + "order/preview.html").withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("goods_id", info!!.goods_id)
            .addBody("goods_num", "" + goodsAllCount)
            .addBody("address_id", if (myGoodsAddressItem == null) "0" else myGoodsAddressItem!!.address_id)
            .addBody("option_id", if (goodsStyleValue == null) "" else goodsStyleValue.goods_option_value_id)
            .build(object : OkHttpCallback<OrderDefault>() {
                override fun onSuccess(data: OrderDefault) {
                    if (isFinished) return
                    // Continuing to the buy-now screen depends on the preview's total, which
                    // updateBuyNow checks.
                    updateBuyNow(data.info,dialog)
                }

                override fun onError(code: Int, message: String) {
                    if (isFinished) return
                    if (code == 2) showLoginExpireDialog(message)
                    else showToastLong(message)
                }

                override fun onFailure(e: Exception) {
                    ToastUtils.showLong("网络连接失败")
                }
            })
    }

    private fun updateBuyNow(orderDefaultChild: OrderDefaultChild,dialog: SelectSpecificationDialog?) {
        // The value is a string parsed as a double. Any positive amount shows the
        // insufficient-coins toast and stops with the dialog still open, e.g. "12.5" stops, while
        // "0" or a negative amount continues.
        val value = orderDefaultChild.total.total.value
        if(value.toDouble()>0.0){
            ToastUtils.showShort("当前布兜币不足,无法下单")
            return
        }
        val intent = Intent(this, NewBuyNowActivity::class.java)
        // The whole preview object is handed on to the next screen, so it must stay serializable
        // or parcelable for the intent extra.
        intent.putExtra("extra_goods_details_order_info", orderDefaultChild)
        // Request code 137 is the one onActivityResult checks before reloading the details.
        startActivityForResult(intent,137)
        dialog?.dismiss()
    }
}
