/*
 * Binds SpinActivity's views the way ButterKnife-generated bindings do. The constructor looks up
 * each required view in source, assigns wheel, spin_left and total_spin on the activity and sets a
 * SpinButtonClickListener on the spin button; unbind undoes this.
 */
package com.ralrero.spinandscratch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.SpinActivity.SpinButtonClickListener;

public class SpinActivity_ViewBinding implements Unbinder {
    private SpinActivity target;
    private View spinButtonView;

    public SpinActivity_ViewBinding(SpinActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        View view = Utils.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
        // castView fails if spinBtn is not a Button.
        Button spinButton = Utils.castView(view, R.id.spinBtn, "field 'spinBtn'", Button.class);
        spinButtonView = view;
        // The view is kept in spinButtonView so that unbind can remove this listener.
        view.setOnClickListener(new SpinButtonClickListener(this, target));
        TextView resultText = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
        target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
        target.spin_left = Utils.findRequiredViewAsType(source, R.id.spin_left, "field 'spin_left'", TextView.class);
        target.total_spin = Utils.findRequiredViewAsType(source, R.id.total_spin, "field 'total_spin'", TextView.class);
    }

    /**
     * Clears the bound fields and the spin button's click listener. A second call throws, as in
     * ButterKnife's generated bindings.
     */
    @Override
    public void unbind() {
        SpinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel = null;
        target.spin_left = null;
        target.total_spin = null;

        spinButtonView.setOnClickListener(null);
        spinButtonView = null;
    }

}
