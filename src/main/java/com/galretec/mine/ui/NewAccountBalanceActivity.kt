/*
 * An Android screen that shows the account's money balance and a paged, filterable list of bill
 * entries. onCreate sets up the list, then asks member/money.html for the balance and a first
 * list, and asks index/config_type.html for the filter types. Both replies come back
 * asynchronously, in no fixed order. Choosing a filter in the dialog from onRightClick, swiping to
 * refresh, or loading more all go through getBillList, which pages member/moneylog.html. Those
 * three entry points and the callbacks share the filter fields, pageCounts and curPageIndex.
 */
package com.galretec.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.PersonalInfo
import com.galretec.common.extentions.color
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.mine.R
import com.galretec.mine.adapter.NewAccountBalanceAdapter
import com.galretec.mine.bean.BillListData
import com.galretec.mine.bean.BillListItem
import com.galretec.mine.bean.ConfigTypeData
import com.galretec.mine.bean.ConfigTypeItem
import com.galretec.mine.bean.MyBillListData
import com.galretec.mine.databinding.ActivityNewAccountBalanceBinding
import com.galretec.mine.dialog.SelectBalanceTypeDialog
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.library.UltimateBarX

/**
 * 新版账户余额页面
 */
class NewAccountBalanceActivity : BaseActivity<ActivityNewAccountBalanceBinding>(),
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in initView; the network callbacks check isInitialized before touching it, because a
     * reply may arrive at any time.
     */
    private lateinit var adapter: NewAccountBalanceAdapter

    /**
     * Filter options for SelectBalanceTypeDialog, built by transformData once the config_type
     * request succeeds; onRightClick checks isInitialized because that request may still be
     * pending or may have failed.
     */
    lateinit var configType: List<ConfigTypeItem>


    /**
     * An empty value means all types: no filter chosen from the dialog yet, or its all-types entry.
     */
    private var filterType = ""
    /**
     * Sent as startDate and endDate by getBillList; empty until the dialog returns a range.
     */
    private var filterStartDate = ""
    private var filterEndDate = ""


    /**
     * Stays -1 until the first bill page arrives in getBillList; after that it holds the page
     * count the server reports. Both initData and the onLoadMore/onRefresh gates use -1 as the "no
     * bill page yet" signal.
     */
    private var pageCounts = -1
    /**
     * 1-based number of the bill page most recently requested.
     */
    private var curPageIndex = 1

    companion object {
        /**
         * Key of the intent extra that initData appends to the coin balance label.
         */
        const val EXTRA_BD_COIN_AMOUNT = "extra_bd_coin_amount"
        private const val TAG = "NewAccountBalanceActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UltimateBarX.with(this)
            .colorRes(R.color.white)
            .light(true)
            .applyStatusBar()

        // 初始化View
        initView()


        // 获取账户信息
        initData()

        // Runs alongside initData; the filter dialog can't open until this request has succeeded.
        initBalanceType()

        // 添加监听器
        initListeners()


    }

    private fun initView() {
        // 设置recyclerview
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        val itemDecoration = SpacesItemDecoration(RecyclerView.VERTICAL, 5.dp, false,false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Starts with no items; initData or getBillList fills it.
        adapter = NewAccountBalanceAdapter(R.layout.item_new_account_balance, arrayListOf())
        binding.recyclerView.adapter = adapter

        // 设置空页面
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_view,
            binding.recyclerView, false
        )
        // The adapter shows this view whenever its data list is empty.
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvHint).text = "暂无数据"
        emptyView.findViewById<View>(R.id.ivTopImage).gone()
        // Load more is not triggered automatically at the end of the list; when it is triggered,
        // this activity's onLoadMore runs.
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        // 设置刷新控件相关属性
        binding.swipeRefreshLayout.setColorSchemeColors(R.color.colorAccent.color)
        binding.swipeRefreshLayout.setOnRefreshListener(this)


        // Opens the detail screen with the id of the tapped row; the cast expects every item in
        // the adapter to be a BillListItem.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/ui/MyBillRecordDetailsActivity")
                .withString("my-bill-item-id",(adapter.data[position] as BillListItem).id).navigation()
        }
    }

    private fun initListeners() {
        binding.sbAllOrder.singleClick{
            ARouter.getInstance().build("/app/ui/MyBillRecordActivity").navigation()
        }
        binding.ivWithdraw.singleClick {
            // 提现
            // 判断用户的角色
            val userInfo = CacheDataUtil.getInstance()
                .getDataManager(this).userInfo
            // With no cached user info, the tap does nothing.
            userInfo?.let { info ->
                when {
                    // TextUtils.equals tolerates null, so a null user_type falls through to the
                    // agent screen in the else branch.
                    TextUtils.equals("00", info.user_type)
                            || TextUtils.equals("02", info.user_type) -> {
                        checkPayPwd(info)
                    }
                    TextUtils.equals("01", info.user_type) -> {
                        ARouter.getInstance().build("/app/ui/WithdrawForSellerActivity").navigation()
                    }
                    else -> {
                        ARouter.getInstance().build("/app/ui/WithdrawForAgentActivity").navigation()
                    }
                }
            }
        }
    }

    /**
     * A null user, or a null or empty paypass, does nothing. A paypass of "0" opens a confirm
     * dialog leading to password setup. Any other value goes straight to the normal withdraw
     * screen.
     */
    fun checkPayPwd(userInformation: PersonalInfo?) {
        userInformation?.let { userInfo ->
            if (!userInfo.paypass.isNullOrEmpty()) {
                if ("0" == userInfo.paypass) {
                    XPopup.Builder(this@NewAccountBalanceActivity)
                        .asConfirm(
                            "", "还没有设置支付密码",
                            "取消", "去设置",
                            { // 去设置
                                ARouter.getInstance()
                                    .build("/app/ui/PayPasswordSettingSmsNewActivity")
                                    .navigation()
                                // Set after navigation is started; the cancel action does nothing.
                                AppConfig.curSource = 6
                            },
                            {
                            }, false
                        )
                        .show()
                } else {
                    ARouter.getInstance().build("/app/ui/WithdrawForNormalActivity").navigation()
                }

            }
        }
    }


    /**
     * Posts the token to member/money.html and shows account_money plus the coin amount from the
     * intent extra.
     */
    private fun initData() {
        OkHttpUtils.RequestParams(
            AppConfig.baseCommonUrl + "member/money.html",
            "POST"
        )
            .withTag(this)
            .addBody("token",ConstantOnly.token)
            .build(object : OkHttpCallback<MyBillListData>() {
                override fun onSuccess(bean: MyBillListData) {
                    // The activity may be finished, or the adapter not yet set, by the time the
                    // reply arrives.
                    if (isFinished() || !(::adapter.isInitialized)) {
                        return
                    }
                    // Resets the load-more footer in case a load was in progress.
                    adapter.loadMoreModule.loadMoreComplete()
                    binding.tvMoneyBalance.text = bean.info.account_money
                    binding.tvBdCoinBalance.text = "布兜币 ${intent.getStringExtra(EXTRA_BD_COIN_AMOUNT)}"

                    // The first list comes from the log in member/money.html, unless a filtered bill
                    // page came first. Later pages come from member/moneylog.html.
                    if (pageCounts == -1) adapter.setNewInstance(bean.info.log)
                }

                override fun onError(code: Int, msg: String) {
                    if (isFinished() || !(::adapter.isInitialized)) {
                        return
                    }

                    // Code 2 is handled as an expired login; any other code only shows the
                    // message.
                    if (code == 2) {
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }

                    adapter.loadMoreModule.loadMoreComplete()
                }

                override fun onFailure(e: Exception) {
                    if (isFinished() || !(::adapter.isInitialized)) {
                        return
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                    showToastLong("网络连接失败")
                }
            })

    }

    /**
     * If the filter types haven't loaded, this shows a toast and starts the request again; the
     * user has to tap once more to open the dialog.
     */
    override fun onRightClick(v: View) {
        if (!::configType.isInitialized) {
            showToastLong("数据初始化失败，请稍后重试")
            initBalanceType()
            return
        }
        XPopup.Builder(this)
            .asCustom(
                SelectBalanceTypeDialog(
                    this,
                    configType
                ) { type, startTime, endTime ->
                    filterType = type
                    filterStartDate = startTime
                    filterEndDate = endTime
                    // A new filter always restarts from page 1 and replaces the list.
                    getBillList(false)
                }
            )
            .show()
    }
    /**
     * Errors and failures leave configType uninitialized, so onRightClick's retry is the only
     * recovery.
     */
    private fun initBalanceType() {
        OkHttpUtils.RequestParams(
            AppConfig.baseCommonUrl + "index/config_type.html",
            "POST"
        )
            .withTag(this).build(object : OkHttpCallback<ConfigTypeData>() {
                override fun onSuccess(bean: ConfigTypeData) {
                    // Holds the all-types entry first, followed by the server's types.
                    configType = transformData(bean.info.money_type)
                }

                override fun onError(code: Int, msg: String) {

                }

                override fun onFailure(e: Exception) {

                }

            })
    }


    /**
     * Prepends an all-types entry with an empty key, preselected, followed by one entry per map
     * pair in the map's iteration order. For example, {"1":"A","2":"B"} becomes three items:
     * ("","全部",selected), ("1","A") and ("2","B").
     */
    private fun transformData(data: Map<String, String>): List<ConfigTypeItem> {
        val result = mutableListOf<ConfigTypeItem>()
        result.add(ConfigTypeItem().apply {
            keyName = ""
            valueName = "全部"
            isSelected = true
        })
        data.forEach { (key, value) ->
            result.add(ConfigTypeItem().apply {
                keyName = key
                valueName = value
            })
        }
        return result
    }

    /**
     * 获取账单列表
     */
    private fun getBillList(isLoadMore: Boolean) {
        showLoading()

        // Load-more is turned off while a page request is running and turned back on when the
        // request finishes.
        adapter.loadMoreModule.isEnableLoadMore = false
        // The page the list shows; a failed refresh or load-more goes back to it.
        val shownPage = curPageIndex
        if (isLoadMore) {
            // The page number moves before the request is sent; onError and onFailure move it back so the
            // next load-more asks for the same page again.
            curPageIndex++
        } else {
            // A refresh or a new filter starts from the first page.
            curPageIndex = 1
        }
        // Captured so the callbacks can tell whether a newer request has changed curPageIndex
        // since this one was sent. For example, a load more for page 3 is in flight when a refresh
        // sets the index to 1; the page-3 reply then sees 3 != 1 and is ignored.
        val page = curPageIndex

        // The page sent is curPageIndex after the increment or reset above, so it equals page.
        val params = OkHttpUtils.RequestParams(
            AppConfig.baseCommonUrl + "member/moneylog.html",
            "POST"
        )

            .addBody("token",ConstantOnly.token)
            .addBody("page", curPageIndex)
            .addBody("type", filterType)
            .addBody("startDate", filterStartDate)
            .addBody("endDate", filterEndDate)

        params.build(object : OkHttpCallback<BillListData>() {
            override fun onSuccess(bean: BillListData) {
                if (!(::adapter.isInitialized) || isFinished()) {
                    return
                }
                // A reply for a page other than the latest request was overtaken and is dropped.
                if (page != curPageIndex) return
                if (!isLoadMore) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // Turns load more back on; the rest of this callback decides whether more pages
                // remain.
                adapter.loadMoreModule.isEnableLoadMore = true


                // From here on, onLoadMore and onRefresh are allowed even with the all-types
                // filter.
                pageCounts = bean.info.page.toInt()
                val billListItems = bean.info.list
                // A null list leaves the adapter's current items unchanged; load more is still
                // completed or ended.
                if (billListItems == null) {
                    LogUtils.dTag(TAG, "getBillList list return")
                    if (curPageIndex < pageCounts) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd(true)
                    hideLoading()
                    return
                }
                // Page 1 replaces whatever initData or an earlier filter put in the list; later
                // pages append to it.
                if (curPageIndex == 1) {
                    adapter.setList(billListItems)
                } else {
                    adapter.addData(billListItems)
                }

                // 判断是否后面还有数据
                if (curPageIndex < pageCounts) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
                hideLoading()
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished()) {
                    return
                }

                // Same handling as initData: an expired login gets a dialog and any other code a
                // toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }

                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                // Marks the current load as failed. The rollback below means the next load more
                // asks for the same page again.
                adapter.loadMoreModule.loadMoreFail()
                hideLoading()
                // Only rolls back if no newer request has moved the index. For example, a load
                // more from page 1 asks for page 2; if it fails, curPageIndex returns to 1.
                if (page == curPageIndex) curPageIndex = shownPage
            }

            override fun onFailure(e: Exception) {
                if (isFinished()) {
                    return
                }

                showToastLong("网络连接失败")
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreFail()
                hideLoading()
                // 把页码再撤回去
                if (page == curPageIndex) curPageIndex = shownPage
            }

        })
    }

    override fun onLoadMore() {
        // Paging and refreshing only run once a filter type has been set from the dialog, or a bill
        // page has come (all types have the empty key). Otherwise the footer or spinner is reset
        // straight away so it doesn't stay stuck.
        if (filterType.valid() || pageCounts != -1) {
            getBillList(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Uses the same gate as onLoadMore; otherwise it only stops the refresh spinner.
     */
    override fun onRefresh() {
        if (filterType.valid() || pageCounts != -1) {
            getBillList(false)
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
