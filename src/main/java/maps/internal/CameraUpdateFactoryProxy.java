/*
 * Wraps a remote IBinder and its interface descriptor in a zza subclass and adds no calls of its
 * own.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class CameraUpdateFactoryProxy extends zza {
    public CameraUpdateFactoryProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
