// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging 11.x-17.x): a message
// read from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    final Bundle bundle;
    Map<String, String> data;
    Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The String extras, without the keys reserved by the messaging service.
     */
    public Map<String, String> getData() {
        if (data == null) {
            data = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String
                        && !key.startsWith("google.")
                        && !key.startsWith("gcm.")
                        && !key.equals("from")
                        && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    /**
     * Null unless the message carries a notification part ("gcm.n.e" = "1" or a
     * "gcm.notification.e" flag, as the service marks it).
     */
    public Notification getNotification() {
        if (notification == null && ("1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.notification.e")))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    public static class Notification {
        final String title;
        final String body;

        Notification(Bundle bundle) {
            title = read(bundle, "title");
            body = read(bundle, "body");
        }

        static String read(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
