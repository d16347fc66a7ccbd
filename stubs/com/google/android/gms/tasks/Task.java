// Stand-in for Google Play services' task API: a task that completes once and then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    public final Exception getException() {
        return exception;
    }

    public final T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    // Listeners run on the completing thread, or at once when the task is already complete.
    public final boolean finish(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }

    public final void whenDone(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    // The continuation returns a task; the returned task completes as that one does.
    public final Task continueWithTask(Continuation continuation) {
        Task next = new Task();
        whenDone(() -> {
            try {
                Task inner = (Task) continuation.then(this);
                inner.whenDone(() -> next.finish(inner.result, inner.exception));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
