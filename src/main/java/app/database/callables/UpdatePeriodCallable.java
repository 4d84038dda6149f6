package app.database.callables;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 6 is
 * ActivityMonitorDaoImpl.updatePeriod, which writes the feed row (monitor_activity_feed, its insert or replace) through the DAO's contentInserter in one transaction.
 */
public final class UpdatePeriodCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public UpdatePeriodCallable(int kind, Object owner, Object argument) {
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
            dao.contentInserter.insert(argument);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
