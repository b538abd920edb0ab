// Stand-in for the ad SDK's native ad loader builder.
package unnamed;

import android.os.RemoteException;

public class l73 {
    public final String adUnitId;
    public ur nativeListener;
    public v53 adListener;

    public l73(String adUnitId) { this.adUnitId = adUnitId; }

    public void X0(ur listener) throws RemoteException { nativeListener = listener; }

    public void B1(v53 listener) throws RemoteException { adListener = listener; }

    /** The set-up for na. */
    public l73 Z2() throws RemoteException { return this; }
}
