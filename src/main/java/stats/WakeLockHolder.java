package stats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.tasks.TaskRunnable;

// Counts acquisitions of one partial wake lock; the last release lets go of it, and each
// acquisition's timeout (type 15 TaskRunnable) forces it free if it is still held.
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int heldCount;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        wakeLock.setReferenceCounted(false);
    }

    public final void acquire(long timeoutMs) {
        synchronized (lock) {
            if (heldCount++ == 0) {
                wakeLock.acquire();
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 15), timeoutMs);
    }

    public final void release() {
        synchronized (lock) {
            if (heldCount > 0 && --heldCount == 0) {
                wakeLock.release();
            }
        }
    }

    public final boolean isHeld() {
        synchronized (lock) {
            return wakeLock.isHeld();
        }
    }

    public final void releaseHeldCounts() {
        heldCount = 0;
    }
}
