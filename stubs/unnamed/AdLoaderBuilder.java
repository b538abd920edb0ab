// Stand-in for the ad SDK's native ad loader builder.
package unnamed;

import android.os.RemoteException;

public class AdLoaderBuilder {
    public final String adUnitId;
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public AdLoaderBuilder(String adUnitId) { this.adUnitId = adUnitId; }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException { nativeListener = listener; }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException { adListener = listener; }

    /** The set-up for AdLoader. */
    public AdLoaderBuilder build() throws RemoteException { return this; }
}
