/*
 * Reports an ExoPlayer's playback state to an EventSink. broadcastImmediatePlaybackEvent reads the
 * current buffered position, keeps it, and sends it in one map together with the processing state
 * and the play-when-ready flag.
 */
package audio;

import android.os.Handler;
import exoplayer.ExoPlayerImpl;
import java.util.HashMap;

// TaskRunnable(player, 19) polls the buffered position on the handler.
public final class AudioPlayer {
    public final ExoPlayerImpl player;
    public final Handler handler;
    public final EventSink eventSink;
    /**
     * The buffered position from the last broadcast, refreshed on each call.
     */
    public long bufferedPosition;

    public AudioPlayer(ExoPlayerImpl player, Handler handler, EventSink eventSink) {
        this.player = player;
        this.handler = handler;
        this.eventSink = eventSink;
    }

    public final void broadcastImmediatePlaybackEvent() {
        bufferedPosition = player.getBufferedPosition();
        HashMap event = new HashMap();
        event.put("processingState", player.getPlaybackState());
        event.put("playWhenReady", player.getPlayWhenReady());
        event.put("bufferedPosition", bufferedPosition);
        eventSink.success(event);
    }

    public interface EventSink {
        void success(Object event);
    }
}
