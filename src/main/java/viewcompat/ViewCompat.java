/*
 * Shared raw WeakHashMap, whose entries drop out once their key is no longer reachable.
 */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();
}
