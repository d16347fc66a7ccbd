/*
 * Holds a single shared lock object to synchronize on.
 */
package connection;

public final class ServiceConnector {
    public static final Object LOCK = new Object();
}
