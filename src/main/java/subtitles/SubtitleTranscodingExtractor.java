package subtitles;

import extractor.Extractor;

// Wraps an extractor so its subtitle tracks are parsed with the factory.
public final class SubtitleTranscodingExtractor implements Extractor {
    public final Extractor delegate;

    public SubtitleTranscodingExtractor(Extractor delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
    }
}
