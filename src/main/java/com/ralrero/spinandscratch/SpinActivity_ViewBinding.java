package com.ralrero.spinandscratch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralrero.SpinActivity.SpinButtonClickListener;
import com.ralrero.SpinActivity.ViewBinder;

/**
 * Binding that ButterKnife.bind uses for SpinActivity. Each required view must exist in the layout
 * or the lookup fails. Clicks on the spin button go to SpinButtonClickListener.
 */
public class SpinActivity_ViewBinding implements Unbinder {
    public SpinActivity_ViewBinding(SpinActivity target, View source) {
        View view = ViewBinder.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
        Button spinButton = ViewBinder.castView(view, R.id.spinBtn, "field 'spinBtn'", Button.class);
        view.setOnClickListener(new SpinButtonClickListener(this, target));
        TextView resultText = ViewBinder.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
        target.wheel = ViewBinder.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
        target.spin_left = ViewBinder.findRequiredViewAsType(source, R.id.spin_left, "field 'spin_left'", TextView.class);
        target.total_spin = ViewBinder.findRequiredViewAsType(source, R.id.total_spin, "field 'total_spin'", TextView.class);
    }

}
