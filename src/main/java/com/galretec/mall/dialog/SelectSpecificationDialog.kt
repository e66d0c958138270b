/*
 * Shows a bottom sheet where the shopper picks one value per option group of a product and a
 * quantity, then hands the matching stock combination to one of three callbacks. Each tap in the
 * option list updates the selection map, rebuilds a map that flags values as selected or out of
 * stock, and pushes it to the adapter. Once every group has a value, the selection is matched
 * against the product's combination list to refresh stock, price and cover image. The confirm
 * button routes the result by `isForCart` and `clickItem`. The count buttons keep the purchase
 * count between one and the current stock.
 */
package com.galretec.mall.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.bean.GoodsInfo
import com.galretec.common.bean.GoodsStyle
import com.galretec.common.bean.GoodsStyleValue
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.load
import com.galretec.common.extentions.roundUp
import com.galretec.common.extentions.singleClick
import com.galretec.common.utils.ConstantOnly
import com.galretec.mall.R
import com.galretec.mall.adapters.GoodsDetailStyleAdapter
import com.galretec.mall.databinding.DialogGoodsSpecificationBinding
import com.galretec.mall.interfaces.OnItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File
import java.text.DecimalFormat
import java.util.Arrays

/**
 * The callbacks receive the chosen combination (null when the product has no option groups), the
 * purchase count and the dialog itself. On the `isForCart` path the dialog stays open after the
 * callback, so the caller decides when to dismiss it.
 */
