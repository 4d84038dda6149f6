package app.database.callables;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 2 is
 * ActivityMonitorDaoImpl.insertSearch, which writes the period search row through the DAO's searchInserter in one transaction.
 */
public final class InsertSearchCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public InsertSearchCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        ActivityMonitorDaoImpl dao = (ActivityMonitorDaoImpl) owner;
        dao.database.beginTransaction();
        try {
            dao.searchInserter.insert((app.monitor.activity2.MonitorActivityPeriodSearchEntity) argument);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
