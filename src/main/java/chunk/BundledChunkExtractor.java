package chunk;

import extractor.Extractor;
import media.Format;

public final class BundledChunkExtractor {
    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format primaryTrackFormat;

    public BundledChunkExtractor(Extractor extractor, int primaryTrackType, Format primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
    }
}
