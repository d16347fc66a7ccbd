/*
 * Immutable major.minor.patch triple that compares, hashes, prints and parcels itself field by
 * field. The Parcel constructor and writeToParcel must keep the same major, minor, patch order,
 * and CREATOR is what rebuilds an instance from a Parcel.
 */
package version;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {
    public static final Creator<Version> CREATOR;
    public final int major;
    public final int minor;
    public final int patch;

    static {
        CREATOR = new ParcelCreator(9);
    }

    /**
     * The no-argument form gives -1.-1.-1, which sorts before any version with a non-negative
     * major.
     */
    public Version() {
        super();
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    public Version(final Parcel parcel) {
        super();
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final int compareTo(final Object o) {
        final Version version = (Version) o;
        // Fields are compared in order, and the first nonzero difference is returned: 2.0.0
        // against 1.9.9 gives 1, and 1.2.3 against 1.2.5 gives -2.
        final int majorDiff = this.major - version.major;
        if (majorDiff != 0) {
            return majorDiff;
        }
        final int minorDiff = this.minor - version.minor;
        if (minorDiff != 0) {
            return minorDiff;
        }
        return this.patch - version.patch;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && Version.class == o.getClass()) {
            final Version version = (Version) o;
            return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3 the hash is (1*31+2)*31+3 = 1026, and equal versions hash alike because the
        // same three fields drive equals.
        return (this.major * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Writes the three ints in the order the Parcel constructor reads them back.
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }
}
