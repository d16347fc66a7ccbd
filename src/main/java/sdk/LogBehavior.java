/*
 * Logging categories checked through Sdk.isLoggingEnabled; APP_EVENTS is the only one.
 */
package sdk;

public enum LogBehavior {
    APP_EVENTS
}
