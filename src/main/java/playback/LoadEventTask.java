package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import source.LoadData;
import source.LoadEventInfo;
import source.PeriodId;
import source.SourceEventListener;

// Kinds: 0 load started, 1 completed, 2 canceled.
public final class LoadEventTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final LoadEventInfo info;
    public final LoadData data;
    public final int kind;

    public LoadEventTask(MultiDispatcher owner, Pair pair, LoadEventInfo info, LoadData data, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SourceEventListener listener = (SourceEventListener) ((MediaSourceList) owner.secondary).eventListener;
        int index = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(index, periodId, info, data);
                return;
            case 1:
                listener.onLoadCompleted(index, periodId, info, data);
                return;
            default:
                listener.onLoadCanceled(index, periodId, info, data);
        }
    }
}
