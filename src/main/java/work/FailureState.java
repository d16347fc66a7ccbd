/*
 * An OperationState that carries a Throwable given at construction.
 */
package work;

import media.OperationState;

public final class FailureState extends OperationState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
