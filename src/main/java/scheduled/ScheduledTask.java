/*
 * A unit of work that is run through its single runTask method.
 */
package scheduled;

public interface ScheduledTask {
    void runTask();
}
