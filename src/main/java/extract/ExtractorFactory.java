/*
 * Builds the extractors to try for a URI and its response headers.
 */
package extract;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractorsFor(Uri uri, Map responseHeaders);
}
