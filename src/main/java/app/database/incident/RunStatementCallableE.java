/*
 * Runs IncidentDaoImpl's statementI once inside a transaction on the DAO's database and returns
 * the Unit value. IncidentDaoImpl.queryWorkSpecs creates a new instance per call.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallableE implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool statementI = incidentDaoImpl.statementI;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = statementI.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                // The update's row count is dropped. setTransactionSuccessful runs only after this
                // call succeeds, and endTransaction runs regardless.
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally gives the statement back to its pool on every exit path.
            statementI.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallableE(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
