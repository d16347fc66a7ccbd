/*
 * Passes the load data to LoadEventTask with the kind shifted by 5, so kinds 0 and 1 become 5 and
 * 6.
 */
package playback;

import android.util.Pair;
import app.course.model.MultiDispatcher;
import source.LoadData;

// Kinds: 0 upstream discarded, 1 downstream format changed.
public final class LoadDataEventTask extends LoadEventTask {
    public LoadDataEventTask(MultiDispatcher owner, Pair pair, LoadData data, int kind) {
        super(owner, pair, null, data, null, kind + 5);
    }
}
