/*
 * Copies the shop id and coordinate extras into a NewShopDetailsActivity, keeping each field's
 * current value when there are no extras or a key is missing.
 */
package com.galretec.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `NewShopDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a NewShopDetailsActivity.
        val substitute = target as NewShopDetailsActivity
        // Bundle.getString with a default returns that default when the key is absent. The elvis
        // operator covers an intent that has no extras at all.
        substitute.shopId = substitute.intent.extras?.getString(NewShopDetailsActivity.EXTRA_SHOP_ID, substitute.shopId) ?: substitute.shopId
        substitute.longitude = substitute.intent.extras?.getString(NewShopDetailsActivity.EXTRA_LONGITUDE, substitute.longitude) ?: substitute.longitude
        substitute.latitude = substitute.intent.extras?.getString(NewShopDetailsActivity.EXTRA_LATITUDE, substitute.latitude) ?: substitute.latitude
    }
}
