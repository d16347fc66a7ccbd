/*
 * Handles the map-loaded transaction. Code 1 reads nothing from the data parcel, calls onMapLoaded
 * on the callback's GoogleMapController and writes a no-exception reply. Any other code returns
 * false.
 */
package maps.internal;

import maps.MapLoadedCallback;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

public abstract class MapLoadedStub extends zzb {
    public MapLoadedStub(final String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != 1) {
            return false;
        }
        ((MapLoadedCallback) this).listener.onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
