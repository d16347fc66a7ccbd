/*
 * Client handle that makes two calls on a remote delegate and wraps each returned binder in a
 * typed proxy. Both methods follow one pattern: obtain a request parcel from zza(), send it
 * through zzJ under a transaction code, and read a strong binder from the result. A local
 * interface of the right proxy type is reused, another binder is wrapped, and the result parcel is
 * recycled.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.WrappedObject;

public final class MapsInitializerProxy extends zza {
    public MapsInitializerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final CameraUpdateFactoryProxy getCameraUpdateFactory() {
        // Sends transaction 4 with nothing beyond what zza() writes; a null binder in the result
        // makes the method return null.
        Parcel result = zzJ(4, zza());
        IBinder binder = result.readStrongBinder();
        CameraUpdateFactoryProxy proxy = null;
        if (binder != null) {
            // queryLocalInterface yields an object only for an in-process binder, and an existing
            // CameraUpdateFactoryProxy is reused rather than wrapped again.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (localInterface instanceof CameraUpdateFactoryProxy) {
                proxy = (CameraUpdateFactoryProxy) localInterface;
            } else {
                proxy = new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            }
        }
        // The result parcel is recycled only after the binder has been read from it.
        result.recycle();
        return proxy;
    }

    public final MapViewProxy newMapView(WrappedObject wrappedObject, GoogleMapOptions googleMapOptions) {
        Parcel request = zza();
        // The wrapped object is written before the options, and the remote side reads them in that
        // order under transaction 3.
        zzc.zze(request, wrappedObject);
        zzc.zzd(request, googleMapOptions);
        Parcel result = zzJ(3, request);
        IBinder binder = result.readStrongBinder();
        MapViewProxy mapView = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            if (localInterface instanceof MapViewProxy) {
                mapView = (MapViewProxy) localInterface;
            } else {
                mapView = new MapViewProxy(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
            }
        }
        result.recycle();
        return mapView;
    }
}
