/*
 * Mutable fields gathered before making a MediaFormat. accessibilityChannel starts at -1, and
 * every other field keeps the Java default.
 */
package common;

import java.util.List;

public class MediaFormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel = -1;
    public List initializationData;
}
