package com.galretec.common.proxy

import com.galretec.common.base.view.MvpView

/**
 * Presenter binding of a BaseMvpActivity.
 */
class MvpProxyActivity(view: MvpView) : MvpProxy(view)
