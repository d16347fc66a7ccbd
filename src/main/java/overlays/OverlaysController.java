package overlays;

import android.os.IBinder;

import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;

import mapsplugin.ShapeMessage;

// Ground overlays on the map, by Dart id.
public final class OverlaysController {
    public MapDelegateHolder googleMap;
    public final HashMap<String, IBinder> overlaysById = new HashMap<>();

    public final void addAll(List list) {
        for (ShapeMessage overlay : (List<ShapeMessage>) list) {
            overlaysById.put(overlay.id, googleMap.add(12, overlay.points, overlay.width));
        }
    }
}
