/*
 * Shows the mall home screen: a top bar with a search field, a cart button and a category button,
 * above a tabbed pager of goods categories. Once the view exists it posts one request for the mall
 * index. On success it keeps the returned info and fills categoryList, which then feeds the tab
 * indicator, the pager adapter and the category button. The category button reads categoryList, so
 * it does nothing until that request has succeeded.
 */
package com.galretec.mall.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.galretec.common.base.MallCategoryClassA
import com.galretec.common.base.MallDefault
import com.galretec.common.base.MallDefaultChild
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.extentions.dp
import com.galretec.common.extentions.sp
import com.galretec.common.extentions.getLastClickTime
import com.galretec.common.extentions.setLastClickTime
import com.galretec.common.extentions.valid
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.statusbarutil.StatusBarUtil
import com.galretec.mall.adapters.MallMainCategoryAdapter
import com.galretec.mall.databinding.FragmentNewMallBinding
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener

class NewMallFragment : BaseFragment<FragmentNewMallBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pushes the top bar down by the status bar height, but only when StatusBarUtil says the
        // layout needs that margin.
        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            val layoutParams = binding.lytTopBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
            binding.lytTopBar.layoutParams = layoutParams
        }
        // The request is sent before the listeners are set; this is harmless because the category
        // listener checks for an empty list.
        getMallMainData()
        initListeners()
    }

    private fun initListeners() {
        // edit search
        binding.tivSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = binding.tivSearch.text.toString()
                // If valid rejects the text, a toast is shown instead of opening the goods list;
                // the listener returns true for every action, so it consumes each one.
                if (searchKey.valid()) {
                    ARouter.getInstance().build("/app/ui/MallGoodsListActivity")
                        .withInt("search_type", ConstantOnly.SEARCH_TYPE_MALL)
                        .withString("search-stores-word", searchKey)
                        .navigation()
                } else {
                    Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_LONG).show()
                }
            }
            true
        }

        // shopping cart
        binding.ivShoppingCart.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // Ignores taps within 800 ms of the last accepted one, and only accepted taps update
            // the time. For example, taps at 1000, 1500 and 1900 ms open the cart at 1000 and 1900
            // only. A Checkable view passes every time.
            if (currentClickTime - binding.ivShoppingCart.getLastClickTime() > 800 || binding.ivShoppingCart is Checkable) {
                binding.ivShoppingCart.setLastClickTime(currentClickTime)
                startActivity(Intent(requireContext(), NewShoppingCartActivity::class.java))
            }
        }

        // goods category
        binding.ivGoodsCategory.setOnClickListener {
            // The list stays empty until the index request succeeds, so earlier taps return here
            // and the index below cannot go past the list.
            if (categoryList.isEmpty()) return@setOnClickListener
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - binding.ivGoodsCategory.getLastClickTime() > 800 || binding.ivGoodsCategory is Checkable) {
                binding.ivGoodsCategory.setLastClickTime(currentClickTime)
                // Passes the id of the category on the pager's current page, a fixed position of
                // 0, and the whole stored info object.
                ARouter.getInstance()
                    .build("/app/ui/CategoryDetailActivity")
                    .withString("grade_id", categoryList[binding.viewPager.currentItem].id)
                    .withInt("grade_pos", 0)
                    .withSerializable("grade_list", data)
                    .navigation()
            }
        }
    }

    private lateinit var indicatorViewPager: IndicatorViewPager
    private var adapter: MallMainCategoryAdapter? = null
    /**
     * The adapter receives this same list instance, so the tabs and the category button index into
     * one list.
     */
    private val categoryList = arrayListOf<MallCategoryClassA>()
    private var data: MallDefaultChild? = null

    private fun getMallMainData() {
        val params =
            OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "shop/index.html", "POST")
                .withTag(this@NewMallFragment)
        params.build(object : OkHttpCallback<MallDefault>() {

            override fun onSuccess(bean: MallDefault) {
                // The response can arrive after the fragment is detached; returning early avoids
                // using binding or requireContext on a detached fragment.
                if (!isAdded) {
                    return
                }
                // Kept so the category button can forward the whole info object later.
                data = bean.info
                initMallMainCategory(bean.info)
            }

            // Server errors show the message they return; transport failures show a fixed text.
            override fun onError(code: Int, msg: String) {
                showToastLong(msg)
            }

            override fun onFailure(e: Exception) {
                showToastLong("网络连接失败")
            }
        })
    }

    private fun initMallMainCategory(data: MallDefaultChild) {
        // Clearing first makes a repeated call replace the categories instead of appending to
        // them.
        categoryList.clear()
        categoryList.addAll(data.category)

        // The underline is 2 dp thick and as wide as 4 × 14 sp.
        binding.scrollIndicatorView.setScrollBar(
            ColorBar(
                requireContext(),
                Color.parseColor("#222222"),
                2.dp
            ).apply { setWidth(14.sp * 4) })
        // The indicator and pager are paired before the adapter is set; the adapter goes to
        // indicatorViewPager, which serves both of them.
        indicatorViewPager = IndicatorViewPager(binding.scrollIndicatorView, binding.viewPager)
        binding.scrollIndicatorView.apply {
            setOnTransitionListener(
                OnTransitionTextListener().setColor(
                    Color.parseColor("#222222"),
                    Color.parseColor("#878787")
                )
            )
        }
        adapter = MallMainCategoryAdapter(childFragmentManager, requireContext(), categoryList)
        indicatorViewPager.adapter = adapter
        binding.scrollIndicatorView.apply {
            // A tab tap moves the pager to the same position, and returning true marks the click
            // as handled.
            setOnIndicatorItemClickListener { _, position ->
                binding.viewPager.currentItem = position
                true
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewMallFragment {
            return NewMallFragment()
        }
    }
}
