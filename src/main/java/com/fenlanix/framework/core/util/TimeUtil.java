package com.fenlanix.framework.core.util;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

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
        final TimeAgoMessages timeAgoMessages = new TimeAgoMessages.Builder().defaultLocale().build();
        final long msMillis = 1000L;

        // The library measures the elapsed minutes up to now and picks the first period whose
        // range holds them; whole hours, days and months are taken by integer division, so 119
        // minutes give 1 hour. The result is an empty string when no period matched.
        return TimeAgo.using(timestamp * msMillis, timeAgoMessages);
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
