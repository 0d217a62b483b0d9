/*
 * Runnable that keeps an AlertController and two panel views so it can be posted and run later;
 * when run, it passes the controller's g field and both views to the static AlertController.a.
 */
package com.ralrero.SpinActivity;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertPostRunnable implements Runnable {

    public final AlertController controller;
    public final View topPanel;
    public final View buttonPanel;

    public AlertPostRunnable(AlertController controller, View topPanel, View buttonPanel) {
        this.controller = controller;
        this.topPanel = topPanel;
        this.buttonPanel = buttonPanel;
    }

    @Override
    public void run() {
        AlertController.a(controller.g, topPanel, buttonPanel);
    }

}
