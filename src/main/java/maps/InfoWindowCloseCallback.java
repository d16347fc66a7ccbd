/*
 * Registers under the info window close descriptor; its stub passes each closed marker to the kept
 * MarkerRegistry's onInfoWindowClose.
 */
package maps;

import maps.internal.InfoWindowCloseStub;

import markers.MarkerRegistry;

public final class InfoWindowCloseCallback extends InfoWindowCloseStub {
    public final MarkerRegistry listener;

    public InfoWindowCloseCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
        this.listener = listener;
    }
}
