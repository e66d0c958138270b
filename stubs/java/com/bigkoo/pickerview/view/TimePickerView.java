/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members the app
 * calls. One wheel per shown field (year, month, day, hour, minute, second), each limited by the
 * range; turning a wheel updates the date and calls the change listener, confirm calls the select
 * listener. A custom layout supplies its own WheelViews under the ids year, month, day, hour, min
 * and second.
 */
package com.bigkoo.pickerview.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Keeps one Calendar, clamped into the range at build, and after each wheel turn re-clamps and
 * refills every lower wheel from the bounds, so the wheels list only values in range; unlike the
 * library's picker it has no lunar mode and no setters for the date after build.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];
    private final int[] lows = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, getDialogContainerLayout(), false);
            setContent(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            findWheels(custom);
        } else {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(createTitleBar());
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                if (options.type[i]) {
                    wheels[i] = new WheelView(context);
                    row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
            content.addView(row);
            setContent(content);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            final int field = i;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged(field, index));
        }
        refresh(0);
    }

    /**
     * Matches custom-layout wheels by resource entry name alone, so an id named year in any
     * package counts, and a later match in the tree replaces an earlier one; the library looks up
     * its own ids instead.
     */
    private void findWheels(View view) {
        if (view instanceof WheelView && view.getId() != View.NO_ID) {
            String name;
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return;
            }
            for (int i = 0; i < 6; i++) {
                if (WHEEL_IDS[i].equals(name)) {
                    wheels[i] = (WheelView) view;
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    private void onWheelChanged(int field, int index) {
        setField(field, lows[field] + index);
        refresh(field + 1);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Sets one field, keeping the day inside the month. */
    private void setField(int i, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[i], value);
        if (i != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps fields from index from on into the range and refills their wheels. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int low = sameAbove(start, i) ? start.get(FIELDS[i]) : current.getActualMinimum(FIELDS[i]);
            int high = sameAbove(end, i) ? end.get(FIELDS[i]) : current.getActualMaximum(FIELDS[i]);
            int value = Math.max(low, Math.min(high, current.get(FIELDS[i])));
            if (value != current.get(FIELDS[i])) {
                setField(i, value);
            }
            lows[i] = low;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(format(i, v));
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(value - low);
            }
        }
    }

    /** Whether every field above i equals the bound's, so the bound limits field i. */
    private boolean sameAbove(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (current.get(FIELDS[j]) != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private String format(int i, int value) {
        String text = i == 0 ? String.valueOf(value)
                : String.format(Locale.ROOT, "%02d", i == 1 ? value + 1 : value);
        return text + options.labels[i];
    }

    @Override
    protected void returnData(View clicked) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clicked);
        }
    }

    @Override
    public TimePickerView setKeyBackCancelable(boolean cancelable) {
        super.setKeyBackCancelable(cancelable);
        return this;
    }
}
