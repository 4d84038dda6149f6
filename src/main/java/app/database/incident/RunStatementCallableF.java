/*
 * Runs IncidentDaoImpl's statementJ once inside a transaction on the DAO's database and returns
 * the Unit value. IncidentDaoImpl.queryIncidentPriorities creates a new instance per call.
 */
package app.database.incident;

import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RunStatementCallableF implements Callable {
    public final IncidentDaoImpl dao;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomStatementPool statementJ = incidentDaoImpl.statementJ;
        BaseDatabase database = incidentDaoImpl.database;
        C4.SqliteStatement sqliteStatementA = statementJ.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                // If this throws, the transaction is never marked successful, unit stays
                // unassigned, and the exception leaves call after both finally blocks.
                sqliteStatementA.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing here rather than inside the transaction block covers a failure in
            // beginTransaction too.
            statementJ.release(sqliteStatementA);
        }
        return unit;
    }

    public RunStatementCallableF(IncidentDaoImpl incidentDaoImpl) {
        this.dao = incidentDaoImpl;
    }
}
