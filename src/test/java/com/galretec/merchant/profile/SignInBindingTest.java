/*
 * Tests WeChat sign-in when the server knows no account for the WeChat identity. The login
 * screen's WeChat button sends an auth request to the WeChat app. The test answers it by calling
 * onResp on a WXEntryActivity with a code, then waits for the binding screen the app opens with
 * that code as an extra. There it signs in with an existing account's phone and password, and
 * waits until the server's store records the identity on that user.
 */
package com.galretec.merchant.profile;

import static com.galretec.merchant.Screens.nextScreen;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.LoginAndBindActivity;
import com.galretec.merchant.wxapi.WXEntryActivity;
import com.galretec.stubserver.Store;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat sign-in on LoginActivity, and binding a new WeChat identity to an existing account. */
@RunWith(RobolectricTestRunner.class)
public class SignInBindingTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUnboundWeChatIdentityIsBoundToTheAccountSignedInWith() {
        Store.User user = rule.server.store.addUser("13800000051");
        user.password = "secret5";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("extra_auto_login", false)).setup().get();
        login.findViewById(R.id.tv_login_weChat).performClick();
        assertEquals("com.tencent.mm", nextScreen().getComponent().getPackageName()); // the request goes to the WeChat app
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-new";
        // Only create is run on WXEntryActivity; onResp is called directly with the response the
        // WeChat SDK would deliver.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).create().get().onResp(resp);

        // the server knows no account with this identity: the app offers to bind it
        Intent[] next = new Intent[1];
        // nextScreen is polled until the server's reply has made the app start a screen.
        Wait.until("the binding screen", () -> (next[0] = nextScreen()) != null);
        assertEquals(LoginAndBindActivity.class.getName(), next[0].getComponent().getClassName());
        // The code given to onResp reaches the binding screen unchanged as its open id extra.
        assertEquals("wx-new", next[0].getStringExtra("wechat-open-id"));
        LoginAndBindActivity bind = Robolectric.buildActivity(LoginAndBindActivity.class, next[0]).setup().get();
        ((EditText) bind.findViewById(R.id.edt_loginBind_phone)).setText(user.phone);
        ((EditText) bind.findViewById(R.id.edt_loginBind_password)).setText("secret5");
        bind.findViewById(R.id.btn_perform_loginBind).performClick();
        // Passes only once the server has stored that code as the user's WeChat open id.
        Wait.until("the identity bound", () -> "wx-new".equals(user.wechatOpenid));
    }
}
