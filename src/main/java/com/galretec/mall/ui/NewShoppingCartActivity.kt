/*
 * Shows the user's cart from the cart/info endpoint in a NewCartListAdapter and keeps a colored
 * points total for the rows the adapter reports as selected. Row child clicks can change the
 * quantity or spec (each posted to cart/edit), delete the row (cart/del) or toggle its check mark,
 * and the total is rebuilt from the adapter after each change. A shared CartStatusCl switches
 * between the "管理" and "完成" states. That state decides whether the bottom button shows the
 * checkout count or "删除", and whether the total is visible. Checkout posts the selected cart ids
 * to cart/preview and opens NewBuyNowActivity, and a result of 137 reloads the cart. Most network
 * callbacks return early once isFinished is true, so they don't touch views after the screen
 * closes.
 */
package com.galretec.mall.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.GoodsStyle
import com.galretec.common.bean.GoodsStyleValue
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.bean.OrderDefault
import com.galretec.common.bean.OrderDefaultChild
import com.galretec.common.bean.SingleArea
import com.galretec.common.db.DataManagerImpl
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.roundUp
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.visible
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SwipeItemLayout
import com.galretec.mall.R
import com.galretec.mall.adapters.NewCartListAdapter
import com.galretec.mall.bean.CartDefault
import com.galretec.mall.bean.CartInfo
import com.galretec.mall.bean.CartStatusCl
import com.galretec.mall.bean.MallGoodsDefault
import com.galretec.mall.databinding.ActivityNewShoppingCartBinding
import com.galretec.mall.dialog.SelectSpecificationDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zrq.spanbuilder.Spans

/**
 * binding comes from BaseActivity, typed by ActivityNewShoppingCartBinding. cartStatusCl must
 * exist before the adapter is built, because the same instance is handed to NewCartListAdapter and
 * read here to pick behavior by state.
 */
class NewShoppingCartActivity : BaseActivity<ActivityNewShoppingCartBinding>() {

    //定义批量管理的状态
    internal lateinit var cartStatusCl: CartStatusCl

    //定义局部变量
    lateinit var adapter: NewCartListAdapter
    /**
     * Filled by setDefaultOption with option group name → the GoodsStyleValue matching the row's
     * current spec. It is cleared at the start of every onChildBtnClicked, so entries never carry
     * over from another row.
     */
    private val goodsInfoMapList = HashMap<String, GoodsStyle>()
    /**
     * Cleared together with goodsInfoMapList at the start of each onChildBtnClicked.
     */
    private val goodsNoQualityMapList = HashMap<String, String>()

    //当前选中的商品
    private var currentSelectGoods: MallCategoryShop? = null

    //当前已经勾选的商品和数量
    private var currentCheckedMoney: Double = 0.0

    /**
     * Product detail returned by goods/info. It is set before the spec dialog opens, and the
     * dialog callback reads pay_points from it as the base points value.
     */
    private var mallCategoryShop: MallCategoryShop? = null
    /**
     * Kept so that a new spec dialog first dismisses the previous one, leaving at most one popup
     * from this screen.
     */
    private var styleDialog: BasePopupView? = null

