/*
 * Serves a sermon of the week and notifies about it weekly. Whole weeks counted from startDate
 * select a Sotw row, and a list preference picks one of its four sermon ids. The constructor
 * registers on the default EventBus, schedules a weekly alarm to SotwAlarmReceiver when
 * notifications are on and none is pending, and creates the notification channel on Android O and
 * later. The receiver posts events back onto the bus: boot reschedules or cancels, while any other
 * broadcast shows the notification.
 */
package com.pelmelio.ssca.module.sermon.backend;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.preference.PreferenceManager;

import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.base.SermonIdProvider;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.Sotw;
import com.squareup.sqldelight.SqlDelightStatement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Month;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAdjusters;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Backend mechanism for making sure that each week, a new Sotw will be served
 */
public class SotwManager implements SermonIdProvider {

  /**
   * Week zero starts at the first chosen weekday strictly after this date, at the chosen time.
   */
  public final static LocalDate startDate = LocalDate.of(2017, Month.JANUARY, 1);
  public final static LocalTime defaultTime = LocalTime.NOON;

  public final Context context;
  public SermonDataManager sermonDataManager;
  public final AlarmManager alarmManager;
  public final NotificationManager notificationManager;
  /**
   * Shared by the constructor check, scheduleAlarm and the cancel path; each pairs it with request
   * code 100, so all three address the same alarm.
   */
  public Intent alarmIntent;
  public final SharedPreferences preferences;

