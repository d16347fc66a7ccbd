/*
 * Extractor whose constructor keeps the flags value in a public field.
 */
package mp4;

import java.util.List;

import extractor.TrackOutput;
import subtitles.SubtitleParserFactory;

public final class FragmentedMp4Extractor implements extractor.Extractor {
    /**
     * Set once by the constructor and never changed.
     */
    public final int flags;

    public FragmentedMp4Extractor(SubtitleParserFactory parserFactory, int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, TrackOutput eventMessageOutput) {
        this.flags = flags;
    }
}
