/*
 * A marker interface that only extends media.BundleCreator and adds no members.
 */
package app.crash.dispatch;

public interface BundleRestorer extends media.BundleCreator {
}
