/*
 * Extractor that keeps the flags value it is constructed with.
 */
package mkv;

import subtitles.SubtitleParserFactory;

public final class MatroskaExtractor implements extractor.Extractor {
    public final int flags;

    public MatroskaExtractor(int flags, SubtitleParserFactory parserFactory) {
        this.flags = flags;
    }
}
