/*
 * Holds an alert controller and two views so that one static call on them can run later as a
 * Runnable, for example when posted to a view or handler.
 */
package com.ralrero.SpinActivity;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertLayoutRunnable implements Runnable {

    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public AlertLayoutRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        // Passes the controller's A field, not the controller itself, together with both views in
        // construction order.
        AlertController.a(controller.A, firstView, secondView);
    }
}
