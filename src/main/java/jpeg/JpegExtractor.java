package jpeg;

public final class JpegExtractor implements extractor.Extractor {
    public final int flags;

    public JpegExtractor(int flags) {
        this.flags = flags;
    }
}
