package subtitles;

import media.Format;
import parsers.ParserFactory;

public final class SubtitleExtractor implements extractor.Extractor {
    public final ParserFactory parser;
    public final Format format;

    public SubtitleExtractor(ParserFactory parser, Format format) {
        this.parser = parser;
        this.format = format;
    }
}
