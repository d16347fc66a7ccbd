/*
 * Shared static state: a JSON array of rules and an on/off flag.
 */
package filters;

import org.json.JSONArray;

public final class RuleFilter {
    public static final RuleFilter INSTANCE = new RuleFilter();
    public static JSONArray rules;
    public static boolean enabled;
}
