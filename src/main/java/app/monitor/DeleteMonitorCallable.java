package app.monitor;

import C4.f_2;
import androidx.room.RoomDatabase;
import v4.t_2;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's monitor delete (MonitorDeleteStatement type 0) with id bound as the monitor id. p() runs only if E()
 * returns, while j() and the pool return always run.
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
        t_2 statementPool = dao.deleteMonitorStatement;
        RoomDatabase database = dao.database;
        f_2 statement = statementPool.a();
        statement.j1(1, this.id);
        Integer result;
        try {
            database.beginTransaction();
            try {
                result = statement.E();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statementPool.c(statement);
        }
        return result;
    }
}
