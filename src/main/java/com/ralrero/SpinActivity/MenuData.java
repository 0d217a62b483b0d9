package com.ralrero.SpinActivity;

import java.util.ArrayList;

/**
 * The items of a menu. preparedItems holds all of them once prepareItems has run; getVisibleItems
 * leaves out the hidden ones. excludedItem is the one a MenuAdapter skips.
 */
public class MenuData {
    public final ArrayList<MenuEntry> items = new ArrayList<>();
    public final ArrayList<MenuEntry> preparedItems = new ArrayList<>();
    public MenuEntry excludedItem;
    public boolean groupDividerEnabled;

    public void prepareItems() {
        preparedItems.clear();
        preparedItems.addAll(items);
    }

    public ArrayList<MenuEntry> getVisibleItems() {
        ArrayList<MenuEntry> visible = new ArrayList<>();
        for (MenuEntry item : items) {
            if (item.visible) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean isGroupDividerEnabled() {
        return groupDividerEnabled;
    }
}
