package com.ralrero.SpinActivity;

/**
 * One menu item: its group, its title and whether it is shown.
 */
public class MenuEntry {
    public final int groupId;
    public final CharSequence title;
    public boolean visible = true;

    public MenuEntry(int groupId, CharSequence title) {
        this.groupId = groupId;
        this.title = title;
    }
}
