package com.fenlanix.framework.firebase.fcm;

import android.support.v4.util.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.zza;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns each incoming message into a FirebaseFcmPushEvent handed to the default EventBus.
 */
public class FirebaseFcmMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String notificationTitle = null;
    String notificationBody = null;

    if (remoteMessage.d == null && zza.b(remoteMessage.b)) {
      remoteMessage.d = new RemoteMessage.Notification(remoteMessage.b, null);
    }

    RemoteMessage.Notification notification = remoteMessage.d;
    if (notification != null) {
      notificationTitle = notification.a;
      notificationBody = notification.b;
    }

    // Collect the string extras, skipping the keys reserved by the messaging service
    if (remoteMessage.c == null) {
      // Filled once and kept on the message, so a later call reuses this map; values that are not
      // Strings are dropped.
      remoteMessage.c = new ArrayMap<>();

      for (String key : remoteMessage.b.keySet()) {
        Object value = remoteMessage.b.get(key);
        if (value instanceof String) {
          String stringValue = (String) value;
          if (!key.startsWith("google.") &&
              !key.startsWith("gcm.") &&
              !key.equals("from") &&
              !key.equals("message_type") &&
              !key.equals("collapse_key")) {
            remoteMessage.c.put(key, stringValue);
          }
        }
      }
    }

    Map<String, String> extras = remoteMessage.c;
    // Title and body stay null when there is no notification; extras may be empty but is never
    // null here.
    EventBus.getDefault().a(new FirebaseFcmPushEvent(
        notificationTitle, notificationBody, extras, remoteMessage
    ));
  }
}
