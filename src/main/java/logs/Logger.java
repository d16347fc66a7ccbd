/*
 * Writes a single debug line under the shared tag when init runs.
 */
package logs;

import android.util.Log;

public final class Logger {
    public static void init() {
        Log.d(LogConstants.TAG, "crash reporting starts");
    }
}