  public SotwManager(Context context,
      SermonDataManager dataManager) {
    super();

    this.context = context;
    this.sermonDataManager = dataManager;
    this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

    EventBus.getDefault().register(this);

    // Schedule the alarm when notifications are enabled and no alarm is pending.
    if (isNotificationEnabled()
        && PendingIntent.getBroadcast(this.context, 100, getAlarmIntent(), PendingIntent.FLAG_NO_CREATE) == null) {
      // FLAG_NO_CREATE returns null when no matching pending intent exists, so an alarm that is
      // already scheduled is not reset on every construction.
      scheduleAlarm();
    }

    // Create channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // This channel id must match the one given to NotificationCompat.Builder in
      // handleSotwShowNotificationEvent; the channel is created only when it is missing.
      if (notificationManager.getNotificationChannel("spurgeon_sotw_channel") == null) {
        String name = this.context.getString(R.string.sotw_notif_channel_name);
        String description = this.context.getString(R.string.sotw_notif_channel_desc);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel channel = new NotificationChannel("spurgeon_sotw_channel", name, importance);
        channel.setDescription(description);
        channel.setLightColor(this.context.getColor(R.color.accent));
        channel.enableVibration(true);
        // Alternating off and on durations in milliseconds, starting with a 100 ms wait.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(channel);
      }
    }
  }

  @Override
  public Observable<Long> getSermonIds() {
    final DayOfWeek startWeekDay = getNotificationDay();
    final LocalTime startTime = getNotificationTime();

    // TemporalAdjusters.next moves strictly forward, so if startDate already falls on the chosen
    // weekday, week zero begins seven days later.
    LocalDateTime startDateTime = LocalDateTime.of(startDate, startTime).with(TemporalAdjusters.next(startWeekDay));

    LocalDateTime nowDateTime = LocalDateTime.now();
    // Whole weeks only, so the index advances at the same weekday and time the alarm targets; for
    // example, 10 weeks and 3 days after the start gives index 10.
    final long i = ChronoUnit.WEEKS.between(startDateTime, nowDateTime) % 3565L;

    // The list type is stored as a string and parsed here; a non-numeric value throws
    // NumberFormatException.
    int sotwListType = Integer.valueOf(preferences.getString(context.getString(R.string.pref_sotwlist_key),
        context.getString(R.string.pref_sotwlist_default_value)));

    CipherBriteDatabase db = sermonDataManager.dbManager.cipherDatabase;
    SqlDelightStatement statement = Sotw.factory.selectSotwByWeek(i);
    // mapToOneOrDefault emits null when no row matches the week. The query re-emits whenever the
    // Sotw table changes, and switchMap forwards only the latest result.
    return db.createQuery(statement.tables, statement.statement, statement.args)
        .mapToOneOrDefault(Sotw.mapper::map, null)
        .switchMap(sotwItem -> {
          Long sermonId;

          // 0, 2 and 3 select the alpha, scripture and random ids; 1 or any other value selects
          // the chronological id.
          switch (sotwListType) {
            case 2:
              sermonId = sotwItem.scripture();
              break;
            case 3:
              sermonId = sotwItem.random();
              break;
            case 0:
              sermonId = sotwItem.alpha();
              break;
            default:
              sermonId = sotwItem.chrono();
          }

          return Observable.just(sermonId);
        });
  }

  public final void scheduleAlarm() {
    // setup alarm
    DayOfWeek startWeekDay = getNotificationDay();
    LocalTime startTime = getNotificationTime();
    // Today's date at the target time; for Sunday 12:00, a run on Sunday at 09:00 fires today,
    // while Sunday 13:00 or Wednesday moves to the next Sunday.
    LocalDateTime now = LocalDateTime.now()
        .withHour(startTime.getHour())
        .withMinute(startTime.getMinute())
        .withSecond(0)
        .withNano(0);

    boolean todayMatches = now.getDayOfWeek() == startWeekDay && LocalDateTime.now().isBefore(now);
    if (!todayMatches) {
      now = now.with(TemporalAdjusters.next(startWeekDay));
    }

    LocalDateTime startDateTime = now;

    Intent alarmIntent = getAlarmIntent();

    // FLAG_UPDATE_CURRENT reuses the request code 100 pending intent, so rescheduling replaces the
    // earlier alarm instead of adding another.
    PendingIntent sender = PendingIntent.getBroadcast(context, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    // 7 × 24 × 60 × 60 × 1000 is 604800000 ms, which fits in an int; the start is converted using
    // the device's current time zone.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
        startDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
        7 * 24 * 60 * 60 * 1000, // 1 week
        sender);

    // Enabling the receiver lets the alarm broadcasts reach SotwAlarmReceiver; the disable path in
    // handleSotwUpdateAlarmEvent turns it off again.
    setReceiverEnabled(true);
  }

  /**
   * Handles SotwUpdateAlarmEvent, which SotwAlarmReceiver posts on a boot broadcast: it
   * reschedules when notifications are enabled, and otherwise cancels the alarm and disables the
   * receiver.
   */
  @Subscribe
  public void handleSotwUpdateAlarmEvent(SotwUpdateAlarmEvent event) {
    if (isNotificationEnabled()) {
      scheduleAlarm();
    } else {
      // Cancelling needs a pending intent matching the scheduled one, so it is rebuilt with the
      // same request code and intent.
      PendingIntent sender = PendingIntent.getBroadcast(context, 100, getAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
      alarmManager.cancel(sender);
      setReceiverEnabled(false);
    }
  }

  public final void setReceiverEnabled(boolean enabled) {
    ComponentName receiver = new ComponentName(context, SotwAlarmReceiver.class);
    context.getPackageManager()
        .setComponentEnabledSetting(receiver,
            enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
  }

  public final Intent getAlarmIntent() {
    if (alarmIntent == null) {
      alarmIntent = new Intent(context, SotwAlarmReceiver.class);
    }
    return alarmIntent;
  }

  public final DayOfWeek getNotificationDay() {
    // The weekday is stored as a numeric string; DayOfWeek.of accepts 1 for Monday through 7 for
    // Sunday and throws for other values.
    int startWeekDayOrdinal = Integer.valueOf(preferences.getString(context.getString(R.string.pref_sotwnotifday_key),
        context.getString(R.string.pref_sotwnotifday_default_value)));

    return DayOfWeek.of(startWeekDayOrdinal);
  }

  public final LocalTime getNotificationTime() {
    // Stored as seconds since midnight; without a saved value the time is noon, which is 43200.
    int startTimeSecOfDay = preferences.getInt(context.getString(R.string.pref_sotwnotiftime_key), defaultTime.toSecondOfDay());

    return LocalTime.ofSecondOfDay(startTimeSecOfDay);
  }

  public final boolean isNotificationEnabled() {
    return preferences.getBoolean(context.getString(R.string.pref_sotwenable_key),
        context.getResources().getBoolean(R.bool.pref_sotwenable_default_value));
  }

  /**
   * Loads the current week's sermon on a new thread and posts notification 101 on the main thread;
   * a later notification with id 101 replaces the earlier one.
   */
  @Subscribe
  public void handleSotwShowNotificationEvent(SotwShowNotificationEvent event) {
    // first() ends the chain after one emission, so later database changes do not post repeat
    // notifications.
    getSermonIds().switchMap(sermonIdInfoId -> sermonDataManager.getSermonViewModel(sermonIdInfoId))
        .first()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(sermonViewModel -> {
          Intent launchIntent = new Intent("ssca.intent.action.READ_SOTW");
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          PendingIntent pendingIntent = PendingIntent.getActivity(context, 101, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

          Sermon sermon = sermonViewModel.sermonVolume().sermon();
          Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.spurgeon_sotw_icon);
          String title = context.getString(R.string.sotw_notif_title);
          String content = context.getString(R.string.sotw_notif_content_format,
              sermon.number(),
              sermon.title(),
              sermon.reference());

          Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

          NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "spurgeon_sotw_channel");
          builder.setSmallIcon(R.drawable.ic_sotw_notification);
          builder.setLargeIcon(largeIconBitmap);
          builder.setContentTitle(title);
          builder.setContentText(content);
          builder.setContentIntent(pendingIntent);
          builder.setSound(defaultSoundUri);
          builder.setAutoCancel(true);

          Notification notification = builder.build();
          notificationManager.notify(101, notification);
        });
  }

  // Event for alarm receiver ///////////////////////////////////////////////////////

  /**
   * Broadcast Receiver, receives alarm broadcast message
   */
  public static class SotwAlarmReceiver extends BroadcastReceiver {
    /**
     * A boot broadcast triggers a reschedule, and any other broadcast, such as the weekly alarm,
     * triggers the notification. Events reach a SotwManager only while one is registered on the
     * bus.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      // use EventBus to handle events in the backend
      if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
        EventBus.getDefault().post(new SotwUpdateAlarmEvent());
      } else {
        EventBus.getDefault().post(new SotwShowNotificationEvent());
      }
    }
  }

  /**
   * Marker events with no data; their class alone selects the handler.
   */
  public static final class SotwUpdateAlarmEvent {}

  public static final class SotwShowNotificationEvent {}
}
