/*
 * Runs a bound query on the database's writable connection with no cancellation signal.
 */
package dbutil;

import android.database.Cursor;

import database.AppDatabase;
import database.SqlQuery;

public final class QueryUtil {
    public static Cursor query(AppDatabase database, SqlQuery query) {
        return database.query(query, null);
    }
}
