package database;

import java.util.Arrays;

import sqlite.SimpleSQLiteQuery;

// A query whose values are bound one by one (1-based) before it runs.
public final class SqlQuery extends SimpleSQLiteQuery {
    SqlQuery(String sql, int argCount) {
        super(sql, new Object[argCount]);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, argCount);
    }

    public final void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public final void bindNull(int index) {
        args[index - 1] = null;
    }

    public final void release() {
        Arrays.fill(args, null);
    }
}
