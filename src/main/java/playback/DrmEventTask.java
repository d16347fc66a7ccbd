package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;

// Kinds: 0 keys loaded, 1 restored, 2 removed, 3 session released.
public final class DrmEventTask extends LoadEventTask {
    public DrmEventTask(MultiDispatcher owner, Pair pair, int kind) {
        super(owner, pair, null, null, null, kind + 7);
    }
}
