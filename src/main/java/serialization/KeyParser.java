/*
 * A ParsingFunction subtype that adds no methods of its own.
 */
package serialization;

public interface KeyParser extends ParsingFunction {
}
