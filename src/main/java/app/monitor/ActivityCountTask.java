/*
 * Deletes rows by id through a shared Room statement of a monitor DAO and returns how many rows
 * went, as an Integer. The call binds the id, runs the statement inside a transaction of the same
 * database, and hands the statement back to its pool however the run ends.
 */
package app.monitor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ActivityCountTask implements Callable<Object> {
    public final MonitorDaoImpl owner;
    public final long id;

    public ActivityCountTask(MonitorDaoImpl monitorDaoImpl, long id) {
        this.owner = monitorDaoImpl;
        this.id = id;
    }

    @Override
    public final Object call() {

        MonitorDaoImpl monitorDaoImpl = this.owner;
        SharedSQLiteStatement statementPool = monitorDaoImpl.deleteMonitorStatement;
        RoomDatabase roomDatabase = monitorDaoImpl.database;
        SupportSQLiteStatement statement = statementPool.acquire();
        statement.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer result = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return result;
            }
            finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Released only after the transaction has ended, so the statement goes back to the
            // pool even when the delete or the commit throws.
            statementPool.release(statement);
        }
    }
}
