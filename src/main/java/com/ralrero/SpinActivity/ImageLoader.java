package com.ralrero.SpinActivity;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an ImageView: with(context).load(resId).into(view).
 */
public class ImageLoader {
    public final Context context;
    public int resId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(context.getDrawable(resId));
    }
}
