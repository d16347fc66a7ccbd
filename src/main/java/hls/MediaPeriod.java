/*
 * Groups the sample stream wrappers of one period and counts those still preparing, starting at
 * the wrapper count.
 */
package hls;

import app.platform.bridge.Dispatcher;
import source.TrackGroupArray;

public final class MediaPeriod {
    public final Callback callback;
    public final SampleStreamWrapper[] sampleStreamWrappers;
    public int pendingPrepareCount;
    public TrackGroupArray trackGroups;

    // Every wrapper reports preparation and load requests to one Dispatcher of this period.
    public MediaPeriod(Callback callback, SampleStreamWrapper... wrappers) {
        this.callback = callback;
        this.sampleStreamWrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
        Dispatcher dispatcher = new Dispatcher(this);
        for (SampleStreamWrapper wrapper : wrappers) {
            wrapper.callback = dispatcher;
        }
    }

    /**
     * Told when the whole period is prepared and when it asks for more loading.
     */
    public interface Callback {
        void onPrepared(MediaPeriod period);

        void onContinueLoadingRequested(MediaPeriod period);
    }
}
