/*
 * Copies routed intent extras into a RandomNumberActivity: int "type_name" into type and string
 * "key_order_id" into order_id, each keeping the field's current value when the extra is absent.
 * It also fetches a SerializationService through ARouter.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RandomNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RandomNumberActivity substitute = (RandomNumberActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type_name", substitute.type) ;
    substitute.order_id = substitute.getIntent().getExtras() == null ? substitute.order_id : substitute.getIntent().getExtras().getString("key_order_id", substitute.order_id);
  }
}
