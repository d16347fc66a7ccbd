package subtitles;

import extractor.Extractor;

// Wraps an extractor so its subtitle tracks are parsed with the factory.
public final class SubtitleTranscodingExtractor implements Extractor {
    public final Extractor delegate;
    public final SubtitleParserFactory parserFactory;

    public SubtitleTranscodingExtractor(Extractor delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return delegate.getUnderlyingImplementation();
    }
}
