/*
 * executeOnExecutor submits this task, and run then executes each request in list order on that
 * one executor thread.
 */
package sdk;

import java.util.concurrent.Executor;

// Runs a batch's requests one after another on an executor.
public final class GraphRequestBatchTask implements Runnable {
    public final GraphRequestBatch batch;

    public GraphRequestBatchTask(GraphRequestBatch batch) {
        this.batch = batch;
    }

    public final void executeOnExecutor(Executor executor, Void... params) {
        executor.execute(this);
    }

    @Override
    public void run() {
        // A request whose HTTP call fails returns null, and the loop goes on.
        for (GraphRequest request : batch.requests) {
            request.execute();
        }
    }
}
