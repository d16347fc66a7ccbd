/*
 * Wraps whatever uncaught-exception handler was in place before: each uncaught error is first
 * saved as a kind-3 report through InstrumentReport, with its text and stack frames, and is then
 * forwarded to the wrapped handler if there was one.
 */
package crash;

// Default uncaught exception handler: keeps a crash report, then passes the crash on.
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static final String TAG = "CrashHandler";
    public static CrashHandler installed;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        instrument.InstrumentReport.save(3, error.toString(), error.getStackTrace());
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
