package callbacks;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import drm.DrmEventListener;
import playback.MediaSourceList;
import source.PeriodId;

// Only kind 5 is posted: DRM session manager error.
public final class ErrorTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final Exception error;

    public ErrorTask(MultiDispatcher owner, Pair pair, Exception error, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.error = error;
    }

    @Override
    public final void run() {
        DrmEventListener listener = (DrmEventListener) ((MediaSourceList) owner.secondary).eventListener;
        listener.onDrmSessionManagerError((Integer) pair.first, (PeriodId) pair.second, error);
    }
}
