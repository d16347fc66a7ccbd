/*
 * create picks the format's MIME type and returns a new ParserFactory whose kind is that type's
 * list index plus one.
 */
package parsers;

import java.util.Arrays;
import java.util.List;

import media.Format;

// Kind 0 is the factory; kind n > 0 is the parser it made for MIME_TYPES[n - 1].
public final class ParserFactory implements subtitle.ParserFactory {
    public static final List<String> MIME_TYPES = Arrays.asList("text/vtt", "text/x-ssa",
            "application/ttml+xml", "application/x-subrip", "application/x-quicktime-tx3g",
            "application/x-mp4-vtt", "application/pgs", "application/vobsub", "application/dvbsubs");

    public final int kind;

    public ParserFactory(int kind) {
        this.kind = kind;
    }

    public final ParserFactory create(Format format) {
        // The sample MIME type is preferred, with the container type as the fallback.
        String mime = format.sampleMimeType != null ? format.sampleMimeType : format.containerMimeType;
        // "application/x-subrip" sits at index 3, so create returns kind 4.
        int index = MIME_TYPES.indexOf(mime);
        if (index < 0) {
            // A null or unlisted MIME type lands here.
            throw new IllegalArgumentException("Unsupported MIME type: " + mime);
        }
        return new ParserFactory(index + 1);
    }
}
