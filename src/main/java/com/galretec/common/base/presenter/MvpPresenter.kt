/*
 * Presenter lifecycle contract: attachView before use, detachView on teardown.
 */
package com.galretec.common.base.presenter

import com.galretec.common.base.view.MvpView

interface MvpPresenter {
    fun attachView(view: MvpView)
    fun detachView()
    fun isAttached(): Boolean
}
