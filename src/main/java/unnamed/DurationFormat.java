/*
 * Formats a millisecond count as clock text, dropping the leftover milliseconds (1999 gives
 * "00:00:01"); hours are not wrapped at 24.
 */
package unnamed;

import java.util.Locale;

/** The player's duration text. */
public class DurationFormat {
    /** A duration in ms as HH:mm:ss, e.g. 3723000 gives "01:02:03". */
    public static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
