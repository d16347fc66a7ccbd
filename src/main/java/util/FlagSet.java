/*
 * Class with no members, passed as the flags argument of IterationListener.
 */
package util;

public final class FlagSet {
}
