package com.galretec.merchant.adapters;

import com.galretec.home.beans.HomeColumn;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnHomeShortcutItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab's tools grid: the home tab's shortcut cells (an icon and a name) in the tab's own
 * layout, whose tools change with the member's role.
 */
public class MyNecessaryToolAdapter extends HomeShortcutAdapter {

    public MyNecessaryToolAdapter(OnHomeShortcutItemClickListener listener) {
        super(new ArrayList<>(), listener, R.layout.item_me_necessary_tool, R.id.iv_me_item_shortcut,
                R.id.tv_me_item_shortcut);
    }

    //替换为新数据
    public void addMoreData(List<HomeColumn> addItems) {
        mValues.clear();
        if (addItems != null) {
            mValues.addAll(addItems);
        }
        notifyDataSetChanged();
    }
}
