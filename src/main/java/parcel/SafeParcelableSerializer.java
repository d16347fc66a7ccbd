/*
 * Rebuilds an object from marshalled parcel bytes using the given creator.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableSerializer {
    public static <T> T deserializeFromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewinds after unmarshall so the creator reads from the start.
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }
}
