package maps;

import maps.internal.CameraMoveStub;

import markers.MarkerRegistry;

public final class CameraMoveCallback extends CameraMoveStub {
    public final MarkerRegistry listener;

    public CameraMoveCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
        this.listener = listener;
    }
}
