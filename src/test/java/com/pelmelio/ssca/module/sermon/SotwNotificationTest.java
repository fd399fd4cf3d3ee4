/*
 * Checks the weekly sermon-of-the-week notification from start to finish. Starting the Robolectric
 * app schedules an alarm, and the test fires that alarm's PendingIntent directly instead of moving
 * the clock forward. It then polls with AppScreens.settle until notification 101 is posted, and
 * checks that the notification has a large icon. AppScreens also resets the default EventBus after
 * the test.
 */
package com.pelmelio.ssca.module.sermon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.pelmelio.ssca.module.social.AppScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The weekly alarm that the app's start schedules, once fired, posts the sermon of the week's
 * notification with its large icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SotwNotificationTest {

    @After
    public void dropDefaultEventBus() throws Exception {
        AppScreens.dropDefaultEventBus();
    }

    @Test
    public void theFiredAlarmPostsTheNotificationWithALargeIcon() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The next scheduled alarm is the one the app's start set up, and sending its operation
        // runs what the alarm would run.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted asynchronously, so settle polls until id 101 appears before
        // the icon is checked.
        assertTrue(AppScreens.settle(() -> notifications.getNotification(101) != null));
        assertNotNull(notifications.getNotification(101).getLargeIcon());
    }
}
