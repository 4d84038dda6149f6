/*
 * Runs the shared delete-unscheduled statement for one monitor, period, proof sensor and page, and
 * returns how many rows it removed. call binds the ids and executes the statement inside a
 * transaction. It then releases the statement so the DAO can reuse it on later calls.
 */
package formreport;

import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountByPeriodTask implements Callable {
    public final FormReportDaoImpl dao;
    public final long monitorId;
    public final long periodId;
    public final long proofSensorId;
    public final long pageId;

    public CountByPeriodTask(
            FormReportDaoImpl formReportDao,
            long monitorId,
            long periodId,
            long proofSensorId,
            long pageId
    ) {
        this.dao = formReportDao;
        this.monitorId = monitorId;
        this.periodId = periodId;
        this.proofSensorId = proofSensorId;
        this.pageId = pageId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = dao.deleteUnscheduledQuery;
        AppDatabase_Impl db = dao.database;
        SupportSQLiteStatement sqliteStatementAcquire = statement.acquire();
        // DeleteUnscheduledReportsQuery has five placeholders. The first four filter
        // form_page_report, and the fifth selects the monitor whose strategy must be
        // 'UNSCHEDULED', so monitorId is bound twice.
        sqliteStatementAcquire.bindLong(1, this.monitorId);
        sqliteStatementAcquire.bindLong(2, this.periodId);
        sqliteStatementAcquire.bindLong(3, this.proofSensorId);
        sqliteStatementAcquire.bindLong(4, this.pageId);
        sqliteStatementAcquire.bindLong(5, this.monitorId);
        Integer numValueOf;
        try {
            db.beginTransaction();
            try {
                numValueOf = Integer.valueOf(sqliteStatementAcquire.executeUpdateDelete());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the acquired statement goes back to the
            // shared statement even if the update or the transaction throws.
            statement.release(sqliteStatementAcquire);
        }
        return numValueOf;
    }
}
