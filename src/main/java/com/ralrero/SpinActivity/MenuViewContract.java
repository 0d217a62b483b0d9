package com.ralrero.SpinActivity;

/**
 * Views that show menu items.
 */
public interface MenuViewContract {

    /**
     * A row that shows one menu item.
     */
    interface ItemView {
        void bind(MenuEntry item, int menuType);
    }
}
