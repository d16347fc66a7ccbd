/*
 * Receives the outcome of an asynchronous call, either success with a value or an error.
 */
package maps;

public interface Result {
    void success(Object value);

    void error(Throwable error);
}
