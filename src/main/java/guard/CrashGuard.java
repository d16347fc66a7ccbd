package guard;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Remembers which parts crashed so they are not run again; with the shield on, reports the crash.
public final class CrashGuard {
    public static boolean enabled;
    public static final Set<Object> crashed = ConcurrentHashMap.newKeySet();

    public static boolean isCrashing(Object part) {
        return crashed.contains(part);
    }

    public static void handle(Object part, Throwable error) {
        crashed.add(part);
        if (enabled) {
            instrument.InstrumentReport.save(3, error.toString(), error.getStackTrace());
        }
    }
}
