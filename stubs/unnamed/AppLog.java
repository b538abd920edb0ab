// SDK stand-in: logger.
package unnamed;

import android.util.Log;

public final class AppLog {
    public static void error(String message) { Log.e("Ads", message); }
    public static void error(String message, Throwable t) { Log.e("Ads", message, t); }
    public static void warn(String message, Throwable t) { Log.w("Ads", message, t); }
    public static void debug(String message) { Log.d("Ads", message); }
}
