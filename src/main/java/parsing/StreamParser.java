/*
 * Parses a stream read from a URI into an object.
 */
package parsing;

import android.net.Uri;
import datasource.SourceInputStream;
import java.io.IOException;

public interface StreamParser {
    Object parse(Uri uri, SourceInputStream stream) throws IOException;
}
