/*
 * Builds one cached thread pool at class load and hands it out through getInstance. The pool adds
 * threads as needed and reuses idle ones.
 */
package runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The one shared background executor.
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorHolder getInstance() {
        return instance;
    }
}
