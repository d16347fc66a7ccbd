/*
 * Configurable source of media extractors; setters return an ExtractorSource so calls can be
 * chained.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorSource {
    ExtractorSource setParserFactory(subtitle.ParserFactory parserFactory);

    ExtractorSource setOptionEnabled(boolean enabled);

    MediaExtractor[] createMediaExtractorsFor(Uri uri, Map responseHeaders);
}
