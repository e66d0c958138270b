package com.galretec.common.proxy

import com.galretec.common.base.view.MvpView

/**
 * Presenter binding of a BaseMvpFragment.
 */
class MvpProxyFragment(view: MvpView) : MvpProxy(view)
