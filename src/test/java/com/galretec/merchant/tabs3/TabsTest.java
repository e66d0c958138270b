/*
 * Checks that the manifest lists the three-tab host as a launcher entry. It then builds the host
 * from that launcher intent and drives its bottom bar. Each bar click is checked against the
 * ViewPager's current page. One page change made on the pager checks that the bar follows it.
 */
package com.galretec.merchant.tabs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.main.ui.NewMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 1: the three-tab host, started from its own launcher entry, switches home, mall and mine. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void bottomBarSwitchesHomeMallAndMine() {
        Tabs3.signIn(rule, "13900000001", "1");
        // The launcher query is limited to the app's own package, and each matching activity is
        // collected by class name.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(r.activityInfo.name);
        }
        // The collected list is the failure message, so a miss shows which entries were found.
        assertTrue(entries.toString(), entries.contains(NewMainActivity.class.getName()));

        // The launcher intent is aimed at the host class, as a tap on its launcher icon would
        // start it.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(launcher).setClassName(RuntimeEnvironment.getApplication(), NewMainActivity.class.getName()))
                .setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup bar = main.findViewById(R.id.spaceNavigationView);
        assertEquals(0, pager.getCurrentItem());

        bar.getChildAt(1).performClick(); // the centre button, between 首页 and 我的
        assertEquals(1, pager.getCurrentItem());
        // The side items are found by their label rather than their index in the bar.
        itemNamed(bar, "我的").performClick();
        assertEquals(2, pager.getCurrentItem());
        itemNamed(bar, "首页").performClick();
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(1); // a swipe keeps the bar in step
        assertTrue(bar.getChildAt(1).isSelected());
    }

    private static View itemNamed(ViewGroup bar, String name) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // An item matches when it is a group with at least two children whose second child,
            // taken as a TextView, shows the name. The cast fails if that child is some other
            // view.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1
                    && name.contentEquals(((TextView) ((ViewGroup) child).getChildAt(1)).getText())) {
                return child;
            }
        }
        // Fails the test when no item carries the label.
        throw new AssertionError("no item " + name);
    }
}
