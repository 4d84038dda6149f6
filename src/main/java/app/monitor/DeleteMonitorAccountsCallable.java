/*
 * Deletes every monitor_to_account row whose monitorId equals the given id and hands back the
 * number of rows removed, boxed as an Integer. MonitorDaoImpl.countById builds one per call and
 * passes it to CoroutinesRoom.execute.
 */
package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's monitor_to_account delete with id bound as monitorId. setTransactionSuccessful() runs only if executeUpdateDelete()
 * returns, while endTransaction() and the pool return always run.
 */
public final class DeleteMonitorAccountsCallable implements Callable {
    public final MonitorDaoImpl dao;
    public final long id;

    public DeleteMonitorAccountsCallable(MonitorDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        MonitorDaoImpl dao = this.dao;
        SharedSQLiteStatement statementPool = dao.deleteMonitorAccountStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = statementPool.acquire();
        // Slot 1 is the monitorId placeholder of the type-0 query, and it is bound before the
        // transaction opens.
        statement.bindLong(1, this.id);
        Integer result;
        try {
            database.beginTransaction();
            try {
                result = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statementPool.release(statement);
        }
        // Boxed row count from executeUpdateDelete(), e.g. 3 when the monitor was linked to three
        // accounts.
        return result;
    }
}
