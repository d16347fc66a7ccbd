/*
 * Thin wrapper over an Android SQLiteDatabase. Transaction calls and execSQL pass straight
 * through, compiled statements come back wrapped in SupportSQLiteStatement, and queries take a
 * SimpleSQLiteQuery whose values are bound by a cursor factory.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public final class SupportSQLiteDatabase {
    public final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public final boolean inTransaction() {
        return db.inTransaction();
    }

    public final void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    public final void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /**
     * endTransaction commits only if setTransactionSuccessful was called after the matching begin;
     * otherwise the work is rolled back.
     */
    public final void endTransaction() {
        db.endTransaction();
    }

    public final void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public final SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(db.compileStatement(sql));
    }

    // The query's values are bound to the compiled program, so nulls and numbers keep their types.
    public final Cursor query(SimpleSQLiteQuery query, CancellationSignal signal) {
        // The factory runs once the program is compiled and binds the query's args before the
        // SQLiteCursor is built. That is why the selection args are passed as null. The signal
        // lets a caller cancel the running query.
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
