/*
 * Typed zza wrapper around a remote binder and descriptor, with no methods beyond the constructor.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MarkerProxy extends zza {
    public MarkerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
