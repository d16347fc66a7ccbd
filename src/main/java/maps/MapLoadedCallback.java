/*
 * Registers under the map-loaded descriptor; for code 1, its stub calls onMapLoaded on the kept
 * GoogleMapController.
 */
package maps;

import maps.internal.MapLoadedStub;

import mapsplugin.GoogleMapController;

public final class MapLoadedCallback extends MapLoadedStub {
    public final GoogleMapController listener;

    public MapLoadedCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
        this.listener = listener;
    }
}
