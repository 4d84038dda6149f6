/*
 * Runs the monitor-period and incident queries against the app database through Room.
 * loadActivePeriods and pagingActivePeriods use the same SQL, which picks the running period with
 * the latest future end date for each active, scheduled sensor or form monitor. The first hands
 * its statement to QueryCallable kind 0 on a coroutine. The second maps each page itself in
 * convertRows, using the same column order. observeOpenIncidents binds a user id and a row limit
 * and wraps its query in a Flow that re-runs when the incident tables change. Each call acquires a
 * statement of its own.
 */
package app.data.query;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import room.RoomSqlQuery;

import roompaging.CursorPagingSource;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class MonitorActivityDaoImpl implements MonitorActivityDao {

    /**
     * Public so that QueryCallable kind 0, which runs outside this class, can query the same
     * database.
     */
    public final AppDatabase_Impl database;

    public final Converters converters = new Converters();

    public MonitorActivityDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Returns Room's coroutine result; Kotlin callers get the list once the query finishes, and
     * the list is empty when no monitor qualifies.
     */
    @Override
    public Object loadActivePeriods(Continuation<? super List<WorkTaskQueryModel>> continuation) {
        // For each monitor, the latest_period subquery takes the largest endDate among RUNNING
        // periods that have not yet ended; strftime gives seconds, so it is multiplied by 1000 to
        // compare with the millisecond end dates. Joining back on monitorId and that endDate
        // recovers the period row. The outer WHERE repeats the RUNNING and end-date tests because
        // another period could share that endDate without being running. Example: at now =
        // 1,000,000 ms, with running periods ending at 900,000, 1,500,000 and 2,000,000, only the
        // 2,000,000 period is returned.
        final String _sql = "\n"
                + "        SELECT DISTINCT\n"
                + "\n"
                + "        monitor.id AS monitorId,\n"
                + "        monitor_activity_period.id AS periodId,\n"
                + "        monitor.name AS name,\n"
                + "        monitor_activity.type AS type,\n"
                + "        monitor.strategy AS strategy,\n"
                + "        monitor_activity_period.endDate AS endDate,\n"
                + "        monitor_activity_period.startDate AS startDate,\n"
                + "        monitor_activity_period.expected AS expected,\n"
                + "        monitor_activity_period.done AS done\n"
                + "\n"
                + "        FROM monitor_activity\n"
                + "        INNER JOIN monitor\n"
                + "        ON monitor_activity.monitorId = monitor.id\n"
                + "        INNER JOIN (\n"
                + "            SELECT MAX(monitor_activity_period.endDate) AS maxEndDate, monitor_activity_period.monitorId\n"
                + "            FROM monitor_activity_period\n"
                + "            WHERE monitor_activity_period.status IS 'RUNNING'\n"
                + "            AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
                + "            GROUP BY monitor_activity_period.monitorId\n"
                + "        ) AS latest_period\n"
                + "        ON latest_period.monitorId = monitor.id\n"
                + "        INNER JOIN monitor_activity_period\n"
                + "        ON latest_period.monitorId = monitor_activity_period.monitorId\n"
                + "        AND latest_period.maxEndDate = monitor_activity_period.endDate\n"
                + "        WHERE monitor.status IS 'ACTIVE'\n"
                + "        AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
                + "        AND monitor.type IN ('SENSOR_MONITOR', 'FORM_MONITOR')\n"
                + "        AND monitor_activity_period.status IS 'RUNNING'\n"
                + "        AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
                + "        ORDER BY monitor_activity_period.endDate ASC, monitor_activity_period.id DESC\n"
                + "    ";
        // Zero bind arguments: the query has no placeholders, and the current time comes from
        // SQLite's now.
        final var _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        // The false flag runs the read outside a transaction, and the CancellationSignal lets Room
        // stop the read when the coroutine is cancelled. QueryCallable kind 0 maps the cursor,
        // then closes it and releases this statement in its finally block.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new QueryCallable(0, this, _statement), continuation);
    }

    /**
     * Returns a paging source over the same rows as loadActivePeriods; the anonymous subclass only
     * supplies convertRows, which turns one page's cursor into models.
     */
    @Override
    public PagingSource<Integer, WorkTaskQueryModel> pagingActivePeriods() {
        // Identical to the query in loadActivePeriods, so a change here must be mirrored there, in
        // convertRows and in QueryCallable kind 0, all of which use fixed column positions.
        // DISTINCT merges only identical rows, so a monitor whose monitor_activity rows have two
        // different types yields two rows for one period. Periods that share an endDate come out
        // with the higher period id first.
        final String _sql = "\n"
                + "        SELECT DISTINCT\n"
                + "\n"
                + "        monitor.id AS monitorId,\n"
                + "        monitor_activity_period.id AS periodId,\n"
                + "        monitor.name AS name,\n"
                + "        monitor_activity.type AS type,\n"
                + "        monitor.strategy AS strategy,\n"
                + "        monitor_activity_period.endDate AS endDate,\n"
                + "        monitor_activity_period.startDate AS startDate,\n"
                + "        monitor_activity_period.expected AS expected,\n"
                + "        monitor_activity_period.done AS done\n"
                + "\n"
                + "        FROM monitor_activity\n"
                + "        INNER JOIN monitor\n"
                + "        ON monitor_activity.monitorId = monitor.id\n"
                + "        INNER JOIN (\n"
                + "            SELECT MAX(monitor_activity_period.endDate) AS maxEndDate, monitor_activity_period.monitorId\n"
                + "            FROM monitor_activity_period\n"
                + "            WHERE monitor_activity_period.status IS 'RUNNING'\n"
                + "            AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
                + "            GROUP BY monitor_activity_period.monitorId\n"
                + "        ) AS latest_period\n"
                + "        ON latest_period.monitorId = monitor.id\n"
                + "        INNER JOIN monitor_activity_period\n"
                + "        ON latest_period.monitorId = monitor_activity_period.monitorId\n"
                + "        AND latest_period.maxEndDate = monitor_activity_period.endDate\n"
                + "        WHERE monitor.status IS 'ACTIVE'\n"
                + "        AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
                + "        AND monitor.type IN ('SENSOR_MONITOR', 'FORM_MONITOR')\n"
                + "        AND monitor_activity_period.status IS 'RUNNING'\n"
                + "        AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
                + "        ORDER BY monitor_activity_period.endDate ASC, monitor_activity_period.id DESC\n"
                + "    ";
        final var _statement = RoomSqlQuery.Companion.acquire(0, _sql);
        // Passes the statement together with the three tables the query reads.
        return new CursorPagingSource<>(_statement, database, new String[]{"monitor_activity", "monitor", "monitor_activity_period"}) {

            // Reads every row from the cursor's current position onward; an empty cursor gives an
            // empty list.
            @Override
            public final ArrayList<WorkTaskQueryModel> convertRows(final Cursor cursor) {
                {
                    // Indexes are fixed positions in the SELECT list, not looked up by name, so
                    // reordering or inserting a column in the SQL silently shifts every field.
                    final int _cursorIndexOfMonitorId = 0;
                    final int _cursorIndexOfPeriodId = 1;
                    final int _cursorIndexOfName = 2;
                    final int _cursorIndexOfType = 3;
                    final int _cursorIndexOfStrategy = 4;
                    final int _cursorIndexOfEndDate = 5;
                    final int _cursorIndexOfStartDate = 6;
                    final int _cursorIndexOfExpected = 7;
                    final int _cursorIndexOfDone = 8;
                    // Sized to the cursor's row count so the list does not grow while it fills.
                    final ArrayList<WorkTaskQueryModel> _result = new ArrayList<WorkTaskQueryModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final WorkTaskQueryModel _item;
                        final long monitorId;
                        monitorId = cursor.getLong(_cursorIndexOfMonitorId);
                        final long periodId;
                        periodId = cursor.getLong(_cursorIndexOfPeriodId);
                        final String name;
                        // name is the only text column checked for NULL; type and strategy are
                        // read directly and passed to the converters.
                        if (cursor.isNull(_cursorIndexOfName)) {
                            name = null;
                        } else {
                            name = cursor.getString(_cursorIndexOfName);
                        }
                        final ActivityType _tmpType;
                        final String _tmp;
                        _tmp = cursor.getString(_cursorIndexOfType);
                        _tmpType = Converters.toActivityType(_tmp);
                        final MonitorProgressCalculationStrategy _tmpStrategy;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(_cursorIndexOfStrategy);
                        _tmpStrategy = Converters.toStrategy(_tmp_1);
                        final Date _tmpEndDate;
                        final Long _tmp_2;
                        // A NULL endDate reaches the converter as a null Long; if the converted
                        // Date is null, the whole page fails with IllegalStateException instead of
                        // skipping the row.
                        if (cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = Converters.toDate(_tmp_2);
                        if (_tmpEndDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final Date _tmpStartDate;
                        final Long _tmp_3;
                        if (cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _tmpStartDate = Converters.toDate(_tmp_3);
                        if (_tmpStartDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final int expected;
                        // expected and done are read with getInt and no NULL check, unlike the two
                        // dates.
                        expected = cursor.getInt(_cursorIndexOfExpected);
                        final int done;
                        done = cursor.getInt(_cursorIndexOfDone);
                        // The constructor order differs from the SELECT order: name, start, end,
                        // expected, done, type, strategy, then the two ids.
                        _item = new WorkTaskQueryModel(name, _tmpStartDate, _tmpEndDate, expected, done, _tmpType, _tmpStrategy, monitorId, periodId);
                        _result.add(_item);
                    }
                    return _result;
                }
            }
        };
    }

    /**
     * Room re-runs the query and emits a new list whenever one of the three incident tables
     * changes. Each emission has at most two rows, because the LIMIT is bound to 2.
     */
    @Override
    public Flow observeOpenIncidents(final long userId) {
        // For each incident, latest_incident_history finds its greatest clientDate, and the join
        // back picks the history row with that date. Although the joins are LEFT, the WHERE test
        // that action IS 'ADD' drops any incident without such a location row on that history.
        // Incidents with a nonzero serverId are kept for every user; those with serverId 0 are
        // kept only when their userId equals the bound value. Newest incidents by createdDate come
        // first.
        final String _sql = "\n"
                + "        SELECT DISTINCT\n"
                + "\n"
                + "        incident.name AS name,\n"
                + "        incident.uuid AS incidentUuid,\n"
                + "        incident.userId AS userId,\n"
                + "        incident_history_location.latitude AS latitude,\n"
                + "        incident_history_location.longitude AS longitude,\n"
                + "        incident_history_location.uuid AS locationHistoryUuid,\n"
                + "        incident.source\n"
                + "\n"
                + "        FROM incident\n"
                + "        LEFT JOIN (\n"
                + "            SELECT MAX(incident_history.clientDate) as maxClientDate, \n"
                + "            incident_history.incidentUuid as incidentUuid \n"
                + "            FROM incident_history\n"
                + "            GROUP BY incident_history.incidentUuid\n"
                + "        ) AS latest_incident_history \n"
                + "        ON latest_incident_history.incidentUuid = incident.uuid\n"
                + "        LEFT JOIN incident_history\n"
                + "        ON incident_history.clientDate = latest_incident_history.maxClientDate\n"
                + "        AND incident_history.incidentUuid = incident.uuid\n"
                + "        LEFT JOIN incident_history_location\n"
                + "        ON incident_history_location.localIncidentHistoryId = incident_history.id\n"
                + "        WHERE (incident.serverId != 0 OR (incident.serverId == 0 AND incident.userId = ?))\n"
                + "        AND incident.status IN ('OPENED', 'REOPENED')\n"
                + "        AND incident_history_location.`action` IS 'ADD'\n"
                + "        ORDER BY incident.createdDate DESC\n"
                + "        LIMIT ?\n"
                + "    ";
        // Two placeholders: userId first, then the LIMIT value; bind indexes start at 1.
        final var _statement = RoomSqlQuery.Companion.acquire(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The limit is the constant 2, so only the two most recently created matching incidents
        // are returned.
        _statement.bindLong(_argIndex, 2);
        // The false flag keeps the query out of a transaction; the callable is the one in
        // app.database.dao5, not the QueryCallable in this package.
        return CoroutinesRoom.createFlow(database, false, new String[]{"incident","incident_history","incident_history_location"}, new app.database.dao5.QueryCallable(2, this, _statement));
    }
}
