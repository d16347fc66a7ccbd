package lifecycle;

import android.os.Bundle;

import java.util.LinkedList;

// Holds operations and saved state until its delegate is created.
public final class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;
    public Bundle savedState;
    public final LinkedList pendingOperations = new LinkedList();
}
