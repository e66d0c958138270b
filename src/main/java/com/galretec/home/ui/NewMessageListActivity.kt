/*
 * Shows a paged message list with pull-to-refresh and automatic load-more, and lets the user mark
 * unread items (status "0") as read, either by opening one or by selecting several in an edit
 * mode. getData sets curPageIndex, sends the page request, and its callback replaces the adapter
 * list for page 1 or appends later pages. markReadAllMessage sends a comma-joined id string, and
 * on status "0000" it updates the adapter and, in edit mode, calls updateDisplay again. Both
 * request methods build their OkHttp call here, move transport failures to the main thread, and
 * leave parsing to OkHttpUtils.handleResult. The title bar's right text holds the scan/edit toggle
 * state.
 */
package com.galretec.home.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.MessageData
import com.galretec.common.bean.MessageItem
import com.galretec.common.bean.MessageMarkReadData
import com.galretec.common.extentions.color
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.lastClickTime
import com.galretec.common.extentions.loge
import com.galretec.common.extentions.visible
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.LogUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.home.R
import com.galretec.home.adapters.NewMessageListAdapter
import com.galretec.home.databinding.ActivityNewMessageListBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zackratos.ultimatebarx.library.UltimateBarX
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Implements both listener interfaces so that the adapter's load-more module calls onLoadMore and
 * the swipe layout calls onRefresh on this activity.
 */
