package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MarkerProxy extends zza {
    public MarkerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
