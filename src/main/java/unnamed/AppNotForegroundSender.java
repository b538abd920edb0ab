/*
 * A shared, stateless callback that casts its argument to an ErrorReceiver and reports an
 * app-not-foreground error to it.
 */
package unnamed;

public final class AppNotForegroundSender implements Callback {
  public static final Callback INSTANCE = new AppNotForegroundSender();

  @Override
  public final void accept(Object object) {
    ErrorReceiver receiver = (ErrorReceiver) object;
    receiver.onError(Utils.createError(ErrorReason.APP_NOT_FOREGROUND, null, null));
  }
}
