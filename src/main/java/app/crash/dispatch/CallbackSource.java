/*
 * An empty interface with no members that serves only as a type.
 */
package app.crash.dispatch;

public interface CallbackSource {
}
