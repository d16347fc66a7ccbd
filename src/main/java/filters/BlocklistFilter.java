/*
 * Shared static state: a set of blocked names and an on/off flag.
 */
package filters;

import java.util.HashSet;

public final class BlocklistFilter {
    public static final BlocklistFilter INSTANCE = new BlocklistFilter();
    public static HashSet<String> names;
    public static boolean enabled;
}
