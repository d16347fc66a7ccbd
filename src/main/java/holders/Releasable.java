/*
 * Something that frees its resources when release is called.
 */
package holders;

public interface Releasable {
    void release();
}
