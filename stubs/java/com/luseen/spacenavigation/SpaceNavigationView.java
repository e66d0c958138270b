/*
 * Stand-in for SpaceNavigationView (com.luseen.spacenavigation), not served: only the members the
 * app calls. A bottom bar with one tappable view (icon and name) per item and a round centre button
 * in the middle; taps reach the listener and the selected item is kept across saved state.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    private static final String KEY_CURRENT_ITEM = "spaceNavigationView.currentItem";
    private static final int CENTRE = -1;
    private static final int SELECTED_COLOR = 0xFF3D99FB;
    private static final int UNSELECTED_COLOR = Color.GRAY;

    private final List<SpaceItem> items = new ArrayList<>();
    private final List<TextView> itemTexts = new ArrayList<>();
    private View centreButton;
    private SpaceOnClickListener spaceOnClickListener;
    private boolean centreButtonSelectable;
    private int currentItem;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        build();
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(KEY_CURRENT_ITEM, currentItem);
            refresh();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_ITEM, currentItem);
    }

    public void setCentreButtonSelectable(boolean selectable) {
        centreButtonSelectable = selectable;
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        build();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        spaceOnClickListener = listener;
    }

    /** Selects an item without telling the listener. */
    public void changeCurrentItem(int index) {
        currentItem = index;
        refresh();
    }

    /** Selects the centre button, when it is selectable, without telling the listener. */
    public void setCentreButtonSelected() {
        if (centreButtonSelectable) {
            currentItem = CENTRE;
            refresh();
        }
    }

    /** Items in order, the centre button after the first half of them. */
    private void build() {
        // This stub lays out the bar immediately for any number of items, including none, whereas
        // the library itself throws when fewer than two or more than four items are added.
        removeAllViews();
        itemTexts.clear();
        int half = (items.size() + 1) / 2;
        for (int i = 0; i < items.size(); i++) {
            if (i == half) {
                addCentreButton();
            }
            addItemView(i);
        }
        if (items.size() <= half) {
            addCentreButton();
        }
        refresh();
    }

    private void addItemView(int index) {
        SpaceItem item = items.get(index);
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        TextView name = new TextView(getContext());
        name.setText(item.getItemName());
        name.setGravity(Gravity.CENTER);
        view.addView(icon);
        view.addView(name);
        view.setOnClickListener(v -> onItemTap(index));
        itemTexts.add(name);
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void addCentreButton() {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(SELECTED_COLOR);
        ImageView button = new ImageView(getContext());
        button.setBackground(circle);
        button.setOnClickListener(v -> onCentreTap());
        centreButton = button;
        addView(button, new LayoutParams(size, size));
    }

    private void onItemTap(int index) {
        String name = items.get(index).getItemName();
        if (index == currentItem) {
            if (spaceOnClickListener != null) {
                spaceOnClickListener.onItemReselected(index, name);
            }
            return;
        }
        currentItem = index;
        refresh();
        if (spaceOnClickListener != null) {
            spaceOnClickListener.onItemClick(index, name);
        }
    }

    private void onCentreTap() {
        if (centreButtonSelectable) {
            currentItem = CENTRE;
            refresh();
        }
        if (spaceOnClickListener != null) {
            spaceOnClickListener.onCentreButtonClick();
        }
    }

    private void refresh() {
        for (int i = 0; i < itemTexts.size(); i++) {
            TextView name = itemTexts.get(i);
            ((View) name.getParent()).setSelected(i == currentItem);
            name.setTextColor(i == currentItem ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        if (centreButton != null) {
            centreButton.setSelected(currentItem == CENTRE);
        }
    }
}
