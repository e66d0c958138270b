/*
 * Fills the real-name form by hand and follows its checks in order: the ID number first, then the
 * photos. The photos are fed in as if picked from the gallery and are uploaded one by one. Once
 * all three are on the server, submitting makes the server record the name and number on the
 * member, after which the app's cached user info carries the number too.
 */
package com.galretec.merchant.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.RealNameAuthenticateActivity;
import com.galretec.stubserver.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Real-name verification typed by hand: the form's checks, the three photos uploaded, the server verifies. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The form reports each failed check in a dialog; this reads that dialog's message.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg_info)).getText().toString();
    }

    /** The photo picker (a device gallery) hands back a picture for the request code. */
    private static void pick(RealNameAuthenticateActivity a, int requestCode, int n) throws IOException {
        // One file per n in the cache directory; the last byte written is n, so the three photos
        // differ.
        File photo = new File(a.getCacheDir(), "idcard" + n + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) n});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the compressed path name the same file, so the upload finds it by
        // either.
        media.setCompressPath(photo.getPath());
        // onActivityResult is called directly with RESULT_OK and an intent built by
        // PictureSelector itself, in place of a real picker.
        a.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void theFormIsCheckedThenThePhotosAndTheNumberVerifyTheMember() throws IOException {
        Store.User user = Wallet.signIn(rule, "13800000601");
        RealNameAuthenticateActivity form = Robolectric.buildActivity(RealNameAuthenticateActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.tv_idAuth_name)).setText("张三");
        ((EditText) form.findViewById(R.id.tv_idAuth_idCard)).setText("110101199003070012");
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // This number differs from the accepted one only in its last character, and the form
        // rejects it.
        assertEquals("请输入正确的身份证号", dialogText());
        ((EditText) form.findViewById(R.id.tv_idAuth_idCard)).setText("110101199003070011");
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // With a valid number, the next check asks for the portrait-side photo.
        assertEquals("请上传身份证人像面照片", dialogText());

        pick(form, 0x101, 1);
        pick(form, 0x102, 2);
        pick(form, 0x103, 3);
        // Each upload ends with a toast, so three toasts mean all three photos are done.
        Wait.until("three photos on the server", () -> ShadowToast.shownToastCount() == 3);
        form.findViewById(R.id.btn_toolbar_handle).performClick();
        // The server sets idcard and realname on the member; the local cache catches up later,
        // hence the separate wait.
        Wait.until("the verified member", () -> "110101199003070011".equals(user.idcard));
        assertEquals("张三", user.realname);
        Wait.until("the cached ID number", () -> "110101199003070011".equals(
                CacheDataUtil.getInstance().getDataManager(Wallet.app()).getUserInfo().getIdcard()));
    }
}