    /**
     * The order matters: cartStatusCl is created before initData, whose response builds the
     * adapter with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this).colorRes(R.color.white).light(true).applyStatusBar()
        //创建cartStatusCl
        cartStatusCl = CartStatusCl()
        //初始化数据
        initData()
        // initData has only queued an asynchronous request at this point, so the adapter is
        // created later, in intCartDataViews, when the response arrives.
        initListeners()
    }

    private fun initListeners() {
        // Each tap flips between the "管理" and "完成" states and updates the bottom bar accordingly.
        binding.tvManagement.singleClick {
            switchManageState()
        }
        binding.cbSelectAll.setOnClickListener(SelectAllClickListener(binding.cbSelectAll, 500, this))
        //提交按钮点击事件
        binding.tvSubmit.setOnClickListener(SubmitClickListener(binding.tvSubmit, 500, this))

        // Pull-to-refresh reloads the whole cart through the same path as the first load.
        // intCartDataViews registers an identical listener again when it first builds the adapter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            initData()
        }
    }

    //初始化数据
    private fun initData() {
        //1：请求cart的info接口
        OkHttpUtils
            .RequestParams("${AppConfig.baseCommonUrl}cart/info.html", "POST") //post请求
            .withTag(this) //设置tag，可以取消请求
            .addBody("token", ConstantOnly.token)
            .build(object: OkHttpCallback<CartDefault>() {
                // intCartDataViews runs first, so the adapter exists before the count and
                // getSumCheck read it below.
                override fun onSuccess(bean: CartDefault) {
                    if (isFinished) return
                    // bean.info carries the cart list. On the first load it builds the adapter; on
                    // later loads it swaps the data in.
                    intCartDataViews(bean.info)

                    // Stops the refresh spinner only after the new data is in place.
                    binding.swipeRefreshLayout.isRefreshing = false
                    //选中的商品数量
                    binding.tvSubmit.text = "去结算(${adapter.getSelectedItem().size})"
                    //重新计算合计点数
                    getSumCheck()
                }

                // Clearing the spinner here lets the user pull again to retry; the old list stays
                // on screen.
                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToastShort(msg)
                }

                override fun onFailure(e: Exception) {
                    if (isFinished) return
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToastShort("网络连接失败")
                }
            })
    }

    //初始化购物车数据布局
    private fun intCartDataViews(info: CartInfo) {
        //--计算总价--
        currentCheckedMoney = .0
        // Every load starts with select-all unchecked and a zero running total. As a result,
        // getSumCheck won't call checkAll afterwards, and the total reflects only what the adapter
        // already reports as selected.
        binding.cbSelectAll.isChecked = false

        //3：创建一个adapter
        if (!this::adapter.isInitialized) {
            // This setup branch runs only on the first successful load. Later loads take the
            // setNewInstance branch, so decorations, touch listeners and click handlers are added
            // once.
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            // The first response must carry a non-null list; the !! throws otherwise.
            adapter = NewCartListAdapter(R.layout.item_shopping_cart_list, info.list!!, cartStatusCl)
            //解决左右滑动冲突
            binding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
            binding.recyclerView.adapter = adapter
            // Shown by the adapter whenever its data is empty, for example after the last row is
            // deleted. The top image is hidden and only the hint text remains.
            val view = layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
            adapter.setEmptyView(view)
            val tvHint: TextView = view.findViewById(R.id.tvHint)
            tvHint.text = "暂无商品"
            val  ivTopImage: View = view.findViewById<View>(R.id.ivTopImage)
            ivTopImage.gone()
            binding.swipeRefreshLayout.setOnRefreshListener {
                initData()
            }
            //然后我们需要通过添加点击事件来进行点击
            adapter.addChildClickViewIds(R.id.tvReduceCount, R.id.tvAddCount, R.id.tvGoodsStyle, R.id.btnDelete, R.id.lytMain)
            // One handler serves all five registered child views. It dispatches on view.id, with
            // item being the row's MallCategoryShop from adapter.data.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                //对每个Item做判断，调用Adapter里面设计接口判断
                val item = adapter.data[position] as MallCategoryShop
                // The current count is parsed from the row's displayed text rather than
                // item.quantity, so that TextView must hold a plain integer.
                val tvRealBuyCount = adapter.getViewByPosition(position, R.id.tvRealBuyCount) as TextView
                val currentCount = tvRealBuyCount.text.toString().toInt()
                when (view.id) {
                    R.id.tvAddCount -> {
                        // A stock of 0 blocks quantity changes entirely, and no request is sent.
                        if (item.shop_quantity == 0) {
                            showToastShort("商品已下架")
                            return@setOnItemChildClickListener
                        }
                        // Example: with shop_quantity 3 and a shown count of 3, the max alert
                        // appears and the quantity stays 3. With a count of 2, it becomes 3. In
                        // both cases onChildBtnClicked then posts the row's current quantity.
                        if (currentCount >= item.shop_quantity) {
                            showToastLong(ConstantOnly.maxValueAlert)
                        } else {
                            tvRealBuyCount.text = (currentCount + 1).toString()
                            item.quantity = currentCount + 1
                        }
                        //提交购物车商品修改状态
                        onChildBtnClicked(item, 1)
                    }

                    R.id.tvReduceCount -> {
                        if (item.shop_quantity == 0) {
                            showToastShort("商品已下架")
                            return@setOnItemChildClickListener
                        }
                        // The lower bound is 1. A count of 1 shows the min alert and is kept,
                        // while 4 becomes 3. The edit request below is sent either way.
                        if (currentCount == 1) {
                            showToastLong(ConstantOnly.minValueAlert)
                        } else {
                            tvRealBuyCount.text = (currentCount - 1).toString()
                            item.quantity = currentCount - 1
                        }
                        //提交购物车商品修改状态
                        onChildBtnClicked(item, 0)
                    }

                    // Type -1 asks for the spec dialog. The tapped TextView is passed along so its
                    // label can be replaced with the chosen spec names.
                    R.id.tvGoodsStyle -> {
                        onChildBtnClicked(item, -1, view)
                    }

                    // Wrapping the row in a one-item list with isSingle true removes just this row
                    // on success and keeps the current manage state.
                    R.id.btnDelete -> {
                        val mallGoodsCheckedList = ArrayList<MallCategoryShop>()
                        mallGoodsCheckedList.add(item)
                        //提交购物车商品删除
                        delCart(mallGoodsCheckedList, true)
                    }
                    /**
                     * 商品勾选
                     */
                    R.id.lytMain -> {
                        LogUtils.eTag("NewShoppingCartActivity", "adapter.setOnItemChildClickListener R.id.lytMain")
                        //库存为0无法点击选中
                        if (item.shop_quantity == 0) {
                            // Out-of-stock rows ignore the tap only in the "管理" state. In "完成"
                            // they toggle like any other row.
                            if (cartStatusCl.manageStatus == "管理") {
                                return@setOnItemChildClickListener
                            }
                        }
                        // The flag is flipped first, so the selected list read next already
                        // includes or excludes this row.
                        item.isChecked = !item.isChecked
                        var sumPoints: Double = .0
                        // The total is rebuilt from getSelectedRemoveNoQuaItem, not from the
                        // single row that changed.
                        val adapterSelectedItem: List<MallCategoryShop> = this.adapter.getSelectedRemoveNoQuaItem()
                        LogUtils.eTag("选中checkbox中list大小", "${adapterSelectedItem.size}")
                        // When that list is empty, "0.00" is passed and the total shows zero.
                        if(adapterSelectedItem.isEmpty()){
                            onItemClicked("0.00",item.isChecked)
                        }else{
                            // onItemClicked runs once per selected row with the running total, so
                            // the last call shows the full sum. Example: points "12.5"×2 then
                            // "3"×1 gives 25.0, then 28.0, rounded by roundUp to 2 places.
                            for(goods in adapterSelectedItem) {
                                //选中商品商品点数
                                sumPoints += goods.points!!.toDouble() * goods.quantity!!
                                //总金额
                                onItemClicked(roundUp(sumPoints, 2),item.isChecked)
                            }
                        }
                        // Redraws every row so the toggled check mark appears.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // Later loads replace the data in place, keeping the existing adapter with its
            // decoration, empty view and listeners.
            adapter.setNewInstance(info.list)
        }
    }

    /**
     * Writes the given total, unchecks select-all when a row was unchecked, and re-checks it when
     * every row counts as selected. It also refreshes the checkout count in the "管理" state.
     */
    private fun onItemClicked(money:String,isChecked: Boolean) {
        Log.e("当前商品选中:$isChecked", "OnItemCheckListener=====:$money")
        //当商品取消勾选的时候，全局的checkbox也要取消勾选，其他情况再根据数量来判断
        if (!isChecked && binding.cbSelectAll.isChecked) {
            binding.cbSelectAll.isChecked = false
        }
        //方法六：将合计设置为带有颜色的字体
        val tvSum = Spans.builder().text("合计：").text("${money} 布兜币")
            .color(Color.parseColor("#E01212")).build()
        binding.tvSum.text = tvSum
        //判断选中的商品等于adapter数据集合的数量的时候，全局的CheckBox勾选
        val selectedList = if (cartStatusCl.manageStatus == "管理") {
            adapter.getSelectedRemoveNoQuaItem()
        } else {
            adapter.getSelectedItem()
        }
        if (selectedList.size == adapter.data.size) {
            binding.cbSelectAll.isChecked = true
        }
        // Only the checkout state shows a count. In "完成" the button keeps its "删除" text.
        if (cartStatusCl.manageStatus == "管理") {
            binding.tvSubmit.text = "去结算(${adapter.getSelectedItem().size})"
        }
    }

    /**
     * type is 1 for add, 0 for reduce and -1 for spec. Any value other than -1 posts modifyCart
     * with an empty option id and the row's current quantity.
     */
    private fun onChildBtnClicked(item: MallCategoryShop, type: Int, view: View? = null) {
        if (goodsInfoMapList.isNotEmpty()) {
            goodsInfoMapList.clear()
        }
        if (goodsNoQualityMapList.isNotEmpty()) {
            goodsNoQualityMapList.clear()
        }
        currentSelectGoods = item
        // The spec dialog is fetched only when the row already has a non-empty goods_option_name.
        // Otherwise the tap does nothing.
        if (type == -1) {
            //goods_option_name记录当前显示规格类型值
            if (item.goods_option_name != null && item.goods_option_name != "") {
                getGoodsDetails(item, view)
            }
        } else {
            modifyCart(item, "")
        }
    }

    /**
     *  获取产品详情，主要是用来调取规格列表 显示
     */
    private fun getGoodsDetails(item: MallCategoryShop, view: View? = null) {
        //获取数据库地区
        val singleArea: SingleArea = DataManagerImpl.getDataManagerInstance(this@NewShoppingCartActivity).getSingleArea(1)
        // Loads product detail for the row's goods_id, using the cityId of the stored area with id
        // 1 as area_id.
        OkHttpUtils
            .RequestParams("${AppConfig.baseCommonUrl}goods/info.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("goods_id", item.goods_id)
            .addBody("area_id", singleArea.cityId)
            .build(object: OkHttpCallback<MallGoodsDefault>() {
                override fun onSuccess(bean: MallGoodsDefault) {
                    if (isFinished) return
                    //弹出商品详情
                    mallCategoryShop = bean.info
                    //当前商品的规格数不等于0的时候：弹出商品选择对话框
                    if (mallCategoryShop?.goods_option?.size != 0) {
                        // The current spec is mapped before the dialog is built.
                        setDefaultOption()
                        showSelectSpecificationDialog(view)
                    }
                }

                // Code 2 opens the login-expired dialog; other codes only show the server message.
                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    //code=2代表token过期，需要重新登录
                    if (code == 2) {
                        //弹出登录过期提示框
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                }

                override fun onFailure(e: java.lang.Exception) {
                    showToastLong("网络连接失败")
                }
            })
    }

    //将当前商品已选的规格记录为默认值
    private fun setDefaultOption() {
        // Both the fetched detail and the tapped row are required, since one supplies the option
        // groups and the other the current spec names.
        if (mallCategoryShop == null || currentSelectGoods == null) return
        val option = mallCategoryShop!!.goods_option
        //当前商品的所有规格
        val styleValueStr = currentSelectGoods!!.goods_option_name
        //当前商品的所有规格
        val styleValueList = styleValueStr!!.split(",").toTypedArray()
        //遍历每个规格类型
        for (i in option.indices) {
            //当前规格类型所有规格
            val goodsStyleValueList = option[i].options
            //遍历每个规格
            for (j in goodsStyleValueList.indices) {
                //当前规格
                val goodsStyleValue = goodsStyleValueList[j].value_name
                // Every group value is compared with every stored name. For groups Color [Red,
                // Blue] and Size [L, XL] with "Red,XL", the map ends with Color→Red and Size→XL,
                // and a later match in the same group overwrites an earlier one.
                for (k in styleValueList.indices) {
                    //当前规格名称
                    val styleValue = styleValueList[k]
                    //当前遍历规格 相等 当前选中的规格  存入hashMap--key为规格类型名称 value为当前规格
                    if (goodsStyleValue == styleValue) goodsInfoMapList[option[i].name] = goodsStyleValueList[j]
                }
            }
        }
    }

    //商品款式选择框
    private fun showSelectSpecificationDialog(view: View? = null) {
        // Without fetched detail there is nothing to show.
        if (mallCategoryShop == null) return
        //如果弹窗已经存在，先关闭
        if (styleDialog != null) styleDialog!!.dismiss()
        // The callback below receives the picked spec, a count and the dialog itself, and is
        // responsible for closing the dialog.
        styleDialog = XPopup.Builder(this)
            .asCustom(
                SelectSpecificationDialog(
                    this,
                    mallCategoryShop!!,
                    0,
                    true,
                    fun(goodsStyleValue: GoodsStyleValue?, goodsNums: Int, dialogView: SelectSpecificationDialog) {
                        // A null pick returns without saving or closing the dialog.
                        if (goodsStyleValue == null) return
                        //每个商品的点数单独存储
                        val prePoint = mallCategoryShop?.pay_points!!.toDouble()
                        var mPoint: Double = 0.0
                        LogUtils.eTag("${mPoint}商品布兜币:$prePoint", goodsStyleValue.points)
                        if (goodsStyleValue.points_prefix == "+") {
                            mPoint = prePoint.plus(goodsStyleValue.points!!.toDouble())
                        } else {
                            val i = prePoint.minus(goodsStyleValue.points!!.toDouble())
                            if (i < 0) {
                                mPoint = 0.0
                            } else {
                                mPoint = i
                            }
                        }
                        LogUtils.eTag("商品布兜币总结:","$mPoint")
                        //根据商品的点数的不同每次都刷新下推荐购买点数
                        currentSelectGoods?.goods_option_name = goodsStyleValue.option_value_names
                        currentSelectGoods?.points = "$mPoint"
                        currentSelectGoods?.goods_option_id = goodsStyleValue.goods_option_value_id
                        // The edit is posted with the new option id, or an empty string when it is
                        // null.
                        modifyCart(currentSelectGoods!!, currentSelectGoods?.goods_option_id ?: "")
                        //view有可能是规格显示tv或返回来的直接显示的购买数量按钮
                        if (view is TextView) {
                            view.text = goodsStyleValue.option_value_names
                        }
                        dialogView.dismiss() //动画方式关闭弹窗
                    }
                ).show()
            )
    }

    //修改购物车状态
    private fun modifyCart(goodsItem: MallCategoryShop, optionID: String) {
        // Posts cart_id, the row's quantity and the option id. On success it rebuilds the total
        // from the adapter's selected rows; select-all is not touched here.
        OkHttpUtils
            .RequestParams("${AppConfig.baseCommonUrl}cart/edit.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("cart_id", goodsItem.cart_id)
            .addBody("goods_num", goodsItem.quantity.toString())
            .addBody("option_id", optionID)
            .build(object: OkHttpCallback<MallGoodsDefault>() {
                override fun onSuccess(bean: MallGoodsDefault) {
                    if (isFinished) return
                    //adapter未初始化时不处理
                    if (!this@NewShoppingCartActivity::adapter.isInitialized) return
                    val allClickCheckList: List<MallCategoryShop> = adapter.getSelectedRemoveNoQuaItem()
                    var sum = 0.0
                    // Example: rows with points "5.0"×2 and "1.5"×4 sum to 16.0, shown via roundUp
                    // with 2 places.
                    allClickCheckList.forEach {
                        sum += it.points.toDouble() * it.quantity
                    }
                    //方法六：将合计设置为带有颜色的字体
                    val tvSum = Spans.builder().text("合计：")
                        .text("${roundUp(sum, 2)} 布兜币")
                        .color(Color.parseColor("#E01212")).build()
                    binding.tvSum.text = tvSum

                    //刷新数据
                    adapter.notifyDataSetChanged()

                }

                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    if (code == 2) {
                        //弹出登录过期提示框
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                }

                override fun onFailure(e: java.lang.Exception) {
                    showToastLong("网络连接失败")
                }
            })
    }

    /**
     * 切换管理状态
     * 1：点击管理按钮都需要更新当前的管理状态
     * 2：我们需要将切换的状态传递给adapter，cartStatusCl控制适配器切换 编辑模式和非编辑模式
     * 3：如果全局的checkbox是选中状态，我们需要更新adapter，adapter.checkAll()
     * 4：根据当前管理位置是否隐藏布兜币展示
     */
    fun switchManageState() {
        //如果当前状态是管理
        if (cartStatusCl.manageStatus == "管理") {
            //通过点击一下让全部数据源 商品 的编辑状态开启
            cartStatusCl.manageStatus = "完成"
            // Entering "完成" hides the total and the delivery note and turns the submit button into
            // "删除".
            binding.tvManagement.text = "完成"
            binding.tvSum.gone()
            binding.tvDeliveryFeeNotInclude.gone()
            binding.tvSubmit.text = "删除"
            // If select-all is already on, every row is marked so that a delete covers all of
            // them.
            if (binding.cbSelectAll.isChecked) {
                adapter.checkAll()
            }
        } else {
            // Returning to "管理" restores the total and count, and getSumCheck recomputes the sum
            // from current selections.
            cartStatusCl.manageStatus = "管理"
            binding.tvManagement.text = "管理"
            binding.tvSum.visible()
            binding.tvDeliveryFeeNotInclude.visible()
            binding.tvSubmit.text = "去结算(${adapter.getSelectedItem().size})"
            getSumCheck()
        }
    }

    /**
     * Redraws the total from the adapter's current selection. If select-all is on, it first calls
     * adapter.checkAll so that every row is included.
     */
    private fun getSumCheck() {
        if (binding.cbSelectAll.isChecked) {
            adapter.checkAll()
        }
        var sumPoints: Double = .0
        val adapterSelectedItem: List<MallCategoryShop> = adapter.getSelectedRemoveNoQuaItem()
        LogUtils.eTag("选中checkbox中list大小", "${adapterSelectedItem.size}")
        // With no rows, it shows the fixed zero text, built the same way as the other totals.
        if(adapterSelectedItem.isEmpty()){
            //方法六：将合计设置为带有颜色的字体
            val tvSum = Spans.builder().text("合计：").text("0.00布兜币")
                .color(Color.parseColor("#E01212")).build()
            binding.tvSum.text = tvSum
        }else {
            // Each pass overwrites the text with the running sum, so the last pass leaves the full
            // total on screen.
            for (goods in adapterSelectedItem) {
                //选中商品商品点数
                sumPoints += goods.points!!.toDouble() * goods.quantity!!
                //方法六：将合计设置为带有颜色的字体
                val tvSum = Spans.builder().text("合计：")
                    .text("${roundUp(sumPoints, 2)} 布兜币")
                    .color(Color.parseColor("#E01212")).build()
                binding.tvSum.text = tvSum
            }
        }
    }

    /**
     * 删除购物车数据
     */
    internal fun delCart(mallGoodsCheckedList: List<MallCategoryShop>, isSingle: Boolean) {
        // Joins cart ids with commas and no trailing comma. Example: ids 5, 8 and 9 give "5,8,9",
        // a single row gives "5", and an empty list gives "".
        val cartIds = StringBuilder()
        for (i in mallGoodsCheckedList.indices) {
            cartIds.append(mallGoodsCheckedList[i].cart_id)
            if (i < mallGoodsCheckedList.size - 1) {
                cartIds.append(",")
            }
        }
        // A single request deletes every listed cart row. The local list changes only after the
        // server reports success.
        OkHttpUtils
            .RequestParams("${AppConfig.baseCommonUrl}cart/del.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("cart_ids", cartIds.toString())
            .build(object: OkHttpCallback<MallGoodsDefault>() {
                override fun onSuccess(bean: MallGoodsDefault) {
                    if (isFinished) return
                    //移除成功后更新数据源
                    if (isSingle) {
                        //单个商品删除
                        adapter.remove(mallGoodsCheckedList[0])
                        // After a single swipe delete, the total is recomputed. The count is
                        // refreshed only in "管理", where the button shows it.
                        getSumCheck()
                        if (cartStatusCl.manageStatus == "管理") {
                            binding.tvSubmit.text = "去结算(${adapter.getSelectedItem().size})"
                        }
                    } else {
                        // Each row is removed from the adapter, then switchManageState flips the
                        // current state. From "完成" that returns to "管理" and recomputes the total
                        // and count.
                        for (item in mallGoodsCheckedList) {
                            adapter.remove(item)
                        }
                        //退出管理状态，重新计算数据源
                        switchManageState()
                        // Shows the server's message for a batch delete only; single deletes stay
                        // silent.
                        showToastLong(bean.message)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    if (isFinished) return
                    //code=2代表token过期，需要重新登录
                    if (code == 2) {
                        //弹出登录过期提示框
                        showLoginExpireDialog(msg)
                    } else {
                        showToastLong(msg)
                    }
                }
                override fun onFailure(e: java.lang.Exception) {
                    showToastLong("网络连接失败")
                }
            })
    }

    /**
     *  提交购物车入口
     *  1：第一步：判断选中的商品
     *  2：第二步：将主键转换为字符串
     *  3：第三部：立即下单预览数据
     */
    internal fun submitCart() {
        // Collects the selected cart ids into one comma-separated string, in the same way delCart
        // does.
        val cartIdStr = StringBuilder()
        LogUtils.dTag("全选的list的size", "${adapter.data.size}")
        //第一步：判断所有选中的数据源
        val buyModeNowList: List<MallCategoryShop> = adapter.getSelectedRemoveNoQuaItem()
        if (buyModeNowList.isNotEmpty()) {
            for (i in buyModeNowList.indices) {
                cartIdStr.append(buyModeNowList[i].cart_id)
                if (i < buyModeNowList.size - 1) {
                    cartIdStr.append(",")
                }
            }
            LogUtils.dTag("购物车立即下单预览====", cartIdStr.toString())
            //立即下单预览数据
            OkHttpUtils
                .RequestParams("${AppConfig.baseCommonUrl}cart/preview.html", "POST")
                .withTag(this)
                .addBody("token", ConstantOnly.token)
                .addBody("cart_ids", cartIdStr.toString())
                .addBody("address_id", "")
                .build(object: OkHttpCallback<OrderDefault>() {
                    override fun onSuccess(bean: OrderDefault) {
                        if (isFinished) return
                        // The preview result decides whether the order can proceed.
                        updateBuyNow(bean.info)
                    }
                    override fun onError(code: Int, msg: String) {
                        if (isFinished) return
                        //code=2代表token过期，需要重新登录
                        if (code == 2) {
                            //弹出登录过期提示框
                            showLoginExpireDialog(msg)
                        } else {
                            showToastLong(msg)
                        }
                    }
                    override fun onFailure(e: java.lang.Exception) {
                        showToastLong("网络连接失败")
                    }
                })
        } else {
            showToastLong("请选择商品")
        }
    }

    /**
     *  立即下单
     */
    private fun updateBuyNow(result: OrderDefaultChild) {
        //说明布兜币不足
        if (result.total.total.value.toDouble() > 0.00) {
            // Any positive value in total.total.value blocks the order. Example: "12.00" shows
            // this toast, while "0" or "0.00" opens the confirmation screen.
            showToastLong("当前布兜币不足,无法下单")
        } else {
            val intent = Intent(this, NewBuyNowActivity::class.java)
            intent.putExtra("extra_cart_order_info", result)
            // The request code 137 is matched in onActivityResult.
            startActivityForResult(intent, 137)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cart reloads only when the confirmation screen returns with result code 137 as well.
        // Any other result leaves the list as shown.
        if (requestCode == 137 && resultCode == 137) {
            initData()
        }
    }

    companion object{
        private const val TAG = "NewShoppingCartActivity"
    }
}
