/*
 * Interface in the tasks package that declares no methods.
 */
package tasks;

public interface TaskStep {
}
