/*
 * Writes verbose Android log messages under the tag fixed at construction.
 */
package logging;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        Log.v(tag, message);
    }
}
