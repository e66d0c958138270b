/*
 * Copies two intent extras into a ChangeGoodsDetailActivity when inject is called with that
 * activity: the key_post_from string goes into from_order and the key_order_return serializable
 * goes into orders.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.Orders;

public class ChangeGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeGoodsDetailActivity substitute = (ChangeGoodsDetailActivity)target;
    // When the extras bundle is absent, or it lacks the key, from_order keeps the value it already
    // had.
    substitute.from_order = substitute.getIntent().getExtras() == null ? substitute.from_order : substitute.getIntent().getExtras().getString("key_post_from", substitute.from_order);
    substitute.orders = (com.galretec.common.bean.Orders)substitute.getIntent().getSerializableExtra("key_order_return");
  }
}
