/*
 * Copies the invite code and nickname from the launching intent's extras into the activity's
 * fields. When there are no extras, or a key is missing, each field keeps its current value.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteFriendsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteFriendsActivity substitute = (InviteFriendsActivity)target;
    // The null check on getExtras comes first. getString with a default hands back the field's own
    // value when the "invite_code" key is absent.
    substitute.inviteCode = substitute.getIntent().getExtras() == null ? substitute.inviteCode : substitute.getIntent().getExtras().getString("invite_code", substitute.inviteCode);
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickname", substitute.nickName);
  }
}
