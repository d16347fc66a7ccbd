package mp4;

import java.util.List;

import extractor.TrackOutput;
import subtitles.SubtitleParserFactory;

public final class FragmentedMp4Extractor implements extractor.Extractor {
    public final SubtitleParserFactory parserFactory;
    public final int flags;
    public final List closedCaptionFormats;
    public final TrackOutput eventMessageOutput;

    // The timestamp adjuster and side-loaded track are not used here.
    public FragmentedMp4Extractor(SubtitleParserFactory parserFactory, int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, TrackOutput eventMessageOutput) {
        this.parserFactory = parserFactory;
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
        this.eventMessageOutput = eventMessageOutput;
    }
}
