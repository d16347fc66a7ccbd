/*
 * A unit of work run later by whoever holds it.
 */
package deferred;

public interface DeferredTask {
    void execute();
}
