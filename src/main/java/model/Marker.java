package model;

import com.google.android.gms.internal.maps.zzad;

// A marker on the map; two markers are the same when their delegate binders are.
public final class Marker {
    public final zzad delegate;

    public Marker(zzad delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Marker
                && ((Marker) other).delegate.asBinder().equals(delegate.asBinder());
    }

    @Override
    public final int hashCode() {
        return delegate.asBinder().hashCode();
    }
}
