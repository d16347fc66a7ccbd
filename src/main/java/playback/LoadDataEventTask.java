package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import source.LoadData;
import source.PeriodId;
import source.SourceEventListener;

// Kinds: 0 upstream discarded, 1 downstream format changed.
public final class LoadDataEventTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final LoadData data;
    public final int kind;

    public LoadDataEventTask(MultiDispatcher owner, Pair pair, LoadData data, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SourceEventListener listener = (SourceEventListener) ((MediaSourceList) owner.secondary).eventListener;
        int index = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        if (kind == 0) {
            listener.onUpstreamDiscarded(index, periodId, data);
        } else {
            listener.onDownstreamFormatChanged(index, periodId, data);
        }
    }
}
