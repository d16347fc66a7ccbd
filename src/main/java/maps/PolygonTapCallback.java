/*
 * Passes the polygon click listener descriptor to PolygonTapStub and keeps the given
 * GoogleMapController as its listener.
 */
package maps;

import maps.internal.PolygonTapStub;

import mapsplugin.GoogleMapController;

public final class PolygonTapCallback extends PolygonTapStub {
    public final GoogleMapController listener;

    public PolygonTapCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        this.listener = listener;
    }
}
