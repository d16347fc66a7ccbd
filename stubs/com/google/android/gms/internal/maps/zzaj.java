// Stand-in for Google Play services' polyline delegate proxy.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.RemoteException;

public final class zzaj extends zza {
    public zzaj(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    public final String zzl() throws RemoteException {
        return getId();
    }
}
