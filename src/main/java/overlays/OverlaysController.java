package overlays;

import android.os.IBinder;

import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;

// Ground overlays on the map, by Dart id.
public final class OverlaysController {
    public MapDelegateHolder googleMap;
    public final HashMap<String, IBinder> overlaysById = new HashMap<>();

    public final void addAll(List list) {
        googleMap.addAll(12, list, overlaysById);
    }
}
