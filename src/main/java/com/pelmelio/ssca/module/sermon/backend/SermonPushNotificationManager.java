/*
 * Turns push events posted on the default EventBus into system notifications. The constructor
 * registers a helper subscriber that reads the title, the body and the "sermon_id" and
 * "sermon_url" data keys, then calls showNotification. showNotification chooses a sermon-scheme
 * read intent when a number is known, otherwise a url view intent, otherwise nothing. Each
 * notification goes on the "sermon_push_channel" channel under a random id.
 */
package com.pelmelio.ssca.module.sermon.backend;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.pelmelio.ssca.module.R;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SermonPushNotificationManager extends PushNotificationManager {

  private static final String CHANNEL_NAME = "sermon_push_channel";

  public SermonPushNotificationManager(Context context) {
    super(context);

    // The helper, not the manager, is the bus subscriber; it keeps a reference back to call
    // showNotification and read the context.
    EventBus.getDefault().register(new SermonPushNotifactionHelper(this));
  }

  public final void showNotification(String title, String message, Long sermonNumber, String url) {
    Intent intent = null;

    // A sermon number takes precedence over a url, and with neither no notification is shown; for
    // example, number 42 gives a data uri whose only path segment is "42".
    if (sermonNumber != null) {
      intent = new Intent("ssca.intent.action.READ_SERMON");
      intent.setData(new Uri.Builder().scheme("sermon")
          .authority("spurgeon")
          .appendPath(String.valueOf(sermonNumber))
          .build());
    } else if (!TextUtils.isEmpty(url)) {
      intent = new Intent("ssca.intent.action.VIEW_SERMON_URL");
      intent.putExtra("sermon_url", url);
    } else {
      return;
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // nextInt(900000) yields 0 to 899999, so the code falls in 100 to 900099. It also serves as
    // the notification id, so separate pushes usually get their own notification and pending
    // intent instead of replacing each other.
    int requestCode = 100 + new Random().nextInt(900000);

    // FLAG_ONE_SHOT lets this pending intent be sent only once.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);

    Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.spurgeon_sotw_icon);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_NAME);
    builder.setSmallIcon(R.drawable.ic_sotw_notification);
    builder.setLargeIcon(largeIconBitmap);
    builder.setContentTitle(title);
    builder.setContentText(message);
    builder.setContentIntent(pendingIntent);
    builder.setSound(defaultSoundUri);
    builder.setAutoCancel(true);

    Notification notification = builder.build();
    notificationManager.notify(requestCode, notification);
  }

  public static class SermonPushNotifactionHelper {
    public final SermonPushNotificationManager manager;

    public SermonPushNotifactionHelper(SermonPushNotificationManager manager) {
      this.manager = manager;
    }

    @Subscribe
    public void handlePushNotificationEvent(PushNotificationEvent event) {
      String title = event.title;
      // An empty or missing title falls back to the default sermon push title resource.
      if (TextUtils.isEmpty(title)) {
        title = manager.context.getString(R.string.sermon_push_default_title);
      }
      String body = event.body;
      Map<String, String> data = event.data;

      Long sermonId = null;
      if (data.containsKey("sermon_id")) {
        // A sermon_id that does not parse as a long is ignored, which leaves sermonId null so that
        // the url, if present, is used instead.
        try {
          sermonId = Long.valueOf(data.get("sermon_id"));
        } catch (NumberFormatException e) {
          // do nothing
        }
      }
      String url = data.get("sermon_url");

      // A push with an empty body shows nothing, even when it carries an id or a url.
      if (!TextUtils.isEmpty(body)) {
        manager.showNotification(title, body, sermonId, url);
      }
    }
  }
}
