/*
 * Subclass of checks.Checks with no members of its own.
 */
package stdlib;

public class Intrinsics extends checks.Checks {
}
