/*
 * Has the same two-way shape as AnalyticsFieldCallable but is bound to statementF. Variant 0 runs
 * that pooled statement once in a transaction and returns the Unit value, and
 * IncidentDaoImpl.queryAnalyticsSessions builds it with 0. Any other variant casts target to
 * FirebaseAnalytics and returns the zza and zzh result.
 */
package app.database.incident;

import com.google.firebase.analytics.FirebaseAnalytics;
import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class AnalyticsFieldCallableB implements Callable {
    public final int variant;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                RoomStatementPool incidentSheetRecomposer = incidentDaoImpl.statementF;
                BaseDatabase database = incidentDaoImpl.database;
                C4.SqliteStatement sqliteStatementA = incidentSheetRecomposer.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is dropped. setTransactionSuccessful is reached
                        // only if this call returns, so an exception leaves the transaction
                        // unmarked when endTransaction runs in the finally.
                        sqliteStatementA.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    incidentSheetRecomposer.release(sqliteStatementA);
                }
                return unit;
            default:
                return FirebaseAnalytics.zza((FirebaseAnalytics) this.target).zzh();
        }
    }

    public AnalyticsFieldCallableB(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
