/*
 * Adds presenter binding to the fragment base, tied to the view. The MvpProxyFragment binds before
 * the binding is inflated and unbinds before the base tears the view down.
 */
package com.galretec.common.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galretec.common.proxy.MvpProxyFragment

open class BaseMvpFragment<VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var proxyFragment: MvpProxyFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        proxyFragment = createProxyFragment()
        proxyFragment.bindPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun createProxyFragment(): MvpProxyFragment {
        // The fragment instance can outlive its view, so a recreated view reuses the proxy made
        // the first time.
        if (!this::proxyFragment.isInitialized) {
            proxyFragment =
                MvpProxyFragment(this)
        }
        return proxyFragment
    }

    override fun onDestroyView() {
        proxyFragment.unbindPresenter()
        super.onDestroyView()
    }
}
