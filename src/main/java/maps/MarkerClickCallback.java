/*
 * Passes the marker click listener descriptor to MarkerClickStub and keeps the given
 * MarkerRegistry as its listener.
 */
package maps;

import maps.internal.MarkerClickStub;

import markers.MarkerRegistry;

public final class MarkerClickCallback extends MarkerClickStub {
    public final MarkerRegistry listener;

    public MarkerClickCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.listener = listener;
    }
}
