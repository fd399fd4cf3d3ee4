/*
 * Converts each incoming FCM message into a FirebaseFcmPushEvent posted on the default EventBus,
 * so subscribers receive the notification title and body, the data map and the raw message.
 */
package com.fenlanix.framework.firebase.fcm;

import android.support.v4.util.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FirebaseFcmMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // Both stay null for data-only messages, which have no notification part.
    String notificationTitle = null;
    String notificationBody = null;

    RemoteMessage.Notification notification = remoteMessage.getNotification();
    if (notification != null) {
      notificationTitle = notification.getTitle();
      notificationBody = notification.getBody();
    }

    // Collect the string extras, skipping the keys reserved by the messaging service
    Map<String, String> extras = remoteMessage.getData();
    EventBus.getDefault().post(new FirebaseFcmPushEvent(
        notificationTitle, notificationBody, extras, remoteMessage
    ));
  }
}
