package tasks;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import drm.DrmEventListener;
import playback.MediaSourceList;
import source.PeriodId;

// Only kind 4 is posted: DRM session acquired with its state.
public final class IndexedTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final int value;

    public IndexedTask(MultiDispatcher owner, Pair pair, int value, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.value = value;
    }

    @Override
    public final void run() {
        DrmEventListener listener = (DrmEventListener) ((MediaSourceList) owner.secondary).eventListener;
        listener.onDrmSessionAcquired((Integer) pair.first, (PeriodId) pair.second, value);
    }
}
