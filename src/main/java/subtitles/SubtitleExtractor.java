/*
 * An extractor.Extractor that keeps the parser factory passed to its constructor.
 */
package subtitles;

import media.Format;
import parsers.ParserFactory;

public final class SubtitleExtractor implements extractor.Extractor {
    public final ParserFactory parser;

    public SubtitleExtractor(ParserFactory parser, Format format) {
        this.parser = parser;
    }
}
