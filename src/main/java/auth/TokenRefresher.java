/*
 * Holds the refresh scheduling state: the handler that runs refreshRunnable, the backoff interval
 * and the next refresh time.
 */
package auth;

import android.os.Handler;

import logging.Logger;

public final class TokenRefresher {
    public static final Logger LOGGER = new Logger("TokenRefresher");

    // -1 until the first failure, which starts the backoff at 30 s.
    public long refreshIntervalSeconds = -1;
    /**
     * The absolute time at which the next refresh is due.
     */
    public long nextRefreshTimeMillis;
    public final Handler handler;
    public final Runnable refreshRunnable;

    public TokenRefresher(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }
}
