package extractor;

public interface Extractor {
    // A wrapping extractor answers the extractor it wraps.
    default Extractor getUnderlyingImplementation() {
        return this;
    }
}
