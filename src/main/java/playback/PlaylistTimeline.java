/*
 * Holds a single static base index that is shared process-wide, not kept per timeline.
 */
package playback;

public final class PlaylistTimeline {
    public static int baseIndex;
}
