/*
 * Callback that takes one object at a time through accept.
 */
package util;

public interface ItemConsumer {
    void accept(Object item);
}
