package model;

import com.google.android.gms.internal.maps.zzad;

// A marker on the map; two holders are the same marker when their delegate binders are.
public final class RemoteCallbackHolder {
    public final zzad delegate;

    public RemoteCallbackHolder(zzad delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RemoteCallbackHolder
                && ((RemoteCallbackHolder) other).delegate.asBinder().equals(delegate.asBinder());
    }

    @Override
    public final int hashCode() {
        return delegate.asBinder().hashCode();
    }
}
