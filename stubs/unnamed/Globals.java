// SDK stand-in; scion: analytics recording "name:id" of events.
package unnamed;

import android.content.Context;

public final class Globals {
    public static final Globals instance = new Globals();
    public final Scion scion = new Scion();

    public static final class Scion {
        public boolean enabled = true;
        public final java.util.List<String> events = new java.util.ArrayList<>();
        public boolean isEnabled(Context c) { return enabled; }
        public void logEvent(Context c, String name, String id, android.os.Bundle b) { events.add(name + ":" + id); }
        public void logAcEvent(Context c, String id) { logEvent(c, "_ac", id, null); }
        public void logAiEvent(Context c, String id) { logEvent(c, "_ai", id, null); }
    }
}
