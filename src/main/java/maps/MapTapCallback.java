/*
 * Passes the map click listener descriptor to MapTapStub and keeps the given GoogleMapController
 * as its listener.
 */
package maps;

import maps.internal.MapTapStub;

import mapsplugin.GoogleMapController;

public final class MapTapCallback extends MapTapStub {
    public final GoogleMapController listener;

    public MapTapCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = listener;
    }
}
