/*
 * load reads the app settings and replaces both static tables wholesale.
 */
package filters;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import core.AppSettings;

// Events to redact and parameter values to replace, from the app settings.
public final class RedactionFilter {
    public static final RedactionFilter INSTANCE = new RedactionFilter();
    public static HashSet<String> names;
    public static HashMap<String, String> replacements;
    public static boolean enabled;

    public final void load() {
        AppSettings settings = core.AppSettingsStore.query(sdk.Sdk.getApplicationId(), false);
        // With no settings the previous names and replacements stay as they were.
        if (settings == null) {
            return;
        }
        // Becomes null when the settings carry no redacted events.
        names = core.CrashUtility.toStringSet(settings.redactedEvents);
        JSONObject values = settings.redactedParameters;
        // A fresh map on each load, so keys removed from the settings do not linger.
        replacements = new HashMap<>();
        if (values != null) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                replacements.put(key, values.optString(key));
            }
        }
    }
}
