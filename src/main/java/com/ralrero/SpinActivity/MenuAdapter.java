/*
 * List adapter over a menu's entries that leaves out the menu's excludedItem. updateSelectedIndex
 * finds that entry's position in the prepared list, or -1 when it is unset or absent, and getCount
 * and getItem shift around it. notifyDataSetChanged recomputes that position before refreshing.
 * getView inflates or reuses a ListMenuItemView, turns on a group divider where the row's group id
 * differs from the row above, and binds the entry.
 */
package com.ralrero.SpinActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    public MenuData menu;
    /**
     * -1 means nothing is skipped; otherwise this is the excluded entry's index in preparedItems.
     */
    public int selectedIndex = -1;

    public final int itemLayout;
    public final LayoutInflater inflater;
    public final boolean includeHidden;
    public boolean forceShowIcon;


    public MenuAdapter(MenuData menu, LayoutInflater inflater, boolean includeHidden, int itemLayout) {
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        this.updateSelectedIndex();
    }

    // Finds the position of the excluded item so it can be skipped
    public void updateSelectedIndex() {
        MenuData menuData = this.menu;
        MenuEntry excludedItem = menuData.excludedItem;
        if (excludedItem != null) {
            menuData.prepareItems();
            ArrayList<MenuEntry> items = menuData.preparedItems;
            int size = items.size();

            for (int i = 0; i < size; ++i) {
                MenuEntry item = items.get(i);
                if (item == excludedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }

    @Override
    public int getCount() {
        ArrayList<MenuEntry> items;
        if (this.includeHidden) {
            menu.prepareItems();
            items = menu.preparedItems;
        } else {
            items = menu.getVisibleItems();
        }

        // One slot is removed for the hidden entry: five items with the excluded one at index 2
        // give a count of 4.
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public MenuEntry getItem(int position) {
        ArrayList<MenuEntry> items;
        if (this.includeHidden) {
            menu.prepareItems();
            items = menu.preparedItems;
        } else {
            items = menu.getVisibleItems();
        }

        // Positions at or past the hidden slot read one further: with the hidden entry at 2,
        // position 1 returns item 1 and position 2 returns item 3.
        return items.get(this.selectedIndex >= 0 && position >= this.selectedIndex ? position + 1 : position);
    }

    @Override
    public long getItemId(int rawPosition) {
        return rawPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
        }

        final int group = this.getItem(position).groupId;
        // The first row has no row above, so it compares with its own group and never gets a
        // divider.
        final int groupAbove = position - 1 >= 0 ? this.getItem(position - 1).groupId : group;

        ((ListMenuItemView) convertView).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && group != groupAbove);
        MenuViewContract.ItemView itemView = (MenuViewContract.ItemView) convertView;
        if (this.forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }
        itemView.bind(this.getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputing first keeps getCount and getItem aligned with a changed excludedItem before
        // the list redraws.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
