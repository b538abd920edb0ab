/*
 * Handles a gmsg message by forwarding the named event and its event id to the global scion
 * logger, and does nothing when scion is disabled for this context.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ScionEventLogger implements GmsgHandler<Object> {
  public final Context context;

  public ScionEventLogger(Context ctx) {
    this.context = ctx;
  }
  @Override
  public final void logEvent(Object object, Map<String, String> map) {
    String eventId;
    if (!Globals.instance.scion.isEnabled(this.context)) {
      return;
    }
    String name = map.get("eventName");
    eventId = map.get("eventId");
    // Only the names _aa, _ac and _ai are forwarded, each through its own logger method; any other
    // name only logs a warning.
    switch (name) {
      case "_aa":
        Globals.instance.scion.logEvent(this.context, "_aa", eventId, null);
        break;
      case "_ac":
        Globals.instance.scion.logAcEvent(this.context, eventId);
        break;
      case "_ai":
        Globals.instance.scion.logAiEvent(this.context, eventId);
        break;
      default:
        Utils.logWarning("logScionEvent gmsg contained unsupported eventName");
        break;
    }
  }
}
