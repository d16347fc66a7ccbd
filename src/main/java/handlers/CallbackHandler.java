package handlers;

// Told when a deferred lifecycle helper's delegate exists.
public interface CallbackHandler {
}
