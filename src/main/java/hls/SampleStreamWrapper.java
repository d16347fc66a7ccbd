/*
 * Records the track groups and the prepared flag before telling the dispatcher, so listeners
 * already see both set.
 */
package hls;

import app.platform.bridge.Dispatcher;
import source.SequenceableLoader;
import source.TrackGroupArray;

// Loading is the subclass's; preparation reports to the period's Dispatcher.
public abstract class SampleStreamWrapper implements SequenceableLoader {
    public Dispatcher callback;
    public boolean prepared;
    public TrackGroupArray trackGroups;

    public final void prepare(TrackGroupArray trackGroups) {
        this.trackGroups = trackGroups;
        this.prepared = true;
        // MediaPeriod must have set callback first, or this throws NullPointerException.
        callback.onPrepared();
    }

    public final void assertPrepared() {
        if (!prepared) {
            throw new IllegalStateException();
        }
    }
}
