/*
 * Typed zza wrapper for a map view binder, created by MapsInitializerProxy.newMapView.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapViewProxy extends zza {
    public MapViewProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
