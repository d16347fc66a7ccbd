/*
 * Extractor created from an integer flags value.
 */
package jpeg;

public final class JpegExtractor implements extractor.Extractor {
    public JpegExtractor(int flags) {
    }
}
