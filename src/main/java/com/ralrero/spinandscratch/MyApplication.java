/*
 * Application subclass that keeps a static reference to the running instance and, at process
 * start, initializes the SDK with a default config, then builds a notification helper, sets its
 * type, enables it and shows it.
 */
package com.ralrero.spinandscratch;

import android.app.Application;

import com.ralrero.SpinActivity.DefaultSdkConfig;
import com.ralrero.SpinActivity.NotificationHelper;
import com.ralrero.SpinActivity.SdkInitializer;

public class MyApplication extends Application {

    //To have global access to the MyApplication object
    public static MyApplication instance;
    /**
     * Assigned here as well as in onCreate, so getInstance returns non-null from construction on.
     */
    public MyApplication() { instance = this; }
    public static synchronized MyApplication getInstance() { return instance; }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this, new DefaultSdkConfig());
        instance = this;
        NotificationHelper.Builder builder = NotificationHelper.builder(this);
        builder.setType(NotificationHelper.NotificationType.Notification);
        builder.setEnabled(true);
        builder.show();
    }
}
