/*
 * Executes the DAO's countUnscheduledQuery with a period, monitor, proof sensor and page id, and
 * returns the row count reported by executeUpdateDelete. The statement is acquired, bound and run
 * in a transaction that is marked successful only after the update returns. It is then released
 * whether or not anything threw.
 */
package formreport;

import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountUnscheduledTask implements Callable {
    public final FormReportDaoImpl dao;
    public final long periodId;
    public final long monitorId;
    public final long proofSensorId;
    public final long pageId;

    public CountUnscheduledTask(
            FormReportDaoImpl dao,
            long periodId,
            long monitorId,
            long proofSensorId,
            long pageId
    ) {
        this.dao = dao;
        this.periodId = periodId;
        this.monitorId = monitorId;
        this.proofSensorId = proofSensorId;
        this.pageId = pageId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = dao.countUnscheduledQuery;
        AppDatabase_Impl db = dao.database;
        SupportSQLiteStatement sqliteStatementAcquire = statement.acquire();
        // The period id goes in the first slot here, unlike CountByPeriodTask where the monitor id
        // leads; the order must match CountUnscheduledQuery's placeholders.
        sqliteStatementAcquire.bindLong(1, this.periodId);
        sqliteStatementAcquire.bindLong(2, this.monitorId);
        sqliteStatementAcquire.bindLong(3, this.proofSensorId);
        sqliteStatementAcquire.bindLong(4, this.pageId);
        Integer numValueOf;
        try {
            db.beginTransaction();
            try {
                numValueOf = Integer.valueOf(sqliteStatementAcquire.executeUpdateDelete());
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the work
                // back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(sqliteStatementAcquire);
        }
        return numValueOf;
    }
}
