/*
 * Single method that may throw an IOException when the implementation has an error to report.
 */
package upstream;

import java.io.IOException;

public interface LoaderErrorThrower {
    void maybeThrowError() throws IOException;
}
