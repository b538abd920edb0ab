// SDK stand-in.
package unnamed;

public abstract class AbstractSafeParcelable implements android.os.Parcelable {
    @Override
    public int describeContents() { return 0; }
}
