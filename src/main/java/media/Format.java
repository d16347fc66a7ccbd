/*
 * Immutable set of media format fields, each assigned from a MediaFormatBuilder when the object is
 * built.
 */
package media;

import java.util.List;

import common.MediaFormatBuilder;

// The format holder; common.MediaFormat and legacy.LegacyFormat extend it.
public class Format {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String language;
    public final int selectionFlags;
    public final int accessibilityChannel;
    /**
     * The builder's list itself is kept, so later changes made through the builder's reference
     * show here.
     */
    public final List initializationData;

    /**
     * b must be non-null, since every field is read from it.
     */
    public Format(MediaFormatBuilder b) {
        this.id = b.id;
        this.containerMimeType = b.containerMimeType;
        this.sampleMimeType = b.sampleMimeType;
        this.language = b.language;
        this.selectionFlags = b.selectionFlags;
        this.accessibilityChannel = b.accessibilityChannel;
        this.initializationData = b.initializationData;
    }
}
