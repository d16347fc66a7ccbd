package playback;

public interface PlaybackListener {
    void accept(Object obj);
}
