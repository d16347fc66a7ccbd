package mapsplugin;

import com.google.android.gms.internal.maps.zzaj;

public final class PolylineHandle {
    public final zzaj polyline;

    public PolylineHandle(zzaj polyline) {
        this.polyline = polyline;
    }
}
