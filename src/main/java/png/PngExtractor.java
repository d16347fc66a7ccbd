/*
 * An Extractor implementation with no fields or methods of its own.
 */
package png;

public final class PngExtractor implements extractor.Extractor {
    public PngExtractor(int flags) {
    }
}
