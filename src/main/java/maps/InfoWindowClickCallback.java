/*
 * Registers under the info window click descriptor; its stub passes each clicked marker to the
 * kept MarkerRegistry's onInfoWindowClick.
 */
package maps;

import maps.internal.InfoWindowClickStub;

import markers.MarkerRegistry;

public final class InfoWindowClickCallback extends InfoWindowClickStub {
    public final MarkerRegistry listener;

    public InfoWindowClickCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        this.listener = listener;
    }
}
