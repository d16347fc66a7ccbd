/*
 * Extractor that reports itself as its own underlying implementation by default.
 */
package extractor;

public interface Extractor {
    default Extractor getUnderlyingImplementation() {
        return this;
    }
}
