package startup;

import android.content.Context;
import android.content.SharedPreferences;

// Records when the SDK first started in this install.
public final class InitTracker {
    public static void track() {
        SharedPreferences prefs = sdk.Sdk.context.getSharedPreferences("sdk_init", Context.MODE_PRIVATE);
        if (!prefs.contains("first_init")) {
            prefs.edit().putLong("first_init", System.currentTimeMillis()).apply();
        }
    }
}
