/*
 * Action applied to one listener object through invoke.
 */
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
