/*
 * Extractor type produced by an ExtractorSource for a media URI.
 */
package extractor;

public interface MediaExtractor extends Extractor {
}
