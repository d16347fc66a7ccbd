/*
 * Subclass of checks.Checks in the validation package, with no members of its own.
 */
package validation;

public class ArgChecks extends checks.Checks {
}
