package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import drm.DrmEventListener;
import source.PeriodId;

// Kinds: 0 keys loaded, 1 restored, 2 removed, 3 session released.
public final class DrmEventTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final int kind;

    public DrmEventTask(MultiDispatcher owner, Pair pair, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DrmEventListener listener = (DrmEventListener) ((MediaSourceList) owner.secondary).eventListener;
        int index = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        switch (kind) {
            case 0:
                listener.onDrmKeysLoaded(index, periodId);
                return;
            case 1:
                listener.onDrmKeysRestored(index, periodId);
                return;
            case 2:
                listener.onDrmKeysRemoved(index, periodId);
                return;
            default:
                listener.onDrmSessionReleased(index, periodId);
        }
    }
}
