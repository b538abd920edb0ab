package unnamed;

import android.util.Log;

import java.util.Locale;

/** Log calls of the ad code, and the player's duration text. */
public class tk {
    public static final String TAG = "Ads";

    public static void W1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void S1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** A duration in ms as HH:mm:ss, e.g. 3723000 gives "01:02:03". */
    public static String u(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
