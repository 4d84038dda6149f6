/*
 * Runs IncidentDaoImpl's statementH once inside a transaction on the DAO's database and returns
 * the Unit value. IncidentDaoImpl.queryWorkTags creates a new instance per call.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallableD implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool statementH = incidentDaoImpl.statementH;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = statementH.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                // setTransactionSuccessful follows this call, so a thrown exception leaves the
                // transaction unmarked when endTransaction runs. The row count is discarded.
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits outside the transaction's finally so it still runs if beginTransaction
            // throws.
            statementH.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallableD(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
