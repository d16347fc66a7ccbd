// Stand-in for the media player: it holds the player state the caller sets.
package exoplayer;

// States: 1 idle, 2 buffering, 3 ready, 4 ended.
public final class ExoPlayerImpl {
    public int playbackState = 1;
    public boolean playWhenReady;
    public long bufferedPosition;

    public final long getBufferedPosition() {
        return bufferedPosition;
    }

    public final int getPlaybackState() {
        return playbackState;
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }
}
