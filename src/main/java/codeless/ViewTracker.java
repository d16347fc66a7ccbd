// Stand-in for codeless view tracking: start() only marks it started.
package codeless;

public final class ViewTracker {
    public static final ViewTracker INSTANCE = new ViewTracker();
    public static boolean enabled;
    public static boolean started;

    public final void start() {
        started = true;
    }
}
