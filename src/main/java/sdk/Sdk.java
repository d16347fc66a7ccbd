/*
 * Holds SDK settings in static fields that other code sets and reads, with a cached thread pool as
 * the default executor.
 */
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The SDK's settings: app context and id, executor, feature flags and the graph server's URL.
public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();
    /**
     * Null until set. ReportStore needs it for the cache folder, and SdkFeatureChecker treats null
     * as disabled.
     */
    public static Context context;
    public static String applicationId;
    public static String graphUrl;
    public static Executor executor = Executors.newCachedThreadPool();
    public static boolean instrumentEnabled;
    public static boolean monitoringEnabled;
    public static boolean trackingEnabled;

    public static String getApplicationId() {
        return applicationId;
    }

    public static Executor getExecutor() {
        return executor;
    }

    /**
     * Returns false whatever behavior is asked for.
     */
    public static boolean isLoggingEnabled(LogBehavior behavior) {
        return false;
    }
}
