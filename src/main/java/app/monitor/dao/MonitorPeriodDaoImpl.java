/*
 * Reads on-site monitor periods for one search identifier and turns each result row into an
 * OnSiteBelnoRixQueryModel. Two SQL queries are used. One keeps, for each active on-site monitor,
 * the running period whose end date is latest and not yet past; the other lists every finished or
 * overdue period. findLatestEntry runs the first query once through CoroutinesRoom,
 * pagedEntriesByIdentifier feeds the same query to a CursorPagingSource, and pagedEntries does the
 * same with the second query; all three share the database field.
 */
package app.monitor.dao;

import androidx.room.CoroutinesRoom;

import listconverters.LongListConverter;

import converters.Converters;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import app.database.dao.MapQueryCallable;
import app.database.dao4.ActionFailureHandler;

import java.util.ArrayList;
import java.util.List;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.database.AppDatabase_Impl;

import sqlite.RoomSqlQuery;

import paging.CursorPagingSource;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

/**
 * Implements MonitorPeriodSource on top of the database given to the constructor; apart from the
 * database and the converter instance, it keeps no state, and each call builds and binds its own
 * statement.
 */
public final class MonitorPeriodDaoImpl implements MonitorPeriodSource {
  /**
   * Database that every query here runs against; it is also handed to each CursorPagingSource
   * together with the names of the tables its query reads.
   */
  public final AppDatabase_Impl database;

  /**
   * Converter instance made once per DAO; the row mapping below reaches Converters through its
   * static methods.
   */
  public final Converters converters;

  public MonitorPeriodDaoImpl(AppDatabase_Impl database) {
    this.converters = new Converters();
    this.database = database;
  }

  /**
   * Runs the running-period query once as a suspending call: the Continuation receives the result,
   * and the CancellationSignal ties the read to the caller's coroutine so that cancelling it can
   * stop the query.
   */
  @Override
  public Object findLatestEntry(final String identifier, final Continuation continuation) {
    // The inner query joins each search hit to its period, monitor and activity, keeps running
    // periods of active on-site monitors whose end time is now or later, and groups by monitor.
    // With MAX in the select list, SQLite takes the other columns from the row holding the
    // maximum; if monitor 7 has running periods ending at 2000 and 5000 ms past now, the row for
    // the 5000 one is kept. The outer ORDER BY then puts the monitor whose period ends soonest
    // first.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            MAX(monitor_activity_period.endDate) AS endDate,\n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "\n"
            + "            FROM monitor_activity_period_search\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity_period_search.periodId = monitor_activity_period.id\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity_period.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity\n"
            + "            ON monitor_activity_period.monitorId = monitor_activity.monitorId\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND monitor.type IS 'ONSITE_MONITOR'\n"
            + "            AND monitor_activity_period.status IS 'RUNNING'\n"
            + "            AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
            + "            AND monitor_activity_period_search.identifier = ?\n"
            + "            GROUP BY monitor.id\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate ASC, tasks.periodId DESC\n"
            + "    ";
    // The 1 matches the single ? placeholder in the SQL; adding a placeholder means raising this
    // count and binding one more slot.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    // SQLite bind positions start at 1, so the identifier goes to slot 1.
    int _argIndex = 1;
    // The statement, slot and identifier are passed together to ActionFailureHandler, which
    // returns the CancellationSignal handed to CoroutinesRoom below.
    final CancellationSignal _cancellationSignal = ActionFailureHandler.createCancellationSignal(_statement, _argIndex, identifier);
    // false runs the read outside a transaction; MapQueryCallable gets this DAO and the prepared
    // statement and produces the value the coroutine resumes with.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MapQueryCallable(1, this, _statement), continuation);
  }

