// Stand-in for Google Play services' polygon delegate proxy.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.RemoteException;

public final class zzag extends zza {
    public zzag(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    public final String zzk() throws RemoteException {
        return getId();
    }
}
