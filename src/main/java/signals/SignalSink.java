/*
 * A SignalHandler subtype that adds no methods of its own.
 */
package signals;

public interface SignalSink extends SignalHandler {
}
