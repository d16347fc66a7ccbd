/*
 * Adds nothing to checks.Checks; all helpers are inherited.
 */
package common;

public class Checks extends checks.Checks {
}
