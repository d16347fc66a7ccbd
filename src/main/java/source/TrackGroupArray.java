/*
 * Wraps an array of track groups whose length is fixed at construction. get reads by index and
 * throws outside 0 to length - 1.
 */
package source;

public final class TrackGroupArray {
    public final int length;
    public final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public final TrackGroup get(int index) {
        return trackGroups[index];
    }
}
