/*
 * IOException that carries the cause of a failed load.
 */
package media;

import java.io.IOException;

public final class LoadError extends IOException {
    public LoadError(Throwable cause) {
        super(cause);
    }
}
