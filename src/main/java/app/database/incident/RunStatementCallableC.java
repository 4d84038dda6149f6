/*
 * Runs IncidentDaoImpl's statementG once inside a transaction on the DAO's database and returns
 * the Unit value. IncidentDaoImpl.queryFormPageReportSearches creates a new instance per call.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallableC implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool statementG = incidentDaoImpl.statementG;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = statementG.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                // Assigned only on the success path, so an exception from the update skips the
                // return after both finally blocks have run.
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the pooled statement even if the transaction could not
            // begin.
            statementG.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallableC(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
