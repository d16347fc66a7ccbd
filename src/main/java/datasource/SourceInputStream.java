/*
 * Passes every read straight to the wrapped stream without change.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
