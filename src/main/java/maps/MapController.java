/*
 * Passes the map-ready callback descriptor to MapReadyStub and keeps the given GoogleMapController
 * as its listener.
 */
package maps;

import maps.internal.MapReadyStub;

import mapsplugin.GoogleMapController;

public final class MapController extends MapReadyStub {
    public final GoogleMapController listener;

    public MapController(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.listener = listener;
    }
}
