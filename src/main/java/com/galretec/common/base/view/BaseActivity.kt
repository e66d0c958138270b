/*
 * Shared base for screens. The view binding T is inflated from the subclass's generic argument and
 * set as content in onCreate, and each setContentView overload then styles the system bars. The
 * activity registers with ActivityStackManager on create and unregisters on destroy. In between it
 * serves the MvpView loading and toast calls, collects EasyHttp disposables in requestList and
 * caches a title bar whose left click goes back. onDestroy cancels tagged OkHttp calls and the
 * listed subscriptions, then dismisses the loading popup.
 */
package com.galretec.common.base.view

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.R
import com.galretec.common.common.ActivityStackManager
import com.galretec.common.interfaces.TitleBarAction
import com.galretec.common.utils.CacheDataUtil
import com.galretec.common.utils.OkHttpUtils
import com.galretec.common.utils.Utils
import com.dylanc.viewbinding.ViewBindingUtil
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * content: activity基类
 */
open class BaseActivity<T : ViewBinding> : AppCompatActivity(), MvpView, TitleBarAction,
    CoroutineScope {

    /**
     * Holds only the bundle passed to onRestoreInstanceState; onCreate does not fill it, and
     * onSaveInstanceState clears it.
     */
    var savedInstanceState: Bundle? = null

    /**
     * Filled by getTitleBar on the first lookup that finds one; a null result is looked up again
     * on the next call.
     */
    private var titleBarCache: TitleBar? = null

    private var loadingDialog: LoadingPopupView? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Inflated on first access, which is normally the setContentView call in onCreate.
     */
    val binding: T by lazy { ViewBindingUtil.inflateWithGeneric(this, layoutInflater) }
    /**
     * 所有请求的disposable并保存,在onDestroy的时候取消请求
     */
    val requestList: ArrayList<Disposable> by lazy { ArrayList() }

    //是否透明沉浸式状态栏
    var isTransparentStatusBar: Boolean = true

    /**
     * The title bar listener is attached only after setContentView, because getTitleBar searches
     * the content frame and would find nothing before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityStackManager.getInstance().onCreated(this)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        initSoftKeyboard()
        getTitleBar()?.setOnTitleBarListener(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setStatusBarColor()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setStatusBarColor()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setStatusBarColor()
    }

    /**
     * Returns at once when isTransparentStatusBar is false, so a subclass must clear the flag
     * before super.onCreate reaches setContentView. Below API 23 the status bar gets alphaBlack
     * instead of transparent. colorRes is set back to transparent before applyNavigationBar so the
     * navigation bar is transparent on every API level.
     */
    private fun setStatusBarColor() {
        if (!isTransparentStatusBar) return
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    colorRes(R.color.alphaBlack)
                } else {
                    colorRes(R.color.transparent)
                }
                applyStatusBar()
                colorRes(R.color.transparent)
                applyNavigationBar()
            }
    }

    //初始化loading
    private fun initLoadingView() {
        loadingDialog = XPopup.Builder(this).asLoading("请稍候...")
    }

    /**
     * 网络请求加载动画
     */
    override fun showLoading() {
        // The popup is built on first use and reused after that.
        loadingDialog?.let {
            it.show()
        } ?: run {
            initLoadingView()
            loadingDialog!!.show()
        }
    }

    /**
     * An empty msg keeps whatever title the popup already shows.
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

    /**
     * After the dismiss animation the title goes back to the default text, so a later
     * showLoading() without a message does not repeat an old one. The ?. skips the reset if
     * onDestroy has already cleared the popup.
     */
    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShow) it.dismissWith {
                loadingDialog?.setTitle("请稍候...")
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

    override fun onDestroy() {
        // 取消 OkHttp 请求
        OkHttpUtils.cancelTag(this)
        // Each Disposable is cancelled through EasyHttp and the list is then emptied, so no
        // tracked subscription outlives the activity.
        val iterator = requestList.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            EasyHttp.cancelSubscription(disposable)
        }
        requestList.clear()
        ActivityStackManager.getInstance().onDestroyed(this)
        loadingDialog?.let {
            if (it.isShow) it.dismiss()
        }
        loadingDialog = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // As a result the field is non-null only between a restore and the next save.
        savedInstanceState = null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    /**
     * 初始化软键盘：点击内容区域时隐藏软键盘
     */
    protected open fun initSoftKeyboard() {
        // Only clicks that reach the content frame itself hide the keyboard; clicks consumed by
        // child views do not.
        contentView.run {
            setOnClickListener {
                hideSoftKeyboard()
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    open fun hideSoftKeyboard() {
        // Does nothing when no view has focus, because the window token is taken from the focused
        // view.
        val view = this.currentFocus
        view?.let {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 字体缩放发生变化时重新获取 Resources
        if (Utils.FontCompatUtils.shouldChangeFontScale(newConfig)) {
            // Reading resources runs the getResources override, so the font scale is adjusted
            // before the superclass handles the new configuration.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        // Every resource lookup goes through FontCompatUtils, which receives the framework
        // Resources and returns the ones to use.
        return Utils.FontCompatUtils.getResources(super.getResources())
    }

    val contentView: ViewGroup
        get() = findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup

    fun isFinished(): Boolean {
        return isFinishing || isDestroyed
    }

    /** The same check, for the callers that read it as a property. */
    val isFinished: Boolean
        /**
         * JvmName gives this getter a JVM name apart from the isFinished() function, which would
         * otherwise clash with it.
         */
        @JvmName("isFinishedState") get() = isFinished()

    override fun getTitleBar(): TitleBar? {
        if (titleBarCache == null) {
            titleBarCache = obtainTitleBar(contentView)
        }
        return titleBarCache
    }

    override fun setTitle(id: Int) {
        setTitle(getString(id))
    }

    /**
     * When no title bar is found the title is dropped; the superclass setTitle is not called.
     */
    override fun setTitle(title: CharSequence?) {
        if (getTitleBar() != null) {
            titleBarCache!!.title = title
        }
    }

    override fun onLeftClick(v: View?) {
        onBackPressed()
    }

    /**
     * 账号过期提示
     * @param msg
     */
    protected fun showLoginExpireDialog(msg: String) {
        // The dialog has an empty title. On confirm it runs Utils.runExit, then passes an empty
        // string to setToken, then navigates to the login route, in that order.
        XPopup.Builder(this)
            .asConfirm("", msg) {
                Utils.runExit(this)
                CacheDataUtil.getInstance().setToken(this, "")
                ARouter.getInstance().build("/app/ui/LoginActivity").navigation()
            }
            .show()
    }
}
