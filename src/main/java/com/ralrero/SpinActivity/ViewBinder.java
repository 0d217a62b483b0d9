package com.ralrero.SpinActivity;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the ButterKnife bindings: each hands on to butterknife.internal.Utils, which
 * fails with a message naming the field when a required view is missing or of another type.
 */
public class ViewBinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
