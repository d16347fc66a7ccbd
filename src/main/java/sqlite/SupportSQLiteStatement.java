/*
 * Wraps a compiled SQLiteStatement; executeUpdateDelete runs it and returns the number of rows it
 * changed.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SupportSQLiteStatement {
    final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
