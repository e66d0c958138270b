/*
 * Covers the invite poster flow and the poster templates screen. The first test signs a member in
 * by writing the token and profile into the app's cache, then reaches InviteFriendsActivity from
 * the Mine tab. It opens the QR dialog and checks the merged 750 by 1334 bitmap, saves the poster,
 * and shares it to QQ and Qzone through a listener that captures errors. The second test opens
 * ShareQrCodeActivity with a register link, waits for two templates in the gallery, and saves one
 * only after the write permission is granted. Both tests read and write buckleShare.jpg under
 * AppConfig's share path.
 */
package com.galretec.merchant.profile;

import static com.galretec.merchant.Screens.awaitNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.adapters.GalleryAdapter;
import com.galretec.merchant.main.ui.NewMainActivity;
import com.galretec.merchant.ui.InviteFriendsActivity;
import com.galretec.merchant.ui.ShareQrCodeActivity;
import com.galretec.merchant.widgets.DialogShareQrCode;
import com.galretec.stubserver.Store;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The invite poster: my code and name with the link's QR code, merged into the server's template,
 * saved or handed to QQ; the poster templates of ShareQrCodeActivity, one saved.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePosterShowsMyCodeAndNameAndIsSavedOrHandedToQQ() {
        Store.User user = rule.server.store.addUser("13800000051");
        user.nickname = "Lily";
        user.inviteCode = "LY51";
        // Signs in without the support helper: the token goes into ConstantOnly and the cache, and
        // the profile is stored under user_info as the app keeps it.
        ConstantOnly.token = rule.server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app, ConstantOnly.token);
        Gson gson = new Gson();
        CacheDataUtil.getInstance().getDataManager(app).updateLocalUser("user_info",
                gson.fromJson(gson.toJson(user.profile()), PersonalInfo.class));
        // Granted before any screen opens; the save later in this test expects the file to be
        // written.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        // the Mine tab hands my invite code and nickname on to the invite screen
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Fragment index 2 is the page selected on the line above, read after setCurrentItem has
        // created it.
        View mine = main.getSupportFragmentManager().getFragments().get(2).requireView();
        // Waits until the Mine tab shows the profile before using the data it passes on.
        Wait.until("my name", () -> "Lily".contentEquals(((TextView) mine.findViewById(R.id.tvUserName)).getText()));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        mine.findViewById(R.id.sbInviteFriends).performClick();
        Intent route = awaitNextScreen();
        assertEquals(InviteFriendsActivity.class.getName(), route.getComponent().getClassName());
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, route).setup().get();
        // Waits until the latest dialog is no longer showing before the QR code is asked for.
        Wait.until("the invite link", () -> !ShadowDialog.getLatestDialog().isShowing());

        invite.findViewById(R.id.tv_inviteFriend_qrCode).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Lily", ((TextView) shown.findViewById(R.id.tvShopName)).getText().toString());
        assertEquals("邀请码：LY51", ((TextView) shown.findViewById(R.id.tvInviteCode)).getText().toString());
        // The poster view is the first child of the dialog's content frame; the test drives it
        // directly from here on.
        DialogShareQrCode poster = (DialogShareQrCode) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);

        // the first template of member/invite_image.html with the link's QR code at its place
        Wait.until("the poster", () -> poster.getResultBitmap() != null);
        Bitmap merged = poster.getResultBitmap();
        assertEquals(750, merged.getWidth());
        assertEquals(1334, merged.getHeight());
        // A corner pixel stands for the template's own colour.
        int template = merged.getPixel(10, 10);
        boolean dark = false;
        // Samples every second pixel of the 200 by 200 square from (275, 980) to (474, 1179). That
        // is at most 100 by 100 = 10,000 reads, stopping at the first opaque black one.
        for (int x = 275; x < 475 && !dark; x += 2) {
            for (int y = 980; y < 1180 && !dark; y += 2) dark = merged.getPixel(x, y) == 0xFF000000;
        }
        // The corner must not be black; only then can a black sample count as QR code rather than
        // template.
        assertTrue("the QR code is drawn on the template", dark && template != 0xFF000000);

        poster.findViewById(R.id.shareNow).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Saving and both QQ targets all use this one file.
        File saved = new File(AppConfig.getDefaultSharePath(), "buckleShare.jpg");
        sheet.getContentView().findViewById(R.id.tv_share_save).performClick();
        Wait.until("the saved poster", () -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
        // Saving also broadcasts a media-scan request, which is the first broadcast in this test.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // QQ and Qzone get the same file; the QQ stand-in has no QQ app and says so
        UiError[] answer = new UiError[1];
        // Only onError is recorded, because the loop below waits for an error answer.
        IUiListener qq = new IUiListener() {
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
                answer[0] = e;
            }

            @Override
            public void onCancel() {
            }
        };
        poster.setQqShareListener(qq);
        poster.setQZoneShareListener(qq);
        // Runs the same check for QQ and for Qzone, and each share writes the poster file again.
        for (int target : new int[]{R.id.tv_share_QQ, R.id.tv_share_qqZone}) {
            // The delete must succeed, so the file from the previous step must exist. The size
            // check after sharing then proves that this share wrote it anew.
            assertTrue(saved.delete());
            // Cleared so the wait below sees only this target's answer.
            answer[0] = null;
            Wait.until("the sheet again", () -> { // taps closer than 800 ms apart count once
                poster.findViewById(R.id.shareNow).performClick();
                return sheet.isShowing();
            });
            // Tapping the target writes the poster file and hands it to the QQ share, whose answer
            // arrives through the listener.
            sheet.getContentView().findViewById(target).performClick();
            Wait.until("QQ's answer", () -> answer[0] != null);
            assertTrue(saved.length() > 0);
            assertNotNull(answer[0].errorMessage);
        }
    }

    /**
     * Opens ShareQrCodeActivity directly, with a register link in Key_Share_Url built from the
     * server's base URL. GalleryAdapter.bitmaps is static, so it is cleared first; otherwise
     * earlier bitmaps would satisfy the wait below.
     */
    @Test
    public void posterTemplatesCarryTheLinkAndOneIsSaved() {
        // nothing in the app starts this screen: it is opened as it reads its extra
        GalleryAdapter.bitmaps.clear();
        ShareQrCodeActivity share = Robolectric.buildActivity(ShareQrCodeActivity.class,
                new Intent(app, ShareQrCodeActivity.class).putExtra(ShareQrCodeActivity.Key_Share_Url,
                        rule.server.baseUrl() + "register.html?invite_code=LY51")).setup().get();
        RecyclerView gallery = share.findViewById(R.id.item_picker);
        // The server must deliver two templates before any poster is drawn.
        Wait.until("the templates", () -> gallery.getAdapter().getItemCount() == 2);
        // Lays out the gallery at a fixed 1080 by 1920 so its rows are bound; the wait below then
        // expects a drawn poster.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        gallery.layout(0, 0, 1080, 1920);
        Wait.until("the first poster drawn", () -> !GalleryAdapter.bitmaps.isEmpty());
        // The drawn poster has the template's 1334-pixel height.
        assertEquals(1334, GalleryAdapter.bitmaps.get(0).getHeight());

        // the share sheet waits for the storage permission
        share.findViewById(R.id.btn_share_qr).performClick();
        // The first tap only requests WRITE_EXTERNAL_STORAGE, and no share sheet is shown yet.
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(share).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, the second tap opens the share sheet.
        share.findViewById(R.id.btn_share_qr).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        File saved = new File(AppConfig.getDefaultSharePath(), "buckleShare.jpg");
        // Removes any file already on disk; the result is ignored because the file may not exist.
        saved.delete();
        sheet.getContentView().findViewById(R.id.tv_share_save).performClick();
        Wait.until("the saved poster", () -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }
}
