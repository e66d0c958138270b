/*
 * The "mine" tab screen: once the view exists it wires every entry's click handler, then POSTs the
 * cached token to my/index.html and fills the avatar, name, invite code, points, balance, coupon
 * count and shop entry from the reply. Pull-to-refresh runs the same request in manual mode, the
 * only mode that shows error toasts. The invite code and nickname kept by updateDisplay are read
 * later by the invite-friends click. The shop entry's label, also set by updateDisplay, decides
 * whether a click runs the role and real-name checks or opens the shop center.
 */
package com.galretec.mine.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.load
import com.galretec.common.extentions.singleClick
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.mine.R
import com.galretec.mine.bean.MeMainData
import com.galretec.mine.bean.MeMainInfo
import com.galretec.mine.databinding.FragmentNewMineBinding
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class NewMineFragment : BaseFragment<FragmentNewMineBinding>()
        , SwipeRefreshLayout.OnRefreshListener{

    /**
     * Empty until the first successful response, so tapping invite friends before that passes an
     * empty string.
     */
    var inviteCode: String = ""
    var nickname: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The initial load passes false, so its errors stay silent and it does not touch the refresh
     * spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initListeners()
        getMyInfo(false)
    }

    private fun initListeners() {
        binding.ivSettings.singleClick {
            ARouter.getInstance().build("/app/ui/SettingActivity").navigation()
        }

        binding.ivAvatar.singleClick {
            ARouter.getInstance().build("/app/ui/PersonalInfoActivity").navigation()
        }

        binding.sbMyMessage.singleClick {
            ARouter.getInstance().build("/home/ui/NewMessageListActivity").navigation()
        }

        // Relies on updateDisplay writing the text as prefix, full-width colon, code. For example,
        // "您的邀请码为：AB12" splits into two parts and "AB12" is copied. An empty code leaves an empty
        // second part, which copyToClipboard ignores.
        binding.tvInviteCode.singleClick {
            //实现文本复制功能
            val target = binding.tvInviteCode.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(target)) {
                val array = TextUtils.split(target, "：")
                val content = array[1]
                copyToClipboard(content)
            }
        }

        // Forwards the points and balance as the displayed strings, not as numbers.
        binding.lytBdCoin.singleClick {
            val intent = Intent(requireContext(), NewMyBuckleCoinActivity::class.java).apply {
                putExtra("extra_bd_coins", binding.tvBdCoin.text.toString())
                putExtra("extra_balance", binding.tvBalance.text.toString())
            }
            startActivity(intent)
        }

        binding.lytBalance.singleClick {
            val intent = Intent(requireContext(), NewAccountBalanceActivity::class.java).apply {
                putExtra("extra_bd_coin_amount", binding.tvBdCoin.text.toString())
            }
            startActivity(intent)
        }

        binding.lytCoupon.singleClick {
            ARouter.getInstance().build("/app/ui/MyCouponActivity").navigation()
        }

        binding.tivAllOrder.singleClick {
            val intent = Intent(requireContext(), NewAllOrderActivity::class.java)
            startActivity(intent)
        }

        // The order tabs differ only in the extra_order_type they pass: 2, 3 or 4. The all-orders
        // tab passes none, so NewAllOrderActivity's own default applies.
        binding.tivWaitForDelivering.singleClick {
            val intent = Intent(requireContext(), NewAllOrderActivity::class.java).apply {
                putExtra("extra_order_type", 2)
            }
            startActivity(intent)
        }

        binding.tivWaitForReceiving.singleClick {
            val intent = Intent(requireContext(), NewAllOrderActivity::class.java).apply {
                putExtra("extra_order_type", 3)
            }
            startActivity(intent)
        }

        binding.tivReceived.singleClick {
            val intent = Intent(requireContext(), NewAllOrderActivity::class.java).apply {
                putExtra("extra_order_type", 4)
            }
            startActivity(intent)
        }

        binding.tivComment.singleClick {
            ARouter.getInstance().build("/app/ui/AppraiseActivity").navigation()
        }

        binding.tivAfterSaleService.singleClick {
            ARouter.getInstance().build("/app/ui/PostScaleListActivity").navigation()
        }

        binding.sbShopCenter.singleClick {
            // Matches the label updateDisplay sets when is_shoper is "0" or "2". Any other label,
            // including the layout's own before the first load, opens the shop center directly.
            if (binding.sbShopCenter.getLeftText() == "商家入驻") {
                checkCurRole()
            } else {
                val intent = Intent(requireContext(), NewShopCenterActivity::class.java)
                startActivity(intent)
            }
        }

        binding.sbMyCollection.singleClick {
            val intent = Intent(requireContext(), NewCollectGoodsActivityActivity::class.java)
            startActivity(intent)
        }

        binding.sbMyBankCard.singleClick {
            ARouter.getInstance().build("/app/ui/MyBankCardActivity").navigation()
        }

        binding.sbInviteFriends.singleClick {
            ARouter.getInstance().build("/app/ui/InviteFriendsActivity")
                    .withString("invite_code", inviteCode)
                    .withString("nickname", nickname)
                    .navigation()
        }

        binding.sbShippingAddress.singleClick {
            ARouter.getInstance().build("/app/ui/MyGoodsAddressActivity").navigation()
        }

        binding.sbCustomCenter.singleClick {
            ARouter.getInstance().build("/app/ui/OnlineCustomerServiceActivity").navigation()
        }
    }

    private fun initViews() {
        // Pushes the settings icon down by the status bar height. The cast assumes the icon sits
        // directly in a ConstraintLayout.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val layoutParams = binding.ivSettings.layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = BarUtils.getStatusBarHeight() // 设置状态栏的高度
            binding.ivSettings.layoutParams = params
        }

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * isManualRefresh tells whether the call came from pull-to-refresh. Only then is the spinner
     * cleared and are errors reported.
     */
    private fun getMyInfo(isManualRefresh: Boolean) {
        val finalUrl = AppConfig.baseCommonUrl.plus("my/index.html")
        val requestParams = OkHttpUtils.RequestParams(finalUrl, "POST")
                .withTag(this@NewMineFragment)
                .addBody("token", ConstantOnly.token)

        val callback = object : OkHttpCallback<MeMainData>() {
            override fun onSuccess(bean: MeMainData) {
                // The reply can arrive after the fragment is detached, and reaching for the
                // binding or the context then would fail.
                if (!isAdded) {
                    return
                }
                // The spinner is cleared before the status check, so it stops even when the server
                // reports an error status.
                if (isManualRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // "0000" refreshes the screen and "0002" shows the login-expired dialog with the
                // server's message. Any other status is ignored without feedback.
                if ("0000" == bean.status) {
                    updateDisplay(bean.info)
                } else if (TextUtils.equals(
                                "0002",
                                bean.status
                        )
                ) {
                    //token无效
                    showLoginExpireDialog(bean.message)
                }
            }

            override fun onError(code: Int, msg: String) {
                if (!isAdded) {
                    return
                }
                // Server errors on the initial load are dropped silently. Only a manual refresh
                // shows the message.
                if (isManualRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToastLong(msg)
                }
            }

            override fun onFailure(e: Exception) {
                if (!isAdded) {
                    return
                }
                if (isManualRefresh) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToastLong("网络连接失败")
                }
            }
        }

        requestParams.build<MeMainData>(callback)
    }

    /**
     * Called only for a "0000" reply. It also stores the nickname and invite code that the
     * invite-friends click reads later.
     */
    private fun updateDisplay(info: MeMainInfo) {
        binding.ivAvatar.load(
            info.userpic,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )

        binding.tvUserName.text = info.nickname
        nickname = info.nickname
        // TextUtils.isEmpty treats null as empty, so a missing code becomes "" here rather than
        // reaching the format call.
        inviteCode = if (TextUtils.isEmpty(info.invite_code)) "" else info.invite_code
        // The full-width colon in this format is the separator the copy handler splits on, so the
        // two must change together.
        binding.tvInviteCode.text = String.format("您的邀请码为：%1\$s", inviteCode)

        binding.tvBdCoin.text = info.points
        binding.tvBalance.text = info.account_money
        binding.tvCoupon.text = info.member_coupon

        // Example: is_shoper "2" gives the entry label, whose click then runs checkCurRole. "1",
        // or any other value, gives the shop-center label.
        if (info.is_shoper == "0" || info.is_shoper == "2") {
            binding.sbShopCenter.setLeftText("商家入驻")
        } else {
            binding.sbShopCenter.setLeftText("商户中心")
        }
    }

    override fun onRefresh() {
        getMyInfo(true)
    }

    /**
     * Does nothing for empty content. Otherwise it copies the text, shows a success tip and closes
     * it 1500 ms later.
     */
    internal fun copyToClipboard(content: String) {
        if (!TextUtils.isEmpty(content)) {
            val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", content)
            clipboard.setPrimaryClip(clip)

            val mTipDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("复制成功")
                    .create()
            mTipDialog.show()

            // The dismiss is posted through the invite-code view, so the 1500 ms delay runs on
            // that view's message queue.
            binding.tvInviteCode.postDelayed(
                    {
                        mTipDialog.dismiss()
                    }, 1500
            )
        }
    }

    // 仅 user_type 为 00 或 01 的用户可继续商家入驻
    internal fun checkCurRole() {
        // With no cached user info the role is null, matches neither code and falls through to the
        // alert popup.
        val roleType = CacheDataUtil.getInstance().getDataManager(activity).userInfo?.user_type

        if (TextUtils.equals(roleType, "00") || TextUtils.equals(roleType, "01")) {
            checkRealNameVerify()
        } else {
            //弹框
            XPopup.Builder(requireContext()).asConfirm("", AppConfig.ISSELLER_ALERT) {
            }.show()
        }
    }

    /**
     * Does nothing when no user info is cached. A non-empty idcard goes straight to seller
     * onboarding. Otherwise a confirm dialog offers the real-name page.
     */
    private fun checkRealNameVerify() {//审核是否实名
        val userInfo = CacheDataUtil.getInstance().getDataManager(activity).userInfo
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.idcard)) {//如果不为空，就是实名认证过
                //商家入驻开始
                ARouter.getInstance().build("/app/ui/SellerStationed2Activity").navigation()
            } else {
                //提示实名认证
                // 弹框
                XPopup.Builder(requireContext()).asConfirm("", "您还未实名认证,去认证") {
                    //去实名认证
                    ARouter.getInstance().build("/app/ui/RealNameAuthenticateActivity").navigation()
                }.show()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): NewMineFragment = NewMineFragment()
    }
}
