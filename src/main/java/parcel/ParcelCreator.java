/*
 * Parcelable creator that reads each object from a parcel as a Version and makes Version arrays.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import version.Version;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Version(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Version[size];
    }
}
