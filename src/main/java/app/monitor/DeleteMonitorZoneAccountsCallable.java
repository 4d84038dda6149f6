package app.monitor;

import C4.f_2;
import androidx.room.RoomDatabase;
import v4.t_2;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's monitor_to_zone_account delete with id bound as monitorId. p() runs only if E()
 * returns, while j() and the pool return always run.
 */
public final class DeleteMonitorZoneAccountsCallable implements Callable {
    public final MonitorDaoImpl dao;
    public final long id;

    public DeleteMonitorZoneAccountsCallable(MonitorDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        MonitorDaoImpl dao = this.dao;
        t_2 statementPool = dao.deleteMonitorZoneAccountStatement;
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
