package com.fenlanix.framework.core.util;

import android.support.graphics.drawable.AnimationUtilsCompat;

import com.github.marlonlom.utilities.timeago.TimeAgo$Periods;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <p>Utilities dealing with human representation of time.</p>
 *
 */
public class TimeUtil {

    /**
     * The pattern and the default locale are fixed when the class loads, so a later change of
     * locale does not reach this formatter.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());


    /**
     *
     * Returns a humanized string representation of the time elapsed
     * between the given timestamp and now, using the timeago message bundle.
     *
     * @param timestamp a timestamp in seconds
     * @return the humanized text, empty if no period matches
     */
    public static String getTimeAgo(final long timestamp) {

        // The bundle is looked up on every call for the default locale. getBundle throws
        // MissingResourceException if it is absent.
        final ResourceBundle messages = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages");
        final TimeAgoMessages timeAgoMessages = new TimeAgoMessages(null);
        timeAgoMessages.a = messages;
        final long msMillis = 1000L;

        final long from = timestamp * msMillis;
        final long to = System.currentTimeMillis();
        // elapsed minutes
        final long interval = Math.round((to - from) / msMillis / 60);

        final StringBuilder parsedTime = new StringBuilder();
        TimeAgo$Periods whichPeriod = null;

        // The first period whose c.a accepts the interval wins, so declaration order settles any
        // overlap.
        for (TimeAgo$Periods period : TimeAgo$Periods.values()) {
            if (period.c.a(interval)) {
                whichPeriod = period;
                break;
            }
        }

        if (whichPeriod != null) {
            final String key = whichPeriod.b;

            // branches keyed by the period's position in the enum
            switch (whichPeriod.ordinal()) {
                case 2:
                    parsedTime.append(timeAgoMessages.a(key, Long.valueOf(interval)));
                    break;
                case 4:
                    // Whole hours by integer division, so 119 minutes gives 1.
                    parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.aboutanhour.past", key, Math.round(interval / 60L)));
                    break;
                case 6:
                    // 1440 minutes make a day.
                    parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.oneday.past", key, Math.round(interval / 1440L)));
                    break;
                case 8:
                    // 43200 minutes make a 30-day month, and 525600 below make a 365-day year.
                    parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.aboutamonth.past", key, Math.round(interval / 43200L)));
                    break;
                case 12:
                    parsedTime.append(timeAgoMessages.a(key, Integer.valueOf(Math.round(interval / 525600L))));
                    break;
                case 14:
                    parsedTime.append(timeAgoMessages.a(key, Float.valueOf(Math.abs((float) interval))));
                    break;
                case 16:
                    // Float division then Math.round, which rounds halves upward: -90 minutes
                    // gives -1, so 1 hour.
                    final int numberHours = Math.abs(Math.round(interval / 60.0f));
                    // Exactly 24 hours switches to the one-day text.
                    if (numberHours == 24) {
                        parsedTime.append(timeAgoMessages.a.getString("ml.timeago.oneday.future"));
                    } else {
                        parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.aboutanhour.future", key, numberHours));
                    }
                    break;
                case 18:
                    parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.oneday.future", key, Math.abs(Math.round(interval / 1440.0f))));
                    break;
                case 20:
                    final int differenceInMonths = Math.abs(Math.round(interval / 43200.0f));
                    // Twelve 30-day months switch to the about-a-year text.
                    if (differenceInMonths == 12) {
                        parsedTime.append(timeAgoMessages.a.getString("ml.timeago.aboutayear.future"));
                    } else {
                        parsedTime.append(AnimationUtilsCompat.a(timeAgoMessages, "ml.timeago.aboutamonth.future", key, differenceInMonths));
                    }
                    break;
                case 24:
                    parsedTime.append(timeAgoMessages.a(key, Integer.valueOf(Math.abs(Math.round(interval / 525600.0f)))));
                    break;
                default:
                    parsedTime.append(timeAgoMessages.a(key));
                    break;
            }
        }
        // The result is an empty string when no period matched.
        return parsedTime.toString();
    }

    /**
     * Formats date millis to a String representation: MMMM dd, yyyy
     *
     * @param millis the time in milliseconds
     * @return the formatted date
     */
    public static String formatDate(long millis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        return dateFormat.format(calendar.getTime());
    }
}
