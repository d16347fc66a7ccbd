/*
 * Marker type for media extractors returned by an extractor factory.
 */
package extract;

public interface Extractor {
}
