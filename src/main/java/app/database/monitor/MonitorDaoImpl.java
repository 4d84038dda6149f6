/*
 * Reads monitors and their form page reports from the app database. Each method takes a query from
 * the shared pool with its SQL, binds its arguments, and hands a task to CoroutinesRoom. Four
 * methods run their query once through execute and finish through the continuation.
 * observeActiveMonitors instead returns a Flow that runs its query again when any of its five
 * tables changes. For the execute methods, the cursor is read by the task classes, not here.
 */
package app.database.monitor;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.database.dao4.ActionFailureHandler;
import binding.CancellationBinder;
import kotlin.coroutines.Continuation;
import converters.Converters;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import app.monitor.ActivityQueryTask;
import app.monitor.IncidentQueryTask;
import kotlin.coroutines.Continuation;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class MonitorDaoImpl implements MonitorDao {
    /**
     * This one database is passed to every query run and to every CoroutinesRoom call.
     */
    public final AppDatabase_Impl database;

    public MonitorDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object countClientReportsForEvent(String uuid, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> map = RoomSqlQuery.queryPool;
        // acquire takes the placeholder count, here 1 for the event uuid, along with the SQL. Only
        // reports created by the client that have a non-empty clientDate are counted.
        RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT COUNT(form_page_report.id)\n        FROM form_page_report \n        WHERE eventUuid = ?\n        AND clientDate IS NOT NULL \n        AND clientDate != ''\n        AND creationType IS 'CLIENT'\n    ");
        // The uuid reaches placeholder 1 through this call, which also yields the signal that
        // execute uses for cancellation.
        CancellationSignal signal = ActionFailureHandler.bind(query, 1, uuid);

        ActivityQueryTask task = new ActivityQueryTask(1, this, query);
        // false asks for no transaction around the read.
        return CoroutinesRoom.execute(database, false, signal, task, continuation);
    }

    @Override
    public Object findLatestClientEventUuid(long first, long second, long third, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> pool = RoomSqlQuery.queryPool;
        // The three placeholders take monitorId, formId and userId in that order. Only CLIENT
        // reports with proofSensorId 0 qualify, and ORDER BY startDate DESC LIMIT 1 keeps just the
        // newest.
        RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, "\n        SELECT form_page_report.eventUuid\n        FROM form_page_report\n        WHERE monitorId = ?\n        AND formId = ?\n        AND userId = ?\n        AND proofSensorId = 0\n        AND creationType IS 'CLIENT'\n        ORDER BY startDate DESC\n        LIMIT 1\n    ");
        _statement.bindLong(1, first);
        _statement.bindLong(2, second);
        // The third value goes to placeholder 3 through this call, which also returns the
        // cancellation signal.
        CancellationSignal signal = CancellationBinder.bind(_statement, 3, third);
        QueryCallable callable = new QueryCallable(this, _statement, 0);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
    @Override
    public Flow<List<ActivityRow>> observeActiveMonitors(Date now) {
        TreeMap<Integer, RoomSqlQuery> pool = RoomSqlQuery.queryPool;
        // DISTINCT folds the duplicate rows that the report join and the bare token_authority join
        // create. The INNER JOIN has no ON, so no rows come back unless a
        // PERMISSION_SMARTPHONE_FORMS authority row exists. In SQLite, the period subquery gives
        // the id from each monitor's row with the largest endDate. sensorIds = '[]' keeps only
        // monitors with an empty sensor list.
        RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT DISTINCT \n\n        monitor.id AS monitorId,\n        monitor.name AS monitorName,\n        monitor.formId,\n        form.name AS formName,\n        period.periodId\n\n        FROM monitor\n        LEFT JOIN form\n        ON monitor.formId = form.id\n        LEFT JOIN form_page_report\n        ON monitor.id = form_page_report.monitorId\n        AND form_page_report.cancel = 0\n        INNER JOIN token_authority\n        LEFT JOIN (\n            SELECT MAX(endDate), id AS periodId, monitorId\n            FROM monitor_activity_period\n            GROUP BY monitorId\n        ) AS period\n        ON monitor.id = period.monitorId\n        WHERE monitor.strategy IS 'UNSCHEDULED'\n        AND monitor.type IS 'FORM_MONITOR'\n        AND monitor.status IS 'ACTIVE'\n        AND monitor.monitorStatus IS 'RUNNING'\n        AND monitor.endDate > ?\n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        AND monitor.sensorIds = '[]'\n        ORDER BY monitor.name ASC\n    ");
        Long timestamp = Converters.dateToTimestamp(now);
        // If the converter gives null, SQL NULL is bound, and endDate > NULL is never true, so the
        // query returns no rows.
        if (timestamp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, timestamp);
        }

        // These are all the tables the SQL reads, so a change to any of them makes the Flow run
        // the query again.
        String[] tables = new String[]{"monitor", "form", "form_page_report", "token_authority", "monitor_activity_period"};
        final RoomSqlQuery statement = _statement;

        Callable callable = new Callable() {
            @Override
            public void finalize() {
                // The query is not released after each run, because the Flow can call this
                // callable many times. It goes back to the pool only when the callable is
                // finalized.
                statement.release();
            }

            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(MonitorDaoImpl.this.database, statement, false);
                ArrayList result;
                try {
                    // The list is sized to the row count, so an empty result gives an empty list,
                    // not null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long monitorId = cursor.getLong(0);
                        // The names are checked for null because form is LEFT JOINed. The ids are
                        // read as plain longs.
                        String monitorName = cursor.isNull(1) ? null : cursor.getString(1);
                        long formId = cursor.getLong(2);
                        String formName = cursor.isNull(3) ? null : cursor.getString(3);
                        long periodId = cursor.getLong(4);

                        result.add(new ActivityRow(monitorId, monitorName, formId, formName, periodId));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
        };

        // false asks for no transaction around each run of the callable.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object hasFilledValues(long monitorId, long formId, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> pool = RoomSqlQuery.queryPool;
        // COUNT always yields one row, so the result is 1 when at least one non-empty
        // originalValue belongs to a report with no clientDate, and 0 otherwise. For example, two
        // such values give 1, and none gives 0.
        RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, "\n        SELECT \n\n        CASE WHEN (COUNT(form_page_report_value.originalValue) > 0) THEN 1 ELSE 0 END\n\n        FROM form_page_report\n        INNER JOIN form_page_report_value\n        ON form_page_report_value.formPageReportId = form_page_report.id\n        WHERE form_page_report.monitorId = ?\n        AND form_page_report.proofSensorId = ?\n        AND form_page_report.formId = ?\n        AND (form_page_report.clientDate IS NULL OR form_page_report.clientDate = '')\n        AND form_page_report_value.originalValue IS NOT NULL\n        AND form_page_report_value.originalValue != ''\n        ORDER BY form_page_report.startDate DESC\n    ");
        _statement.bindLong(1, monitorId);
        // proofSensorId is always 0 here
        _statement.bindLong(2, 0L);

        RoomSqlQuery statement = _statement;
        // formId goes to placeholder 3 through this call, which also returns the cancellation
        // signal.
        CancellationSignal signal = CancellationBinder.bind(_statement, 3, formId);

        IncidentQueryTask task = new IncidentQueryTask(1, this, statement);

        return CoroutinesRoom.execute(this.database, false, signal, task, continuation);
    }

    @Override
    public final Object loadActiveMonitors(Date date, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> queries = RoomSqlQuery.queryPool;
        // The SQL matches observeActiveMonitors but has no sensorIds test, so monitors that have
        // sensors are returned too.
        String sql = "\n        SELECT DISTINCT \n\n        monitor.id AS monitorId,\n        monitor.name AS monitorName,\n        monitor.formId,\n        form.name AS formName,\n        period.periodId\n\n        FROM monitor\n        LEFT JOIN form\n        ON monitor.formId = form.id\n        LEFT JOIN form_page_report\n        ON monitor.id = form_page_report.monitorId\n        AND form_page_report.cancel = 0\n        INNER JOIN token_authority\n        LEFT JOIN (\n            SELECT MAX(endDate), id AS periodId, monitorId\n            FROM monitor_activity_period\n            GROUP BY monitorId\n        ) AS period\n        ON monitor.id = period.monitorId\n        WHERE monitor.strategy IS 'UNSCHEDULED'\n        AND monitor.type IS 'FORM_MONITOR'\n        AND monitor.status IS 'ACTIVE'\n        AND monitor.monitorStatus IS 'RUNNING'\n        AND monitor.endDate > ?\n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        ORDER BY monitor.name ASC\n    ";
        RoomSqlQuery statement = RoomSqlQuery.QueryFactory.acquire(1, sql);
        Long ts = Converters.dateToTimestamp(date);
        if (ts == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, ts.longValue());
        }
        // A fresh signal lets cancellation of the calling coroutine stop the read.
        CancellationSignal signal = new CancellationSignal();
        MultiQueryCallable task = new MultiQueryCallable(this, statement, 0);

        AppDatabase_Impl database = this.database;
        return CoroutinesRoom.execute(database, false, signal, task, continuation);
    }
}
