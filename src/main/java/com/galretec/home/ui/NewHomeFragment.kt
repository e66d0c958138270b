/*
 * Runs the home screen: it shows notices, nearby shops, up to three hot goods and an
 * unread-message badge, and launches scan, payment, location and update flows. onViewCreated
 * builds the list and header, then asks for permissions, reads cached coordinates and requests hot
 * goods. getData posts the coordinates held in mLatitude/mLongitude and the area in singleArea,
 * and updateDisplay renders the reply. Coordinates come from the cache in initCoordinate or from
 * the AMap listener, which refetches only when they change. After permissions,
 * permissionAgreeCallback either locates at once when an area is cached, or first downloads and
 * stores the area list.
 */
package com.galretec.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.bean.AreasData
import com.galretec.common.bean.MessageRefreshEvent
import com.galretec.common.bean.PersonalInfo
import com.galretec.common.bean.ProvinceInfo
import com.galretec.common.bean.SingleArea
import com.galretec.common.bean.VersionInfo
import com.galretec.common.db.DataManagerImpl
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.load
import com.galretec.common.extentions.singleClick
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.push.JPushUtil
import com.galretec.common.router.RouterPath
import com.galretec.common.ui.CaptureChildActivity
import com.galretec.common.ui.PaymentActivity
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.GsonUtils
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.common.widgets.TipsDialog
import com.galretec.home.R
import com.galretec.home.adapters.HomeGoodsAdapter
import com.galretec.home.beans.HomeData
import com.galretec.home.beans.HomeInfo
import com.galretec.home.beans.HomeNotice
import com.galretec.home.beans.HotSaleGoodsBean
import com.galretec.home.beans.ShopInfo
import com.galretec.home.databinding.FragmentNewHomeBinding
import com.galretec.home.databinding.ItemNewHomeListHeaderBinding
import com.galretec.merchant.utils.Tools
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.zrq.spanbuilder.Spans

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Properties

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewHomeFragment : BaseFragment<FragmentNewHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Province list from the areas request; stays null until getETArea succeeds and is handed to
     * AppConfig.setCurrentShareprer by the location listener.
     */
    private var list: ArrayList<ProvinceInfo>? = null
    /**
     * Current notices; onStart and onStop use its size to skip scroll control until initNotice has
     * filled it.
     */
    private val noticeList = arrayListOf<HomeNotice>()

    lateinit var headerViewBinding: ItemNewHomeListHeaderBinding
    private val countryID: String = ""
    lateinit var adapter: HomeGoodsAdapter
    /**
     * Kept as strings because they go straight into request params and intent extras; empty means
     * no position is known yet.
     */
    private var mLongitude: String = ""
    private var mLatitude: String = ""

    /**
     * Requested together by initPermissions; only ACCESS_FINE_LOCATION decides whether the screen
     * goes on to locate.
     */
    var permissions = arrayOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private var dialogDownload: TipsDialog? = null
    private var download_percent: TextView? = null
    /**
     * Set each time the update dialog is built, and read by that dialog's Handler to show download
     * progress.
     */
    private var progressBar_download: ProgressBar? = null

    private var tipLocationDialog: QMUITipDialog? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Area that getData needs for its province, city and country ids; with none, getData sends
     * nothing.
     */
    private var singleArea: SingleArea? = null
    /**
     * Shared by initNotice, onStart and onStop; starting at true lets the first initNotice
     * configure and start scrolling.
     */
    private var isScrollStopped = true//动画是否暂停

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice; registration lasts until onDestroy, so events still
        // arrive while the view is stopped.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val telephone = CacheDataUtil.getInstance().getDataManager(activity).userInfo.telephone
        // The cached user's telephone is passed to the push helper on every view creation.
        JPushUtil.getInstance().onTagAliasAction(activity, 2, telephone)
        // initView must run before initListeners, because it creates headerViewBinding, which is
        // lateinit and is used by the header listeners.
        initView()
        initListeners()
        createGpsDialog()
        initPermissions()
        // Passing true fetches home data at once when cached coordinates exist; otherwise the
        // fetch waits for a location fix.
        initCoordinate(true)
        initHotGoods()
    }

    /**
     * 初始化权限
     */
    private fun initPermissions() {
        // When all three are already granted no prompt is shown and setup continues straight away.
        if (XXPermissions.isGranted(requireContext(), permissions)) {
            permissionAgreeCallback()
        } else {
            XXPermissions.with(this).permission(permissions)
                .request(object : OnPermissionCallback {
                    // A partial grant still proceeds if fine location is among the granted ones;
                    // without it the GPS dialog is toggled instead of locating.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            permissionAgreeCallback()
                        } else {
                            if (hasLocationPermission()) {
                                permissionAgreeCallback()
                            } else {
                                showOrHideGpsDialog()
                            }
                        }
                    }

                    // Denial of the other permissions does not block setup as long as fine
                    // location was granted earlier.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (hasLocationPermission()) {
                            permissionAgreeCallback()
                        } else {
                            showOrHideGpsDialog()
                        }
                    }

                })
        }
    }

    private fun initListeners() {
        // Tapping the city label starts a fresh location fix rather than opening a picker.
        binding.tivCity.singleClick { startLocation() }
        binding.tivScan.singleClick { naviToScan() }
        binding.tivPaymentCode.singleClick { naviToPaymentCode() }
        binding.tivBankCard.singleClick { showNotOpenedDialog() }
        binding.tivBillingDetails.setOnClickListener(MyBillRecordClickListener(binding.tivBillingDetails, 500))
        binding.tivSearch.singleClick { showNotOpenedDialog() }
        binding.scTextBanner.singleClick {
            ARouter.getInstance().build("/app/ui/SystemNoticeListActivity").navigation()
        }
        headerViewBinding.tvMoreShop.singleClick {
            ARouter.getInstance().build(RouterPath.SHOP_ACTIVITY_ALL_SHOPS_LIST)
                .withString("typeId", "")
                .withInt("level", 1)
                .navigation()
        }
        headerViewBinding.tvMoreHotGoods.setOnClickListener(NewHotSaleGoodsClickListener(headerViewBinding.tvMoreHotGoods, 500, this))
        binding.ivMessage.singleClick { showNotOpenedDialog() }
        headerViewBinding.ivEducation.singleClick { showNotOpenedDialog() }
        headerViewBinding.ivLiveGoods.singleClick { showNotOpenedDialog() }
        headerViewBinding.ivSmartAssistant.singleClick { showNotOpenedDialog() }
        headerViewBinding.ivNearbyShop.singleClick {
            ARouter.getInstance().build(RouterPath.SHOP_ACTIVITY_ALL_SHOPS_LIST)
                .withString("typeId", "")
                .withInt("level", 1)
                .navigation()
        }
    }

    /**
     * Runs on every return to the screen; false only refreshes the city label and coordinates and
     * does not fetch.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.eTag("firstpage-onResume", "firstpage-onResume")
        initCoordinate(false)
    }

    private fun initCoordinate(needGetData: Boolean) {
        // The cache holds "latitude,longitude" as written by the location listener, so
        // "30.5,114.3" gives mLatitude "30.5" and mLongitude "114.3".
        val cityLocation = CacheDataUtil.getInstance().getCurrentCityLocation(activity)
        singleArea = DataManagerImpl.getDataManagerInstance(activity)
            .getSingleArea(1)
        if (singleArea != null) {
            binding.tivCity.text = singleArea!!.countryName
        }
        LogUtils.dTag(TAG, "initCoordinate cityLocation = $cityLocation")
        if (!TextUtils.isEmpty(cityLocation)) {
            val position = TextUtils.split(cityLocation, ",")
            mLatitude = position[0]
            mLongitude = position[1]
            if (needGetData) {
                getData()
            }
        } else {
            // With nothing cached both are cleared, so a later getData sends empty coordinates.
            mLatitude = ""
            mLongitude = ""
        }
    }

    internal fun naviToPaymentCode() {
        // Both the role check and the payment password flag must pass before PaymentActivity
        // opens.
        if (!Utils.checkIsCurRole(activity)) {
            showToastLong("当前角色无法使用该功能，请使用布扣小程序执行此操作");
            return;
        }
        val info: PersonalInfo? = CacheDataUtil.getInstance().getDataManager(activity).getUserInfo()
        if (info != null) {
            // A value of "0" shows the role toast; an empty value does nothing at all; any other
            // value opens the payment screen.
            val isSetPaypass = info.getPaypass();
            if (!TextUtils.isEmpty(isSetPaypass)) {
                if ("0" == isSetPaypass) {
                    showToastLong("当前角色无法使用该功能，请使用布扣小程序执行此操作");
                } else {
                    startActivity(Intent(activity, PaymentActivity::class.java))
                }
            }
        } else {
            showToastLong("获取用户信息失败，请重新登录");
        }
    }

    internal fun naviToScan() {
        if (!Utils.checkIsCurRole(activity)) {
            showToastLong("当前角色无法使用该功能，请使用布扣小程序执行此操作");
            return;
        }
        // Camera permission alone is checked here, independent of the set requested in
        // initPermissions.
        if (XXPermissions.isGranted(requireContext(), arrayOf(Manifest.permission.CAMERA))) {
            performScan()
        } else {
            XXPermissions.with(this).permission(arrayOf(Manifest.permission.CAMERA))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        performScan()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showToastLong("您拒绝了拍照权限，将不能扫描，请在设置中打开")
                    }
                })
        }
    }

    private fun performScan() {
        val intent = Intent(activity, CaptureChildActivity::class.java)
        val zxingConfig = ZxingConfig()
        zxingConfig.isFullScreenScan = false
        zxingConfig.isShowFlashLight = false
        intent.putExtra("zxingConfig", zxingConfig)
        // The result returns to onActivityResult under REQUEST_SCAN_CODE with the decoded text in
        // the "codedContent" extra.
        startActivityForResult(intent, REQUEST_SCAN_CODE)
    }

    private fun initView() {
        // Pushes the top bar below the status bar plus 5 dp when the status bar utility asks for
        // it.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) { //适配状态栏
            val lp = binding.lytTopBar.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = BarUtils.getStatusBarHeight() + 5.dp
            binding.lytTopBar.layoutParams = lp
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val itemDecoration = SpacesItemDecoration(LinearLayoutManager.VERTICAL,
            10.dp, false, false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator() //带动画的 item
        // Starts with an empty list; updateDisplay replaces its contents after each getData reply.
        adapter = HomeGoodsAdapter(R.layout.item_new_home_goods, ArrayList<ShopInfo>())
        headerViewBinding = ItemNewHomeListHeaderBinding.bind(layoutInflater.inflate(R.layout.item_new_home_list_header,
            binding.recyclerView, false) as ConstraintLayout)
        adapter.addHeaderView(headerViewBinding.root)
        // Keeps the header visible even while the empty view is shown, so notices and hot goods
        // stay on screen with no shops.
        adapter.headerWithEmptyEnable = true
        binding.recyclerView.adapter = adapter

        val emptyView = layoutInflater.inflate(R.layout.layout_empty_text_view,
            binding.recyclerView,
            false)
        adapter.setEmptyView(emptyView)
        val tvHint = emptyView.findViewById<TextView>(R.id.tvHint)
        tvHint.text = "暂无门店"

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // putExtra returns the same Intent, so each let in the chain adds an extra to the one
        // intent that is then started.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), NewShopDetailsActivity::class.java)
            // Shop details get the clicked shop id plus the current coordinates, which may be
            // empty strings.
            intent.putExtra("extra_shop_id", (adapter.getItem(position) as ShopInfo).shoper_id)
                .let { intent ->
                    intent.putExtra("extra_latitude", mLatitude)
                }.let { intent ->
                    intent.putExtra("extra_longitude", mLongitude)
                }
            startActivity(intent)
        }
    }

    private fun initHotGoods() {
        // Asks for the first page of hot goods, with an empty category and default ordering, to
        // fill the three header slots.
        val requestParams: OkHttpUtils.RequestParams =
            OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "goods/hot.html",
                "POST").withTag(this).addBody("page",
                "1").addBody("cate",
                "").addBody("order", "default")

        OkHttpUtils.build(requestParams, object : OkHttpCallback<HotSaleGoodsBean>() {
            override fun onSuccess(response: HotSaleGoodsBean) {
                // Replies can arrive after the fragment is detached; returning early avoids
                // touching a dead binding.
                if (!isAdded) return

                // Slots are filled by index: an empty list hides the whole section, one item hides
                // slots 2 and 3, two items hide slot 3, three or more fill all.
                if (response.info.list.isNotEmpty()) {
                    //热门商品
                    headerViewBinding.rivGoods1Cover.load(response.info.list[0].image)
                    headerViewBinding.tvGood1Title.text = response.info.list[0].name
                    // Points goods show pay_points in red followed by the points label; other
                    // goods show the plain price text.
                    if (response.info.list[0].is_points_goods == "1") {
                        val s1 = Spans.builder()
                            .text(response.info.list[0].pay_points)
                            .color(Color.RED)
                            .text("布兜币")
                            .build()
                        headerViewBinding.tvGood1Price.text = s1
                    } else {
                        headerViewBinding.tvGood1Price.text = response.info.list[0].price
                    }
                    // The click handler captures this reply's goods_id, and a later refresh
                    // installs a new handler in its place.
                    headerViewBinding.lytGoods1.singleClick {
                        ARouter.getInstance().build(RouterPath.PRODUCT_ACTIVITY_GOODS_DETAIL)
                            .withString("goods_id", response.info.list[0].goods_id)
                            .navigation()
                    }
                } else {
                    headerViewBinding.lytHotGoods.gone()
                    headerViewBinding.lytGoods1.gone()
                    headerViewBinding.lytGoods2.gone()
                    headerViewBinding.lytGoods3.gone()

                }

                if (response.info.list.size > 1) {
                    headerViewBinding.rivGoods2Cover.load(response.info.list[1].image)
                    headerViewBinding.tvGood2Title.text = response.info.list[1].name
                    if (response.info.list[1].is_points_goods == "1") {
                        val s1 = Spans.builder()
                            .text(response.info.list[1].pay_points)
                            .color(Color.RED)
                            .text("布兜币")
                            .build()
                        headerViewBinding.tvGood2Price.text = s1
                    } else {
                        headerViewBinding.tvGood2Price.text = response.info.list[1].price
                    }


                    headerViewBinding.lytGoods2.singleClick {
                        ARouter.getInstance().build(RouterPath.PRODUCT_ACTIVITY_GOODS_DETAIL)
                            .withString("goods_id", response.info.list[1].goods_id)
                            .navigation()
                    }
                } else {
                    headerViewBinding.lytGoods2.gone()
                    headerViewBinding.lytGoods3.gone()
                }

                if (response.info.list.size > 2) {
                    headerViewBinding.rivGoods3Cover.load(response.info.list[2].image)
                    headerViewBinding.tvGood3Title.text = response.info.list[2].name
                    if (response.info.list[2].is_points_goods == "1") {
                        val s1 = Spans.builder()
                            .text(response.info.list[2].pay_points)
                            .color(Color.RED)
                            .text("布兜币")
                            .build()
                        headerViewBinding.tvGood3Price.text = s1
                    } else {
                        headerViewBinding.tvGood3Price.text = response.info.list[2].price
                    }

                    headerViewBinding.lytGoods3.singleClick {
                        ARouter.getInstance().build(RouterPath.PRODUCT_ACTIVITY_GOODS_DETAIL)
                            .withString("goods_id", response.info.list[2].goods_id)
                            .navigation()
                    }
                } else headerViewBinding.lytGoods3.gone()
            }

            // Errors and failures leave the header as it was, showing either previous goods or the
            // layout defaults.
            override fun onError(
                code: Int,
                msg: String
            ) {
            }

            override fun onFailure(e: Exception) {
            }

        })
    }

    private fun bindHotGoodsItem(
        index: Int,
        response: HotSaleGoodsBean
    ) {

    }

    /**
     * Replaces the stored notices and feeds their titles, in order, to the vertical scrolling text
     * view.
     */
    private fun initNotice(notices: List<HomeNotice>) {
        noticeList.clear()
        noticeList.addAll(notices)
        binding.vtNoticeText.setOnItemClickListener {
            ARouter.getInstance().build("/app/ui/SystemNoticeListActivity").navigation()
        }
        var contents = arrayListOf<String>()
        for (notice in noticeList) {
            contents.add(notice.title)
        }
        binding.vtNoticeText.setTextList(contents)
        // Text size, still time and animation time are set only when scrolling is stopped, so a
        // refresh while scrolling just swaps the text list.
        if (isScrollStopped) {
            binding.vtNoticeText.setText(14f, 5, Color.parseColor("#6D6F78"))
            binding.vtNoticeText.setTextStillTime(3000)
            binding.vtNoticeText.setAnimTime(500)
            binding.vtNoticeText.startAutoScroll()
            isScrollStopped = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Before any notices have loaded there is nothing scrolling, so the flag is left
        // untouched.
        if (noticeList.size == 0) {
            return
        }
        if (isScrollStopped) {
            isScrollStopped = false
            binding.vtNoticeText.startAutoScroll()
        }
    }

    override fun onStop() {
        super.onStop()
        if (noticeList.size == 0) {
            return
        }
        // Stops scrolling while the fragment is not visible; onStart resumes it through the same
        // flag.
        binding.vtNoticeText.stopAutoScroll()
        isScrollStopped = true
    }

    /**
     * Pull-to-refresh reloads both the home data and the hot goods; only getData's callbacks clear
     * the refresh indicator.
     */
    override fun onRefresh() {
        getData()
        initHotGoods()
    }

    private fun getData() {
        // The area may have been stored after view creation, for example by the area download, so
        // it is looked up again when missing.
        if (singleArea == null) {
            singleArea = DataManagerImpl.getDataManagerInstance(activity)
                .getSingleArea(1)
        }
        if (singleArea == null) return
        LogUtils.dTag(TAG, "getData")
        val params = HashMap<String, String>()
        val token = ConstantOnly.token
        // The token comes from ConstantOnly and is sent with the coordinates and the area ids.
        params["token"] = token
        params["longitude"] = mLongitude;
        params["latitude"] = mLatitude;
        params["province_id"] = singleArea!!.provinceId;
        params["city_id"] = singleArea!!.cityId;
        params["country_id"] = singleArea!!.countryId;
        OkHttpUtils.build(OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "index/index.html",
            "POST").withTag(this).addBodyAll(params),
            object : OkHttpCallback<HomeData>() {
                override fun onSuccess(response: HomeData) {
                    if (!isAdded) return
                    binding.swipeRefreshLayout.isRefreshing = false
                    updateDisplay(response.info)
                }

                override fun onError(
                    code: Int,
                    msg: String
                ) {
                    if (!isAdded) return
                    // Error code 2 goes to showLoginExpireDialog with the server message; every
                    // other code shows that message as a toast.
                    if (code == 2) {
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // A network failure clears the refresh spinner and shows a fixed
                // connection-failure toast.
                override fun onFailure(e: Exception) {
                    if (!isAdded) return
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToastLong("网络连接失败")
                }
            })
    }


    /**
     * 更新显示
     */
    private fun updateDisplay(info: HomeInfo) {
        // Notices, the version check, the shop list and the badge all come from this single reply.
        val noticeStrings = info.notice
        initNotice(noticeStrings)

        val versionInfo = info.version
        checkVersion(versionInfo)

        val shopInfos = info.shop

        // Clearing first and then calling setList with the now empty data shows the "no shops"
        // empty view when the reply has no shops.
        adapter.data.clear()
        if (shopInfos.isNotEmpty()) {
            adapter.setList(shopInfos)
        } else {
            adapter.setList(adapter.data)
        }
        // msg_count arrives as a string and is parsed here; any count above zero shows the dot
        // badge.
        val msgCount: Int = info.msg_count.toInt()
        if (msgCount > 0) {
            binding.ivMessage.showCirclePointBadge()
        } else {
            binding.ivMessage.hiddenBadge()
        }

    }

    //扫码回调等
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Scan results are read only when data is present; a cancelled scan without data does
        // nothing.
        if (requestCode == REQUEST_SCAN_CODE) {
            if (data != null) {
                // 扫描结果回调
                val scanResult = data.getStringExtra("codedContent")
                // Text containing the release root URL plus "shop/" is read as a shop link: the id
                // is what follows the last "=", so "...?id=42" gives "42".
                if ((scanResult!!.indexOf(AppConfig.ROOT_RELEASE_URL + "shop/")) != -1) {
                    val shopId: String =
                        scanResult.substring(scanResult.lastIndexOf("=") + 1);
                    ARouter.getInstance().build("/app/ui/Pay2SellerScanActivity")
                        .withString("shop-id", shopId)
                        .navigation();
                    return
                }

                // Other scan content is parsed as a flat JSON object of strings, with its "type"
                // key picking the action.
                val type = object : TypeToken<Map<String?, String?>?>() {}.type
                try {
                    // Text that is not such JSON throws and ends in the catch below, which shows
                    // the unrecognised-code dialog.
                    val pay: Map<String, String> = GsonUtils.gson.fromJson(scanResult, type)
                    val payType = pay.get("type")
                    if (TextUtils.equals("collect", payType)) {
                        val shopId = pay["shoper_id"];
                        //扫商家二维码，到买家支付界面
                        ARouter.getInstance().build("/app/ui/Pay2SellerScanActivity")
                            .withString("shop-id", shopId)
                            .navigation();
                    } else if (TextUtils.equals("coupon", payType)) {
                    } else if (TextUtils.equals("pay", payType)) {
                        // "pay" codes are refused here with a message pointing to the merchant
                        // centre's scanner.
                        XPopup.Builder(requireContext())
                            .asConfirm("",
                                "无法识别出二维码\n请使用商户中心里的扫一扫进行收款",
                                {

                                }).show()
                    } else {
                        XPopup.Builder(requireContext())
                            .asConfirm("",
                                "无法识别出二维码,请重新扫描",
                                {

                                }).show()
                    }


                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    XPopup.Builder(requireContext())
                        .asConfirm("",
                            "无法识别出二维码,请重新扫描",
                            {

                            }).show()
                }


            }
        } else if (requestCode == REQUEST_CODE_PICK_CITY) {
            // Result code 38 clears the stored city choice and starts locating again, and 41 only
            // refetches.
            if (resultCode == 38) //选择城市定位方式
            {
                CacheDataUtil.getInstance().setCityPicker(activity, "")
                startLocation()
            } else if (resultCode == 41) //选择城市编码结果
            {
                getData()
            } else {
                if (data == null) {
                    return
                }
                // The picked value is split on the full-width colon and its third part becomes the
                // label, so "A：B：C" shows "C".
                val province = data.getStringExtra("picker_city")
                if (!TextUtils.isEmpty(province)) {
                    CacheDataUtil.getInstance().setCityPicker(activity, province)
                    val provinceArray = TextUtils.split(province, "：")
                    binding.tivCity.text = provinceArray[2]
                    getData()
                }
            }
        } else if (requestCode == 79) {
            startLocation()
        }
    }

    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(requireContext(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * The option is reapplied on each call, so a single client serves repeated fixes.
     */
    private fun startLocation() {
        initLocation()
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    private fun initLocation() {
        // The client is built once and reused; onDestroy sets it back to null.
        if (locationClient == null) {
            locationClient = AMapLocationClient(activity)
            locationOption = getDefaultOption()
            //设置定位参数
            locationClient?.setLocationOption(locationOption)
            // 设置定位监听
            locationClient?.setLocationListener(locationListener)
        }
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // GPS is not preferred over network positioning, and address lookup is enabled so the
        // listener can read the district.
        mOption.setGpsFirst(false)
        // Location requests time out after 30000 ms.
        mOption.setHttpTimeOut(30000)
        //设置定位间隔,单位毫秒
        mOption.setInterval(5000)
        mOption.setNeedAddress(true)

        //获取一次定位结果
        mOption.isOnceLocation = true

        //获取最近3s内精度最高的一次定位结果
        mOption.isOnceLocationLatest = false

        //设置是否使用传感器。
        mOption.isSensorEnable = false
        //设置是否开启wifi扫描。
        mOption.isWifiScan = true
        //设置是否使用缓存策略
        mOption.isLocationCacheEnable = true
        //设置网络访问协议为http
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT //设置语言
        return mOption
    }


    //定位结果监听
    var locationListener =
        AMapLocationListener { aMapLocation ->
            if (null != aMapLocation) {
                // Error code 0 is success; any other code, or a null result, shows the GPS dialog
                // instead.
                if (aMapLocation.errorCode == 0) {
                    val Longitude = aMapLocation.longitude
                    val Latitude = aMapLocation.latitude
                    LogUtils.e(TAG,
                        "AMapLocationListener原生经度===：$Longitude； 纬度------:$Latitude")

                    // Logged before the update below, so this shows the previous coordinates next
                    // to the resolved province, city and district.
                    LogUtils.e(TAG,
                        "AMapLocationListener 当前省市经度：" + mLongitude + "==纬度：" + mLatitude + "; " + aMapLocation.province + aMapLocation.city + aMapLocation.district)
                    // The fix is cached as "latitude,longitude", the format initCoordinate splits;
                    // setCurrentShareprer gets the area list, this fix and whether an area already
                    // existed.
                    if (singleArea != null) {
                        CacheDataUtil.getInstance()
                            .setCurrentLocation(activity,
                                aMapLocation.latitude.toString() + "," + aMapLocation.longitude)
                        com.galretec.common.utils.AppConfig.setCurrentShareprer(activity,
                            list,
                            aMapLocation,
                            false)
                        LogUtils.e(TAG,
                            "AMapLocationListener area list！=null？" + (list == null) + "")
                    } else {
                        LogUtils.e(TAG,
                            "AMapLocationListener area list==null？" + (list == null) + "")
                        com.galretec.common.utils.AppConfig.setCurrentShareprer(activity,
                            list,
                            aMapLocation,
                            true)
                    }

                    // The label shows the district from the fix, replacing the area name set
                    // earlier.
                    binding.tivCity.text = aMapLocation.district

                    Log.e(TAG,
                        "AMapLocationListener firstloadingdismiss==== first loading dismiss====")
                    //修改最终经纬度
                    if (mLongitude != Longitude.toString() ||
                        mLatitude != Latitude.toString()) {
                        mLongitude = Longitude.toString()
                        mLatitude = Latitude.toString()
                        getData()
                    }
                    // Closes the loading tip that permissionAgreeCallback shows while areas are
                    // downloading.
                    dismissLoading()
                } else if (aMapLocation.errorCode == 4) {
                    gpsDialog?.show()
                } else {
                    gpsDialog?.show()
                }
            } else {
                gpsDialog?.show()
            }
        }

    /**
     * 定位相关
     */
    private var gpsDialog: TipsDialog? = null

    /**
     * Built once in onViewCreated; both the listener and showOrHideGpsDialog reuse this instance.
     */
    private fun createGpsDialog() {
        gpsDialog = TipsDialog.createTipsDialog(
            activity, R.layout.dialog_message_btn_one)
        val tvDialogInfo = gpsDialog!!.findViewById<TextView>(R.id.tv_dialog_msg_info)
        tvDialogInfo.text = "请开启定位服务以便为您更好服务"
        val btnDialogSubmit = gpsDialog!!.findViewById<Button>(R.id.btnConfirm_exit)
        btnDialogSubmit.setOnClickListener { v ->
            gpsDialog!!.dismiss()
            // The settings screen opens only when location services are off; with them on, the tap
            // just closes the dialog.
            if (!isLocationEnabled()) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 79)
            }
        }
        // Not cancelable, so the confirm button is the only way to close it.
        gpsDialog!!.setCancelable(false)
        gpsDialog!!.create()
    }

    /**
     * 判断是否开启了gps定位或网络定位
     */
    private fun isLocationEnabled(): Boolean {
        var locationMode = 0
        val locationProviders: String
        // From KitKat the global location mode is read, and a missing setting counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(requireContext().getContentResolver(),
                    Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            // Older releases check the allowed-providers list, which is empty when no provider is
            // on.
            locationProviders = Settings.Secure.getString(requireContext().getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return if (!TextUtils.isEmpty(locationProviders)) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Reloads the stored area and shows its name before deciding whether an area download is
     * needed.
     */
    private fun permissionAgreeCallback() {
        singleArea = DataManagerImpl.getDataManagerInstance(activity)
            .getSingleArea(1)
        if (singleArea != null) {
            binding.tivCity.text = singleArea?.countryName
        }
        // A new loading tip is built on each call, replacing the reference that dismissLoading
        // uses.
        tipLocationDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create()
        // With a stored area, locating starts at once; without one, the areas are downloaded
        // first, and that path ends in locationTask.
        if (singleArea != null) locationTask() else {
            tipLocationDialog?.show()
            // The loading tip is dismissed by this coroutine once the IO context block returns.
            launch {
                withContext(Dispatchers.IO) {
                }
                dismissLoading()
            }
            getETArea() //加载城市数据
        }
    }

    /**
     * 有定位权限时开始定位
     */
    fun locationTask() {
        // Used on every area-download path, so locating starts only once fine location is granted.
        if (hasLocationPermission()) {
            startLocation()
        }
    }

    private fun getETArea() {
        OkHttpUtils.build(OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "index/h5_areas.html",
            "POST").withTag(this),
            object : OkHttpCallback<AreasData>() {
                // The new list replaces the old one and is written to local storage, whose finally
                // block then starts locating.
                override fun onSuccess(response: AreasData) {
                    if (!isAdded) return
                    //清除原始数据
                    list?.clear();
                    list = response.info
                    storeStationETArea2Local(list!!)
                }

                override fun onError(
                    code: Int,
                    msg: String
                ) {
                    // On an error or failure the message is shown and locating still starts, with
                    // no stored areas.
                    if (!isAdded) return
                    showToastLong(msg)
                    locationTask()
                }

                override fun onFailure(e: Exception) {
                    if (!isAdded) return
                    showToastLong("网络连接失败")
                    locationTask()
                }
            })
    }


    private fun storeStationETArea2Local(data: List<ProvinceInfo>) {
        // The list is serialized to JSON and saved as a Properties XML entry in a file private to
        // the app.
        val type = object : TypeToken<List<ProvinceInfo?>?>() {}.type
        var outputString: String? = ""
        try {
            outputString = GsonUtils.getJson(data, type).toString();
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var fos: FileOutputStream? = null
        try {
            fos = requireActivity().openFileOutput("uniPayArea.prop", Context.MODE_PRIVATE)
            val properties = Properties()
            properties.setProperty("uniPayArea", outputString)
            properties.storeToXML(fos, "uniPayArea")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // In the finally block, so locating starts whether or not the write succeeded.
            locationTask()
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks the dialog exists and is showing before dismissing, so it can be called freely from
     * the listener and the coroutine.
     */
    private fun dismissLoading() {
        if (tipLocationDialog != null) {
            if (tipLocationDialog!!.isShowing) {
                tipLocationDialog!!.dismiss()
            }
        }
    }

    /**
     * Toggles rather than only showing, so a second call closes an open dialog.
     */
    private fun showOrHideGpsDialog() {
        val dialog = gpsDialog ?: return
        if (dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog.show()
        }
    }

    private fun checkVersion(versionData: VersionInfo) {
        // The local version name is compared with the "code" entry of the remote Android info.
        val currentVersion: String = com.galretec.common.common.AppConfig.getVersionName()
        val android = versionData.android
        val remoteVersion = android["code"]
        LogUtil.e("currentVersion------", currentVersion)
        // A negative comparison means the local version is older, and only then is the update
        // dialog built and shown.
        if (Tools.compareVersion(currentVersion, (remoteVersion)!!) < 0) { //本机版本低于远程版本
            LogUtil.e("执行update", "执行update")
            // Stored in dialogDownload so the download Handler can dismiss it when the download
            // completes.
            dialogDownload = showVersionUpdateDialog(android["url"], android["info"])
            dialogDownload!!.show()
        }
    }

    @SuppressLint("HandlerLeak")
    private fun showVersionUpdateDialog(
        url: String?,
        info: String?
    ): TipsDialog {
        val versionUpdateDialog = TipsDialog.createTipsDialog(
            activity, R.layout.dialog_message_version_update)
        val tvDialogInfo2 = versionUpdateDialog.findViewById<TextView>(R.id.tv_dialog_msg_info2)
        download_percent = versionUpdateDialog.findViewById(R.id.tv_download_percent)
        tvDialogInfo2.text = info
        val btnCertain = versionUpdateDialog.findViewById<Button>(R.id.btn_download_Confirm)
        btnCertain.text = "立即下载"
        progressBar_download = versionUpdateDialog.findViewById(R.id.seekbar_downapk)
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // download messages can update views.
        val _handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // Message 1 carries the percentage in arg1, so arg1 = 42 shows "42%" and sets
                    // the bar to 42.
                    1 -> {
                        if (download_percent != null) download_percent!!.text = msg.arg1
                            .toString() + "%"
                        if (progressBar_download != null) progressBar_download!!.progress = msg.arg1
                        btnCertain.text = "下载中……"
                    }
                    // Message 2 closes the dialog and calls AppConfig.installAPK with the
                    // activity.
                    2 -> {
                        btnCertain.text = "完成"
                        dialogDownload!!.dismiss()
                        AppConfig.installAPK(activity)
                    }
                    // Message 3 re-enables the button so the user can start the download again.
                    3 -> {
                        LogUtil.e("下载出错，msg3", "下载出错，msg3")
                        btnCertain.text = "下载有误，重新下载"
                        btnCertain.isEnabled = true //放开按钮，可以重新点击
                    }
                }
            }
        }
        // Disabling the button before the download starts blocks a second concurrent download
        // until message 3 re-enables it.
        btnCertain.setOnClickListener(View.OnClickListener {
            btnCertain.isEnabled = false //设置按钮点击无效。
            if (progressBar_download != null) progressBar_download!!.visibility =
                View.VISIBLE //进度条显示
            if (download_percent != null) download_percent!!.text = ""
            if (progressBar_download != null) progressBar_download!!.progress = 0 //重置进度条
            AppConfig.downloadApk(url, _handler)
        })
        // Not cancelable, so the dialog stays until the download completes.
        versionUpdateDialog.setCancelable(false)
        return versionUpdateDialog
    }

    /**
     * Every posted MessageRefreshEvent triggers a home data fetch while the fragment stays
     * registered.
     */
    @Subscribe
    fun onEventMainThread(event: MessageRefreshEvent) {
        getData()
    }

    /**
     * Unregisters from EventBus and stops and frees the location client, setting it to null so
     * initLocation would build a new one.
     */
    override fun onDestroy() {
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    companion object {
        fun newInstance(): NewHomeFragment {
            return NewHomeFragment()
        }

        /**
         * Request code used when handling city picker results in onActivityResult.
         */
        private const val REQUEST_CODE_PICK_CITY = 0
        private const val TAG = "NewHomeFragment"
        /**
         * Public request code for the scan screen launched by performScan.
         */
        const val REQUEST_SCAN_CODE = 291
    }

    /**
     * Used by every entry that is not yet available; both callbacks are empty, so its buttons only
     * close the dialog.
     */
    internal fun showNotOpenedDialog() {
        XPopup.Builder(requireContext()).asConfirm("", "暂未开放，敬请期待", "", "确定", {

        }, {

        }, true).show()
    }
}
