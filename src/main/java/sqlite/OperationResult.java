/*
 * Receives an operation's outcome: an error code, message and details, or a success value.
 */
package sqlite;

public interface OperationResult {
    void error(String code, String message, Object details);

    void success(Object result);
}
