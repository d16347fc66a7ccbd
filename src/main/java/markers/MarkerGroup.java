/*
 * addMarker creates a marker through the registry's map and records it in the registry's
 * collectionsByMarker, so the registry can pass that marker's events to this group. The three
 * listener fields are set by the caller. While one is null, MarkerRegistry drops events of that
 * type.
 */
package markers;

import com.google.android.gms.internal.maps.zzac;

import java.util.Collections;

import mapsplugin.GoogleMapController;
import mapsplugin.LatLngMessage;

import model.Marker;

// Markers added together; their events go to this group's listeners.
public final class MarkerGroup {
    public final MarkerRegistry registry;
    public GoogleMapController markerClickListener;
    public GoogleMapController markerDragListener;
    public GoogleMapController infoWindowClickListener;

    public MarkerGroup(MarkerRegistry registry) {
        this.registry = registry;
    }

    public final Marker addMarker(LatLngMessage position) {
        // Passes a one-point list and width 0, then wraps the returned binder as a Marker.
        Marker marker = new Marker(
                zzac.zzb(registry.googleMap.add(11, Collections.singletonList(position), 0)));
        // Marker equality uses the binder, so a new Marker wrapper the map later passes back still
        // finds this group.
        registry.collectionsByMarker.put(marker, this);
        return marker;
    }
}
