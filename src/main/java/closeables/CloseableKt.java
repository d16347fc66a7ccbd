package closeables;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CloseableKt {
    // Closes c; a close error joins cause when there is one, else it is thrown.
    public static void closeFinally(Closeable c, Throwable cause) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new UncheckedIOException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
