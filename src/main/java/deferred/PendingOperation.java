package deferred;

// Work queued until the lifecycle delegate exists.
public interface PendingOperation {
    void run();
}
