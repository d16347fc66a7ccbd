package mapsplugin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import maps.FlutterError;
import maps.Result;

// A Dart call waiting for the map: map ready, or a snapshot (answered as PNG bytes).
public final class PendingResult {
    public final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    public final void succeed() {
        result.success(null);
    }

    public final void onSnapshotReady(Bitmap bitmap) {
        if (bitmap == null) {
            result.error(new FlutterError("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        result.success(png.toByteArray());
    }
}
