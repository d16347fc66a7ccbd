package mapsplugin;

import java.util.HashMap;
import java.util.List;

import maps.MapDelegateHolder;

import markers.MarkerGroup;
import markers.MarkerRegistry;

// Cluster managers by Dart id; each holds its markers in a group of its own.
public final class ClusterManagersController {
    public MarkerRegistry markerRegistry;
    public MapDelegateHolder googleMap;
    public GoogleMapController clusterListener;
    public final HashMap<String, MarkerGroup> groupsById = new HashMap<>();

    public final void addAll(List list) {
        for (String id : (List<String>) list) {
            MarkerGroup group = new MarkerGroup(markerRegistry);
            group.markerClickListener = clusterListener;
            groupsById.put(id, group);
        }
    }
}
