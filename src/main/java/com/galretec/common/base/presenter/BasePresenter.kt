/*
 * Presenter base that holds its view through a SoftReference and builds its model by reflection.
 * attachView saves the view, then reads the subclass's generic superclass and creates the second
 * type argument through its no-arg constructor. detachView clears both the reference and the view
 * field. The model is created only when a concrete subclass fixes both type arguments.
 */
package com.galretec.common.base.presenter

import com.galretec.common.base.baseModel.MvpModel
import com.galretec.common.base.view.MvpView
import java.lang.ref.SoftReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BasePresenter<V : MvpView, M : MvpModel> : MvpPresenter{
    private var mReferenceView: SoftReference<V>? = null

    var view: V? = null
    var model: M? = null

    override fun attachView(view: MvpView) {
        mReferenceView = SoftReference(view as V)
        // This field is a strong reference, so while attached the view cannot be reclaimed through
        // the soft reference alone.
        this.view = mReferenceView!!.get() as V

        val type: Type? = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            try {
                // 按泛型参数 M 反射创建 model
                val mModel = types[1] as Class<*>
                this.model = mModel.newInstance() as M
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }

        }
    }

    override fun detachView() {
        if (mReferenceView != null) {
            mReferenceView!!.clear()
            mReferenceView = null
        }
        view = null
    }

    /**
     * Checks the soft reference, not the view field.
     */
    override fun isAttached(): Boolean {
        return mReferenceView != null && mReferenceView!!.get() != null
    }
}
