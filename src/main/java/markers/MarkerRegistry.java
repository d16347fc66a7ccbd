package markers;

import java.util.HashMap;

import maps.CameraIdleCallback;
import maps.CameraMoveCallback;
import maps.CameraMoveStartCallback;
import maps.MapDelegateHolder;
import maps.MarkerClickCallback;
import maps.SnapshotCallback;

import model.RemoteCallbackHolder;

// Takes the map's marker events and hands each to the group that holds the marker.
public final class MarkerRegistry {
    public final MapDelegateHolder googleMap;
    public final HashMap<RemoteCallbackHolder, MarkerGroup> collectionsByMarker = new HashMap<>();

    public MarkerRegistry(MapDelegateHolder googleMap) {
        this.googleMap = googleMap;
        googleMap.setListener(30, new MarkerClickCallback(this));
        googleMap.setListener(31, new CameraMoveCallback(this));
        googleMap.setListener(32, new CameraIdleCallback(this));
        googleMap.setListener(86, new CameraMoveStartCallback(this));
        googleMap.setListener(33, new SnapshotCallback(this));
    }

    public final boolean onMarkerClick(RemoteCallbackHolder marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        return group != null && group.markerClickListener != null && group.markerClickListener.onMarkerClick(marker);
    }

    public final void onMarkerDragStart(RemoteCallbackHolder marker) {
        onDrag("onMarkerDragStart", marker);
    }

    public final void onMarkerDrag(RemoteCallbackHolder marker) {
        onDrag("onMarkerDrag", marker);
    }

    public final void onMarkerDragEnd(RemoteCallbackHolder marker) {
        onDrag("onMarkerDragEnd", marker);
    }

    private void onDrag(String event, RemoteCallbackHolder marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        if (group != null && group.markerDragListener != null) {
            group.markerDragListener.onMarkerDrag(event, marker);
        }
    }

    public final void onInfoWindowClick(RemoteCallbackHolder marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        if (group != null && group.infoWindowClickListener != null) {
            group.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    // Dart has no info window close event.
    public final void onInfoWindowClose(RemoteCallbackHolder marker) {
    }
}
