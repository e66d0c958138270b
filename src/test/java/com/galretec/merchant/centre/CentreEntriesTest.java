package com.galretec.merchant.centre;

import static com.galretec.merchant.centre.Centre.app;
import static com.galretec.merchant.centre.Centre.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The merchant centre's receiving QR and private-traffic screens. */
@RunWith(RobolectricTestRunner.class)
public class CentreEntriesTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store.User merchant(String phone) {
        Store.User user = rule.server.store.addUser(phone);
        user.idcard = "110101199003070011";
        PayRoutes.of(rule.server).openShop(user, "Corner Shop", "5");
        signIn(rule.server, user);
        return user;
    }

    @Test
    public void receivingQrShowsTheShopCodeWithItsLogo() throws Exception {
        merchant("13800000021");
        File logo = new File(app().getCacheDir(), "logo.png");
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(square, "png", logo);
        // as the centre's "receiving code" entry starts it
        NewReceivingPaymentQrActivity a = Robolectric.buildActivity(NewReceivingPaymentQrActivity.class,
                new Intent(app(), NewReceivingPaymentQrActivity.class).putExtra("extra_logo_url", logo.getAbsolutePath()))
                .setup().get();
        ImageView qr = a.findViewById(R.id.ivQrImage);
        Wait.until("the QR with the logo", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        // Saving the poster draws an RGB_565 bitmap, which Robolectric's legacy graphics can't
        // compress, and its native graphics load the app's native stand-in a second time.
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
