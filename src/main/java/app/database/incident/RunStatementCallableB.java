/*
 * Runs IncidentDaoImpl's deleteStatement, the tenant-package DeleteStatement built with 1, once
 * inside a transaction and returns the Unit value. IncidentDaoImpl.queryMapConfigs creates a new
 * instance per call.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallableB implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool deleteStatement = incidentDaoImpl.deleteStatement;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = deleteStatement.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                // The affected-row count is dropped, so callers cannot tell how many rows changed.
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back even when beginTransaction throws.
            deleteStatement.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallableB(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
