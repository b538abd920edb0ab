// SDK stand-in.
package unnamed;

public final class Utils {
    /** An error that carries its reason. */
    public static final class SdkError extends Exception {
        public final ErrorReason reason;
        SdkError(ErrorReason r, String m, Throwable t) { super(m, t); reason = r; }
    }

    public static SdkError createError(ErrorReason r, String m, Throwable t) { return new SdkError(r, m, t); }

    public static void logWarning(String m) { android.util.Log.w("Ads", m); }
}
