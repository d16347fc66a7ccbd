package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.WrappedObject;

public final class MapsInitializerProxy extends zza {
    public MapsInitializerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final CameraUpdateFactoryProxy getCameraUpdateFactory() {
        Parcel result = zzJ(4, zza());
        IBinder readStrongBinder = result.readStrongBinder();
        CameraUpdateFactoryProxy proxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (queryLocalInterface instanceof CameraUpdateFactoryProxy) {
                proxy = (CameraUpdateFactoryProxy) queryLocalInterface;
            } else {
                proxy = new CameraUpdateFactoryProxy(readStrongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            }
        }
        result.recycle();
        return proxy;
    }

    public final MapViewProxy newMapView(WrappedObject wrappedObject, GoogleMapOptions googleMapOptions) {
        Parcel request = zza();
        zzc.zze(request, wrappedObject);
        zzc.zzd(request, googleMapOptions);
        Parcel result = zzJ(3, request);
        IBinder readStrongBinder = result.readStrongBinder();
        MapViewProxy mapMapViewProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            if (queryLocalInterface instanceof MapViewProxy) {
                mapMapViewProxy = (MapViewProxy) queryLocalInterface;
            } else {
                mapMapViewProxy = new MapViewProxy(readStrongBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
            }
        }
        result.recycle();
        return mapMapViewProxy;
    }
}
