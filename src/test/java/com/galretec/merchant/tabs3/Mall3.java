package com.galretec.merchant.tabs3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.Screens;
import com.galretec.merchant.Wait;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the three-tab mall's goods, cart and order tests. */
final class Mall3 {
    private Mall3() {
    }

    /** The city the home tab keeps as chosen (the goods detail sends its id). */
    static void inCity() {
        CacheDataUtil.getInstance().getDataManager(RuntimeEnvironment.getApplication())
                .updateAreaIsSelected("320000", "江苏省", "320100", "南京市", "320102", "玄武区");
    }

    /** The newest dialog (a popup's host) once it shows, laid out. */
    static Dialog popup() {
        Wait.until("a popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        Screens.layout(d.getWindow().getDecorView());
        return d;
    }

    /** Taps a view whose taps are spaced out (the app drops a second tap within its interval). */
    static void click(View v) {
        v.setTag(com.galretec.merchant.R.id.extentions_last_click_time, 0L);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
