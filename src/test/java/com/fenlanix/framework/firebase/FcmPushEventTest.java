/*
 * Starts the messaging service with an intent shaped like an incoming push message, and registers
 * the test itself on the default EventBus so the event the service posts is stored in a field. The
 * test then checks that event and the notification manager's posted notifications. The after-hook
 * clears the default bus so this registration does not carry over into the next test's app.
 */
package com.fenlanix.framework.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.fenlanix.framework.firebase.fcm.FirebaseFcmMessagingService;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message reaches the app's push subscribers as an event with its notification title and
 * body and its own data, without the messaging service's keys; its notification has a large icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmPushEventTest {

    /**
     * Set only by onPush, so it stays null if no event reaches this subscriber, which the first
     * assertion catches.
     */
    PushNotificationManager.PushNotificationEvent received;

    /**
     * EventBus picks this method by its annotation and its parameter type once the test registers
     * itself.
     */
    @Subscribe
    public void onPush(PushNotificationManager.PushNotificationEvent event) {
        received = event;
    }

    @Test
    public void aPushMessageIsPostedWithItsNotificationAndData() {
        // Registration has to come before the service starts, because the assertions run straight
        // after startCommand returns, with no looper run in between.
        EventBus.getDefault().register(this);
        // Only sermon_id is app data; the other extras must not show up in the event's data map.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Sermon of the week")
                .putExtra("gcm.n.body", "A new sermon is out")
                .putExtra("sermon_id", "42")
                .putExtra("from", "/topics/sotw")
                .putExtra("google.message_id", "0:1");
        // create() and then startCommand hand the intent to the service the way a real start
        // would.
        Robolectric.buildService(FirebaseFcmMessagingService.class, message).create().startCommand(0, 1);

        assertNotNull(received);
        assertEquals("Sermon of the week", received.title);
        assertEquals("A new sermon is out", received.body);
        // Matching a single-entry map means title, body and every other extra were left out of
        // data.
        assertEquals(Collections.singletonMap("sermon_id", "42"), received.data);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted, so this also checks that a notification exists.
        assertNotNull(shadowOf(notifications).getAllNotifications().get(0).getLargeIcon());
    }

    /**
     * The default bus sits in a static field, and setting it to null lets the next test's app
     * install a new one.
     */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
