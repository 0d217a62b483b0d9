package com.ralrero.SpinActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Sets up the notification part at app start: the shared NotificationHelper with its dispatcher
 * (made once per process) and the notification channel that the config names.
 */
public class SdkInitializer {

    public static void init(Context context, DefaultSdkConfig config) {
        if (NotificationHelper.instance == null) {
            NotificationHelper.instance = new NotificationHelper(config, new TaskScheduler());
        }
        // Channels exist from Android 8; creating one that already exists changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(config.channelId, config.channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
