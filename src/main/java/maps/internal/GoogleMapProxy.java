/*
 * Handle over the map delegate binder; MapReadyStub creates or reuses it, and it adds nothing to
 * zza.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class GoogleMapProxy extends zza {
    public GoogleMapProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
