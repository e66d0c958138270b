/* Stand-in for SpaceNavigationView (com.luseen.spacenavigation), not served: only the members the app calls. */
package com.luseen.spacenavigation;

/** One menu item: its name and icon resource. */
public class SpaceItem {
    private final String itemName;
    private final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
