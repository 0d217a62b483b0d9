package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.SpinActivity;
import com.ralrero.spinandscratch.SpinActivity_ViewBinding;

/**
 * Click on the spin button, bound by SpinActivity_ViewBinding: hands the click to
 * SpinActivity.spin.
 */
public class SpinButtonClickListener implements View.OnClickListener {
    public final SpinActivity_ViewBinding binding;
    public final SpinActivity target;

    public SpinButtonClickListener(SpinActivity_ViewBinding binding, SpinActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.spin(view);
    }
}
