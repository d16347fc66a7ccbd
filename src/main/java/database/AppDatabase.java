/*
 * Opens a SQLite file through an Android open helper, creates both tables the first time the file
 * is created, and hands out SupportSQLiteDatabase wrappers for queries and transactions. The
 * tracker is bound to the raw database whenever the helper opens it. Every operation calls
 * getWritableDatabase afresh, so each builds a new wrapper over the helper's open connection.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import room.InvalidationTracker;
import sqlite.SimpleSQLiteQuery;
import sqlite.SupportSQLiteDatabase;

// The work database (tables workspec and dependency); a null name keeps it in memory. Its tracker
// learns of writes when a transaction ends.
public class AppDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final InvalidationTracker invalidationTracker = new InvalidationTracker(this, "workspec", "dependency");
    /**
     * A single worker thread, so queued queries run one at a time in submission order.
     */
    public Executor queryExecutor = Executors.newSingleThreadExecutor();
    final SQLiteOpenHelper helper;

    public AppDatabase(Context context, String name) {
        // Version 1 with no cursor factory; onUpgrade does nothing, so raising the version leaves
        // existing tables as they are.
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // Runs on every open, including a reopen after close, so the tracker is bound to
                // the current connection.
                invalidationTracker.internalInit(new SupportSQLiteDatabase(db));
            }
        };
    }

    // The database is its own open helper.
    public final AppDatabase getOpenHelper() {
        return this;
    }

    public final SupportSQLiteDatabase getWritableDatabase() {
        return new SupportSQLiteDatabase(helper.getWritableDatabase());
    }

    public final Cursor query(SimpleSQLiteQuery query, CancellationSignal signal) {
        return getWritableDatabase().query(query, signal);
    }

    // Nothing here runs suspending transactions, so there is nothing to assert.
    public final void assertNotSuspendingTransaction() {
    }

    public final void endTransaction() {
        SupportSQLiteDatabase db = getWritableDatabase();
        db.endTransaction();
        // After an inner end of a nested transaction the outer one is still open; refreshing then
        // would report writes that are not yet committed.
        if (!db.inTransaction()) {
            invalidationTracker.refreshVersionsAsync();
        }
    }
}
