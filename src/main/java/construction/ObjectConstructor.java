/*
 * Supplies an object each time construct is called.
 */
package construction;

public interface ObjectConstructor {
    Object construct();
}
