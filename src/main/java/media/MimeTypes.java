/*
 * Classifies and normalizes MIME type strings.
 */
package media;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// MIME type helpers; common.MimeTypeUtil extends it.
public class MimeTypes {
    /**
     * Text types that isText cannot recognise by a "text/" prefix.
     */
    static final List<String> TEXT = Arrays.asList("application/cea-608", "application/cea-708",
            "application/x-subrip", "application/ttml+xml", "application/x-quicktime-tx3g",
            "application/x-mp4-vtt", "application/x-rawcc", "application/vobsub", "application/pgs",
            "application/dvbsubs");

    /**
     * Null gives false. "text/vtt" matches by prefix and "application/x-subrip" matches through
     * the list. The check is case-sensitive, so "TEXT/VTT" gives false unless normalize runs
     * first.
     */
    public static boolean isText(String mimeType) {
        return mimeType != null && (mimeType.startsWith("text/") || TEXT.contains(mimeType));
    }

    public static String normalize(String mimeType) {
        // Locale.ROOT keeps the result independent of the device language. A null input throws
        // NullPointerException.
        return mimeType.toLowerCase(Locale.ROOT);
    }
}
