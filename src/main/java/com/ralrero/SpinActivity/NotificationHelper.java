package com.ralrero.SpinActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralrero.spinandscratch.HotOfferActivity;
import com.ralrero.spinandscratch.R;

/**
 * Posts the app's notification. SdkInitializer sets up the shared instance; builder(context)
 * makes a notification that, when enabled, is posted through the dispatcher and opens
 * HotOfferActivity when tapped.
 */
public class NotificationHelper {
    public static final int notificationId = 1;
    public static NotificationHelper instance;

    public final DefaultSdkConfig config;
    public final TaskScheduler dispatcher;

    public enum NotificationType { Notification }

    public NotificationHelper(DefaultSdkConfig config, TaskScheduler dispatcher) {
        this.config = config;
        this.dispatcher = dispatcher;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * One notification to post; it is itself the task that the dispatcher runs to post it.
     */
    public static class Builder implements SyncTask {
        public final Context context;
        public NotificationType type;
        public boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(NotificationType type) {
            this.type = type;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void show() {
            if (enabled) {
                instance.dispatcher.dispatch(this);
            }
        }

        // Posts a notification with the app's name; a tap opens HotOfferActivity.
        @Override
        public void run() {
            Intent intent = new Intent(context, HotOfferActivity.class);
            PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, instance.config.channelId)
                    : new Notification.Builder(context);
            notification.setSmallIcon(R.drawable.giphy)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentIntent(tap)
                    .setAutoCancel(true);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId, notification.build());
        }
    }
}
