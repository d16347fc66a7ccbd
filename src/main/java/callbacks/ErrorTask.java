package callbacks;

import android.util.Pair;
import app.course.model.MultiDispatcher;

// Only kind 5 is posted: DRM session manager error.
public final class ErrorTask extends playback.LoadEventTask {
    public ErrorTask(MultiDispatcher owner, Pair pair, Exception error, int kind) {
        super(owner, pair, null, null, error, 12);
    }
}
