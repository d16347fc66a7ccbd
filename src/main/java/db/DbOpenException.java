/*
 * Unchecked error for a database that failed to open, keeping its cause.
 */
package db;

public final class DbOpenException extends RuntimeException {
    public DbOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
