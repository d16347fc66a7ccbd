package engine;

import android.view.KeyEvent;
import android.view.View;

/**
 * For a JobIntentService, owner is the service and handler the Handler its work finishes on.
 * For key events, owner is the view unhandled events go back to.
 */
public final class DispatchHelper {
    public final Object owner;
    public final Object handler;

    public DispatchHelper(Object owner, Object handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public final void onUnhandledKeyEvent(KeyEvent event) {
        ((View) owner).dispatchKeyEvent(event);
    }
}
