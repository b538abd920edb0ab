// SDK stand-in: V and finishObjectHeader put the body length before (id, value) fields.
package unnamed;

import android.os.Parcel;

public final class SafeParcelWriter {
    public static int V(Parcel p, int header) {
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeString(Parcel p, int id, String v, boolean writeNull) {
        p.writeInt(id);
        p.writeString(v);
    }

    public static void writeBundle(Parcel p, int id, android.os.Bundle v, boolean writeNull) {
        p.writeInt(id);
        p.writeBundle(v);
    }
}
