/*
 * Receives media load events, each tagged with a window index and period id. LoadEventTask calls
 * these for kinds 0 to 6, and both load error kinds, 3 and 4, go to onLoadError.
 */
package source;

import java.io.IOException;

public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo info, LoadData data);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo info, LoadData data);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo info, LoadData data);

    void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo info, LoadData data, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData data);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data);
}