@SuppressLint("SetTextI18n")
class SelectSpecificationDialog(
    context: Context,
    val info: MallCategoryShop,
    val clickItem: Int,
    val isForCart: Boolean = false,
    var defaultCallback: ((value: GoodsStyleValue?, buyGoodsCount: Int, dialog: SelectSpecificationDialog) -> Unit)? = null,
    var buyNowCallback: ((value: GoodsStyleValue?, buyGoodsCount: Int, dialog: SelectSpecificationDialog) -> Unit)? = null,
    var addToCartCallback: ((value: GoodsStyleValue?, buyGoodsCount: Int, dialog: SelectSpecificationDialog) -> Unit)? = null,
) :
    BottomPopupView(context) {

    /**
     * Assigned in `onCreate`; reading `binding` before then throws because of the `!!`.
     */
    private var _binding: DialogGoodsSpecificationBinding? = null

    private val binding get() = _binding!!

    private var defaultClick = 0

    /**
     * Maps an option group name to the value chosen in that group, so each group holds at most one
     * selection. Its iteration order is the HashMap's own order, so code that compares ids does
     * not depend on it.
     */
    private val goodsInfoMapList = HashMap<String, GoodsStyle>()

    /**
     * Keys are "attributeId:valueId" and values are "flag:valueId", where flag 1 marks a value
     * whose combination has no stock and 0 marks a value that is currently selected; the adapter
     * receives this map to style its buttons.
     */
    private val goodsNoQualityMapList = HashMap<String, String>()

    /**
     * Values found out of stock in groups the shopper has not chosen yet are appended here on
     * every recompute, and the list is never cleared.
     */
    private val idsGoodsStyle = ArrayList<GoodsStyle>()

    /**
     * The quantity shown in `tvRealBuyCount`; every write to that view copies this value, so the
     * two stay equal.
     */
    private var goodsAllCount = 1

    /**
     * Compared with `clickItem`: 1 routes confirm to `buyNowCallback`, 2 to `addToCartCallback`,
     * and any other value to `defaultCallback`.
     */
    private val buyNowClick = 1

    private val addCartClick = 2

    override fun getImplLayoutId(): Int {

        return R.layout.dialog_goods_specification
    }

    override fun onCreate() {
        _binding = DialogGoodsSpecificationBinding.bind(popupImplView)

        binding.rivGoodsCover.load(
            info.image,
            placeholder = R.mipmap.short_pic,
            error = R.mipmap.short_pic
        )
        // The image viewer opens whatever URL is in the tag, so the tag must follow every cover
        // change, as `checkNoQuatity` does.
        binding.rivGoodsCover.tag = info.image
        binding.tvGoodsTitle.text = info.name
        binding.tvInStockCount.text = "${info.quantity}"
        binding.tvCoinPrice.text = info.pay_points + "布兜币"

        initAdapter()

        binding.rivGoodsCover.singleClick {
            XPopup.Builder(context).asImageViewer(
                binding.rivGoodsCover, binding.rivGoodsCover.tag,
                ImageLoader()
            )
                .isShowSaveButton(true)
                .show()

        }

        binding.ivClose.singleClick {
            dismiss()
        }

        // With no option groups, the ceiling is the product's total quantity. With all groups
        // chosen, it is the matched combination's quantity, and a failed match gives 0, which
        // refuses any increase. A partial selection only shows a prompt.
        binding.tvAddCount.singleClick(300) {
            if (info.goods_option.size == 0) {
                val currentCount = binding.tvRealBuyCount.text.toString().toInt()
                if (currentCount < info.quantity) {
                    goodsAllCount++
                    binding.tvRealBuyCount.text = "$goodsAllCount"
                } else {
                    ToastUtils.showShort(ConstantOnly.maxValueAlert)
                }
            } else if (goodsInfoMapList.size == info.goods_option.size) {
                val currentCount = binding.tvRealBuyCount.text.toString().toInt()
                if (currentCount < (forEachIdOption()?.quantity?.toInt() ?: 0)) {
                    goodsAllCount++
                    binding.tvRealBuyCount.text = "$goodsAllCount"
                } else {
                    ToastUtils.showShort(ConstantOnly.maxValueAlert)
                }
            } else {
                ToastUtils.showShort("请选择规格!")
            }

        }

        // Decrease stops at 1, so the count never drops to zero.
        binding.tvReduceCount.singleClick(300) {
            val currentCount = binding.tvRealBuyCount.text.toString().toInt()
            if (currentCount > 1) {
                goodsAllCount--
                binding.tvRealBuyCount.text = "$goodsAllCount"
            } else {
                ToastUtils.showShort(ConstantOnly.minValueAlert)
            }
        }

        // Confirm behaves in two ways: the cart-edit mode (`isForCart`) keeps the dialog open on
        // success, while the purchase mode dismisses first and then dispatches.
        binding.btnConfirm.singleClick {
            if (isForCart) {
                // For a product with no option groups both sizes are 0, so this branch runs, but
                // the lookup returns null on an empty selection and the error toast shows.
                if (goodsInfoMapList.size == info.goods_option.size) {
                    val goodsStyleValue = forEachIdOption()
                    if (goodsStyleValue == null) {
                        ToastUtils.showShort("参数错误")
                    } else if (goodsStyleValue.quantity == "0") {
                        ToastUtils.showShort("商品库存不足")
                    } else {
                        defaultCallback?.invoke(goodsStyleValue, goodsAllCount, this)
                    }

                } else {
                    this.dismiss()
                }
            } else {
                // Products without option groups skip matching and pass a null combination with
                // the current count.
                if (info.goods_option.size == 0) {
                    this.dismiss()
                    if (clickItem == addCartClick) {
                        addToCart(null)
                    } else if (clickItem == buyNowClick) {
                        buyGoodsNow(null)
                    } else {
                        defaultCallback?.invoke(null, goodsAllCount, this)
                    }
                } else if (goodsInfoMapList.size == info.goods_option.size) {
                    // The dialog is dismissed before the lookup, so the stock and error toasts
                    // appear after the sheet has closed.
                    this.dismiss()
                    val goodsStyleValue = forEachIdOption()
                    if (goodsStyleValue == null) {
                        ToastUtils.showShort("参数错误")
                    } else if (goodsStyleValue.quantity == "0") {
                        ToastUtils.showShort("商品库存不足")
                    } else {
                        if (clickItem == addCartClick) {
                            addToCart(goodsStyleValue)
                        } else if (clickItem == buyNowClick) {
                            buyGoodsNow(goodsStyleValue)
                        } else {
                            defaultCallback?.invoke(goodsStyleValue, goodsAllCount, this)
                        }
                    }
                } else {
                    // With an incomplete selection, `clickItem` 0 only closes the sheet; the buy
                    // and cart modes keep it open and ask for a selection.
                    if (clickItem == 0) {
                        this.dismiss()
                    } else {
                        ToastUtils.showShort("请选择规格!")
                    }
                }
            }
        }
    }

    /**
     * Wires the option list. A child tap toggles a value in its group and then recomputes
     * availability, and the initial out-of-stock map for a single-group product is built before
     * the adapter gets its data.
     */
    private fun initAdapter() {
        val adapter = GoodsDetailStyleAdapter(context)
        adapter.setOnItemListener(object : OnItemClickListener<Any> {
            override fun onItemChildClick(obj: Any, curPos: Int, childPos: Int) {
                obj as GoodsInfo

                //这里存储选择的属性
                val style = obj.options[childPos]
                // Tapping the value that is already selected in its group deselects it; tapping
                // any other value replaces the group's entry.
                if (goodsInfoMapList.containsKey(obj.name) && goodsInfoMapList[obj.name] == style) {
                    //如果有key value相同的执行删除，修改为取消选择
                    LogUtils.eTag("因为key与value相同执行删除", "因为key与value相同执行删除:${style.value_name}")
                    goodsInfoMapList.remove(obj.name)
                    // `checkNoQuatity` does nothing when the map is empty, so the adapter is reset
                    // here explicitly after the last value is deselected.
                    if (goodsInfoMapList.size == 0) {
                        adapter.notityPos(null)
                    }
                } else {
                    goodsInfoMapList[obj.name] = style
                }


                //选中数量查询
                checkNoQuatity(adapter)
            }

            override fun onItemClick(obj: Any, curPos: Int) {
            }

        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        //查询无货数量
        if (info.goods_option.size == 1) {
            // Single-group products can be flagged before any selection, because each combination
            // there holds exactly one value id.
            singleOption()
        }
        if (goodsNoQualityMapList.size > 0) {
            adapter.addMoreData(info.goods_option, goodsNoQualityMapList)
        } else {
            adapter.addMoreData(info.goods_option)
        }

        checkNoQuatity(adapter)

    }

    /**
     * Recomputes the flag map for multi-group products. It compares each stock combination with
     * the current selection and flags the values that would lead into an out-of-stock combination:
     * at most one group may differ from the selection, or, for unselected groups, at most one
     * group may still be open.
     */
    private fun forEachQuatity() {
        if (info.goods_option.size == 1) {
            singleOption()
        } else {
            //选中值的对象
            val idsGoods = getSingleID()
            val selectValue = idsGoods.toString().split(":").toTypedArray()
            //单个选中值的key
            val selectKeys = getSingleKey(selectValue).split(":").toTypedArray()
            // Each combination's `option_value_ids` is a colon-joined list of value ids, one per
            // group.
            val idsArray = info.goods_option_value
            for (i in idsArray.indices) {

                val style = idsArray[i]
                val styleId = style.option_value_ids
                //原始支持规则属性组
                val styleIdValue = styleId.split(":").toTypedArray()

                //判断当前规格组合是否与选中值匹配
                val selectTwo: Boolean =
                    if (selectValue.size == styleIdValue.size) {
                        getContailTwo(selectValue, styleIdValue)
                    } else {
                        isContainArray(styleIdValue, selectValue)
                    }

                // Example: groups color {1,2} and size {3,4}, selection 1 and 3, and combination
                // "2:3" with quantity "0". The sizes match and "3" is shared, which is 2−1 values,
                // so the combination counts as related to the selection.
                if (selectTwo && styleIdValue.isNotEmpty()) {
                    for (j in styleIdValue.indices) {
                        //判断无库存的值
                        val goodsOption = info.goods_option
                        for (model in goodsOption) {
                            // `selectKeys` holds the names of the groups that have a selection, so
                            // this splits the groups into chosen and still-open ones.
                            if (selectKeys.toList().contains(model.name)) {
                                //按钮选中状态下的无库存状态
                                val options = model.options
                                val selectNow = selectValue.toList()
                                for (opValue in options) {
                                    val key = model.attribute_id.toString() + ""
                                    val option_id = opValue.attribute_value_id.toString() + ""
                                    LogUtils.eTag(
                                        style.quantity + "所有规格==select==：" + styleId,
                                        option_id
                                    )
                                    // Applies only when the selection is complete and this
                                    // combination is sold out. Non-selected values are checked
                                    // against the single id in which the combination differs from
                                    // the selection.
                                    if (selectValue.size == styleIdValue.size && style.quantity == "0" &&
                                        !selectNow.contains(option_id)
                                    ) {
                                        // In the example, [2,3] minus [1,3] leaves "2", so color
                                        // value 2 is flagged "1:2": switching only the color would
                                        // reach the empty combination.
                                        val selectId =
                                            getContailLength(selectValue, styleIdValue)
                                        LogUtils.eTag("为0的id===!!===:$selectId", styleId)
                                        if (selectId == option_id) {
                                            LogUtils.eTag(
                                                "全选中!!的状态：" + opValue.value_name,
                                                opValue.attribute_value_id.toString() + ""
                                            )
                                            goodsNoQualityMapList["$key:$option_id"] = "1:$option_id"
                                        }
                                    }


                                    // Selected values are written after the out-of-stock check, so
                                    // for a shared key the "0" flag wins.
                                    if (selectNow.contains(option_id)) {
                                        LogUtils.eTag(
                                            opValue.value_name + "选中规格==select==：" + "$key:$option_id",
                                            "0:$option_id"
                                        )
                                        goodsNoQualityMapList["$key:$option_id"] = "0:$option_id"
                                    }
                                }

                            } else {
                                val options = model.options
                                for (opValue in options) {
                                    val keyId = model.attribute_id.toString() + ""
                                    val option_id = opValue.attribute_value_id.toString() + ""
                                    // Example: only color 1 is chosen and combination "1:4" is
                                    // sold out. The size group is open, and when `j` points at "4"
                                    // that value is flagged out of stock.
                                    if (style.quantity == "0") {
                                        // With three groups and one selection, 1 < 2 stops the
                                        // flagging, so open groups are only flagged once at most
                                        // one of them remains unchosen.
                                        if (selectValue.size < styleIdValue.size - 1) {
                                            break
                                        }
                                        if (option_id == styleIdValue[j]) {
                                            idsGoodsStyle.add(opValue)
                                            goodsNoQualityMapList["$keyId:$option_id"] =
                                                "1:$option_id"
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            }

            LogUtils.eTag("当前库存为list大小：", "${goodsNoQualityMapList.size}")
        }
    }

    /**
     * Marks the chosen value with flag 0 and every sold-out value other than the chosen one with
     * flag 1. With nothing chosen, `optionID` stays empty and every sold-out value is flagged.
     */
    private fun singleOption() {
        var optionID = ""
        val idsArray = info.goods_option_value
        val idsGoods = getSingleID()
        if (idsGoods != null) {
            optionID = "$idsGoods"
            goodsNoQualityMapList["${info.goods_option[0].attribute_id}:$optionID"] = "0:$optionID"
        }

        for (option in idsArray) {
            if (option.quantity == "0" && option.option_value_ids != optionID) {
                goodsNoQualityMapList["${info.goods_option[0].attribute_id}:${option.option_value_ids}"] =
                    "1:${option.option_value_ids}"
            }
        }
    }

    /**
     * Joins the selected value ids with ":" in map order, e.g. "5:2"; returns null when nothing is
     * selected, so callers must have a non-empty selection before calling `toString` on the
     * result.
     */
    private fun getSingleID(): StringBuilder? {
        val idsGoods = StringBuilder()
        if (goodsInfoMapList.size > 0) {
            val keys = goodsInfoMapList.keys
            for (key in keys) {
                val style = goodsInfoMapList[key]
                if (idsGoods.isNotEmpty()) {
                    idsGoods.append(":")
                }
                idsGoods.append(style!!.attribute_value_id)
            }
            return idsGoods
        }

        return null
    }

    /**
     * Copies every element except the last; an empty input gives size −1, and the Array
     * constructor rejects that.
     */
    private fun getTwoArray(arr: Array<String>): Array<String> {
        //去掉原数组的最后一个元素
        return Array(arr.size - 1) { arr[it] }
    }

    /**
     * Returns the colon-joined names of the groups whose selected id appears in `optionID`, or ""
     * when nothing is selected.
     */
    private fun getSingleKey(optionID: Array<String>): String {
        val key = StringBuilder()
        if (goodsInfoMapList.size > 0) {
            val keys = goodsInfoMapList.keys
            for (groupName in keys) {
                val id = goodsInfoMapList[groupName]!!.attribute_value_id.toString() + ""

                LogUtils.eTag("getSingleKey===:", "option_id:$id")
                if (optionID.toList().contains(id)) {
                    if (key.isNotEmpty()) {
                        key.append(":")
                    }
                    key.append(groupName)
                }
            }
            LogUtils.eTag("当前选中的option--key", key.toString())
            return key.toString()
        }


        return ""
    }

    /**
     * Returns true once arr1 supplies arr2.size−1 matches. The check runs only after an add, so a
     * one-element arr2, which would need zero matches, always returns false.
     */
    private fun getContailTwo(arr1: Array<String>, arr2: Array<String>): Boolean {
        val list = ArrayList<String>()
        //判断两个数组的相同值是否至少有arr2长度减1个
        for (j in arr2.indices) {
            for (k in arr1.indices) {
                if (arr2[j] == arr1[k]) {
                    list.add(arr2[j])
                    if (list.size == arr2.size - 1) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Counts every equal pair across both arrays and requires the count to equal arr2's length, so
     * ["1","4"] containing ["1"] gives 1 == 1 and true.
     */
    private fun isContainArray(arr1: Array<String>, arr2: Array<String>): Boolean {
        val list = ArrayList<String>()

        //判断arr2中的值是否都包含在arr1中
        for (j in arr2.indices) {
            for (k in arr1.indices) {
                if (arr2[j] == arr1[k]) {
                    list.add(arr2[j])
                }
            }
        }
        LogUtils.eTag("可变数组长度：" + list.size, "原数组长度：" + arr2.size)
        return list.size == arr2.size //判断两个字符串数组长度
    }

    /**
     * Removes from a copy of arr2 every id found in arr1 and returns the single leftover id. If
     * zero or several ids remain, it returns "", which matches no option id.
     */
    private fun getContailLength(arr1: Array<String>, arr2: Array<String>): String {
        val list = ArrayList<String>()
        var optionId = ""
        for (i in arr2.indices) {
            list.add(arr2[i])
        }

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            for (j in arr1.indices) {
                if (next == arr1[j]) {
                    iterator.remove()
                }
            }
        }

        if (list.size == 1) {
            optionId = list[0]
        }

        return optionId
    }

    /**
     * Finds the combination whose ids equal the selected ids regardless of order, by sorting both
     * sides. For example, the selection {5,2} becomes [2,5] and matches "5:2". Every caller first
     * checks that each group has a selection.
     */
    private fun forEachIdOption(): GoodsStyleValue? {
        if (goodsInfoMapList.size > 0) {
            val selectIds = IntArray(goodsInfoMapList.size)
            var index = 0
            val keys = goodsInfoMapList.keys
            for (key in keys) {
                val style = goodsInfoMapList[key]
                selectIds[index++] = style!!.attribute_value_id
            }
            //对数组进行排序，从小到大
            Arrays.sort(selectIds)
            //选中值获取
            LogUtils.eTag("当前选择规格", Arrays.toString(selectIds))

            // The first matching combination is returned; if none matches, the result is null and
            // callers show an error toast.
            val idsArray = info.goods_option_value
            for (style in idsArray) {
                val optionValueIds = style.option_value_ids
                val selectValue = optionValueIds.split(":").toTypedArray()

                //单个库存属性值
                val originIds = IntArray(goodsInfoMapList.size)
                for (n in selectValue.indices) {
                    originIds[n] = selectValue[n].toInt()

                }
                //对数组进行排序，从小到大
                Arrays.sort(originIds)

                // `contentEquals` compares element by element after sorting, so the order of ids
                // in the string does not matter.
                val equals = selectIds.contentEquals(originIds)
                LogUtils.eTag("数组是否相等:" + Arrays.toString(originIds), "$equals")
                if (equals) {
                    return style
                }
            }
        }

        return null
    }

    private fun addToCart(goodsStyleValue: GoodsStyleValue?) {
        addToCartCallback?.invoke(goodsStyleValue, goodsAllCount, this)
    }

    private fun buyGoodsNow(goodsStyleValue: GoodsStyleValue?) {
        buyNowCallback?.invoke(goodsStyleValue, goodsAllCount, this)
    }

    /**
     * Runs after every selection change. First it rebuilds the flag map from scratch and pushes it
     * to the adapter if it is non-empty. Then, for a complete selection, it shows the
     * combination's stock, price and image.
     */
    private fun checkNoQuatity(adapter: GoodsDetailStyleAdapter) {
        LogUtils.eTag("当前Map大小:", "" + goodsInfoMapList.size)
        if (goodsInfoMapList.size > 0) {
            if (goodsNoQualityMapList.size > 0) {
                goodsNoQualityMapList.clear()
            }
            forEachQuatity()
            if (goodsNoQualityMapList.size > 0) {
                adapter.notityPos(goodsNoQualityMapList)
            }
        }

        // Only a complete selection identifies one combination; partial selections keep the
        // product-level stock and price.
        if (goodsInfoMapList.isNotEmpty() && goodsInfoMapList.size == info.goods_option.size) {
            val goodsStyleValue = forEachIdOption()
            if (goodsStyleValue == null) {
                ToastUtils.showShort("参数错误")
            } else {
                binding.tvInStockCount.text = goodsStyleValue.quantity
                val stock = goodsStyleValue.quantity.toInt()
                // Lowers the count to the new stock, e.g. 5 becomes 3. A stock of 0 leaves the
                // count unchanged, and confirm rejects that combination.
                if (goodsAllCount > stock && stock > 0) {
                    goodsAllCount = stock
                    binding.tvRealBuyCount.text = "$goodsAllCount"
                }
                val doubleCoinCount = info.pay_points.toDouble()
                // A "+" prefix adds the combination's points to the base price; any other prefix
                // subtracts them, clamped at 0. For example, a base of 10 with prefix "-" and 12
                // points shows 0.00.
                if (goodsStyleValue.points_prefix == "+") {
                    binding.tvCoinPrice.text =
                        roundUp(doubleCoinCount + goodsStyleValue.points.toDouble(), 2) + "布兜币"
                } else {
                    var coinCount = doubleCoinCount - goodsStyleValue.points.toDouble()
                    if (coinCount < 0.0) {
                        coinCount = 0.0
                    }
                    val df = DecimalFormat("0.00")
                    binding.tvCoinPrice.text = df.format(coinCount) + "布兜币"
                }

                binding.rivGoodsCover.load(
                    goodsStyleValue.image,
                    placeholder = R.mipmap.short_pic,
                    error = R.mipmap.short_pic
                )

                // Keeps the viewer in step with the combination image just loaded.
                binding.rivGoodsCover.tag = goodsStyleValue.image
            }
        }

    }


    /**
     * Image loader for the XPopup viewer. It loads with Glide at the source's full size and shows
     * the same placeholder as the cover.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.short_pic)
                        .override(Target.SIZE_ORIGINAL)
                )
                .into(imageView)
        }

        /**
         * `submit().get()` blocks until Glide returns a downloaded file. If that throws, the uri
         * is treated as a local path, and the `as String` cast throws for non-string uris.
         */
        override fun getImageFile(context: Context, uri: Any): File {
            return try {
                Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                File(uri as String)
            }
        }

    }

}
