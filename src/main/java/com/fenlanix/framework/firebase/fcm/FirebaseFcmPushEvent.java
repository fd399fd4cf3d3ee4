package com.fenlanix.framework.firebase.fcm;

import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A received push message, posted on the default EventBus; subscribers of
 * PushNotificationManager.PushNotificationEvent receive it too.
 */
public class FirebaseFcmPushEvent extends PushNotificationManager.PushNotificationEvent {
    public final RemoteMessage remoteMessage;

    public FirebaseFcmPushEvent(String title, String body, Map<String, String> data, RemoteMessage remoteMessage) {
        super(title, body, data);
        this.remoteMessage = remoteMessage;
    }
}
