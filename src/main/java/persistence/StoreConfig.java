/*
 * Class with no members.
 */
package persistence;

public final class StoreConfig {
}
