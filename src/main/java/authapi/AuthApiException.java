/*
 * A checked exception that also keeps its message in errorMessage.
 */
package authapi;

public final class AuthApiException extends Exception {
    public final String errorMessage;

    public AuthApiException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
