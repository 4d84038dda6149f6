/*
 * Holds either an IncidentDaoImpl or an n1_2, and the constructor used sets the variant. The DAO
 * constructor gives variant 0, which runs formReportCommentStatement once in a transaction;
 * IncidentDaoImpl builds that statement as FormReportCommentStatement variant 0, which empties
 * form_report_comment, and queryClosedIncidents takes this path. The other constructor gives
 * variant 1, whose branch never returns normally.
 */
package app.database.incident;

import com.google.android.gms.measurement.internal.Y3_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.measurement.internal.u2_2;
import com.google.android.gms.measurement.internal.zzbh;
import core.lazy.UnitValue;
import v4.BaseDatabase;
import v4.RoomStatementPool;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ClientAwareStatementCallable implements Callable {
    public final int variant;
    public final Object target;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                RoomStatementPool formReportCommentStatement = incidentDaoImpl.formReportCommentStatement;
                BaseDatabase database = incidentDaoImpl.database;
                C4.SqliteStatement sqliteStatementA = formReportCommentStatement.acquire();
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
                    // Releasing in the outer finally returns the statement to its pool even when
                    // beginTransaction itself throws.
                    formReportCommentStatement.release(sqliteStatementA);
                }
                return unit;
            // Makes the j, L and g calls in this order, then throws IllegalStateException whatever
            // they did, so this path never yields a value.
            default:
                n1_2 service = (n1_2) this.target;
                service.a.j();
                Y3_2 owner = service.a;
                u2_2 worker = owner.x;
                Y3_2.L(worker);
                worker.g();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public ClientAwareStatementCallable(IncidentDaoImpl incidentDaoImpl) {
        this.variant = 0;
        this.target = incidentDaoImpl;
    }

    public ClientAwareStatementCallable(n1_2 service, zzbh zzbhVar, String str) {
        this.variant = 1;
        this.target = service;
    }
}
