/*
 * An OperationState subtype with no extra fields or methods.
 */
package work;

import media.OperationState;

public final class SuccessState extends OperationState {
}
