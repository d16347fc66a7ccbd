/*
 * A mapping.Transform subtype that declares no methods of its own.
 */
package store;

public interface ErrorMapper extends mapping.Transform {
}
