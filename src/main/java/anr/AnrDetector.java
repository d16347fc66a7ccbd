/*
 * Watches the main thread by round trips: each run of checkTask that finds no ping pending records
 * the time and posts a kind 1 runnable to the main looper. When that runnable runs, it clears both
 * flags. A later check that finds the ping still unanswered after threshold ms saves one report
 * with the main thread's stack.
 */
package anr;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Watchdog: kind 0 pings the main thread and reports an ANR when a ping stays unanswered for
// threshold ms; kind 1 is the ping's answer.
public final class AnrDetector implements Runnable {
    public static int threshold = 5000;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = new AnrDetector(0);
    /**
     * The check thread sets these and the main thread clears them, so they are volatile for each
     * side to see the other's writes.
     */
    static volatile boolean waiting;
    static volatile boolean reported;
    static long pingedAt;
    public final int kind;

    AnrDetector(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            waiting = false;
            reported = false;
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (!waiting) {
            waiting = true;
            pingedAt = now;
            new Handler(Looper.getMainLooper()).post(new AnrDetector(1));
        } else if (!reported && now - pingedAt >= threshold) {
            reported = true;
            instrument.InstrumentReport.save(5, "Application Not Responding", Looper.getMainLooper().getThread().getStackTrace());
        }
    }
}
