/*
 * Holds one shared persistence.StoreConfig, created when the class loads.
 */
package store;

public final class EventStore {
    public static final persistence.StoreConfig CONFIG = new persistence.StoreConfig();
}
