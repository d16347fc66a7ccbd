package exoplayer;

// The player state the audio player polls. States: 1 idle, 2 buffering, 3 ready, 4 ended.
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
