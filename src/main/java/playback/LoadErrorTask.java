package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import java.io.IOException;
import source.LoadData;
import source.LoadEventInfo;
import source.PeriodId;
import source.SourceEventListener;

// Only kind 0 is posted.
public final class LoadErrorTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final LoadEventInfo info;
    public final LoadData data;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MultiDispatcher owner, Pair pair, LoadEventInfo info, LoadData data, IOException error, boolean wasCanceled, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        SourceEventListener listener = (SourceEventListener) ((MediaSourceList) owner.secondary).eventListener;
        listener.onLoadError((Integer) pair.first, (PeriodId) pair.second, info, data, error, wasCanceled);
    }
}
