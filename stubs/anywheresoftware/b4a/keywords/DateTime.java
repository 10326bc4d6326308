// Stand-in for B4A's DateTime keywords (outside code, written from this app's callers).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Current time and its date/time text, in the process-wide formats. */
public class DateTime {
    private static SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy");
    private static final SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** Sets the format of every later Date call. */
    public static void setDateFormat(String pattern) {
        date = new SimpleDateFormat(pattern);
    }

    public static String Date(long ticks) {
        return date.format(new Date(ticks));
    }

    public static String Time(long ticks) {
        return time.format(new Date(ticks));
    }
}
