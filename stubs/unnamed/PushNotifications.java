// Stand-in for the push service's set-up: it keeps the settings it is given.
package unnamed;

import android.content.Context;

public class PushNotifications {
    /** The settings of the last init(). */
    public static Builder settings;

    public enum DisplayOption { Notification }

    public static Builder startInit(Context context) { return new Builder(context); }

    public static class Builder {
        public final Context context;
        public DisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsDisabled;

        public Builder(Context context) { this.context = context; }

        public void setInFocusDisplaying(DisplayOption option) { inFocusDisplaying = option; }

        public void unsubscribeWhenNotificationsDisabled(boolean b) { unsubscribeWhenNotificationsDisabled = b; }

        /**
         * Stores the builder only; the real init registers the device with the service.
         */
        public void init() { settings = this; }
    }
}
