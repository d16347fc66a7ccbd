/*
 * Receives a signal object of any type through onSignal.
 */
package signals;

public interface SignalHandler {
    void onSignal(Object signal);
}
