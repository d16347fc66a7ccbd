package mapsplugin;

import com.google.android.gms.internal.maps.zzag;

public final class PolygonHandle {
    public final zzag polygon;

    public PolygonHandle(zzag polygon) {
        this.polygon = polygon;
    }
}
