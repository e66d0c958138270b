/*
 * Forwards an IOException to the given callback, doing nothing when it is null.
 */
package com.galretec.mall.ui

import com.galretec.common.interfaces.OkHttpCallback
import java.io.IOException

fun NewMallGoodsDetailsActivity.notifyToggleCollectionFailure(callback: OkHttpCallback<*>?, e: IOException) {
    callback?.onFailure(e)
}
