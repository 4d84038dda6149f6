/*
 * Builds Room paging sources over monitor periods whose search identifier equals a given filter:
 * activeTasks yields one row per monitor for running periods that have not yet ended, and
 * closedTasks yields rows for finished periods and for running periods already past their end.
 * Both methods bind the filter to the SQL's only placeholder, pass the statement, the database and
 * the list of tables read to a CursorPagingSource, and override convertRows, which turns each
 * cursor row into a BelnoRixQueryModel using Converters for dates and enums and LongListConverter
 * for the sensor id list.
 */
package app.monitor.dao;

import converters.Converters;
import listconverters.LongListConverter;
import androidx.room.util.CursorUtil;
import app.database.paging.CursorPagingSource;

import android.database.Cursor;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

/**
 * Each call builds a fresh statement and paging source; the only state kept is the two final
 * fields set in the constructor.
 */
public final class MonitorTaskSourceImpl implements MonitorTaskSource {
    public final Converters converters;
    /**
     * Given to every CursorPagingSource this class returns, so both task lists read the same
     * database.
     */
    public final AppDatabase_Impl database;

    public MonitorTaskSourceImpl(AppDatabase_Impl database) {
        this.database = database;
        this.converters = new Converters();
    }

    /**
     * Returns a paging source for the active list: running periods of active sensor or form
     * monitors whose strategy is not UNSCHEDULED and whose identifier in
     * monitor_activity_period_search equals filter.
     */
    @Override
    public final PagingSource<Integer, BelnoRixQueryModel> activeTasks(String filter) {
        final TreeMap<Integer, RoomSqlQuery> _queryPool = RoomSqlQuery.queryPool;
        // The inner query groups by monitor.id, so each monitor gives at most one row; with MAX as
        // the only aggregate, SQLite fills the bare columns such as periodId and status from the
        // row holding the largest endDate, so a monitor with running periods ending at 4000 and
        // 9000 ms yields the 9000 period's fields. The end test compares millisecond endDate with
        // strftime seconds times 1000: at a current time of 50 s, endDate 50000 passes and 49999
        // is dropped. The outer order puts the soonest end first and, on equal ends, the higher
        // periodId first.
        final String _sql = "\n        SELECT DISTINCT tasks.*\n        FROM (\n            SELECT DISTINCT\n\n            MAX(monitor_activity_period.endDate) AS endDate,\n            monitor.id AS monitorId,\n            monitor_activity_period.id AS periodId,\n            monitor.name AS name,\n            monitor.location AS location,\n            monitor_activity.type AS type,\n            monitor.strategy AS strategy,\n            monitor.repeat AS monitorRepeat,\n            monitor_activity_period.status AS status,\n            monitor_activity_period.kpiReached AS kpiReached,\n            monitor_activity_period.minimumKpi AS minimumKpi,\n            monitor_activity_period.startDate AS startDate,\n            monitor_activity_period.formId AS formId,\n            monitor_activity_period.periodComplete AS periodComplete,\n            monitor_activity_period.formReportId AS formReportId,\n            monitor_activity_period.sensorIds AS sensorIds,\n            monitor_activity_period.expected AS expected,\n            monitor_activity_period.done AS done,\n            monitor_activity_period.totalSensors AS totalSensors\n\n            FROM monitor_activity_period_search\n            INNER JOIN monitor_activity_period\n            ON monitor_activity_period_search.periodId = monitor_activity_period.id\n            INNER JOIN monitor\n            ON monitor_activity_period.monitorId = monitor.id\n            INNER JOIN monitor_activity\n            ON monitor_activity_period.monitorId = monitor_activity.monitorId\n            LEFT JOIN monitor_activity_scan\n            WHERE monitor.status IS 'ACTIVE'\n            AND monitor.strategy IS NOT 'UNSCHEDULED'\n            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n            AND monitor_activity_period.status IS 'RUNNING'\n            AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n            AND monitor_activity_period_search.identifier = ?\n            GROUP BY monitor.id\n        ) AS tasks\n        ORDER BY tasks.endDate ASC, tasks.periodId DESC\n    ";
        // The 1 equals the number of ? placeholders in the SQL; keep the two equal if the query
        // gains a parameter.
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // The filter is compared with = rather than LIKE, so rows match only when their identifier
        // equals it.
        _statement.bindString(1, filter);
        // Names every table the SQL reads, monitor_activity_scan included because of its LEFT
        // JOIN; keep this list matched to the FROM and JOIN clauses when the query changes.
        final String[] _tables = new String[]{"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity", "monitor_activity_scan"};
        final String[] _tmpTables = _tables;
        // Only convertRows is supplied here, mapping a cursor to a list of models; the statement,
        // database and tables go to CursorPagingSource as they are.
        return new CursorPagingSource<BelnoRixQueryModel>(_statement, database, _tmpTables) {
            @Override
            public final ArrayList convertRows(Cursor _cursor) {
                // Column positions are looked up by alias once per call, before the loop, and
                // getColumnIndexOrThrow throws if an alias is absent, so each string here must
                // match an AS name in the SQL; for instance monitor.repeat is read under the name
                // monitorRepeat.
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorId");
                final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
                final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorRepeat");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiReached");
                final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumKpi");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
                final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "periodComplete");
                final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "formReportId");
                final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
                final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "expected");
                final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
                final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSensors");
                // Sized from getCount, the total rows in the cursor, which is an upper bound on
                // how many the loop adds.
                final ArrayList<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(_cursor.getCount());
                // moveToNext advances from the cursor's current position, so rows before that
                // position are not read; one model is added per remaining row.
                while (_cursor.moveToNext()) {
                    final Long _tmp;
                    // endDate is a MAX aggregate and may be NULL, so it is read as a nullable Long
                    // and a NULL column reaches fromTimestamp as null rather than 0.
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    final Date _tmpEndDate = Converters.fromTimestamp(_tmp);
                    final Long _tmpMonitorIdValue;
                    // Both ids are read as nullable Longs, so a NULL id reaches the model as null
                    // instead of 0.
                    if (_cursor.isNull(_cursorIndexOfMonitorId)) {
                        _tmpMonitorIdValue = null;
                    } else {
                        _tmpMonitorIdValue = _cursor.getLong(_cursorIndexOfMonitorId);
                    }
                    final Long _tmpMonitorId = _tmpMonitorIdValue;
                    final Long _tmpPeriodIdValue;
                    if (_cursor.isNull(_cursorIndexOfPeriodId)) {
                        _tmpPeriodIdValue = null;
                    } else {
                        _tmpPeriodIdValue = _cursor.getLong(_cursorIndexOfPeriodId);
                    }
                    final Long _tmpPeriodId = _tmpPeriodIdValue;
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpLocation;
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    // These four text columns go straight to the Converters enum mappings with no
                    // isNull check, unlike the nullable columns around them.
                    final ActivityType _tmpType = Converters.toActivityType(_cursor.getString(_cursorIndexOfType));
                    final MonitorProgressCalculationStrategy _tmpStrategy = Converters.toProgressStrategy(_cursor.getString(_cursorIndexOfStrategy));
                    final MonitorRepeat _tmpMonitorRepeat = Converters.toMonitorRepeat(_cursor.getString(_cursorIndexOfRepeat));
                    final MonitorActivityPeriodStatus _tmpStatus = Converters.toPeriodStatus(_cursor.getString(_cursorIndexOfStatus));
                    // Stored as an integer; any non-zero value counts as true, so 1 and 2 both
                    // give true and only 0 gives false.
                    final boolean _tmpKpiReached = _cursor.getInt(_cursorIndexOfKpiReached) != 0;
                    // Read as a primitive int without an isNull check, unlike periodComplete and
                    // totalSensors below, which keep NULL as null.
                    final int _tmpMinimumKpi = _cursor.getInt(_cursorIndexOfMinimumKpi);
                    final Date _tmpStartDate;
                    final Long _tmpStartDateMillis;
                    // Same nullable millisecond path as endDate: a NULL startDate stays null
                    // before reaching fromTimestamp.
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        _tmpStartDateMillis = null;
                    } else {
                        _tmpStartDateMillis = _cursor.getLong(_cursorIndexOfStartDate);
                    }
                    _tmpStartDate = Converters.fromTimestamp(_tmpStartDateMillis);
                    final Long _tmpFormIdValue;
                    if (_cursor.isNull(_cursorIndexOfFormId)) {
                        _tmpFormIdValue = null;
                    } else {
                        _tmpFormIdValue = _cursor.getLong(_cursorIndexOfFormId);
                    }
                    final Long _tmpFormId = _tmpFormIdValue;
                    // A nullable Integer, so NULL and 0 stay distinct when they reach the model.
                    final Integer _tmpPeriodCompleteValue;
                    if (_cursor.isNull(_cursorIndexOfPeriodComplete)) {
                        _tmpPeriodCompleteValue = null;
                    } else {
                        _tmpPeriodCompleteValue = _cursor.getInt(_cursorIndexOfPeriodComplete);
                    }
                    final Integer _tmpPeriodComplete = _tmpPeriodCompleteValue;
                    final Long _tmpFormReportIdValue;
                    if (_cursor.isNull(_cursorIndexOfFormReportId)) {
                        _tmpFormReportIdValue = null;
                    } else {
                        _tmpFormReportIdValue = _cursor.getLong(_cursorIndexOfFormReportId);
                    }
                    final Long _tmpFormReportId = _tmpFormReportIdValue;
                    // The text column is parsed into a list of Longs; a null parse result throws
                    // IllegalStateException, which ends convertRows for the whole page rather than
                    // skipping the row.
                    final List _tmpSensorIdsValue = LongListConverter.toLongList(_cursor.getString(_cursorIndexOfSensorIds));
                    if (_tmpSensorIdsValue == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                    }
                    final List _tmpSensorIds = _tmpSensorIdsValue;
                    final int _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
                    final int _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                    // Keeps NULL as null, in contrast to expected and done just above.
                    final Integer _tmpTotalSensors;
                    if (_cursor.isNull(_cursorIndexOfTotalSensors)) {
                        _tmpTotalSensors = null;
                    } else {
                        _tmpTotalSensors = _cursor.getInt(_cursorIndexOfTotalSensors);
                    }
                    // Arguments follow the model's constructor order, not the SELECT order:
                    // endDate, the first column, is the sixth argument and monitorRepeat is last,
                    // so a change on either side must be matched by position.
                    final BelnoRixQueryModel _item = new BelnoRixQueryModel(_tmpName, _tmpLocation, _tmpKpiReached, _tmpMinimumKpi, _tmpStartDate, _tmpEndDate, _tmpType, _tmpStrategy, _tmpStatus, _tmpFormId, _tmpFormReportId, _tmpPeriodId, _tmpMonitorId, _tmpExpected, _tmpDone, _tmpTotalSensors, _tmpPeriodComplete, _tmpSensorIds, _tmpMonitorRepeat);
                    _result.add(_item);
                }
                // The list holds rows in the SQL's order, soonest endDate first.
                return _result;
            }
        };
    }

    /**
     * Returns a paging source for the closed list: periods of the same kind of monitors with
     * status COMPLETE, ALERT or INTERRUPTED, or still RUNNING past their endDate.
     */
    @Override
    public final PagingSource<Integer, BelnoRixQueryModel> closedTasks(String filter) {
        final TreeMap<Integer, RoomSqlQuery> _queryPool = RoomSqlQuery.queryPool;
        // Unlike the active query there is no GROUP BY or MAX, so a monitor contributes a row per
        // matching period, and DISTINCT collapses only rows equal in every column: two
        // monitor_activity rows of one monitor with different types still give two rows. The
        // running test uses < against the same millisecond clock as the active query's >=, so a
        // running period whose endDate equals now counts as active, not closed; because now is
        // read when the SQL runs, a period only shifts lists when the query runs again. Order is
        // latest end first, then higher periodId.
        final java.lang.String _sql = "\n        SELECT DISTINCT closedTasks.*\n        FROM (\n            SELECT DISTINCT\n\n            monitor.id AS monitorId,\n            monitor_activity_period.id AS periodId,\n            monitor.name AS name,\n            monitor.location AS location,\n            monitor_activity.type AS type,\n            monitor.strategy AS strategy,\n            monitor.repeat AS monitorRepeat,\n            monitor_activity_period.status AS status,\n            monitor_activity_period.kpiReached AS kpiReached,\n            monitor_activity_period.minimumKpi AS minimumKpi,\n            monitor_activity_period.endDate AS endDate,\n            monitor_activity_period.startDate AS startDate,\n            monitor_activity_period.formId AS formId,\n            monitor_activity_period.periodComplete AS periodComplete,\n            monitor_activity_period.formReportId AS formReportId,\n            monitor_activity_period.sensorIds AS sensorIds,\n            monitor_activity_period.expected AS expected,\n            monitor_activity_period.done AS done,\n            monitor_activity_period.totalSensors AS totalSensors\n\n            FROM monitor_activity_period_search\n            INNER JOIN monitor_activity_period\n            ON monitor_activity_period_search.periodId = monitor_activity_period.id\n            INNER JOIN monitor\n            ON monitor_activity_period.monitorId = monitor.id\n            INNER JOIN monitor_activity\n            ON monitor_activity_period.monitorId = monitor_activity.monitorId\n            WHERE monitor.status IS 'ACTIVE'\n            AND monitor.strategy IS NOT 'UNSCHEDULED'\n            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n            AND (monitor_activity_period.status IS 'COMPLETE' OR monitor_activity_period.status IS 'ALERT' OR monitor_activity_period.status IS 'INTERRUPTED'\n            OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000))\n            AND monitor_activity_period_search.identifier = ?\n        ) AS closedTasks\n        ORDER BY closedTasks.endDate DESC, closedTasks.periodId DESC\n    ";
        final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
        // Same exact-match binding as activeTasks; the filter fills the only placeholder.
        _statement.bindString(1, filter);
        // monitor_activity_scan is absent because this SQL does not join it; the list matches this
        // query's FROM and JOIN clauses.
        final String[] _tables = new String[]{"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity"};
        final String[] _tmpTables = _tables;
        // Same shape as the active source: only convertRows is supplied, mapping a cursor to a
        // list of models.
        return new CursorPagingSource<BelnoRixQueryModel>(_statement, database, _tmpTables) {
            @Override
            public final ArrayList convertRows(Cursor _cursor) {
                // Indexes come from getColumnIndexOrThrow by alias, so endDate being the eleventh
                // column here but the first in activeTasks does not change the mapping.
                final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorId");
                final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
                final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorRepeat");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiReached");
                final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumKpi");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
                final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "periodComplete");
                final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "formReportId");
                final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
                final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "expected");
                final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
                final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSensors");
                final ArrayList<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(_cursor.getCount());
                // Reads from the cursor's current position to its end, adding one model per row.
                while (_cursor.moveToNext()) {
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfMonitorId)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfMonitorId);
                    }
                    final Long _tmpMonitorId = _tmp;
                    final Long _tmpPeriodIdValue;
                    if (_cursor.isNull(_cursorIndexOfPeriodId)) {
                        _tmpPeriodIdValue = null;
                    } else {
                        _tmpPeriodIdValue = _cursor.getLong(_cursorIndexOfPeriodId);
                    }
                    final Long _tmpPeriodId = _tmpPeriodIdValue;
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpLocation;
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    // Passed to the enum converters with no isNull check, as in activeTasks.
                    final ActivityType _tmpType = Converters.toActivityType(_cursor.getString(_cursorIndexOfType));
                    final MonitorProgressCalculationStrategy _tmpStrategy = Converters.toProgressStrategy(_cursor.getString(_cursorIndexOfStrategy));
                    final MonitorRepeat _tmpMonitorRepeat = Converters.toMonitorRepeat(_cursor.getString(_cursorIndexOfRepeat));
                    final MonitorActivityPeriodStatus _tmpStatus = Converters.toPeriodStatus(_cursor.getString(_cursorIndexOfStatus));
                    // Any non-zero integer gives true; only 0 gives false.
                    final boolean _tmpKpiReached = _cursor.getInt(_cursorIndexOfKpiReached) != 0;
                    final int _tmpMinimumKpi = _cursor.getInt(_cursorIndexOfMinimumKpi);
                    final Date _tmpEndDate;
                    final Long _tmpEndDateMillis;
                    // endDate here is the plain period column, not an aggregate, yet it is still
                    // read as nullable, so NULL stays null before fromTimestamp.
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmpEndDateMillis = null;
                    } else {
                        _tmpEndDateMillis = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpEndDate = Converters.fromTimestamp(_tmpEndDateMillis);
                    final Date _tmpStartDate;
                    final Long _tmpStartDateMillis;
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        _tmpStartDateMillis = null;
                    } else {
                        _tmpStartDateMillis = _cursor.getLong(_cursorIndexOfStartDate);
                    }
                    _tmpStartDate = Converters.fromTimestamp(_tmpStartDateMillis);
                    final Long _tmpFormIdValue;
                    if (_cursor.isNull(_cursorIndexOfFormId)) {
                        _tmpFormIdValue = null;
                    } else {
                        _tmpFormIdValue = _cursor.getLong(_cursorIndexOfFormId);
                    }
                    final Long _tmpFormId = _tmpFormIdValue;
                    final Integer _tmpPeriodCompleteValue;
                    if (_cursor.isNull(_cursorIndexOfPeriodComplete)) {
                        _tmpPeriodCompleteValue = null;
                    } else {
                        _tmpPeriodCompleteValue = _cursor.getInt(_cursorIndexOfPeriodComplete);
                    }
                    final Integer _tmpPeriodComplete = _tmpPeriodCompleteValue;
                    final Long _tmpFormReportIdValue;
                    if (_cursor.isNull(_cursorIndexOfFormReportId)) {
                        _tmpFormReportIdValue = null;
                    } else {
                        _tmpFormReportIdValue = _cursor.getLong(_cursorIndexOfFormReportId);
                    }
                    final Long _tmpFormReportId = _tmpFormReportIdValue;
                    // A null list from LongListConverter throws and ends the whole page's
                    // conversion.
                    final List _tmpSensorIdsValue = LongListConverter.toLongList(_cursor.getString(_cursorIndexOfSensorIds));
                    if (_tmpSensorIdsValue == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                    }
                    final List _tmpSensorIds = _tmpSensorIdsValue;
                    final int _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
                    final int _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                    final Integer _tmpTotalSensors;
                    if (_cursor.isNull(_cursorIndexOfTotalSensors)) {
                        _tmpTotalSensors = null;
                    } else {
                        _tmpTotalSensors = _cursor.getInt(_cursorIndexOfTotalSensors);
                    }
                    // Same constructor argument order as in activeTasks; endDate is the sixth
                    // argument though it is the eleventh column here.
                    final BelnoRixQueryModel _item = new BelnoRixQueryModel(_tmpName, _tmpLocation, _tmpKpiReached, _tmpMinimumKpi, _tmpStartDate, _tmpEndDate, _tmpType, _tmpStrategy, _tmpStatus, _tmpFormId, _tmpFormReportId, _tmpPeriodId, _tmpMonitorId, _tmpExpected, _tmpDone, _tmpTotalSensors, _tmpPeriodComplete, _tmpSensorIds, _tmpMonitorRepeat);
                    _result.add(_item);
                }
                // Rows stay in the SQL order: latest endDate first, then higher periodId.
                return _result;
            }
        };
    }
}
