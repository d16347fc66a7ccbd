/*
 * Registers under the info window adapter descriptor and keeps the MarkerRegistry that its stub
 * reaches when a transaction arrives.
 */
package maps;

import maps.internal.InfoWindowAdapterStub;

import markers.MarkerRegistry;

public final class InfoWindowAdapterCallback extends InfoWindowAdapterStub {
    public final MarkerRegistry listener;

    public InfoWindowAdapterCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.listener = listener;
    }
}
