/*
 * Makes a BundledChunkExtractor for a progressive media track from its type, format, caption
 * formats and event message output.
 */
package chunk;

import java.util.ArrayList;

import extractor.TrackOutput;
import media.Format;

public interface ChunkExtractorFactory {
    BundledChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, ArrayList closedCaptionFormats, TrackOutput eventMessageOutput);
}
