package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.app;
import static com.galretec.merchant.centre.Centre.signIn;
import static com.galretec.merchant.centre.Centre.tap;
import static com.galretec.merchant.centre.Centre.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.mine.ui.NewPrivateTrafficActivity;
import com.galretec.mine.ui.NewReceivingPaymentQrActivity;
import com.galretec.stubserver.PayRoutes;
import com.galretec.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The merchant centre's receiving QR and private-traffic screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CentreEntriesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Before
    public void setUp() {
        Centre.routeFromThisApp();
    }

    private Store.User merchant(String phone) {
        Store.User user = rule.server.store.addUser(phone);
        user.idcard = "110101199003070011";
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        return user;
    }

    @Test
    public void receivingQrShowsTheShopCodeWithItsLogoAndSavesThePoster() throws Exception {
        merchant("13800000021");
        File logo = new File(app().getCacheDir(), "logo.png");
        Bitmap square = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(logo)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as the centre's "receiving code" entry starts it
        NewReceivingPaymentQrActivity a = Robolectric.buildActivity(NewReceivingPaymentQrActivity.class,
                new Intent(app(), NewReceivingPaymentQrActivity.class).putExtra("extra_logo_url", logo.getAbsolutePath()))
                .setup().get();
        ImageView qr = a.findViewById(R.id.ivQrImage);
        Wait.until("the QR with the logo", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(200, 200)); // the logo sits in the middle of the code

        shadowOf(app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(app().getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(app().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        a.findViewById(R.id.tvSaveQRCode).performClick();
        tap(waitForDialog("是否要保存到手机"), "确定");
        Wait.until("the poster saved", () -> "二维码已保存至相册".equals(Centre.toastText()));
        ContentValues saved = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("buckleCollect_"));
        Bitmap poster = BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size());
        assertEquals(1200, poster.getWidth());
        assertEquals(1800, poster.getHeight());
    }

    @Test
    public void privateTrafficListsTheReferredMembersAPageAtATime() throws Exception {
        Store.User user = merchant("13800000022");
        for (int i = 0; i < 12; i++) {
            rule.server.store.addUser(String.format("1390000%04d", i)).invitedBy = user.uid;
        }
        rule.server.store.addUser("13900009999"); // referred by no one
        NewPrivateTrafficActivity a = Robolectric.buildActivity(NewPrivateTrafficActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tvyPrivateTraffic);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        Wait.until("the first page", () -> "12".equals(count.getText().toString()) && list.getData().size() >= 10);
        if (list.getData().size() < 12) a.onLoadMore(); // the list may already have asked for more itself
        Wait.until("the second page", () -> list.getData().size() == 12);
        Thread.sleep(300);
        Wait.until("no page twice", () -> list.getData().size() == 12);
    }
}
