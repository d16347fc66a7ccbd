// Stand-in for Google Play services' polygon delegate proxy.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzag extends zza {
    public zzag(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    public final String zzk() throws RemoteException {
        Parcel reply = zzJ(2, zza());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
