/*
 * Callback given a listener object and a FlagSet through onIterationFinished.
 */
package util;

public interface IterationListener {
    void onIterationFinished(Object listener, FlagSet flags);
}
