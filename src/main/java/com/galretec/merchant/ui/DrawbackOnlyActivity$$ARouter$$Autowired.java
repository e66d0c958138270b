/*
 * Copies the two @Autowired values into a DrawbackOnlyActivity when inject is called with it: the
 * order comes from the serializable extra "key_order_return", and the return flag from the string
 * extra "key_if_goods_return", which keeps its current value when the Intent has no extras.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.Orders;

public class DrawbackOnlyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawbackOnlyActivity substitute = (DrawbackOnlyActivity)target;
    substitute.orders = (Orders) substitute.getIntent().getSerializableExtra("key_order_return");
    substitute.isReturnGoods = substitute.getIntent().getExtras() == null ? substitute.isReturnGoods : substitute.getIntent().getExtras().getString("key_if_goods_return", substitute.isReturnGoods);
  }
}
