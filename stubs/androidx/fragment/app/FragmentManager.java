// Stand-in for AndroidX's FragmentManager: queues actions and runs them on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.tasks.TaskRunnable;

public class FragmentManager {
    public final ArrayList<Runnable> mPendingActions = new ArrayList<>();

    public final void enqueueAction(Runnable action) {
        synchronized (mPendingActions) {
            mPendingActions.add(action);
            if (mPendingActions.size() == 1) {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 6));
            }
        }
    }

    // Runs batches until the queue stays empty; actions may enqueue more.
    public final boolean execPendingActions(boolean allowStateLoss) {
        boolean ran = false;
        while (true) {
            Runnable[] actions;
            synchronized (mPendingActions) {
                if (mPendingActions.isEmpty()) {
                    return ran;
                }
                actions = mPendingActions.toArray(new Runnable[0]);
                mPendingActions.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
            ran = true;
        }
    }
}
