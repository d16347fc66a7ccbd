/*
 * Each insert call writes one prerequisite link into the dependency table inside a non-exclusive
 * transaction; the dao and kind arguments are not kept.
 */
package app.course.model;

import database.AppDatabase;
import sqlite.SupportSQLiteDatabase;

// Inserts prerequisites as dependency rows (work_spec_id = course, prerequisite_id) in a transaction.
public final class DependencyAdapter {
    public final AppDatabase database;

    public DependencyAdapter(MultiDispatcher dao, AppDatabase database, int kind) {
        this.database = database;
    }

    public final void insert(Prerequisite prerequisite) {
        SupportSQLiteDatabase db = database.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            // INSERT OR IGNORE makes inserting an existing pair a silent no-op.
            db.execSQL("INSERT OR IGNORE INTO dependency (work_spec_id, prerequisite_id) VALUES (?, ?)", new Object[] {prerequisite.courseId, prerequisite.prerequisiteId});
            db.setTransactionSuccessful();
        } finally {
            // Runs even when execSQL throws; without setTransactionSuccessful the transaction is
            // rolled back.
            database.endTransaction();
        }
    }
}
