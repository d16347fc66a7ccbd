// Stand-in for the model-driven event suggestions: start() only marks it started.
package suggest;

public final class EventSuggester {
    public static final EventSuggester INSTANCE = new EventSuggester();
    public static boolean enabled;
    public static boolean started;

    public final void start() {
        started = true;
    }
}
