/*
 * Base class that keeps the context and system NotificationManager for subclasses. On Android 8.0
 * and later, its constructor makes sure the channel with id sermon_push_channel exists.
 * PushNotificationEvent is a plain holder for a title, body and data map.
 */
package com.fenlanix.framework.core.backend;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.pelmelio.ssca.module.R;

import java.util.Map;

public abstract class PushNotificationManager {
    public final Context context;
    public final NotificationManager notificationManager;

    public static class PushNotificationEvent {
        public final String title;
        public final String body;
        public final Map<String, String> data;

        public PushNotificationEvent(String title, String body, Map<String, String> data) {
            this.title = title;
            this.body = body;
            this.data = data;
        }
    }

    public PushNotificationManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); on older versions nothing is
        // registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Register the sermon push channel unless it already exists
            String name = context.getString(R.string.sermon_push_channel_name);
            String description = context.getString(R.string.sermon_push_channel_desc);
            NotificationChannel channel = new NotificationChannel("sermon_push_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            channel.setLightColor(context.getColor(R.color.accent));
            channel.enableVibration(true);
            // The values are millisecond durations that alternate pause and vibration, starting
            // with a 100 ms pause.
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            // The settings above apply only when the channel is first created. A device that
            // already has the channel keeps its earlier settings.
            if (notificationManager.getNotificationChannel(channel.getId()) == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
