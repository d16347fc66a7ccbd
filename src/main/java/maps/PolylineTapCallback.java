/*
 * Passes the polyline click listener descriptor to PolylineTapStub and keeps the given
 * GoogleMapController as its listener.
 */
package maps;

import maps.internal.PolylineTapStub;

import mapsplugin.GoogleMapController;

public final class PolylineTapCallback extends PolylineTapStub {
    public final GoogleMapController listener;

    public PolylineTapCallback(GoogleMapController listener) {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
        this.listener = listener;
    }
}
