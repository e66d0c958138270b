package com.galretec.mine.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad list the screen and its adapter share.
 */
public class AdvertItemData {
    private List<AdvertItem> list = new ArrayList<>();

    public List<AdvertItem> getList() {
        return list;
    }

    public void addAdvert(AdvertItem item) {
        list.add(item);
    }

    public void clearList() {
        list.clear();
    }
}
