// Stand-in for androidx.appcompat.view.menu.ListMenuItemView (AppCompat): a menu row that also
// implements the project's MenuViewContract.ItemView, as MenuAdapter casts it to both.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrero.SpinActivity.MenuEntry;
import com.ralrero.SpinActivity.MenuViewContract;

/**
 * A menu row: a group divider line above the item's title.
 */
public class ListMenuItemView extends LinearLayout implements MenuViewContract.ItemView {
    public final View groupDivider;
    public final TextView title;
    public boolean forceShowIcon;

    public ListMenuItemView(Context context) {
        this(context, null);
    }

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        groupDivider = new View(context);
        groupDivider.setBackgroundColor(Color.LTGRAY);
        groupDivider.setVisibility(GONE);
        addView(groupDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGroupDividerEnabled(boolean enabled) {
        groupDivider.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setForceShowIcon(boolean forceShow) {
        forceShowIcon = forceShow;
    }

    /**
     * Sets only the title and visibility, unlike AppCompat's ListMenuItemView, whose item setup
     * also applies the icon, checkbox, shortcut and enabled state.
     */
    @Override
    public void bind(MenuEntry item, int menuType) {
        title.setText(item.title);
        setVisibility(item.visible ? VISIBLE : GONE);
    }
}
