package source;

import media.Format;

// The track group of a period; TrackGroupBase holds the id and formats.
public final class TrackGroup extends TrackGroupBase {
    public TrackGroup(String id, Format... formats) {
        super(id, formats);
    }
}
