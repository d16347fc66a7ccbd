/*
 * Records which tracked tables have been written, so observers can learn of it. internalInit, run
 * once on a connection, builds a temporary log with one row per table, plus update, delete and
 * insert triggers that flag those rows. addObserver maps table names to row ids.
 * refreshVersionsAsync queues the reading of the flags on the database's query executor.
 */
package room;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import app.tasks.TaskRunnable;
import database.AppDatabase;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteStatement;

// Triggers flag a table's row (id = its index in tableNames) in room_table_modification_log on
// every write; a refresh (type 10 TaskRunnable) reads the flags and tells the observers.
public final class InvalidationTracker {
    public final AppDatabase database;
    public final String[] tableNames;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    /**
     * Guarded by synchronizing on the list itself. Adding one observer twice gives two entries.
     */
    public final ArrayList<Map.Entry<Consumer<Set<String>>, ObserverWrapper>> observerMap = new ArrayList<>();
    public SupportSQLiteStatement cleanupStatement;
    volatile boolean initialized;

    public InvalidationTracker(AppDatabase database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    public final synchronized void internalInit(SupportSQLiteDatabase db) {
        if (initialized) {
            return;
        }
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", new Object[0]);
        // Example: for tableNames {"user", "post"}, post gets log row 1 and a trigger
        // room_table_modification_trigger_post_INSERT that sets invalidated = 1 where table_id =
        // 1.
        for (int id = 0; id < tableNames.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES (?, 0)", new Object[] {id});
            // The invalidated = 0 guard leaves an already flagged row unwritten until
            // cleanupStatement clears it.
            for (String op : new String[] {"UPDATE", "DELETE", "INSERT"}) {
                // SQLite takes no parameters in a trigger, so the table id is written into it.
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_" + op + "` AFTER " + op + " ON `" + tableNames[id]
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END", new Object[0]);
            }
        }
        cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        initialized = true;
    }

    // Opening the database initializes the tracker.
    public final boolean ensureInitialization() {
        if (!initialized) {
            database.getOpenHelper().getWritableDatabase();
        }
        // Can still be false if opening the database did not run internalInit.
        return initialized;
    }

    public final void addObserver(Consumer<Set<String>> observer, String... tables) {
        int[] ids = new int[tables.length];
        for (int i = 0; i < tables.length; i++) {
            // A name that is not in tableNames gives -1, which no log row has.
            ids[i] = Arrays.asList(tableNames).indexOf(tables[i]);
        }
        synchronized (observerMap) {
            observerMap.add(new AbstractMap.SimpleImmutableEntry<>(observer, new ObserverWrapper(observer, ids, tables)));
        }
    }

    public final void refreshVersionsAsync() {
        // Only the call that flips false to true queues a task, so calls made while a refresh is
        // pending add nothing.
        if (pendingRefresh.compareAndSet(false, true)) {
            database.queryExecutor.execute(new TaskRunnable(this, 10));
        }
    }
}
