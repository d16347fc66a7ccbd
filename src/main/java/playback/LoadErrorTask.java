/*
 * Builds a load-error event task, turning wasCanceled true into kind 4 and false into kind 3, so
 * run hands the same flag back to onLoadError.
 */
package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import java.io.IOException;
import source.LoadData;
import source.LoadEventInfo;

// Only kind 0 is posted.
public final class LoadErrorTask extends LoadEventTask {
    public LoadErrorTask(MultiDispatcher owner, Pair pair, LoadEventInfo info, LoadData data, IOException error, boolean wasCanceled, int kind) {
        super(owner, pair, info, data, error, wasCanceled ? 4 : 3);
    }
}