class NewMessageListActivity : BaseActivity<ActivityNewMessageListBinding>(),OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Total page count from the last accepted page response, -1 before any response; it decides
     * between loadMoreComplete and loadMoreEnd.
     */
    private var pageCounts = -1

    /**
     * Page most recently requested. It goes up before a load-more request and back down when that
     * request fails, and callbacks compare it against their captured page to drop responses that
     * are out of date.
     */
    private var curPageIndex=1
    private var  READED_CODE = 0

    /**
     * Assigned in initView; callbacks and onRightClick check isInitialized before touching it.
     */
    lateinit var adapter: NewMessageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this)
            .colorRes(R.color.white)
            .light(true)
            .applyStatusBar()
        // initView creates the adapter and starts the first load; initListeners only reads the
        // adapter when a click happens.
        initView()
        initListeners()
    }

    private fun initListeners() {
        binding.tvSure.setOnClickListener { v ->
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: with a click accepted at t=1000, a click at t=1500 (500 ms apart) is
            // ignored, while one at t=1900 (900 ms) is accepted. Checkable views skip the time
            // check.
            if (currentTimeMillis - v.lastClickTime > 800L || v is Checkable) {
                v.lastClickTime = currentTimeMillis
                val selectedItem: List<MessageItem> = adapter.getSelectedItem()
                if (selectedItem.isEmpty()) {
                    showToastLong("请先选中未读消息")
                } else {
                    val sb = StringBuilder()
                    for (entity in selectedItem) {
                        sb.append(entity.id)
                        sb.append(",")
                    }
                    // Ids 12 and 15 build "12,15," and dropping the last character gives "12,15".
                    // The isEmpty branch above guarantees there is a trailing comma to remove.
                    val result = sb.deleteCharAt(sb.length - 1).toString()
                    loge("消息====", result)
                    markReadAllMessage(result)
                }
            }
        }
    }
    override fun onRightClick(v: View) {
        // The title button can be pressed before initView has run or while the list is still
        // empty; both cases return without changing the mode.
        if (!this::adapter.isInitialized) {
            return
        }
        if (adapter.data.isEmpty()) {
            return
        }
        // isClick = true so that a toast appears when nothing is unread.
        updateDisplay(true)
    }

    /**
     * With no unread items it forces scan mode and hides the bottom bar whatever the title says;
     * isClick only controls the toast. Otherwise it flips modes based on the current title text.
     * After a successful mark-read in edit mode the title is the cancel text, so both paths end in
     * scan mode.
     */
    private fun updateDisplay(isClick: Boolean) {
        if (!hasUnread()) {
            binding.lytBottomBar.gone()
            binding.titleBar.rightTitle = "标记已读"
            adapter.setMode(NewMessageListAdapter.MODE_SCAN)
            if (isClick) {
                Toast.makeText(this, "暂无未读消息", Toast.LENGTH_LONG).show()
            }
            return
        }
        // The right title text is the only record of which mode the toolbar is in, so the title
        // strings here must match those set in each branch.
        if (TextUtils.equals("标记已读", binding.titleBar.rightTitle)) {
            binding.lytBottomBar.visible()
            adapter.setMode(NewMessageListAdapter.MODE_EDIT)
            binding.titleBar.rightTitle = "取消"
        } else {
            binding.titleBar.rightTitle = "标记已读"
            binding.lytBottomBar.gone()
            adapter.setMode(NewMessageListAdapter.MODE_SCAN)
        }
    }

    /**
     * Linear scan for any item whose status is "0"; an empty list gives false.
     */
    private fun hasUnread(): Boolean {
        for (item in  adapter.data) {
            if (TextUtils.equals("0", item.status)) {
                return true
            }
        }
        return false
    }
    private fun initView() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager=layoutManager
        //设置RecyclerView间隔的装饰物
        val itemDecoration = SpacesItemDecoration(RecyclerView.VERTICAL, 10.dp,false,false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Starts with an empty list, so the empty view set below shows until the first page
        // arrives.
        adapter= NewMessageListAdapter(R.layout.item_new_message_list,ArrayList())
        binding.recyclerView.adapter=adapter
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_view,
            binding.recyclerView,
            false
        )
        adapter.setEmptyView(emptyView)
        val tvHint = emptyView.findViewById<TextView>(R.id.tvHint)
        tvHint.text = "暂无任务"
        val imageView = emptyView.findViewById<View>(R.id.ivTopImage)
        imageView.gone()

        // The first load uses isLoadMore = false, so curPageIndex resets to 1 and the swipe
        // spinner path is used on completion.
        getData(isLoadMore = false)


        // With auto load enabled, the module calls onLoadMore when the user reaches the list end,
        // but only while isEnableLoadMore is true.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.swipeRefreshLayout.setColorSchemeColors(color(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        val activity = this
        // In scan mode a tap opens the details screen with the item id and, if the item was
        // unread, sends a mark-read request for that single id. In edit mode the tap toggles the
        // item's selection. Any other mode does nothing.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val curMode: Int = adapter.curMode
            val entity: MessageItem = adapter1.data[position] as MessageItem
            if(curMode==NewMessageListAdapter.MODE_SCAN){
                // Status is read before starting the activity and sending the request, so the
                // check uses the value shown when the user tapped.
                val status = entity.status
                //进入详情
                startActivity(Intent(activity, NewMessageDetailsActivity::class.java).putExtra("extra_message_id", entity.id))
                if (TextUtils.equals(status, "0")) {
                    activity.markReadAllMessage(entity.id)
                }
            }
            else if(curMode == NewMessageListAdapter.MODE_EDIT){
                adapter.toggleItem(entity)
                // Redraws every row so their selection states refresh, then syncs the select-all
                // control with adapter.isAllSelected().
                adapter.notifyDataSetChanged()
                binding.rbSelectAll.setChecked(adapter.isAllSelected())
            }
        }

    }

    /**
     *  @param isLoadMore:是否是加载更多
     */
    private fun getData(isLoadMore:Boolean) {

        // Load-more stays off while a request is in flight so auto-load cannot start a second page
        // request; every callback path of the latest request turns it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        // From curPageIndex 2, a load-more asks for page 3; a refresh always asks for page 1.
        curPageIndex = if (isLoadMore) curPageIndex+1 else  1
        // Captured page for the staleness checks: if a refresh sets curPageIndex to 1 while page 3
        // is pending, the page 3 response fails requestPage == curPageIndex and is ignored.
        val requestPage = curPageIndex

        val params = OkHttpUtils.RequestParams(AppConfig.baseCommonUrl+"message/index.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("page", curPageIndex.toString()) //要加载的页数
            .addBody("type", "")
        val callback = object : OkHttpCallback<MessageData>() {
            override fun onSuccess(bean: MessageData) {
                if (isFinished || !this@NewMessageListActivity::adapter.isInitialized || requestPage != curPageIndex) {
                    return
                }
                // Only the refresh path started the swipe spinner, so only it stops the spinner.
                if (!isLoadMore) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                val message = bean.info
                pageCounts = message.page.toInt() //总页数
                val dataList = message.list //获取出列表
                // Page 1 replaces the whole list, which clears old rows on refresh; later pages
                // are appended.
                if (curPageIndex == 1) {
                    adapter.setList(dataList)
                } else {
                    adapter.addData(dataList)
                }
                // With pageCounts = 3, page 2 ends with loadMoreComplete, so loading can continue,
                // and page 3 ends with loadMoreEnd, which stops auto load. In this branch the
                // argument evaluates to false.
                if (curPageIndex < pageCounts) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(curPageIndex < pageCounts)
                }
            }

            // Server-reported error. Load-more is enabled again so the user can retry.
            override fun onError(code: Int, msg: String) {
                if (!this@NewMessageListActivity::adapter.isInitialized || isFinished || requestPage != curPageIndex) {
                    return
                }
                ToastUtils.showShort(msg)
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) {
                    adapter.loadMoreModule.loadMoreFail()
                    // Rolls back the page so a retry asks for the same page: failing page 3 resets
                    // curPageIndex to 2, and the next onLoadMore asks for 3 again. The staleness
                    // check above ran before this decrement.
                    curPageIndex--
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }

            // Transport failure, delivered on the main thread by the coroutine below; the cleanup
            // matches onError apart from the fixed message.
            override fun onFailure(e: Exception) {
                if (!this@NewMessageListActivity::adapter.isInitialized || isFinished || requestPage != curPageIndex) {
                    return
                }
                ToastUtils.showShort("网络连接失败")
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isLoadMore) {
                    adapter.loadMoreModule.loadMoreFail()
                    curPageIndex--
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }


        // params is built with "POST" above, so only the first branch runs here; the GET branch
        // repeats the same handling with params.getGetCall.
        val builder = Request.Builder()
        builder.url(params.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = " + params.requestType)
        if (params.requestType == "POST") {
            val postCall = params.getPostCall(builder)
            postCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Cancelled calls are dropped without calling any callback method.
                    if (call.isCanceled) {
                        return
                    }
                    e.printStackTrace()
                    LogUtil.e(OkHttpUtils.TAG, "onFailure: " + e.message)
                    // OkHttp runs enqueue callbacks off the main thread, so the failure is posted
                    // to Dispatchers.Main before the callback touches views.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled || callback == null) {
                        // The response is closed because it is not handed to handleResult, which
                        // releases its connection.
                        response.close()
                        return
                    }
                    // Parsing into MessageData, and the choice between onSuccess and onError,
                    // happen inside OkHttpUtils.handleResult.
                    OkHttpUtils.handleResult(
                        params.url,
                        response,
                        MessageData::class.java, callback
                    )
                }
            })
        } else if (params.requestType == "GET") {
            val getCall = params.getGetCall(builder)
            getCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled) {
                        return
                    }
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled || callback == null) {
                        response.close()
                        return
                    }
                    OkHttpUtils.handleResult(
                        params.url,
                        response,
                        MessageData::class.java, callback
                    )
                }
            })
        }
    }

    /**
     * 标记已读
     */
    fun markReadAllMessage(ids: String) {
        // ids is either one id from an item tap or a comma-joined list from the confirm button.
        val params = OkHttpUtils.RequestParams(AppConfig.baseCommonUrl+"message/read.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("ids", ids)
        val callback = object : OkHttpCallback<MessageMarkReadData>() {
            override fun onSuccess(bean: MessageMarkReadData) {
                // There is no page check here; every mark-read response that arrives while the
                // activity is alive is applied.
                if (isFinished || !this@NewMessageListActivity::adapter.isInitialized) {
                    return
                }
                binding.tvSure.isEnabled = true
                // Only status "0000" updates the rows; any other status only re-enables the
                // confirm button.
                if ("0000" == bean.status) {
                    adapter.markItems2Read(ids)
                    // The toolbar is refreshed only in edit mode; marks sent from an item tap
                    // happen in scan mode and leave the toolbar as it is.
                    if (adapter.curMode == NewMessageListAdapter.MODE_EDIT) updateDisplay(false)
                    showToastLong("操作成功")
                }
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) {
                    return
                }
                // Code 2 opens the login-expired dialog instead of a toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
                binding.tvSure.isEnabled = true
            }

            override fun onFailure(e: Exception) {
                if (isFinished) {
                    return
                }
                binding.tvSure.isEnabled = true
                showToastLong("网络连接失败")
            }
        }
        // Same transport handling as in getData, with MessageMarkReadData as the parse target.
        val builder = Request.Builder()
        builder.url(params.url)
        LogUtil.d(OkHttpUtils.TAG, "build requestType = " + params.requestType)
        if (params.requestType == "POST") {
            val postCall = params.getPostCall(builder)
            postCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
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
                    if (call.isCanceled || callback == null) {
                        response.close()
                        return
                    }
                    OkHttpUtils.handleResult(
                        params.url,
                        response,
                        MessageMarkReadData::class.java, callback
                    )
                }
            })
        } else if (params.requestType == "GET") {
            val getCall = params.getGetCall(builder)
            getCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (call.isCanceled) {
                        return
                    }
                    LogUtil.e(OkHttpUtils.TAG, "onFailure:" + e.message)
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled || callback == null) {
                        response.close()
                        return
                    }
                    OkHttpUtils.handleResult(
                        params.url,
                        response,
                        MessageMarkReadData::class.java, callback
                    )
                }
            })
        }
    }

    /**
     * Called by the adapter's load-more module; it asks for the next page.
     */
    override fun onLoadMore() {
        getData(true)
    }

    /**
     * Called by the swipe layout; it resets to page 1.
     */
    override fun onRefresh() {
        getData(false)
    }
}
