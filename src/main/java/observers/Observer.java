/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package observers;

public interface Observer {
}
