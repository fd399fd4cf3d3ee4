/*
 * Checks two jobs done by the application object Robolectric builds. First, the weekly
 * sermon-of-the-week alarm that SscaApp's start schedules, and the sermon id SotwManager picks for
 * each list-type preference, compared with the week's row read straight from the catalogue.
 * Second, the notifications that push events posted on the default EventBus produce, with their
 * content intents. The catalogue's initialisation must finish before any query. The default
 * EventBus is cleared after each test because each new app installs it again.
 */
package com.pelmelio.ssca.module.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sotw;
import com.pelmelio.ssca.module.sermon.data.entity.Sotw;
import com.squareup.sqldelight.SqlDelightStatement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * The sermon of the week (weekly alarm and choice) and the push messages' notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class SermonBackendTest {
    /**
     * The application from the manifest is an SscaApp, whose start has already scheduled the alarm
     * and registered for push events.
     */
    private final SscaApp app = (SscaApp) RuntimeEnvironment.getApplication();

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void sermonOfTheWeek() {
        SotwManager sotwManager = app.sotwManager;
        // Blocks until the catalogue database is ready, so the queries below see its rows.
        sotwManager.sermonDataManager.dbManager.dbInitialization.toBlocking().value();

        // The app start scheduled the weekly alarm: the default day (Sunday) at the default time (noon)
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The trigger time is converted to the system zone, so day and hour compare with the local
        // Sunday noon.
        LocalDateTime trigger = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(DayOfWeek.SUNDAY, trigger.getDayOfWeek());
        assertEquals(12, trigger.getHour());
        assertTrue(trigger.isAfter(LocalDateTime.now()));
        // The alarm repeats every seven days.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());

        // Week 0 starts on the first Sunday noon after 2017-01-01; its row is read by week
        long week = ChronoUnit.WEEKS.between(LocalDateTime.of(2017, 1, 8, 12, 0), LocalDateTime.now()) % 3565;
        // The week index counts whole weeks from Sunday noon on 2017-01-08 to now and wraps at
        // 3565. For example, exactly 10 weeks and one day later it gives week 10.
        SqlDelightStatement statement = Sotw.factory.selectSotwByWeek(week);
        // The expected row is read directly from the cipher database, independently of
        // SotwManager.
        AutoValue_Sotw row = (AutoValue_Sotw) sotwManager.sermonDataManager.dbManager.cipherDatabase
                .createQuery(statement.tables, statement.statement, statement.args)
                .mapToOne(Sotw.mapper::map).toBlocking().first();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The preference value 0 to 3 selects the alpha, chrono, scripture or random column of the
        // week's row.
        long[] expected = {row.alpha, row.chrono, row.scripture, row.random};
        for (int listType = 0; listType < 4; listType++) {
            // The value is stored as a string, and commit writes it synchronously so getSermonIds
            // reads the new choice.
            preferences.edit().putString(app.getString(R.string.pref_sotwlist_key), String.valueOf(listType)).commit();
            assertEquals(expected[listType], (long) sotwManager.getSermonIds().toBlocking().first());
        }
    }

    @Test
    public void pushMessagesOpenASermonOrAUrl() {
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("sermon_id", "7");
        // A null title and a numeric sermon_id should give a READ_SERMON notification with the
        // default title.
        EventBus.getDefault().post(new PushNotificationManager.PushNotificationEvent(null, "A new sermon", data));
        data.clear();
        // A non-numeric sermon_id alongside a sermon_url should give a URL notification instead.
        data.put("sermon_id", "seven");
        data.put("sermon_url", "https://example.org/sermon");
        EventBus.getDefault().post(new PushNotificationManager.PushNotificationEvent("News", "Read it", data));
        // An event with a null message should post nothing, which is why exactly two notifications
        // are expected.
        EventBus.getDefault().post(new PushNotificationManager.PushNotificationEvent("Silent", null, data));

        assertEquals(2, shadowOf(notificationManager).size());
        Intent sermon = null;
        Intent url = null;
        for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
            // The shadow of the PendingIntent returns the Intent it was created from.
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            if ("ssca.intent.action.READ_SERMON".equals(intent.getAction())) {
                sermon = intent;
                assertEquals(app.getString(R.string.sermon_push_default_title),
                        notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            } else {
                url = intent;
            }
        }
        assertEquals("sermon://spurgeon/7", sermon.getDataString());
        assertEquals("ssca.intent.action.VIEW_SERMON_URL", url.getAction());
        assertEquals("https://example.org/sermon", url.getStringExtra("sermon_url"));
        // The URL travels as a string extra, not as the intent's data.
        assertNull(url.getData());
    }
}
