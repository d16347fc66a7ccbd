package extract;

public final class DefaultExtractors {
    // File types in the order their extractors are tried.
    public static final int[] ORDER = {0, 1, 2, 3, 4, 5, 6, 7, 8};
}
