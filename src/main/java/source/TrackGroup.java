package source;

import media.Format;

// The track group of a period; ExtractorParams holds the id and formats.
public final class TrackGroup extends ExtractorParams {
    public TrackGroup(String id, Format... formats) {
        super(id, formats);
    }
}
