package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import version.Version;

public final class Parcelable2 implements Parcelable.Creator {
    public final int kind;

    public Parcelable2(int kind) {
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
