/*
 * Runs the seller-centre screen: onCreate first checks the cached user profile and, depending on
 * the ID card and the isShoper flag, blocks the screen with a dialog to authenticate, to settle
 * the shop, or that the shop is under review, or else loads the shop's index data. getData posts
 * the token to the index endpoint, keeps the returned info, and updateDisplay writes it into the
 * views; pull-to-refresh goes through the same path with isRefresh set to true. Click listeners
 * are built in initListeners, each with CLICK_INTERVAL, and some also receive this activity.
 * checkUpdate runs on every onCreate and, when the server reports a newer version, shows a
 * download dialog whose Handler receives progress messages from AppConfig.downloadApk.
 */
package com.galretec.mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.VersionData
import com.galretec.common.bean.VersionInfo
import com.galretec.common.extentions.load
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.common.widgets.TipsDialog
import com.galretec.mine.R
import com.galretec.mine.bean.ModifyShopperSettingData
import com.galretec.mine.bean.SellerCentreIndexData
import com.galretec.mine.bean.SellerCentreIndexInfo
import com.galretec.mine.databinding.ActivityNewShopCenterBinding
import com.galretec.merchant.utils.Tools
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

/**
 * Most network callbacks below return early on isFinished, so a response that arrives after the
 * screen closes does not write into the views.
 */
class NewShopCenterActivity : BaseActivity<ActivityNewShopCenterBinding>() {

    companion object {
        private const val TAG = "NewShopCenterActivity"
        /**
         * Values of business_status from the server; updateDisplay compares against these two, and
         * any other value leaves the status label unchanged.
         */
        private const val BUSINESS_OPEN = "1"   // 正常营业
        private const val BUSINESS_CLOSE = "0"  // 休息营业
        private const val CLICK_INTERVAL = 500L // the entries ignore a second tap within this many ms
    }

    /**
     * Set in checkUpdate once a newer version is found; message 2 of the download Handler
     * dismisses it through this field, so it must hold the dialog that showVersionUpdateDialog
     * returned before a download completes.
     */
    @JvmField
    var dialogDownload: TipsDialog? = null

    /**
     * Both views are looked up from the update dialog in showVersionUpdateDialog and stay null
     * until that dialog is built; the Handler updates them through safe calls.
     */
    private var download_percent: TextView? = null
    private var progressBar_download: ProgressBar? = null
    /**
     * Last index info from a successful getData, stored before the views are filled.
     */
    var sellerCentreIndexInfo: SellerCentreIndexInfo? = null

    /**
     * Copied from each index response in updateDisplay; until the first response it stays
     * BUSINESS_OPEN.
     */
    private var currentBusinessStatus: String? = BUSINESS_OPEN      // 初始值

