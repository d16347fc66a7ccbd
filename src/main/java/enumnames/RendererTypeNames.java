package enumnames;

// Names of the maps SDK's renderer constants by unboxed value (ordinal + 1).
public final class RendererTypeNames {
    public static String nameOf(int value) {
        switch (value) {
            case 1:
                return "LEGACY";
            case 2:
                return "LATEST";
            default:
                return "null";
        }
    }
}
