// Stand-in for androidx.appcompat.app.AlertController (AppCompat), as the obfuscated build that
// AlertLayoutRunnable and AlertPostRunnable call: fields A and g and the static a(View, View, View)
// that sets the scroll indicators.
package androidx.appcompat.app;

import android.view.View;

/**
 * The alert's scrolling content views and the call that shows its scroll indicators.
 */
public class AlertController {
    // The scrolling content: the message's scroll view and the list view.
    public View A;
    public View g;

    /**
     * Shows the top indicator only while the content can scroll up and the bottom one only while
     * it can scroll down. A null indicator is skipped.
     */
    public static void a(View content, View top, View bottom) {
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
