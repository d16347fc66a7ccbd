/*
 * Keeps only the extractor; the track type and format arguments are not stored.
 */
package chunk;

import extractor.Extractor;
import media.Format;

public final class BundledChunkExtractor {
    public final Extractor extractor;

    public BundledChunkExtractor(Extractor extractor, int primaryTrackType, Format primaryTrackFormat) {
        this.extractor = extractor;
    }
}
