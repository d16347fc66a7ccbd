package sqlite;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteProgram;

// SQL with its bind values (index i + 1 takes args[i]); database.SqlQuery builds on it.
public class SimpleSQLiteQuery {
    public final String sql;
    public final Object[] args;

    public SimpleSQLiteQuery(String sql) {
        this(sql, new Object[0]);
    }

    public SimpleSQLiteQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    public final void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(program, i + 1, args[i]);
        }
    }
}
