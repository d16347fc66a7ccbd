/*
 * Source of queued work items, handed out one at a time.
 */
package jobs;

public interface CompatJobEngine {
    GenericWorkItem dequeueWork();
}
