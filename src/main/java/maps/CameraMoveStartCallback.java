package maps;

import maps.internal.CameraMoveStartStub;

import markers.MarkerRegistry;

public final class CameraMoveStartCallback extends CameraMoveStartStub {
    public final MarkerRegistry listener;

    public CameraMoveStartCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
        this.listener = listener;
    }
}
