/*
 * Shows one shop's details screen: it posts the shop id and coordinates to the shop info endpoint,
 * fills the header views from the reply, and then builds a two-tab pager of coupons and details.
 * onCreate settles the three request fields, adjusts the cover margin, starts the request and
 * wires the click handlers. The reply is the only source of detailsInfo, so the pager is built
 * only inside the success callback, and the navigation button checks that the field is set first.
 * The phone button dials whatever text the reply put into tivPhone.
 */
package com.galretec.home.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.galretec.common.base.adapters.BaseIndicatorPagePagerAdapter
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.bean.BannerDataBean
import com.galretec.common.bean.StoreItemDetailsData
import com.galretec.common.bean.StoreItemDetailsInfo
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.logd
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.home.R
import com.galretec.home.databinding.ActivityNewShopDetailsBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NewShopDetailsActivity : BaseActivity<ActivityNewShopDetailsBinding>() {


    private lateinit var indicatorViewPager: IndicatorViewPager
    /**
     * Tab titles, matched by index to the fragments list, so the coupon tab must stay first and
     * the details tab second.
     */
    private var names = arrayOf("店铺优惠券", "店铺详情")
    /**
     * Filled only by initViewPager, in the same order as names.
     */
    val fragments = ArrayList<BaseFragment<out ViewBinding>>()

    @JvmField
    var shopId: String = ""//商家ID

    @JvmField
    var longitude: String = "0.0"//经度

    @JvmField
    var latitude: String = "0.0"//纬度

    /**
     * Assigned only in onSuccess. Reads elsewhere either run after that assignment or check
     * isInitialized first.
     */
    lateinit var detailsInfo: StoreItemDetailsInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setImmersiveStatusOrNavBar(this,false,false,false)

        // The fields may already hold injected values, so the intent is read only while they still
        // have their defaults. getStringExtra returns null for a missing extra. For shopId toString()
        // turns that into the text "null", and the coordinates keep their defaults, so none of the
        // three fields ends up null.
        if (!shopId.valid()) {
            shopId = intent.getStringExtra(EXTRA_SHOP_ID).toString()
        }
        if (longitude == "0.0") {
            longitude = intent.getStringExtra(EXTRA_LONGITUDE) ?: longitude
        }
        if (latitude == "0.0") {
            latitude = intent.getStringExtra(EXTRA_LATITUDE) ?: latitude
        }

        initViews()
        getDetails()
        initListeners()
    }

    private fun initListeners() {
        // The number dialled is the text shown in tivPhone, which only the reply sets. When
        // valid() rejects that text, a toast is shown instead of dialling.
        binding.tivPhone.singleClick {
            if (!binding.tivPhone.text.toString().valid()) {
                showToastLong("暂未获取到商家电话")
            } else {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + binding.tivPhone.text),
                )
                startActivity(intent)
            }
        }
        binding.ivNavi.singleClick {
            // Without location permission the tap does nothing.
            if (Utils.hasLocationPermission(this@NewShopDetailsActivity)) {
                Log.e("===========","===========")
                // With location services off, a confirm dialog is shown. onConfirm checks again
                // and opens the system location settings with request code 79 only if the services
                // are still off.
                if (!Utils.isLocServiceEnable(this@NewShopDetailsActivity)) {
                    XPopup.Builder(this@NewShopDetailsActivity)
                        .asConfirm("", "请开启定位服务以便为您更好服务", object : OnConfirmListener {
                            override fun onConfirm() {
                                if (!Utils.isLocServiceEnable(this@NewShopDetailsActivity)) {
                                    startActivityForResult(
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        79
                                    )
                                }
                            }
                        })
                        .show()
                } else {
                    // The route is opened only after the reply has arrived. It gets the whole
                    // detailsInfo as a Parcelable under the key "store-details-nav".
                    if (::detailsInfo.isInitialized) {
                        ARouter.getInstance().build("/app/ui/StoreDetailsNavActivity")
                            .withParcelable("store-details-nav", detailsInfo)
                            .navigation()
                    } else {
                        showToastShort("暂未获取到商家信息")
                    }
                }
            }

        }
    }

    private fun initViewPager() {
        binding.fixedIndicatorView.setSplitMethod(2)
        // Sets the tab text colours: dark grey for the selected tab and light grey for the others.
        binding.fixedIndicatorView.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                Color.parseColor("#333333"),
                Color.parseColor("#9E9E9E")
            )
        )
        indicatorViewPager = IndicatorViewPager(binding.fixedIndicatorView, binding.viewPager)
        fragments.add(ShopCouponFragment.newInstance(shopId))
        // Needs detailsInfo to be assigned, which is why this method is called only at the end of
        // onSuccess.
        fragments.add(ShopDetailsFragment.newInstance(detailsInfo.shop_info))
        indicatorViewPager.setAdapter(
            BaseIndicatorPagePagerAdapter(
                supportFragmentManager, this, names, fragments, R.layout.tab_shop_details_top
            )
        )
    }

    private fun initViews() {
        // The top margin is 48.getDp(), plus the status bar height when StatusBarUtil asks for it.
        // For example, with 144 for 48.getDp() and a status bar of 72, the margin becomes 216;
        // without the status bar it stays 144.
        val layoutParams = binding.cvMainCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            if (StatusBarUtil.isNeedSetStatusBarMargin()) BarUtils.getStatusBarHeight() + 48.getDp() else 48.getDp()
        binding.cvMainCover.layoutParams = layoutParams
    }

    private fun getDetails() {
        val url = AppConfig.baseCommonUrl + "shop/info.html"
        // A POST form with shoper_id, longitude and latitude, tagged with this activity.
        val requestParams = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this)
            .addBody("shoper_id", shopId)
            .addBody("longitude", longitude)
            .addBody("latitude", latitude)
        // Receives the parsed StoreItemDetailsData. Its onSuccess and onError skip all work once
        // isFinished() is true.
        val callback = object : OkHttpCallback<StoreItemDetailsData>() {
            override fun onSuccess(bean: StoreItemDetailsData) {
                if (isFinished()) {
                    return
                }
                detailsInfo = bean.info
                var banners = detailsInfo.banner
                var shopLogo = detailsInfo.shop_logo
                val bannerStrings = ArrayList<String>()
                logd(TAG, "banners.size = " + banners.size)
                logd(TAG, "shopLogo = $shopLogo")

                // With no banner entries the shop logo becomes the single banner image. Otherwise
                // each banner's image is used, in order.
                if (banners.isEmpty()) {
                    bannerStrings.add(shopLogo)
                } else {
                    for (bannerInfo in banners) {
                        bannerStrings.add(bannerInfo.image)
                    }
                }

                val bannerDataBeans = ArrayList<BannerDataBean>()
                for ( imageUrl in bannerStrings) {//循环遍历
                    bannerDataBeans.add(BannerDataBean(imageUrl,"",1))
                }



                Utils.initBanner(this@NewShopDetailsActivity, binding.banner, bannerDataBeans)
                binding.tvShopName.text = detailsInfo.shop_nickname
                // The four address parts are joined with no separator, in this order. For example,
                // "A", "B", "C" and "D" give "ABCD".
                binding.tvAddress.text = String.format(
                    "%1\$s%2\$s%3\$s%4\$s",
                    detailsInfo.province,
                    detailsInfo.city,
                    detailsInfo.country,
                    detailsInfo.address
                )
                // The percent sign is passed as an argument so that it appears right after the
                // rate. For example, shop_rate "5" puts "5%" into the text.
                binding.tivGive.text =
                    String.format(
                        "赠送%1\$s%2\$s布兜币",
                        detailsInfo.shop_rate,
                        "%"
                    )
                binding.tvDistance.text = String.format(
                    "距离%1\$s",
                    detailsInfo.distance
                )

                val status = detailsInfo.business_status
                // TextUtils.equals accepts null. Only the exact value "1" shows the business
                // hours, and any other value, null included, shows the resting text.
                if (TextUtils.equals("1", status)) {// 营业
                    binding.tivBusinessHours.text = "营业时间：" + detailsInfo.business_hours
                } else {
                    binding.tivBusinessHours.text = "商家休息中"
                }
                binding.tivPhone.text = detailsInfo.shop_phone

                // Called last, after detailsInfo and the header views are set.
                initViewPager()

            }

            override fun onError(code: Int, msg: String) {
                if (isFinished()) {
                    return
                }
                // Error code 2 opens the login-expired dialog. Every other code shows the server
                // message as a toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        }
        // The request is built here from requestParams, and enqueue runs it asynchronously. OkHttp
        // delivers its callbacks on a background thread, which is why failures are moved to the
        // main dispatcher before they reach callback.
        val builder = Request.Builder()
        builder.url(requestParams.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = " + requestParams.requestType)
        if (requestParams.requestType == "POST") {
            requestParams.getPostCall(builder).enqueue(object : okhttp3.Callback{
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call reports nothing to callback.
                    if (call.isCanceled) {
                        return
                    }
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled) {
                        // The body of an unused response is closed so that its connection is
                        // released.
                        response.close()
                        return
                    }
                    if (callback != null) {
                        // Hands the URL, the raw response and the target class, together with
                        // callback, to OkHttpUtils.handleResult.
                        OkHttpUtils.handleResult(
                            requestParams.url,
                            response,
                            StoreItemDetailsData::class.java,
                            callback
                        )
                    }
                }
            })

        } else if (requestParams.requestType == "GET") {
            requestParams.getGetCall(builder).enqueue(object : okhttp3.Callback{
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled) return
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled) {
                        response.close()
                        return
                    }
                    if (callback != null) {
                        OkHttpUtils.handleResult(
                            requestParams.url,
                            response,
                            StoreItemDetailsData::class.java,
                            callback
                        )
                    }
                }
            })
        }
    }

    companion object {
        private const val TAG = "NewShopDetailsActivity"
        /**
         * These extra keys are shared with the ARouter injector, which fills the same three
         * fields.
         */
        const val EXTRA_SHOP_ID = "extra_shop_id"
        const val EXTRA_LONGITUDE = "extra_longitude"
        const val EXTRA_LATITUDE = "extra_latitude"
    }
}
