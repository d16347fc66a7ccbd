/*
 * Posts runnables to one Android Handler; post returns false when that handler's looper is
 * exiting.
 */
package handlers;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
