/*
 * Fragment counterpart of the activity base. Binding T is inflated in onCreateView and released in
 * onDestroyView, so it is usable only while the view exists. The loading popup is built with each
 * view. Tearing the view down cancels tagged OkHttp calls and every disposable in requestList,
 * then dismisses the popup.
 */
package com.galretec.common.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.dylanc.viewbinding.ViewBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class BaseFragment<T : ViewBinding> : Fragment(), MvpView, CoroutineScope {

    private var _binding: T? = null
    /**
     * Throws a NullPointerException before onCreateView and after onDestroyView, because _binding
     * is null then.
     */
    val binding: T get() = _binding!!
    /**
     * 所有请求的disposable并保存,这需要取消
     */
    val requestList: ArrayList<Disposable> by lazy { ArrayList() }

    private var loadingDialog: LoadingPopupView? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater)
        // Built here rather than lazily, so it needs the context that requireContext provides once
        // the fragment is attached.
        initLoadingView()
        return binding.root
    }

    /**
     * Requests are tied to the view's lifetime, not the fragment's. _binding is cleared last,
     * after the superclass call.
     */
    override fun onDestroyView() {
        // 取消 OkHttp 请求
        OkHttpUtils.cancelTag(this)
        // 取消 EasyHttp 网络请求
        val iterator = requestList.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            EasyHttp.cancelSubscription(disposable)
        }
        requestList.clear()

        loadingDialog?.let {
            if (it.isShow) it.dismiss()
        }
        loadingDialog = null
        super.onDestroyView()
        _binding = null
    }

    //初始化loading
    private fun initLoadingView() {
        loadingDialog = XPopup.Builder(requireContext()).asLoading("请稍候...")
    }

    /**
     * 网络请求加载动画
     */
    override fun showLoading() {
        loadingDialog?.let {
            it.show()
        } ?: run {
            initLoadingView()
            loadingDialog!!.show()
        }
    }

    /**
     * An empty msg keeps the popup's current title.
     */
    override fun showLoading(msg: String) {
        loadingDialog?.let {
            if (msg.isNotEmpty()) {
                it.setTitle(msg)
            }
            it.show()
        } ?: run {
            initLoadingView()
            if (msg.isNotEmpty()) {
                loadingDialog!!.setTitle(msg)
            }
            loadingDialog!!.show()
        }
    }

    override fun hideLoading() {
        loadingDialog?.let {
            // Restores the default title once the popup has closed, so the next plain
            // showLoading() shows it again.
            if (it.isShow) it.dismissWith {
                it.setTitle("请稍候...")
            }
        }
    }

    override fun showToastLong(msg: String) {
        ToastUtils.showLong(msg)
    }

    override fun showToastLong(id: Int) {
        ToastUtils.showLong(id)
    }

    override fun showToastShort(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showToastShort(id: Int) {
        ToastUtils.showShort(id)
    }

    /**
     * 账号过期提示
     * @param msg
     */
    protected fun showLoginExpireDialog(msg: String) {
        // Same flow as the activity, using the host activity for runExit. requireActivity and
        // requireContext throw if the fragment is detached when the user confirms.
        XPopup.Builder(requireContext())
            .asConfirm("", msg) {
                Utils.runExit(requireActivity())
                CacheDataUtil.getInstance().setToken(requireContext(), "")
                ARouter.getInstance().build("/app/ui/LoginActivity").navigation()
            }
            .show()
    }
}
