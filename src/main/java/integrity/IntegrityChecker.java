// Stand-in for the model-driven integrity check: start() only marks it started.
package integrity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IntegrityChecker {
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();
    public static final AtomicBoolean enabled = new AtomicBoolean();
    public static boolean started;

    public static void start() {
        started = true;
    }
}
