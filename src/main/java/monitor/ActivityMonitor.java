/*
 * One shared instance and a static atomic enabled flag that starts false.
 */
package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityMonitor {
    public static final ActivityMonitor INSTANCE = new ActivityMonitor();
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
