/*
 * Parcelable pair of a name and a Bundle, written in the safe-parcel format as field 1 and field
 * 2. Reading back is done by the creator held in CREATOR, which has to use the same field numbers.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringBundleParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringBundleParcel> CREATOR;

    static {
        CREATOR = new StringBundleParcelCreator();
    }

    public final String name;

    public final Bundle extras;

    public StringBundleParcel(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header offset is kept so finishObjectHeader can fill in the total length once both
        // fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // With the false flag, a null name is left out of the parcel rather than written as a null
        // marker.
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeBundle(dest, 2, this.extras, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
