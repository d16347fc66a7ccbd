// Stand-in for Google Play services' polyline delegate lookup.
package com.google.android.gms.internal.maps;

import android.os.IBinder;

public final class zzai {
    public static zzaj zzb(IBinder binder) {
        return binder == null ? null : new zzaj(binder);
    }
}
