/*
 * Adds nothing to checks.Checks; all helpers are inherited.
 */
package checks;

public class ParameterChecks extends checks.Checks {
}
