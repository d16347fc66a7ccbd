/*
 * Maps invalidated ids back to names through the parallel tableIds and tableNames arrays, and
 * calls the observer only when at least one id matches.
 */
package room;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

// One observer and the tables it watches; it hears the names of those among the invalidated ids.
public final class ObserverWrapper {
    final Consumer<Set<String>> observer;
    final int[] tableIds;
    final String[] tableNames;

    public ObserverWrapper(Consumer<Set<String>> observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public final void notifyByTableInvalidStatus(Set<Integer> invalidatedTableIds) {
        // Example: ids {0, 2} with names {"a", "c"} and invalidated {2, 3} give {"c"}. When
        // nothing matches, the observer is not called.
        Set<String> tables = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                tables.add(tableNames[i]);
            }
        }
        if (!tables.isEmpty()) {
            observer.accept(tables);
        }
    }
}
