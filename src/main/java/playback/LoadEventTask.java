/*
 * Carries one media-source or DRM event and, when run, hands it to the listener of the owner's
 * MediaSourceList. The constructors only store their arguments. run takes the window index and
 * period id out of the pair, then calls the listener method that kind selects. It casts the
 * listener, and the extra argument, to the types that method takes.
 */
package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import drm.DrmEventListener;
import java.io.IOException;
import source.LoadData;
import source.LoadEventInfo;
import source.PeriodId;
import source.SourceEventListener;

// One media-source event for the list's listener. Kinds: 0 load started, 1 completed, 2 canceled,
// 3 load error, 4 load error after cancel, 5 upstream discarded, 6 downstream format changed,
// 7 DRM keys loaded, 8 restored, 9 removed, 10 session released, 11 session acquired (arg: state),
// 12 session manager error (arg: error).
public class LoadEventTask implements Runnable {
    public final MultiDispatcher owner;
    public final Pair pair;
    public final LoadEventInfo info;
    public final LoadData data;
    /**
     * The extra value some kinds need: the IOException for kinds 3 and 4, an Integer state for 11
     * and an Exception for 12. The five-argument constructor leaves it null.
     */
    public final Object arg;
    public final int kind;

    protected LoadEventTask(MultiDispatcher owner, Pair pair, LoadEventInfo info, LoadData data, Object arg, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.info = info;
        this.data = data;
        this.arg = arg;
        this.kind = kind;
    }

    public LoadEventTask(MultiDispatcher owner, Pair pair, LoadEventInfo info, LoadData data, int kind) {
        this(owner, pair, info, data, null, kind);
    }

    @Override
    public final void run() {
        // owner.secondary must be a MediaSourceList, and pair must hold an Integer window index
        // and a PeriodId, or these casts throw ClassCastException.
        Object listener = ((MediaSourceList) owner.secondary).eventListener;
        int index = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        switch (kind) {
            case 0:
                ((SourceEventListener) listener).onLoadStarted(index, periodId, info, data);
                return;
            case 1:
                ((SourceEventListener) listener).onLoadCompleted(index, periodId, info, data);
                return;
            case 2:
                ((SourceEventListener) listener).onLoadCanceled(index, periodId, info, data);
                return;
            // Both error kinds share one callback. The wasCanceled flag is rebuilt from the kind,
            // so a task built by LoadErrorTask with wasCanceled true arrives as true.
            case 3:
            case 4:
                ((SourceEventListener) listener).onLoadError(index, periodId, info, data, (IOException) arg, kind == 4);
                return;
            case 5:
                ((SourceEventListener) listener).onUpstreamDiscarded(index, periodId, data);
                return;
            case 6:
                ((SourceEventListener) listener).onDownstreamFormatChanged(index, periodId, data);
                return;
            case 7:
                ((DrmEventListener) listener).onDrmKeysLoaded(index, periodId);
                return;
            case 8:
                ((DrmEventListener) listener).onDrmKeysRestored(index, periodId);
                return;
            case 9:
                ((DrmEventListener) listener).onDrmKeysRemoved(index, periodId);
                return;
            case 10:
                ((DrmEventListener) listener).onDrmSessionReleased(index, periodId);
                return;
            case 11:
                ((DrmEventListener) listener).onDrmSessionAcquired(index, periodId, (Integer) arg);
                return;
            // Any kind not matched above, 12 or any other value, ends here and is reported as a
            // session manager error, with arg cast to Exception.
            default:
                ((DrmEventListener) listener).onDrmSessionManagerError(index, periodId, (Exception) arg);
        }
    }
}
