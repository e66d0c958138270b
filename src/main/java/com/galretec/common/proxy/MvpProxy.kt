package com.galretec.common.proxy

import com.galretec.common.base.presenter.MvpPresenter
import com.galretec.common.base.view.MvpView
import java.lang.reflect.Modifier

/**
 * Binds the presenters a view declares: every non-static field of the view (or of its own
 * superclasses) whose type is an MvpPresenter is filled with a new instance when empty and
 * attached to the view; unbinding detaches them.
 */
abstract class MvpProxy(private val view: MvpView) {

    private val presenters = ArrayList<MvpPresenter>()

    fun bindPresenter() {
        var cls: Class<*>? = view.javaClass
        while (cls != null && !cls.name.startsWith("android")) {
            for (field in cls.declaredFields) {
                if (Modifier.isStatic(field.modifiers) ||
                    !MvpPresenter::class.java.isAssignableFrom(field.type)) {
                    continue
                }
                field.isAccessible = true
                var presenter = field.get(view) as MvpPresenter?
                if (presenter == null) {
                    presenter = field.type.newInstance() as MvpPresenter
                    field.set(view, presenter)
                }
                presenter.attachView(view)
                presenters.add(presenter)
            }
            cls = cls.superclass
        }
    }

    fun unbindPresenter() {
        for (presenter in presenters) {
            presenter.detachView()
        }
        presenters.clear()
    }
}