    /**
     * When false, updateDisplay puts the income into tvTotalIncome's tag instead of its text, so
     * the hidden display is not overwritten by a refresh.
     */
    var isIncomeVisible = true
    /**
     * Overridden with an empty body, so this callback does nothing on this screen.
     */
    override fun onLeftClick(v: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setImmersiveStatusOrNavBar(this, false, false, false)

        // Both steps only use binding, so they run before any dialog or request starts.
        initViews()
        initListeners()

        // With no cached profile, no dialog appears and no index data is loaded; only checkUpdate
        // below still runs.
        val personalInfo = CacheDataUtil.getInstance().getDataManager(this).userInfo
        if (personalInfo != null) {
            val idCard = personalInfo.idcard
            LogUtils.dTag(TAG, "IDCard = $idCard")
            // An empty or null ID card gets a dialog that cannot be dismissed by Back or by
            // touching outside; confirm opens real-name authentication and cancel opens login, and
            // both close this screen.
            if (TextUtils.isEmpty(idCard)) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "", "您还未实名认证,去认证？", {
                            ARouter.getInstance().build("/app/ui/RealNameAuthenticateActivity").navigation()
                            finish()
                        }, {
                            ARouter.getInstance().build("/app/ui/LoginActivity").withBoolean("extra_auto_login", false).navigation()
                            finish()
                        }).show()
            } else {
                // "0" means the user has not settled a shop and "2" means the shop is under
                // review; any other value loads the data. In the "0" branch the confirm action
                // navigates without calling finish, so this screen stays underneath.
                val isShoper = CacheDataUtil.getInstance().getDataManager(this).isShoper
                if ("0" == isShoper) {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            "", "您还未入驻商铺,去入驻？", {
                                ARouter.getInstance().build("/app/ui/SellerStationedAddActivity").navigation()
                            }, {
                                ARouter.getInstance().build("/app/ui/LoginActivity").withBoolean("extra_auto_login", false).navigation()
                                finish()
                            }).show()
                } else if ("2" == isShoper) {
                    // In XPopup the trailing true hides the cancel button, so the only action
                    // offered is confirm, which returns to login and closes this screen.
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            "", "您的商铺正在审核中，请耐心等待", "取消", "确定", {
                                ARouter.getInstance().build("/app/ui/LoginActivity").withBoolean("extra_auto_login", false).navigation()
                                finish()
                            }, {}, true
                        ).show()
                } else {
                    // First load, so isRefresh is false and the callbacks leave the refresh
                    // spinner alone.
                    getData(false)
                }
            }
        }
        // Runs whichever branch above was taken, even when a blocking dialog is showing.
        checkUpdate()
    }

    private fun initListeners() {
        // Passes true so each outcome of the request turns the spinner off again.
        binding.swipeRefreshLayout.setOnRefreshListener { getData(true) }

        binding.ivSettings.setOnClickListener(SellerCentreSettingIconClickListener(binding.ivSettings, CLICK_INTERVAL))
        binding.ivShopAvatar.setOnClickListener(SellerCentreSettingClickListener(binding.ivShopAvatar, CLICK_INTERVAL))
        binding.tvShopOpenStatus.setOnClickListener(OpenStatusPopupClickListener(binding.tvShopOpenStatus, CLICK_INTERVAL, this))
        binding.tvWithDraw.setOnClickListener(SellerCentreBalanceClickListener(binding.tvWithDraw, CLICK_INTERVAL))
        binding.tvTotalIncome.setOnClickListener(SellerCentreProfitRecordClickListener(binding.tvTotalIncome, CLICK_INTERVAL))
        binding.sbMyOrder.setOnClickListener(SellerCentreProfitRecordBarClickListener(binding.sbMyOrder, CLICK_INTERVAL))
        binding.tvTodayPaymentCount.setOnClickListener(SellerCentreProfitRecordDayClickListener(binding.tvTodayPaymentCount, CLICK_INTERVAL))
        binding.sbReceivingCode.setOnClickListener(ShopLogoQrClickListener(binding.sbReceivingCode, CLICK_INTERVAL, this))
        binding.sbDiscountCoupon.setOnClickListener(SellerCentreCouponListClickListener(binding.sbDiscountCoupon, CLICK_INTERVAL))
        binding.sbMaterialsMall.setOnClickListener(MaterielMallClickListener(binding.sbMaterialsMall, CLICK_INTERVAL))
        binding.sbAccounting.setOnClickListener(VerificationCouponClickListener(binding.sbAccounting, CLICK_INTERVAL))
        binding.sbPrivateTraffic.setOnClickListener(PrivateTrafficClickListener(binding.sbPrivateTraffic, CLICK_INTERVAL, this))
        binding.sbMyAddress.setOnClickListener(MyGoodsAddressClickListener(binding.sbMyAddress, CLICK_INTERVAL))
        binding.sbServiceCenter.setOnClickListener(OnlineCustomerServiceClickListener(binding.sbServiceCenter, CLICK_INTERVAL))
        binding.tvVisible.setOnClickListener(ToggleIncomeVisibilityClickListener(binding.tvVisible, CLICK_INTERVAL, this))
        binding.sbADMarketing.setOnClickListener(AdMarketingClickListener(binding.sbADMarketing, CLICK_INTERVAL, this))
    }

    private fun initViews() {
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
            binding.titleBar.layoutParams = layoutParams
        }

        // stretch the top area so it ends where the background image ends
        binding.lytTop.post {
            // The posts wait until layout is done, so getLocationOnScreen and height return real
            // values. Example: lytTop's top at y=120 on screen and ivBgTop 600 px tall gives
            // lytTop a height of 480.
            val location = IntArray(2)
            binding.lytTop.getLocationOnScreen(location)
            // A second post waits for ivBgTop's own layout before its height is read; location was
            // captured in the outer post.
            binding.ivBgTop.post {
                val height = binding.ivBgTop.height - location[1]
                val params = binding.lytTop.layoutParams as ConstraintLayout.LayoutParams
                params.height = height
                binding.lytTop.layoutParams = params
            }
        }
    }

    // isRefresh is true  代表下拉刷新
    private fun getData(isRefresh: Boolean) {
        // Posts only the token; tagging the request with this activity ties it to the screen in
        // OkHttpUtils.
        val url = AppConfig.baseCommonUrl + "shoper/index.html"
        val requestParams = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this@NewShopCenterActivity)
            .addBody("token", ConstantOnly.token)

        OkHttpUtils.build(requestParams, object : OkHttpCallback<SellerCentreIndexData>() {
            override fun onSuccess(bean: SellerCentreIndexData) {
                if (isFinished) {
                    return
                }

                // Only a pull-to-refresh started the spinner, so only then is it stopped; each of
                // the three callbacks repeats this.
                if (isRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                sellerCentreIndexInfo = bean.info
                updateDisplay(bean.info)
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) {
                    return
                }

                if (isRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // Code 2 shows the login-expired dialog and 1003 the forbidden dialog; any other
                // code is dropped silently.
                when (code) {
                    2 -> {
                        showLoginExpireDialog(msg)
                    }

                    1003 -> {
                        showForbiddenDialog()
                    }
                }
            }

            // A network failure shows nothing; the old values stay on screen.
            override fun onFailure(e: Exception) {
                if (isFinished) {
                    return
                }

                if (isRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    private fun updateDisplay(info: SellerCentreIndexInfo) {
        // R.mipmap.short_pic is passed to the load extension together with the logo URL.
        binding.ivShopAvatar.load(info.shop_logo, 0, R.mipmap.short_pic) // 店铺头像
        currentBusinessStatus = info.business_status
        if (BUSINESS_OPEN == info.business_status) {
            binding.tvShopOpenStatus.text = "营业中" // 营业状态

        } else if (BUSINESS_CLOSE == info.business_status) {
            binding.tvShopOpenStatus.text = "休息中"
        }
        binding.tvName.text = info.shop_nickname

        // Empty or null amounts are shown as "0.00" rather than left blank.
        binding.tvWithDrawMoney.text = if (TextUtils.isEmpty(info.account_money)) "0.00" else info.account_money
        // The count is put into the "%1$s笔" pattern, e.g. today_num "5" gives "5笔" and an empty
        // value gives "0笔".
        binding.tvTodayPaymentCount.text = "%1\$s笔".format(if (TextUtils.isEmpty(info.today_num)) "0" else info.today_num)

        if (isIncomeVisible) {
            binding.tvTotalIncome.text = if (TextUtils.isEmpty(info.collect_money)) "0.00" else info.collect_money
        } else {
            binding.tvTotalIncome.tag = if (TextUtils.isEmpty(info.collect_money)) "0.00" else info.collect_money
        }

        // 商家被禁用——仅弹出提示
        val status = info.status
        // Status "0" shows the forbidden dialog, "1" shows nothing, and "2" offers a jump to shop
        // decoration; this last dialog has no dismiss restrictions, so the user can close it and
        // stay. Other values do nothing.
        if (TextUtils.equals(status, "0")) {
            showForbiddenDialog()
        } else if (TextUtils.equals(status, "1")) {
            // normal status, nothing to show
        } else if (TextUtils.equals(status, "2")) {
            XPopup.Builder(this)
                .asConfirm("", "商户信息不足,请前去装修", {
                    ARouter.getInstance().build("/app/ui/SellerShopDecorationActivity").navigation()
                })
                .show()
        }
    }

    // 商家被禁用弹窗
    private fun showForbiddenDialog() {
        // Both buttons close the screen, and Back or an outside touch cannot dismiss the dialog,
        // so a forbidden merchant cannot stay here.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("", "商户被禁用,请联系客服处理", {
                finish()
            }, {
                finish()
            }).show()
    }

    /**
     * @param businessStatus 需要设置的值：0=>停业状态，1=>营业状态
     */
    fun modifyOpenStatus(businessStatus: String?, businessName: String?) {
        // Posts the new business_status with the token. On success the label shows the
        // businessName passed by the caller, not a value from the server, and
        // currentBusinessStatus is not changed here.
        val url = AppConfig.baseCommonUrl + "shoper/setting.html"
        val requestParams = OkHttpUtils.RequestParams(url, "POST")
            .withTag(this@NewShopCenterActivity)
            .addBody("token", ConstantOnly.token)
            .addBody("business_status", businessStatus)

        OkHttpUtils.build(requestParams, object : OkHttpCallback<ModifyShopperSettingData>() {
            override fun onSuccess(bean: ModifyShopperSettingData) {
                if (isFinished) return
                binding.tvShopOpenStatus.text = businessName
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) {
                    return
                }

                // Code 2 shows the login-expired dialog; any other error shows the server message
                // as a long toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        })
    }

    // 版本更新
    private fun checkUpdate() {
        // The version check posts no token, only the request tag.
        val url = AppConfig.baseCommonUrl + "setting/version.html"
        val requestParams = OkHttpUtils.RequestParams(url, "POST").withTag(this@NewShopCenterActivity)

        OkHttpUtils.build(requestParams, object : OkHttpCallback<VersionData>() {
            override fun onSuccess(versionData: VersionData) {
                if (isFinished) {
                    return
                }
                val info: VersionInfo = versionData.info
                // The androidShop map is read by key, so code, info and url can each be null if
                // the server leaves them out.
                val androidAgent = info.androidShop
                val serverVersionCode = androidAgent["code"]
                val serverVersionInfo = androidAgent["info"]
                val serverVersionUrl = androidAgent["url"]

                val currentVersion = AppUtils.getAppVersionName()
                LogUtils.eTag("currentVersion------", "$currentVersion, serverVersionCode = $serverVersionCode")

                // The installed version name is compared with the server's code string; a negative
                // result is taken as the installed version being older. A null code skips the
                // prompt.
                if (serverVersionCode != null && Tools.compareVersion(currentVersion, serverVersionCode) < 0) { // 当前版本低于服务器版本
                    // With storage permission already granted the dialog opens at once; otherwise
                    // the permission is requested and the callback object receives the URL and the
                    // update text.
                    if (XXPermissions.isGranted(this@NewShopCenterActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                        dialogDownload = showVersionUpdateDialog(serverVersionUrl, serverVersionInfo)
                        dialogDownload!!.show()
                    } else {
                        XXPermissions.with(this@NewShopCenterActivity)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE) // 申请单个权限
                            .request(NewShopCenterActivityCheckUpdateOnSuccessPermission(this@NewShopCenterActivity, serverVersionUrl, serverVersionInfo))
                    }
                }
            }

            // Errors and failures in the version check are ignored, so a check that fails leaves
            // the screen as it is.
            override fun onError(code: Int, msg: String) {}

            override fun onFailure(e: Exception) {
            }
        })
    }

    // 版本更新对话框，@param downloadUrl 新版本下载地址 @param updateInfo 更新说明
    fun showVersionUpdateDialog(downloadUrl: String?, updateInfo: String?): TipsDialog {
        val dialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_version_update)
        val tvInfo = dialog.findViewById<TextView>(R.id.tv_dialog_msg_info2)
        // Kept in fields so the Handler below, which outlives this call, can update the percentage
        // text and the bar.
        download_percent = dialog.findViewById(R.id.tv_download_percent)
        tvInfo.text = updateInfo
        val btnCertain = dialog.findViewById<Button>(R.id.btn_download_Confirm)

        // 设置Certain的按钮文字和监听
        btnCertain.text = "立即下载"
        progressBar_download = dialog.findViewById(R.id.seekbar_downapk)

        // The no-argument Handler binds to the looper of the thread that calls this method, so
        // handleMessage runs there.
        val handler: Handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // what 1 reports progress in arg1, 2 means the download finished and 3 means it
                // failed. Example: arg1 = 42 shows "42%" and sets the bar to 42.
                when (msg.what) {
                    1 -> {
                        download_percent?.text = msg.arg1.toString() + "%"
                        progressBar_download?.progress = msg.arg1
                        btnCertain.text = "下载中……"
                    }
                    // Enabling the button again lets the user start the download once more with
                    // the same URL.
                    3 -> {
                        val msg3 = "下载出错，msg3"
                        LogUtil.e(msg3, msg3)
                        btnCertain.text = "下载有误，重新下载"
                        btnCertain.isEnabled = true
                    }
                    // Dismisses the dialog through dialogDownload, then hands installation to
                    // AppConfig.installAPK.
                    2 -> {
                        btnCertain.text = "完成"
                        dialogDownload!!.dismiss()
                        AppConfig.installAPK(this@NewShopCenterActivity)
                    }
                }
            }
        }
        // Disabling the button stops a second download from starting; the bar and percentage are
        // reset so a retry after message 3 starts from zero.
        btnCertain.setOnClickListener {
            btnCertain.isEnabled = false
            progressBar_download?.visibility = View.VISIBLE
            download_percent?.text = ""
            progressBar_download?.progress = 0
            AppConfig.downloadApk(downloadUrl, handler)
        }
        dialog.setCancelable(false) // 不能通过按返回键取消.
        return dialog
    }
}
