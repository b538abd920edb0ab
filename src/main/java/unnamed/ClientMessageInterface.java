/*
 * Binder interface that delivers one text message per call to a client.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClientMessageInterface extends IInterface {
  void onMessage(String message) throws RemoteException;
}
