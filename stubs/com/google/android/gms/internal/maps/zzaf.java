// Stand-in for Google Play services' polygon delegate lookup.
package com.google.android.gms.internal.maps;

import android.os.IBinder;

public final class zzaf {
    public static zzag zzb(IBinder binder) {
        return binder == null ? null : new zzag(binder);
    }
}
