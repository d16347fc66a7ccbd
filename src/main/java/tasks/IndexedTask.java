package tasks;

import android.util.Pair;
import app.course.model.MultiDispatcher;

// Only kind 4 is posted: DRM session acquired with its state.
public final class IndexedTask extends playback.LoadEventTask {
    public IndexedTask(MultiDispatcher owner, Pair pair, int value, int kind) {
        super(owner, pair, null, null, value, 11);
    }
}
