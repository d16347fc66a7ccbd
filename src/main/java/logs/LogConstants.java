/*
 * Holds the Android log tag shared by the crash reporting log lines.
 */
package logs;

public final class LogConstants {
    public static final String TAG = "CrashShield";
}
