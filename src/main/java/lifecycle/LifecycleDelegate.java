package lifecycle;

// The object a deferred lifecycle helper forwards to once it exists.
public interface LifecycleDelegate {
}
