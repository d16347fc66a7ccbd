package maps;

import maps.internal.SnapshotStub;

import markers.MarkerRegistry;

public final class SnapshotCallback extends SnapshotStub {
    public final MarkerRegistry listener;

    public SnapshotCallback(MarkerRegistry listener) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.listener = listener;
    }
}
