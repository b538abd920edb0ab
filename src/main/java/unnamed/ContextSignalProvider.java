package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A {@link SignalSource} that provides a {@link ContextSignalValue} when a key is set.
 */
public final class ContextSignalProvider implements SignalSource<SignalValue<Bundle>> {
  public final Context context;
  @Nullable
  public final String key;

  /**
   * key may be null. provide then returns a result holding null.
   */
  public ContextSignalProvider(Context context, @Nullable String key) {
    this.context = context;
    this.key = key;
  }

  /**
   * @return Готовый результат с {@link ContextSignalValue}, или с null, если ключ равен null.
   */
  @Override
  public final FutureResult<SignalValue<Bundle>> provide() {
    // A null key still gives a completed result that holds null, so callers must check the value
    // itself.
    return FutureHelper.immediate(key == null ? null : new ContextSignalValue(this));
  }
}
