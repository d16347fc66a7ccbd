/*
 * Exposes a single shared PlaybackClock instance that has no state of its own.
 */
package playback;

public final class PlaybackClock {
    public static final PlaybackClock INSTANCE = new PlaybackClock();
}
