/*
 * Fills the activity's public fields from its launch intent when the activity is injected. The
 * three strings are read from the intent's extras bundle and the int straight from the intent.
 * Each field keeps its current value when its key is missing.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MallGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallGoodsListActivity substitute = (MallGoodsListActivity) target;
    // A null extras bundle leaves the field unchanged, since reading from it would throw.
    substitute.categoryBId = substitute.getIntent().getExtras() == null ? substitute.categoryBId : substitute.getIntent().getExtras().getString("grade_B_id", substitute.categoryBId);
    substitute.categoryBName = substitute.getIntent().getExtras() == null ? substitute.categoryBName : substitute.getIntent().getExtras().getString("grade_B_name", substitute.categoryBName);
    substitute.searchWords = substitute.getIntent().getExtras() == null ? substitute.searchWords : substitute.getIntent().getExtras().getString("search-stores-word", substitute.searchWords);
    // No null check is needed here, because getIntExtra returns the default when the intent has no
    // extras.
    substitute.searchType = substitute.getIntent().getIntExtra("search_type", substitute.searchType);
  }
}
