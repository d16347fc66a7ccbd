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

    // Actions these enqueue are posted anew.
    public final void execPendingActions(boolean allowStateLoss) {
        Runnable[] actions;
        synchronized (mPendingActions) {
            actions = mPendingActions.toArray(new Runnable[0]);
            mPendingActions.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
