/*
 * Reads settings JSON into fields. The four arrays are kept only when present and non-empty, and
 * redacted_parameters is read as an object, which is null when the key is missing or not an
 * object.
 */
package core;

import org.json.JSONArray;
import org.json.JSONObject;

// Settings fetched for one app; empty lists count as absent.
public final class AppSettings {
    public final JSONArray eventRules;
    public final JSONArray blockedEvents;
    public final JSONArray filteredParameters;
    public final JSONArray redactedEvents;
    public final JSONObject redactedParameters;

    public AppSettings(JSONObject json) {
        eventRules = list(json, "event_rules");
        blockedEvents = list(json, "blocked_events");
        filteredParameters = list(json, "filtered_parameters");
        redactedEvents = list(json, "redacted_events");
        redactedParameters = json.optJSONObject("redacted_parameters");
    }

    static JSONArray list(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        // For example, "blocked_events": [] gives null, the same as a missing key.
        return array == null || array.length() == 0 ? null : array;
    }
}
