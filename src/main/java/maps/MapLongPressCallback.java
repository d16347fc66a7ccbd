/*
 * Passes the map long-click listener descriptor to MapLongPressStub and keeps the given
 * GoogleMapController as its listener.
 */
package maps;

import maps.internal.MapLongPressStub;

import mapsplugin.GoogleMapController;

public final class MapLongPressCallback extends MapLongPressStub {
    public final GoogleMapController listener;

    public MapLongPressCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
        this.listener = listener;
    }
}
