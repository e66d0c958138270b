/*
 * Drives the registration and forgotten-password screens under Robolectric: it types into their
 * fields, asks the test server for an SMS code, reads that code back from the server's store and
 * submits it. Each test then waits for the form to finish and checks the password the store holds,
 * so success is judged on server state rather than on screen text.
 */
package com.galretec.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering and resetting a forgotten password against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Sets the field's text in one step through setText, without simulating key presses.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeringCreatesTheAccountWithItsPassword() {
        String phone = "13900000001";
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        type(form, R.id.edt_register_phone, phone);
        form.findViewById(R.id.tv_register_getValidateCode).performClick();
        // The code is read back from the store by phone and purpose, here "register"; waiting
        // first keeps the next line from typing a null code.
        Wait.until("the SMS code", () -> rule.server.store.lastSms(phone, "register") != null);
        type(form, R.id.edt_register_validateCode, rule.server.store.lastSms(phone, "register"));
        type(form, R.id.edt_register_password, "abc12345");
        type(form, R.id.edt_register_password2, "abc12345");
        ((CheckBox) form.findViewById(R.id.chk_register_protocol)).setChecked(true);
        form.findViewById(R.id.btn_register_exe).performClick();

        // The form finishing is the sign of success the test waits for, and the password is
        // checked only after it.
        Wait.until("the form to close", form::isFinishing);
        // The store holds the password exactly as typed, so it is compared against the same
        // string.
        assertEquals("abc12345", rule.server.store.usersByPhone.get(phone).password);
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCheck() {
        // An existing account with a known old password, so the change to "new-pass1" shows on the
        // same user object.
        Store.User user = rule.server.store.addUser("13900000002");
        user.password = "old-pass";
        ForgetPassWordActivity form = Robolectric.buildActivity(ForgetPassWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPassWordActivity.class)).setup().get();
        type(form, R.id.edt_register_phone, user.phone);
        form.findViewById(R.id.tv_register_getValidateCode).performClick();
        Wait.until("the SMS code", () -> rule.server.store.lastSms(user.phone, "forget") != null);
        type(form, R.id.edt_register_validateCode, rule.server.store.lastSms(user.phone, "forget"));
        type(form, R.id.edt_register_password, "new-pass1");
        type(form, R.id.edt_register_password2, "new-pass1");
        form.findViewById(R.id.btn_forgetPwd_fetch).performClick();

        Wait.until("the form to close", form::isFinishing);
        assertEquals("new-pass1", user.password);
        // The used "forget" code is gone from the store afterwards, so the check also shows that
        // the code was consumed.
        assertNull(rule.server.store.lastSms(user.phone, "forget"));
    }
}
