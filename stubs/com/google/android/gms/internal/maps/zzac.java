// Stand-in for Google Play services' marker delegate lookup.
package com.google.android.gms.internal.maps;

import android.os.IBinder;

public final class zzac {
    public static zzad zzb(IBinder binder) {
        return binder == null ? null : new zzad(binder);
    }
}
