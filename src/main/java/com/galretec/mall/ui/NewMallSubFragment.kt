/*
 * Shows one mall category: a list of its child categories, plus a list of recommended goods
 * fetched from the server for that category. The category arrives through the fragment arguments
 * and is read in onCreate. Both lists are built from it once the view exists. Pull-to-refresh
 * reruns the same goods request. Every response path stops the refresh spinner, and the goods list
 * is set up only on the first response for each view; later responses only swap its data.
 */
package com.galretec.mall.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galretec.common.base.MallCategoryClassA
import com.galretec.common.base.MallDefault
import com.galretec.common.base.view.BaseFragment
import com.galretec.common.bean.MallCategoryShop
import com.galretec.common.extentions.bindData
import com.galretec.common.extentions.color
import com.galretec.common.extentions.divider
import com.galretec.common.extentions.getDp
import com.galretec.common.extentions.gone
import com.galretec.common.extentions.itemClick
import com.galretec.common.extentions.load
import com.galretec.common.extentions.vertical
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.widgets.SpacesItemDecoration
import com.galretec.mall.R
import com.galretec.mall.adapters.MallRecommendedGoodsAdapter
import com.galretec.mall.databinding.FragmentNewMallSubBinding

class NewMallSubFragment : BaseFragment<FragmentNewMallSubBinding>() {

    /**
     * Stays null when the arguments are missing or hold another type; both loaders then return at
     * once and the lists stay empty.
     */
    private var category: MallCategoryClassA? = null
    /**
     * Created by the first successful goods response for a view and reused by later refreshes.
     */
    lateinit var adapter: MallRecommendedGoodsAdapter

    companion object{
        private const val ARG_CATEGORY = "arg_category"
        @JvmStatic
        fun newInstance(category: MallCategoryClassA) = NewMallSubFragment().apply {
            arguments = Bundle().apply {
                // Stored in the arguments bundle so the framework restores it when the fragment is
                // recreated, instead of it being lost as a constructor field would be.
                putSerializable(ARG_CATEGORY, category)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null instead of throwing when the stored value is not a
            // MallCategoryClassA.
            category = it.getSerializable(ARG_CATEGORY) as? MallCategoryClassA
        }
    }

    /**
     * The refresh listener is attached after the first request starts, so the first load comes
     * from here, not from the swipe layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initSubCategory()
        getRecommendGoods()
        initListener()
    }

    private fun initListener() {
        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                getRecommendGoods()
            }
        }
    }

    private fun initSubCategory() {
        if (category == null) return
        // The divider size follows the child count: six children give 20 dp and five give 0.
        binding.rvSubCategory.vertical(5,false).bindData(category!!.child,R.layout.item_mall_sub_category){holder, item, i ->
            holder.getView<ImageView>(R.id.ivImage).load(item.image,R.mipmap.short_pic,R.mipmap.short_pic)
            holder.setText(R.id.tvTitle,item.name)
        }.divider(color(R.color.white), if (category!!.child.size > 5) getDp(20) else 0).itemClick { data, view, i ->
            ARouter.getInstance().build("/app/ui/MallGoodsListActivity")
                .withString("grade_B_id",data[i].id)
                .withString("grade_B_name",data[i].name)
                .navigation()
        }
    }

    private fun getRecommendGoods(){
        if (category == null) return
        // Every request sends page 1 with the default order, so a refresh replaces the list rather
        // than appending to it.
        OkHttpUtils.RequestParams("${AppConfig.baseCommonUrl}shop/recommend_goods.html", "POST")
            .withTag(this)
            .addBody("page","1")
            .addBody("cate",category!!.id)
            .addBody("order","default")
            .build(object : OkHttpCallback<MallDefault>() {
                override fun onSuccess(bean: MallDefault) {
                    // The reply can arrive after the fragment is detached, and requireContext
                    // would then throw, so late replies are dropped.
                    if (!isAdded) return
                    val data = bean.info
                    // An adapter that is missing or not attached to the current list view marks a
                    // first load for that view: the list, decoration and click listener are set up
                    // once per view, and later refreshes only swap the data so the item decoration
                    // is not added twice.
                    if (!this@NewMallSubFragment::adapter.isInitialized || binding.rvHotSellGoods.adapter == null){
                        binding.rvHotSellGoods.apply {
                            layoutManager =
                                LinearLayoutManager(
                                    requireContext(),
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            val spacingInPixels = getDp(4)
                            addItemDecoration(SpacesItemDecoration(RecyclerView.VERTICAL, spacingInPixels, false, false))
                            itemAnimator = DefaultItemAnimator()
                        }
                        adapter = MallRecommendedGoodsAdapter(R.layout.item_recommend_goods,data.list)
                        binding.rvHotSellGoods.adapter = adapter
                        //设置空视图
                        val view = layoutInflater.inflate(R.layout.layout_empty_view, binding.rvHotSellGoods, false)
                        // The adapter shows this view in place of rows whenever the list is empty;
                        // the hint is set and the top image hidden right after.
                        adapter.setEmptyView(view)
                        view.findViewById<TextView>(R.id.tvHint).text = "暂无商品"
                        view.findViewById<ImageView>(R.id.ivTopImage).gone()

                        adapter.setOnItemClickListener { adapter, _, position ->
                            val intent = Intent(requireContext(),NewMallGoodsDetailsActivity::class.java)
                            // The cast assumes every row in the adapter is a MallCategoryShop.
                            intent.putExtra("extra_goods_id",(adapter.data[position] as MallCategoryShop).goods_id)
                            startActivity(intent)
                        }
                    }else{
                        // Replaces the whole row set with the new page, keeping the layout
                        // manager, decoration and listeners from the first load.
                        adapter.setNewInstance(data.list)
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onError(code: Int, msg: String) {
                    if (!isAdded) return
                    // Code 2 opens the login-expiry dialog; any other code shows the server
                    // message as a long toast.
                    when(code){
                        2 ->{
                            showLoginExpireDialog(msg)
                        }
                        else ->{
                            showToastLong(msg)
                        }
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onFailure(e: Exception) {
                    if (!isAdded) return
                    // A network failure only stops the spinner and shows no message.
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })
    }
}
