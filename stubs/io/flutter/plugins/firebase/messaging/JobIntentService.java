// Stand-in for the Firebase messaging plugin's JobIntentService.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import app.tasks.TaskRunnable;
import engine.DispatchHelper;
import java.util.ArrayList;
import jobs.CompatJobEngine;
import jobs.GenericWorkItem;

public abstract class JobIntentService extends Service {
    public CompatJobEngine mJobImpl;
    public final ArrayList mCompatQueue = new ArrayList();
    public DispatchHelper mCurProcessor;

    public abstract void onHandleWork(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Each started intent is queued as a work item whose completion stops the service for that start.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (mCompatQueue) {
            mCompatQueue.add(new GenericWorkItem() {
                public Intent getIntent() {
                    return intent;
                }

                public void complete() {
                    stopSelf(startId);
                }
            });
            ensureProcessorRunning();
        }
        return START_REDELIVER_INTENT;
    }

    // The queues are drained off the main thread by TaskRunnable kind 9.
    public final void ensureProcessorRunning() {
        if (mCurProcessor == null) {
            mCurProcessor = new DispatchHelper(this, new Handler(Looper.getMainLooper()));
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new TaskRunnable(mCurProcessor, 9));
        }
    }

    // Work queued while the last drain was finishing starts a new one; otherwise the service stops.
    public final void processorFinished() {
        synchronized (mCompatQueue) {
            mCurProcessor = null;
            if (mCompatQueue.size() > 0) {
                ensureProcessorRunning();
            } else {
                stopSelf();
            }
        }
    }
}
