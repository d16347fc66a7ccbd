/*
 * Enum with a single constant, SUCCESS.
 */
package work;

public enum WorkResult {
    SUCCESS
}
