package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's monitor delete (MonitorDeleteStatement type 0) with id bound as the monitor id. setTransactionSuccessful() runs only if executeUpdateDelete()
 * returns, while endTransaction() and the pool return always run.
 */
public final class DeleteMonitorCallable implements Callable {
    public final MonitorDaoImpl dao;
    public final long id;

    public DeleteMonitorCallable(MonitorDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        MonitorDaoImpl dao = this.dao;
        SharedSQLiteStatement statementPool = dao.deleteMonitorStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = statementPool.acquire();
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
        return result;
    }
}
