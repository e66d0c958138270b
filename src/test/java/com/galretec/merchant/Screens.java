package com.galretec.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests do to and read off screens: the next screen the app started, a tap on a shown text, a pull-up, a list's rows. */
public final class Screens {
    private Screens() {
    }

    /** The next screen the app started (permission requests, which name no component, left aside), or null. */
    public static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The next screen the app starts, waiting for it (it may follow a reply). */
    public static Intent awaitNextScreen() {
        Intent[] next = new Intent[1];
        Wait.until("the next screen", () -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing the text in the tree. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows the text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the list's refresh or load to end, letting its animations run. */
    public static void atRest(SmartRefreshLayout refresh) {
        // an autoRefresh asked for before the layout was shown starts 400 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Wait.until("the list at rest", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    /** Pulls the list up once for its next page, as a finger does, when its last load has settled. */
    public static void loadMore(SmartRefreshLayout refresh) {
        atRest(refresh);
        if (!refresh.autoLoadMore()) throw new AssertionError("the list has no more to load");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the list's first page of ten rows, pulls it up once and waits for all its rows. */
    public static void nextPage(SmartRefreshLayout refresh, RecyclerView list, int rows) {
        Wait.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        loadMore(refresh);
        Wait.until("the next page", () -> list.getAdapter().getItemCount() == rows);
    }

    /** The text that each row of the list shows in its view textId, every row bound as the list binds it. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
