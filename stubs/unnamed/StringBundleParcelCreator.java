// SDK stand-in: reads the fields by id.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleParcelCreator implements android.os.Parcelable.Creator<StringBundleParcel> {
    @Override
    public StringBundleParcel createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        String name = null;
        Bundle extras = null;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) name = SafeParcelReader.createString(p, header);
            else if (id == 2) extras = SafeParcelReader.createBundle(p, header);
            else SafeParcelReader.skipUnknownField(p, header);
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new StringBundleParcel(name, extras);
    }
    @Override
    public StringBundleParcel[] newArray(int size) { return new StringBundleParcel[size]; }
}
