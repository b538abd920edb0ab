// SDK stand-in.
package unnamed;

public interface ErrorReceiver {
    void onError(Utils.SdkError error);
}
