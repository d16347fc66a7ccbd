package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapViewProxy extends zza {
    public MapViewProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
