// Stand-in for Google Play services' task API: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public final Task<T> getTask() {
        return task;
    }

    public final void setResult(T result) {
        if (!task.finish(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * Null is accepted here and leaves the task successful, whereas Play services rejects a null
     * exception.
     */
    public final void setException(Exception exception) {
        if (!task.finish(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetException(Exception exception) {
        return task.finish(null, exception);
    }
}
