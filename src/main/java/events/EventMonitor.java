/*
 * Holds the latest app settings in one static slot shared across callers.
 */
package events;

public final class EventMonitor {
    public static core.AppSettings settings;
}
