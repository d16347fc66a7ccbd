// Stand-in for WorkManager's Worker: runs doWork on an executor and completes its future.
package androidx.work;

import java.util.concurrent.Executor;

import app.tasks.TaskRunnable;
import futures.ResultFuture;
import work.WorkResult;

public abstract class Worker {
    public ResultFuture mFuture;

    public abstract WorkResult doWork();

    public final ResultFuture startWork(Executor executor) {
        mFuture = new ResultFuture();
        executor.execute(new TaskRunnable(this, 11));
        return mFuture;
    }
}