  /**
   * Builds a paging source over every closed period for the identifier, newest end date first, so
   * the list can be loaded page by page.
   */
  @Override
  public PagingSource<Integer, OnSiteBelnoRixQueryModel> pagedEntries(final String identifier) {
    // A period counts as closed when its status is COMPLETE, ALERT or INTERRUPTED, or when it is
    // still RUNNING but its end time, stored in milliseconds, is already before now (seconds since
    // the epoch times 1000). For example, a RUNNING period that ended 1 ms ago is listed here,
    // while one ending 5000 ms from now is not. There is no GROUP BY, so a monitor can appear once
    // for each of its periods; periodId DESC orders periods that share an end date.
    final String _sql = "\n"
            + "        SELECT DISTINCT closedTasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.endDate AS endDate,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "\n"
            + "            FROM monitor_activity_period_search\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity_period_search.periodId = monitor_activity_period.id\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity_period.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity\n"
            + "            ON monitor_activity_period.monitorId = monitor_activity.monitorId\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND monitor.type IS 'ONSITE_MONITOR'\n"
            + "            AND (monitor_activity_period.status IS 'COMPLETE' OR monitor_activity_period.status IS 'ALERT' OR monitor_activity_period.status IS 'INTERRUPTED'\n"
            + "            OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000))\n"
            + "            AND monitor_activity_period_search.identifier = ?\n"
            + "        ) AS closedTasks\n"
            + "        ORDER BY closedTasks.endDate DESC, closedTasks.periodId DESC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    // Binds the identifier to the single ? before the statement is handed to the paging source.
    _statement.bindString(_argIndex, identifier);
    // These four names are exactly the tables the SQL joins; if a join is added or removed, this
    // list should change with it.
    return new CursorPagingSource<OnSiteBelnoRixQueryModel>(_statement, database, new String[] {"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity"}) {
      // Turns the rows of one loaded page into models; it reads from the cursor's current position
      // to its end.
      @Override
      public ArrayList<OnSiteBelnoRixQueryModel> convertRows(final Cursor _cursor) {
        // Columns are looked up by their SELECT aliases, not by position, so the select list can
        // be reordered as long as the aliases stay the same.
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndex(_cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndex(_cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndex(_cursor, "monitorRepeat");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndex(_cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndex(_cursor, "minimumKpi");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndex(_cursor, "periodComplete");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndex(_cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndex(_cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndex(_cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndex(_cursor, "totalSensors");
        final int _cursorIndexOfPendingSensors = CursorUtil.getColumnIndex(_cursor, "pendingSensors");
        final int _cursorIndexOfOnSiteSensors = CursorUtil.getColumnIndex(_cursor, "onSiteSensors");
        final int _cursorIndexOfOffSiteSensors = CursorUtil.getColumnIndex(_cursor, "offSiteSensors");
        // The page's row count sets the list's starting capacity so it does not grow while rows
        // are added.
        final ArrayList<OnSiteBelnoRixQueryModel> _result = new ArrayList<OnSiteBelnoRixQueryModel>(_cursor.getCount());
        // moveToNext advances one row at a time and returns false after the last one, which ends
        // the loop.
        while (_cursor.moveToNext()) {
          final Long _tmpMonitorId;
          // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
          // instead of a primitive value.
          if (_cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = _cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (_cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = _cursor.getLong(_cursorIndexOfPeriodId);
          }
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
          // The enum columns are read as raw strings without a null check, and the matching
          // Converters method turns each string into its enum.
          final ActivityType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = Converters.toActivityType(_tmp);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = Converters.toPeriodStatus(_tmp_1);
          final MonitorRepeat _tmpMonitorRepeat;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpMonitorRepeat = Converters.toRepeat(_tmp_2);
          // kpiReached is stored as an integer: 0 gives false and any other value, such as 1 or 2,
          // gives true.
          final boolean _tmpKpiReached;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfKpiReached);
          _tmpKpiReached = _tmp_3 != 0;
          // minimumKpi, like expected and done below, is read into a primitive int without a null
          // check.
          final int _tmpMinimumKpi;
          _tmpMinimumKpi = _cursor.getInt(_cursorIndexOfMinimumKpi);
          // Start and end times are epoch milliseconds; a NULL column is passed on to
          // Converters.toDate as a null Long.
          final java.util.Date _tmpStartDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = Converters.toDate(_tmp_4);
          // endDate here is the period's own end date, since this query has no aggregate.
          final java.util.Date _tmpEndDate_1;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate_1 = Converters.toDate(_tmp_5);
          final Integer _tmpPeriodComplete;
          if (_cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            _tmpPeriodComplete = _cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          // sensorIds is stored as text and decoded by LongListConverter.
          final List<Long> _tmpSensorIds;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSensorIds);
          _tmpSensorIds = LongListConverter.fromString(_tmp_6);
          // The model needs a non-null sensor list, so a row that decodes to null stops the whole
          // page with IllegalStateException instead of being skipped.
          if (_tmpSensorIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          }
          final int _tmpExpected;
          _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          // The four sensor counts stay boxed Integers, so a NULL count is passed to the model as
          // null.
          final Integer _tmpTotalSensors;
          if (_cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = _cursor.getInt(_cursorIndexOfTotalSensors);
          }
          final Integer _tmpPendingSensors;
          if (_cursor.isNull(_cursorIndexOfPendingSensors)) {
            _tmpPendingSensors = null;
          } else {
            _tmpPendingSensors = _cursor.getInt(_cursorIndexOfPendingSensors);
          }
          final Integer _tmpOnSiteSensors;
          if (_cursor.isNull(_cursorIndexOfOnSiteSensors)) {
            _tmpOnSiteSensors = null;
          } else {
            _tmpOnSiteSensors = _cursor.getInt(_cursorIndexOfOnSiteSensors);
          }
          final Integer _tmpOffSiteSensors;
          if (_cursor.isNull(_cursorIndexOfOffSiteSensors)) {
            _tmpOffSiteSensors = null;
          } else {
            _tmpOffSiteSensors = _cursor.getInt(_cursorIndexOfOffSiteSensors);
          }
          // The constructor's argument order differs from the SELECT order, with name and location
          // first and periodComplete and sensorIds last, so any change to the model's parameters
          // must be matched here position by position.
          _result.add(new OnSiteBelnoRixQueryModel(_tmpName,
                  _tmpLocation,
                  _tmpKpiReached,
                  _tmpMinimumKpi,
                  _tmpStartDate,
                  _tmpEndDate_1,
                  _tmpType,
                  _tmpStatus,
                  _tmpMonitorRepeat,
                  _tmpPeriodId,
                  _tmpMonitorId,
                  _tmpExpected,
                  _tmpDone,
                  _tmpTotalSensors,
                  _tmpPendingSensors,
                  _tmpOnSiteSensors,
                  _tmpOffSiteSensors,
                  _tmpPeriodComplete,
                  _tmpSensorIds));
        }
        // Returns the models for this page in the order set by the query's ORDER BY.
        return _result;
      }
    };
  }

  /**
   * Pages through the same running-period query that findLatestEntry runs once, so a list can show
   * one latest running period for each monitor.
   */
  @Override
  public PagingSource<Integer, OnSiteBelnoRixQueryModel> pagedEntriesByIdentifier(
      final String identifier) {
    // This SQL is the same text as in findLatestEntry; if one is changed, the other must change
    // too, or the single result and the paged list will disagree.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            MAX(monitor_activity_period.endDate) AS endDate,\n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "\n"
            + "            FROM monitor_activity_period_search\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity_period_search.periodId = monitor_activity_period.id\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity_period.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity\n"
            + "            ON monitor_activity_period.monitorId = monitor_activity.monitorId\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND monitor.type IS 'ONSITE_MONITOR'\n"
            + "            AND monitor_activity_period.status IS 'RUNNING'\n"
            + "            AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000\n"
            + "            AND monitor_activity_period_search.identifier = ?\n"
            + "            GROUP BY monitor.id\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate ASC, tasks.periodId DESC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    // Unlike findLatestEntry, the identifier is bound directly here, since no cancellation signal
    // is built for the paging source.
    _statement.bindString(_argIndex, identifier);
    return new CursorPagingSource<OnSiteBelnoRixQueryModel>(_statement, database, new String[] {"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity"}) {
      @Override
      public ArrayList<OnSiteBelnoRixQueryModel> convertRows(final Cursor _cursor) {
        // endDate is selected first in this query, but because lookups go by alias, the order of
        // these lines does not matter.
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndex(_cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndex(_cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndex(_cursor, "monitorRepeat");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndex(_cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndex(_cursor, "minimumKpi");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndex(_cursor, "periodComplete");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndex(_cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndex(_cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndex(_cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndex(_cursor, "totalSensors");
        final int _cursorIndexOfPendingSensors = CursorUtil.getColumnIndex(_cursor, "pendingSensors");
        final int _cursorIndexOfOnSiteSensors = CursorUtil.getColumnIndex(_cursor, "onSiteSensors");
        final int _cursorIndexOfOffSiteSensors = CursorUtil.getColumnIndex(_cursor, "offSiteSensors");
        final ArrayList<OnSiteBelnoRixQueryModel> _result = new ArrayList<OnSiteBelnoRixQueryModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // endDate here is the MAX taken over each monitor's group. The WHERE filter drops rows
          // whose endDate is NULL, but the null branch still lets a NULL result become a null
          // Date.
          final Long _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
          }
          final java.util.Date _tmpEndDate_1;
          // Converts the epoch-millisecond value into the Date the model expects.
          _tmpEndDate_1 = Converters.toDate(_tmpEndDate);
          final Long _tmpMonitorId;
          if (_cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = _cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (_cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = _cursor.getLong(_cursorIndexOfPeriodId);
          }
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
          // The type, status and repeat strings go through the same Converters methods as in
          // pagedEntries, so both lists decode enums in the same way.
          final ActivityType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = Converters.toActivityType(_tmp);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = Converters.toPeriodStatus(_tmp_1);
          final MonitorRepeat _tmpMonitorRepeat;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpMonitorRepeat = Converters.toRepeat(_tmp_2);
          // Any non-zero kpiReached value counts as reached.
          final boolean _tmpKpiReached;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfKpiReached);
          _tmpKpiReached = _tmp_3 != 0;
          final int _tmpMinimumKpi;
          _tmpMinimumKpi = _cursor.getInt(_cursorIndexOfMinimumKpi);
          final java.util.Date _tmpStartDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = Converters.toDate(_tmp_4);
          final Integer _tmpPeriodComplete;
          if (_cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            _tmpPeriodComplete = _cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          // The sensor list comes from the row chosen for the group's MAX endDate, not from a
          // merge of all the monitor's periods.
          final List<Long> _tmpSensorIds;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSensorIds);
          _tmpSensorIds = LongListConverter.fromString(_tmp_5);
          // A null sensor list aborts loading of the page rather than dropping only that row.
          if (_tmpSensorIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          }
          final int _tmpExpected;
          _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = _cursor.getInt(_cursorIndexOfDone);
          final Integer _tmpTotalSensors;
          if (_cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = _cursor.getInt(_cursorIndexOfTotalSensors);
          }
          final Integer _tmpPendingSensors;
          if (_cursor.isNull(_cursorIndexOfPendingSensors)) {
            _tmpPendingSensors = null;
          } else {
            _tmpPendingSensors = _cursor.getInt(_cursorIndexOfPendingSensors);
          }
          final Integer _tmpOnSiteSensors;
          if (_cursor.isNull(_cursorIndexOfOnSiteSensors)) {
            _tmpOnSiteSensors = null;
          } else {
            _tmpOnSiteSensors = _cursor.getInt(_cursorIndexOfOnSiteSensors);
          }
          final Integer _tmpOffSiteSensors;
          if (_cursor.isNull(_cursorIndexOfOffSiteSensors)) {
            _tmpOffSiteSensors = null;
          } else {
            _tmpOffSiteSensors = _cursor.getInt(_cursorIndexOfOffSiteSensors);
          }
          // Uses the same constructor argument order as pagedEntries, so both paging sources fill
          // the model's fields in the same way.
          _result.add(new OnSiteBelnoRixQueryModel(_tmpName,
                  _tmpLocation,
                  _tmpKpiReached,
                  _tmpMinimumKpi,
                  _tmpStartDate,
                  _tmpEndDate_1,
                  _tmpType,
                  _tmpStatus,
                  _tmpMonitorRepeat,
                  _tmpPeriodId,
                  _tmpMonitorId,
                  _tmpExpected,
                  _tmpDone,
                  _tmpTotalSensors,
                  _tmpPendingSensors,
                  _tmpOnSiteSensors,
                  _tmpOffSiteSensors,
                  _tmpPeriodComplete,
                  _tmpSensorIds));
        }
        // Each row is one monitor, ordered with the soonest-ending running period first.
        return _result;
      }
    };
  }
}
