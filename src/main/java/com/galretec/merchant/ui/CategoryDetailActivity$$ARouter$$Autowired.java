/*
 * Fills the ARouter-annotated fields of a CategoryDetailActivity from its launching Intent when
 * inject is called with that activity as the target.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.base.MallDefaultChild;

public class CategoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryDetailActivity substitute = (CategoryDetailActivity)target;
    // getIntExtra falls back to the field's current value, which starts at 0, when "grade_pos" is
    // absent.
    substitute.curCategoryPos = substitute.getIntent().getIntExtra("grade_pos", substitute.curCategoryPos);
    // A null extras bundle leaves categoryID unchanged. Otherwise getString uses the current value
    // as its default.
    substitute.categoryID = substitute.getIntent().getExtras() == null ? substitute.categoryID : substitute.getIntent().getExtras().getString("grade_id", substitute.categoryID);
    // There is no fallback here, so a missing "grade_list" extra sets mallDefault to null.
    substitute.mallDefault = (com.galretec.common.base.MallDefaultChild) substitute.getIntent().getSerializableExtra("grade_list");
  }
}
