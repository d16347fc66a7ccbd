/*
 * Holds one shared immutable empty set, taken from Collections.emptySet.
 */
package stdlib;

import java.util.Collections;
import java.util.Set;

public final class EmptySet {
    public static final Set<Object> INSTANCE = Collections.emptySet();
}
