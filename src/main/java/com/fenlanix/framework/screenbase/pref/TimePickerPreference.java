/*
 * A preference holding a time of day, stored as the number of seconds since midnight. Every change
 * goes through setTime, which updates the field, persists the int and notifies listeners;
 * updateSummary then formats the summary text. The value comes from storage or the XML default
 * through onSetInitialValue, and from a time picker through onTimeSet.
 */
package com.fenlanix.framework.screenbase.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Locale;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Preference that stores a time of day as an integer and shows it as its summary.
 * <p>
 * Use {@link #getHour()} and {@link #getMinute()} to read the selected time.
 */
public class TimePickerPreference extends DialogPreference
    implements TimePickerDialog.OnTimeSetListener {
  /**
   * The fixed US locale keeps the AM/PM marker in English; for example, 13:05 shows as "01:05 PM".
   */
  public static final DateTimeFormatter TIME_FORMATTER
      = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

  public final LocalTime defaultTime;
  public LocalTime time;

  public TimePickerPreference(Context context) {
    super(context);
    defaultTime = LocalTime.NOON;
    initTime();
  }

  public TimePickerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    defaultTime = LocalTime.NOON;
    initTime();
  }

  public TimePickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    defaultTime = LocalTime.NOON;
    initTime();
  }

  public TimePickerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    defaultTime = LocalTime.NOON;
    initTime();
  }

  public int getHour() {
    return time.getHour();
  }

  public int getMinute() {
    return time.getMinute();
  }

  /**
   * A missing XML default falls back to noon, 43200 seconds.
   */
  @Override public Object onGetDefaultValue(TypedArray a, int index) {
    return a.getInteger(index, defaultTime.toSecondOfDay());
  }

  @Override
  public void onSetInitialValue(boolean restoreValue, Object o) {
    // When not restoring, the default must be an Integer, as onGetDefaultValue returns. A null
    // default throws NullPointerException on unboxing.
    int restoredTime = restoreValue ? getPersistedInt(defaultTime.toSecondOfDay()) : (Integer) o;

    // ofSecondOfDay throws for values outside 0 to 86399.
    setTime(LocalTime.ofSecondOfDay(restoredTime));
    updateSummary();
  }

  public final void initTime() {
    // The value here is seconds of the day, 43200 for noon, replaced by any persisted int.
    int minutes = defaultTime.toSecondOfDay();
    minutes = getPersistedInt(minutes);

    setTime(LocalTime.ofSecondOfDay(minutes));
    updateSummary();
  }

  public void updateSummary() {
    // 24-hour mode uses LocalTime.toString, which gives "13:05" when seconds are zero.
    if (DateFormat.is24HourFormat(getContext())) {
      setSummary
          (time.toString());
    } else {
      setSummary
          (time.format(TIME_FORMATTER));
    }
  }

  @Override public void onTimeSet(TimePickerDialog dialog,
      int hourOfDay, int minute, int second) {
    // The second argument is dropped, so times are stored at whole minutes; for example, 7:30
    // becomes 27000 seconds.
    LocalTime timeRaw = LocalTime.of(hourOfDay, minute);

    // A change listener returning false rejects the new time and leaves the value and summary
    // untouched.
    if (!callChangeListener(timeRaw.toSecondOfDay())) {
      return;
    }

    setTime(timeRaw);
    updateSummary();
  }

  public void setTime(LocalTime time) {
    this.time = time;
    persistInt(time.toSecondOfDay());
    notifyDependencyChange(shouldDisableDependents());
    notifyChanged();
  }
}
