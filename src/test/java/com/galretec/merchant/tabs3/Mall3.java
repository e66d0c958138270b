package com.galretec.merchant.tabs3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galretec.common.utils.CacheDataUtil;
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
        layout(d.getWindow().getDecorView());
        return d;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view whose taps are spaced out (the app drops a second tap within its interval). */
    static void click(View v) {
        v.setTag(com.galretec.merchant.R.id.extentions_last_click_time, 0L);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing the text in the tree. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
