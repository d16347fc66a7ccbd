/*
 * Holds one shared OperationState instance, IN_PROGRESS, as an interface constant.
 */
package work;

import media.OperationState;

public interface Operation {
    OperationState IN_PROGRESS = new OperationState();
}
