/*
 * A function that takes one value and answers a transformed result.
 */
package mapping;

public interface Transform {
    Object apply(Object value);
}
