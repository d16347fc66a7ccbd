package png;

public final class PngExtractor implements extractor.Extractor {
    public final int flags;

    public PngExtractor(int flags) {
        this.flags = flags;
    }
}
