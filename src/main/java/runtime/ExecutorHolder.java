package runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The one shared background executor.
public final class ExecutorHolder {
    public static ExecutorHolder instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }
}
