/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only the members the app
 * calls. One or two linked wheels (the second lists the children of the first's choice); each item
 * shows its toString(). Confirm calls the select listener with the chosen positions.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private int selected1;
    private int selected2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createTitleBar());
        LinearLayout row = new LinearLayout(context);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        row.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(row);
        setContent(content);
        wheel1.setOnItemSelectedListener(index -> {
            selected1 = index;
            selected2 = options.restoreItem ? 0 : selected2;
            fillSecond();
            notifyChanged();
        });
        wheel2.setOnItemSelectedListener(index -> {
            selected2 = index;
            notifyChanged();
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        items2 = options2Items;
        selected1 = 0;
        selected2 = 0;
        wheel1.setItems(texts(items1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(items2 != null ? View.VISIBLE : View.GONE);
        fillSecond();
    }

    private void fillSecond() {
        if (items2 == null) {
            return;
        }
        List<T> children = selected1 < items2.size() && items2.get(selected1) != null
                ? items2.get(selected1) : Collections.<T>emptyList();
        selected2 = Math.max(0, Math.min(selected2, children.size() - 1));
        wheel2.setItems(texts(children));
        wheel2.setCurrentItem(selected2);
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    private void notifyChanged() {
        if (options.optionsSelectChangeListener != null) {
            // The third position is always 0, because this stub shows at most two wheels; the
            // library can also link a third wheel.
            options.optionsSelectChangeListener.onOptionsSelectChanged(selected1, selected2, 0);
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (options.optionsSelectListener != null && !items1.isEmpty()) {
            // The third position is passed as 0 here too, for the same reason.
            options.optionsSelectListener.onOptionsSelect(selected1, selected2, 0, clicked);
        }
    }
}
