/*
 * A media.Format built from a MediaFormatBuilder, with nothing added.
 */
package common;

public class MediaFormat extends media.Format {
    public MediaFormat(MediaFormatBuilder b) {
        super(b);
    }
}
