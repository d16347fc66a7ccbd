package handlers;

import lifecycle.LifecycleDelegate;

// Told when a deferred lifecycle helper's delegate exists.
public interface CallbackHandler {
    void onDelegateCreated(LifecycleDelegate delegate);
}
