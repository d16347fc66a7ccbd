package maps;

import maps.internal.CameraIdleStub;

import markers.MarkerRegistry;

public final class CameraIdleCallback extends CameraIdleStub {
    public final MarkerRegistry listener;

    public CameraIdleCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        this.listener = listener;
    }
}
