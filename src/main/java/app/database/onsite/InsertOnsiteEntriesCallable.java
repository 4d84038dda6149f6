package app.database.onsite;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 3 is
 * ActivityMonitorDaoImpl.insertOnsiteEntries, which writes the on-site entries through the DAO's onsiteEntryInserter in one transaction.
 */
public final class InsertOnsiteEntriesCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public InsertOnsiteEntriesCallable(int kind, Object owner, Object argument) {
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
            dao.onsiteEntryInserter.insert((java.util.List<app.monitor.activity2.MonitorActivityOnSiteEntryEntity>) argument);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
