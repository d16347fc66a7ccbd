/*
 * Typed zza handle over a remote binder that only forwards the binder and descriptor to its base.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class CircleProxy extends zza {
    public CircleProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
