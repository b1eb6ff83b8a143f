/*
 * Formats millisecond values with SimpleDateFormat in the default locale, either as a moment in
 * local time or as an elapsed span.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    /** A point in time (epoch millis) in the device's time zone, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A duration in millis, e.g. 65000 with "mm:ss" gives "01:05". */
    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // UTC has no offset, so a span counts from 00:00 instead of being shifted by the device's
        // zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
