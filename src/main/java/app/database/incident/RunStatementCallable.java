/*
 * Runs IncidentDaoImpl's formPageReportDeleteStatement once as a write. It acquires the pooled
 * statement, executes it inside a transaction on the DAO's database and returns the Unit value.
 * IncidentDaoImpl.queryFormPageReportServers creates it.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallable implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool formPageReportDeleteStatement = incidentDaoImpl.formPageReportDeleteStatement;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = formPageReportDeleteStatement.acquire();
        Unit unit;
        try {
            // The transaction is marked successful only after executeUpdateDelete returns, and
            // endTransaction runs in the inner finally either way. If the update throws, unit
            // stays unassigned and the exception propagates.
            database.beginTransaction();
            try {
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            formPageReportDeleteStatement.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallable(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
