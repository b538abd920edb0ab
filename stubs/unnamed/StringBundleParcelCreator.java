// SDK stand-in: reads the fields by id.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class StringBundleParcelCreator implements android.os.Parcelable.Creator<StringBundleParcel> {
    @Override
    public StringBundleParcel createFromParcel(Parcel p) {
        int end = p.readInt() + p.dataPosition();
        String name = null;
        Bundle extras = null;
        while (p.dataPosition() < end) {
            if (p.readInt() == 1) name = p.readString();
            else extras = p.readBundle(getClass().getClassLoader());
        }
        return new StringBundleParcel(name, extras);
    }

    @Override
    public StringBundleParcel[] newArray(int size) { return new StringBundleParcel[size]; }
}
