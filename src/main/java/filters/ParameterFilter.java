/*
 * Keeps the set of parameter names to filter, rebuilt from the app settings each time load runs.
 */
package filters;

import java.util.HashSet;

import core.AppSettings;

public final class ParameterFilter {
    public static final ParameterFilter INSTANCE = new ParameterFilter();
    public static final HashSet<String> parameters = new HashSet<>();
    public static boolean enabled;

    public final void load() {
        AppSettings settings = core.AppSettingsStore.query(sdk.Sdk.getApplicationId(), false);
        // Cleared before refilling, so names removed from the settings disappear and absent
        // settings leave the set empty.
        parameters.clear();
        if (settings != null && settings.filteredParameters != null) {
            parameters.addAll(core.CrashUtility.toStringSet(settings.filteredParameters));
        }
    }
}
