package app.database.dao5;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 4 is
 * ActivityMonitorDaoImpl.updateComment, which writes the comment row again (monitor_activity_period_comment, its insert or replace) through the DAO's sensorUpdater in one transaction.
 */
public final class CommentUpdateCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CommentUpdateCallable(int kind, Object owner, Object argument) {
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
            dao.sensorUpdater.insert((app.monitor.activity2.MonitorActivityPeriodCommentEntity) argument);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
