/*
 * Adds nothing to checks.Checks; all helpers are inherited.
 */
package checks;

public class Preconditions extends checks.Checks {
}
