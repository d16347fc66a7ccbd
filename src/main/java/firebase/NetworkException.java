/*
 * Checked exception for a failed network call, carrying only a message.
 */
package firebase;

public final class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
