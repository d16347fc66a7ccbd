/*
 * The constructor registers five marker callbacks on the map, and each one calls back into this
 * registry. Each event method looks up the marker's group in collectionsByMarker, which
 * MarkerGroup.addMarker fills, and forwards the event to that group's listener. A marker with no
 * group, or a group with no listener of the right type, has its event dropped; for clicks that
 * means returning false. Click, drag and info window click events reach GoogleMapController.
 */
package markers;

import java.util.HashMap;

import maps.InfoWindowClickCallback;
import maps.MarkerDragCallback;
import maps.InfoWindowCloseCallback;
import maps.MapDelegateHolder;
import maps.MarkerClickCallback;
import maps.InfoWindowAdapterCallback;

import model.Marker;

// Takes the map's marker events and hands each to the group that holds the marker.
public final class MarkerRegistry {
    public final MapDelegateHolder googleMap;
    /**
     * Keyed by Marker, whose equals and hashCode use the delegate binder.
     */
    public final HashMap<Marker, MarkerGroup> collectionsByMarker = new HashMap<>();

    public MarkerRegistry(MapDelegateHolder googleMap) {
        this.googleMap = googleMap;
        // googleMap must be non-null, since registration happens here during construction.
        googleMap.setListener(30, new MarkerClickCallback(this));
        googleMap.setListener(31, new MarkerDragCallback(this));
        googleMap.setListener(32, new InfoWindowClickCallback(this));
        googleMap.setListener(86, new InfoWindowCloseCallback(this));
        googleMap.setListener(33, new InfoWindowAdapterCallback(this));
    }

    public final boolean onMarkerClick(Marker marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        // The group listener's answer comes from MarkersController.onMarkerTap through
        // GoogleMapController; false means the tap is not consumed.
        return group != null && group.markerClickListener != null && group.markerClickListener.onMarkerClick(marker);
    }

    public final void onMarkerDragStart(Marker marker) {
        onDrag("onMarkerDragStart", marker);
    }

    public final void onMarkerDrag(Marker marker) {
        onDrag("onMarkerDrag", marker);
    }

    public final void onMarkerDragEnd(Marker marker) {
        onDrag("onMarkerDragEnd", marker);
    }

    /**
     * Shared by the three drag methods, each of which passes its own event name. MarkersController
     * then sends that name to Dart with the marker's position.
     */
    private void onDrag(String event, Marker marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        if (group != null && group.markerDragListener != null) {
            group.markerDragListener.onMarkerDrag(event, marker);
        }
    }

    public final void onInfoWindowClick(Marker marker) {
        MarkerGroup group = collectionsByMarker.get(marker);
        if (group != null && group.infoWindowClickListener != null) {
            group.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    // Dart has no info window close event.
    public final void onInfoWindowClose(Marker marker) {
    }
}
