/*
 * Integer.MIN_VALUE marks that no id exists yet, so generateNewId must run first. With prefix "1",
 * first 2 and step 10, the ids go 2, then 12, and the format id becomes "1/12".
 */
package tracks;

// Track ids first, first + step, ...; the format id is "prefix/trackId".
public final class TrackIdGenerator {
    public final String prefix;
    public final int first;
    public final int step;
    public int trackId = Integer.MIN_VALUE;

    public TrackIdGenerator(String prefix, int first, int step) {
        this.prefix = prefix;
        this.first = first;
        this.step = step;
    }

    public final void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? first : trackId + step;
    }

    public final int getTrackId() {
        return trackId;
    }

    public final String getFormatId() {
        return prefix + "/" + trackId;
    }
}
