package unnamed;

import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/** Listener interface for Bundle events. */
@ParametersAreNonnullByDefault
public interface BundleEventListener {
  /**
   * @param s - название события.
   * @param bundle - данные события.
   */
  void onEvent(String s, Bundle bundle);
}
