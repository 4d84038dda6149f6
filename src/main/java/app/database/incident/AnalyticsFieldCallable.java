/*
 * Runs one of two tasks behind a Callable, picked by the variant fixed in the constructor. Variant
 * 0 takes statementE from an IncidentDaoImpl, runs it once inside a transaction on the DAO's
 * database and returns the Unit value; IncidentDaoImpl.queryAnalyticsFields builds it this way.
 * Any other variant treats target as FirebaseAnalytics and returns the result of the chained zza
 * and zzl calls.
 */
package app.database.incident;

import com.google.firebase.analytics.FirebaseAnalytics;
import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class AnalyticsFieldCallable implements Callable {
    public final int variant;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The cast in each branch ties variant to target type, so variant 0 with a
        // FirebaseAnalytics target, or a nonzero variant with an IncidentDaoImpl, throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                RoomStatementPool folderState = incidentDaoImpl.statementE;
                BaseDatabase database = incidentDaoImpl.database;
                C4.SqliteStatement sqliteStatementA = folderState.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        sqliteStatementA.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    folderState.release(sqliteStatementA);
                }
                return unit;
            default:
                return FirebaseAnalytics.zza((FirebaseAnalytics) this.target).zzl();
        }
    }

    public AnalyticsFieldCallable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
