// Stand-in for Google Play services' marker delegate proxy.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public final class zzad extends zza {
    public zzad(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    public final LatLng getPosition() {
        Parcel reply = zzJ(4, zza());
        LatLng position = zzc.zza(reply, LatLng.CREATOR);
        reply.recycle();
        return position;
    }
}
