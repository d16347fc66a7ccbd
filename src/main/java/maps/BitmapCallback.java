/*
 * Passes the snapshot-ready callback descriptor to BitmapStub and keeps the PendingResult given as
 * its listener.
 */
package maps;

import maps.internal.BitmapStub;

import mapsplugin.PendingResult;

public final class BitmapCallback extends BitmapStub {
    public final PendingResult listener;

    public BitmapCallback(PendingResult listener) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
        this.listener = listener;
    }
}
