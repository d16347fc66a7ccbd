/*
 * Registers under the marker drag descriptor; its stub sends drag start, drag and drag end to the
 * kept MarkerRegistry.
 */
package maps;

import maps.internal.MarkerDragStub;

import markers.MarkerRegistry;

public final class MarkerDragCallback extends MarkerDragStub {
    public final MarkerRegistry listener;

    public MarkerDragCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
        this.listener = listener;
    }
}
