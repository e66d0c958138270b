/*
 * Adds presenter binding to the activity base. An MvpProxyActivity is created and bound after the
 * base onCreate has set content, and it is unbound before the base onDestroy cancels requests.
 */
package com.galretec.common.base.view

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.galretec.common.proxy.MvpProxyActivity

abstract class BaseMvpActivity<VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var proxyActivity: MvpProxyActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        proxyActivity = createProxyActivity()
        proxyActivity.bindPresenter()
    }

    private fun createProxyActivity(): MvpProxyActivity {
        // Reuses an existing proxy instead of building a second one.
        if (!this::proxyActivity.isInitialized) {
            proxyActivity =
                MvpProxyActivity(this)
        }
        return proxyActivity
    }

    override fun onDestroy() {
        proxyActivity.unbindPresenter()
        super.onDestroy()
    }
}
