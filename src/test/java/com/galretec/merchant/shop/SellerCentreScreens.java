package com.galretec.merchant.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.Wait;
import com.galretec.stubserver.StubServer;
import com.galretec.stubserver.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/** What the seller-centre tests do on the screens: sign in, follow screens, pick photos and picker items. */
final class SellerCentreScreens {
    private SellerCentreScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A member signed in as the app keeps it. */
    static Store.User signIn(StubServer server, String phone) {
        Store.User user = server.store.addUser(phone);
        user.idcard = "110101199003070011";
        user.realname = "张三";
        String token = server.store.issueToken(user);
        CacheDataUtil.getInstance().setToken(app(), token);
        ConstantOnly.token = token;
        return user;
    }

    /** The intent of the screen a route leads to. */
    static Intent route(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return nextScreen();
    }

    /** The next screen of this app that was started (permission requests left aside). */
    static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(app()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static Intent waitForNextScreen(String what) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** Taps the view until a screen starts (the tap does nothing until the screen's data arrived). */
    static Intent tapUntilScreen(View view) {
        Intent[] next = new Intent[1];
        Wait.until("a screen after tapping", () -> {
            view.performClick();
            return (next[0] = nextScreen()) != null;
        });
        return next[0];
    }

    /** Hands the screen a photo as the gallery returns it, after the tap that opened the gallery. */
    static void pickPhoto(Activity screen, View photo, String name) throws IOException {
        photo.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), ("picture " + name).getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    }

    /** Confirms the option picker shown over the screen (its first items). */
    static void confirmPicker(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        View confirm = withText(picker, "确定");
        confirm.performClick();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps row i of a list screen's recycler. */
    static void tapRow(RecyclerView list, int i) {
        Wait.until("row " + i, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Waits past the photo gallery's double-tap guard (800 ms of wall time). */
    static void pauseBetweenGalleryTaps() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
