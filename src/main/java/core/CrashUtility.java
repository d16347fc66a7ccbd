// isRestricted() is a stand-in for server-side data-processing restriction: never restricted.
package core;

import org.json.JSONArray;

import java.util.HashSet;

public final class CrashUtility {
    public static sdk.GraphRequestBatch lastBatch;

    /**
     * Always answers false, so callers that branch on it take the unrestricted path.
     */
    public static boolean isRestricted() {
        return false;
    }

    /**
     * Keeps only the latest batch; each call replaces the one before.
     */
    public static void registerBatch(sdk.GraphRequestBatch batch) {
        lastBatch = batch;
    }

    /**
     * Null input gives null rather than an empty set, duplicate entries collapse into one, and
     * optString turns each item into its string form.
     */
    public static HashSet<String> toStringSet(JSONArray array) {
        if (array == null) {
            return null;
        }
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    public static void runInBackground(Runnable task) {
        sdk.Sdk.getExecutor().execute(task);
    }
}
