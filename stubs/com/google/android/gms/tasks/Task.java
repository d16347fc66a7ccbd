// Stand-in for Google Play services' task API: a task that completes once.
package com.google.android.gms.tasks;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    public final Exception getException() {
        return exception;
    }

    /**
     * Unlike Play services, an unfinished task returns null here instead of throwing
     * IllegalStateException.
     */
    public final T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public final synchronized boolean finish(T value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        return true;
    }
}
