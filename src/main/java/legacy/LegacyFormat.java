/*
 * A media format built from a LegacyFormatBuilder, which is handed straight to the base.
 */
package legacy;

public final class LegacyFormat extends media.Format {
    public LegacyFormat(LegacyFormatBuilder b) {
        super(b);
    }
}
