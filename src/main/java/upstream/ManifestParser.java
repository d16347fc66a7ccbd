/*
 * A StreamParser subtype that adds no methods of its own.
 */
package upstream;

import parsing.StreamParser;

public interface ManifestParser extends StreamParser {
}
