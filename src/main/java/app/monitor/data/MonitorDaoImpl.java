/*
 * Runs the monitor and period queries against the Room database with raw SQL. The class holds only
 * the database, and each call builds a fresh statement and binds its arguments before any work
 * starts. One-shot counts and lookups go to CoroutinesRoom.execute with a CancellationSignal and a
 * separate callable class. The four Flow methods pass an anonymous callable to
 * CoroutinesRoom.createFlow, which runs it again whenever a listed table changes. Those anonymous
 * callables map cursor columns by position into model objects, close the cursor on every path, and
 * reuse the same bound statement on every run.
 */
package app.monitor.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import querysupport.CancellationBinder;

import androidx.room.CoroutinesRoom;

import converters.Converters;

import v4.RoomSqlQuery;
import v4.RoomSqlQuery.QueryFactory;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;

public final class MonitorDaoImpl implements MonitorDao {
  public final AppDatabase_Impl database;

  public MonitorDaoImpl(final AppDatabase_Impl __db) {
    this.database = __db;
  }

  @java.lang.Override
  public Object countCompletedReports(final long periodId, final long monitorId, final long sensorId,
      final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Counts distinct pages, not reports. The inner query keeps each report with a non-empty
    // clientDate, cancel = 0 and the given proofSensorId, then GROUP BY pageId folds them into one
    // row per page. Three qualifying reports on one page and one on another give 2.
    final RoomSqlQuery _statement = QueryFactory.a(3,
        "\n        SELECT COUNT(*)\n        FROM (\n            SELECT form_page_report.*\n            FROM form_page_report\n            WHERE periodId = ?\n            AND monitorId = ?\n            AND proofSensorId = ?\n            AND clientDate IS NOT NULL\n            AND clientDate != ''\n            AND cancel = 0\n            GROUP BY pageId\n        ) AS reports\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 3;
    // Index 3 and sensorId go to bindAndCreateSignal instead of bindLong. No other line binds the last
    // placeholder.
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, sensorId);
    final MonitorListQuery _callable = new MonitorListQuery(0, this, _statement);
    // Passing false means no transaction, and the signal lets coroutine cancellation abort the
    // running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object countActiveMonitors(final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // The parentheses matter: AND binds tighter than OR, so without them every SENSOR_MONITOR
    // would be counted whatever its status.
    final RoomSqlQuery _statement = QueryFactory.a(0,
        "\n        SELECT COUNT(*)\n        FROM monitor\n        WHERE (type IS 'SENSOR_MONITOR' OR type IS 'FORM_MONITOR')\n        AND status IS 'ACTIVE'\n    ");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final RemoteOperationQuery _callable = new RemoteOperationQuery(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Flow<List<SensorActionQueryModel>> getOnsitePeriods(final long sensorId) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // The INNER JOIN on token_authority has no ON clause, so it pairs every row with every
    // authority row. The WHERE filter then keeps rows only while a PERMISSION_SMARTPHONE_ONSITE
    // row exists: with no such row the list is empty, and DISTINCT drops the repeats that several
    // matching rows would cause. Testing pts.sensorId = ? in WHERE drops periods with no sensor
    // link, so the LEFT JOIN acts as an inner one. strftime gives seconds, and the factor of 1000
    // compares endDate as milliseconds.
    final RoomSqlQuery _statement = QueryFactory.a(1,
        "\n        SELECT DISTINCT \n\n        period.id AS periodId,\n        period.endDate, \n        period.startDate,\n        period.status, \n        period.periodComplete,\n        monitor.id AS monitorId,\n        monitor.strategy,\n        monitor.type,\n        monitor.name,\n        period.formId\n\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        LEFT JOIN monitor_activity_period_to_sensor AS pts\n        ON pts.periodId = period.id\n        INNER JOIN token_authority\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.type IS 'ONSITE_MONITOR'\n        AND period.status IS 'RUNNING'\n        AND period.endDate >= strftime('%s', 'now') * 1000\n        AND pts.sensorId = ? \n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_ONSITE'\n        ORDER BY monitor.name ASC\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sensorId);
    // createFlow runs the query again whenever any of these tables changes, so a change to
    // token_authority alone also produces a new emission.
    final String[] _tablesUsed = new String[] {"monitor_activity_period", "monitor",
        "monitor_activity_period_to_sensor", "token_authority"};
    return CoroutinesRoom.createFlow(database, false, _tablesUsed, new Callable<List<SensorActionQueryModel>>() {
      @Override
      public List<SensorActionQueryModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // getCount sizes the list to the row count up front.
          final List<SensorActionQueryModel> _result = new ArrayList<SensorActionQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are read by position, so the indices must follow the SELECT order: 0
            // periodId, 1 endDate, 2 startDate, 3 status, 4 periodComplete, 5 monitorId, 6
            // strategy, 7 type, 8 name, 9 formId.
            final long _tmpPeriodId = _cursor.getLong(0);
            final Date _tmpEndDate;
            final Long _tmp;
            // A NULL date column reaches toDate as null instead of being read with getLong.
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(1);
            }
            _tmpEndDate = Converters.toDate(_tmp);
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(2);
            }
            _tmpStartDate = Converters.toDate(_tmp_1);
            final MonitorActivityPeriodStatus _tmpStatus;
            _tmpStatus = Converters.toPeriodStatus(_cursor.getString(3));
            final int _tmpPeriodComplete;
            _tmpPeriodComplete = _cursor.getInt(4);
            final long _tmpMonitorId;
            _tmpMonitorId = _cursor.getLong(5);
            final MonitorProgressCalculationStrategy _tmpStrategy;
            _tmpStrategy = Converters.toCalculationStrategy(_cursor.getString(6));
            final MonitorType _tmpType;
            _tmpType = Converters.toMonitorType(_cursor.getString(7));
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            final Long _tmpFormId;
            if (_cursor.isNull(9)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getLong(9);
            }
            // The constructor takes periodId, monitorId, formId, periodComplete, name, strategy,
            // type, startDate, endDate, status, which is not the column order, so reordering
            // either side needs both updated.
            final SensorActionQueryModel _item = new SensorActionQueryModel(_tmpPeriodId, _tmpMonitorId, _tmpFormId, _tmpPeriodComplete, _tmpName, _tmpStrategy, _tmpType, _tmpStartDate, _tmpEndDate, _tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even when a converter throws, while the statement is
          // kept for the next run.
          _cursor.close();
        }
      }

      // call() never hands the statement to release(), so it keeps its bound arguments across repeated
      // calls. release() runs only when this callable is finalized.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @java.lang.Override
  public Flow<List<SensorActionQueryModel>> getFormPeriods(final long sensorId) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Same columns and row mapping as getOnsitePeriods, but for FORM_MONITOR or SENSOR_MONITOR
    // monitors whose strategy is not UNSCHEDULED. There is no token_authority join, so no
    // permission gates the result. getFormMonitors covers the UNSCHEDULED form monitors that this
    // query leaves out.
    final RoomSqlQuery _statement = QueryFactory.a(1,
        "\n        SELECT DISTINCT \n\n        period.id AS periodId,\n        period.endDate, \n        period.startDate,\n        period.status, \n        period.periodComplete,\n        monitor.id AS monitorId,\n        monitor.strategy,\n        monitor.type,\n        monitor.name,\n        period.formId\n\n        FROM monitor_activity_period AS period\n        INNER JOIN monitor\n        ON period.monitorId = monitor.id\n        LEFT JOIN monitor_activity_period_to_sensor AS pts\n        ON pts.periodId = period.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND (monitor.type IS 'FORM_MONITOR' OR monitor.type IS 'SENSOR_MONITOR')\n        AND monitor.strategy IS NOT 'UNSCHEDULED'\n        AND period.status IS 'RUNNING'\n        AND period.endDate >= strftime('%s', 'now') * 1000\n        AND pts.sensorId = ? \n        ORDER BY monitor.name ASC\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sensorId);
    // token_authority is not listed because this query does not read it.
    final String[] _tablesUsed = new String[] {"monitor_activity_period", "monitor",
        "monitor_activity_period_to_sensor"};
    return CoroutinesRoom.createFlow(database, false, _tablesUsed, new Callable<List<SensorActionQueryModel>>() {
      @Override
      public List<SensorActionQueryModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<SensorActionQueryModel> _result = new ArrayList<SensorActionQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpPeriodId = _cursor.getLong(0);
            final Date _tmpEndDate;
            final Long _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(1);
            }
            _tmpEndDate = Converters.toDate(_tmp);
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(2);
            }
            _tmpStartDate = Converters.toDate(_tmp_1);
            final MonitorActivityPeriodStatus _tmpStatus;
            _tmpStatus = Converters.toPeriodStatus(_cursor.getString(3));
            final int _tmpPeriodComplete;
            _tmpPeriodComplete = _cursor.getInt(4);
            final long _tmpMonitorId;
            _tmpMonitorId = _cursor.getLong(5);
            final MonitorProgressCalculationStrategy _tmpStrategy;
            _tmpStrategy = Converters.toCalculationStrategy(_cursor.getString(6));
            final MonitorType _tmpType;
            _tmpType = Converters.toMonitorType(_cursor.getString(7));
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            final Long _tmpFormId;
            if (_cursor.isNull(9)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getLong(9);
            }
            // Builds the same model as getOnsitePeriods from the same column positions.
            final SensorActionQueryModel _item = new SensorActionQueryModel(_tmpPeriodId, _tmpMonitorId, _tmpFormId, _tmpPeriodComplete, _tmpName, _tmpStrategy, _tmpType, _tmpStartDate, _tmpEndDate, _tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @java.lang.Override
  public Object getOnsiteEntryHistory(final long monitorId, final long periodId,
      final long sensorId, final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // All three filters pin one sensor, so GROUP BY entry.sensorId yields at most one group and
    // LIMIT 1 caps it. MAX then aggregates startDate and clientDate over every joined history row
    // of the non-cancelled entries. The INNER JOIN drops entries that have no history row, and the
    // two MAX columns carry no alias.
    final RoomSqlQuery _statement = QueryFactory.a(3,
        "\n        SELECT \n\n        entry.id as entryId, \n        entry.status as entryStatus,\n        history.status as historyStatus,\n        history.accountId as historyAccountId,\n        MAX(entry.startDate),\n        MAX(history.clientDate)\n\n        FROM monitor_activity_onsite_entry AS entry\n        INNER JOIN monitor_onsite_history AS history\n        ON history.entryId = entry.id\n        WHERE entry.monitorId IS ?\n        AND entry.periodId IS ?\n        AND entry.sensorId IS ?\n        AND entry.status IS NOT 'CANCELLED'\n        GROUP BY entry.sensorId\n        LIMIT 1\n    ");
    int _argIndex = 1;
    // Binds follow the SQL order: monitorId, then periodId, then sensorId through
    // bindAndCreateSignal.
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, periodId);
    _argIndex = 3;
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, sensorId);
    final SyncQueryCallable _callable = new SyncQueryCallable(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Flow<List<SensorWelleToActionQueryModel>> getFormMonitors(final Long sensorId) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // As in getOnsitePeriods, the INNER JOIN on token_authority has no ON clause, so rows appear
    // only while a PERMISSION_SMARTPHONE_FORMS authority exists. The query keeps only UNSCHEDULED
    // form monitors whose monitorStatus is RUNNING and that are linked to the sensor through
    // monitor_to_sensor.
    final RoomSqlQuery _statement = QueryFactory.a(1,
        "\n        SELECT DISTINCT \n\n        monitor.id AS monitorId, \n        monitor.name, \n        monitor.type, \n        monitor.formId\n\n        FROM monitor\n        INNER JOIN monitor_to_sensor AS mts\n        ON monitor.id = mts.monitorId\n        INNER JOIN token_authority\n        WHERE monitor.status = 'ACTIVE'\n        AND monitor.type = 'FORM_MONITOR'\n        AND monitor.strategy IS 'UNSCHEDULED'\n        AND monitor.monitorStatus IS 'RUNNING'\n        AND mts.sensorId = ?\n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        ORDER BY monitor.name ASC\n    ");
    int _argIndex = 1;
    // A null sensorId is bound as NULL, and mts.sensorId = NULL is never true in SQL, so the flow
    // then emits empty lists instead of failing.
    if (sensorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sensorId);
    }
    // Only these three tables trigger a new run, so a change to monitor_to_sensor links alone
    // produces a new emission.
    final String[] _tablesUsed = new String[] {"monitor", "monitor_to_sensor", "token_authority"};
    return CoroutinesRoom.createFlow(database, false, _tablesUsed, new Callable<List<SensorWelleToActionQueryModel>>() {
      @Override
      public List<SensorWelleToActionQueryModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<SensorWelleToActionQueryModel> _result = new ArrayList<SensorWelleToActionQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpMonitorId;
            _tmpMonitorId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final MonitorType _tmpType;
            _tmpType = Converters.toMonitorType(_cursor.getString(2));
            final long _tmpFormId;
            _tmpFormId = _cursor.getLong(3);
            // The model takes monitorId, formId, name, type, which are columns 0, 3, 1, 2 in that
            // order.
            final SensorWelleToActionQueryModel _item = new SensorWelleToActionQueryModel(_tmpMonitorId, _tmpFormId, _tmpName, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @java.lang.Override
  public Object countComments(final long periodId, final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Counts the comment rows of one period. The only placeholder, at index 1, is passed only to
    // bindAndCreateSignal, so no bindLong appears here.
    final RoomSqlQuery _statement = QueryFactory.a(1,
        "\n        SELECT COUNT(*)\n        FROM monitor_activity_period_comment\n        WHERE periodId = ?\n    ");
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, periodId);
    final MonitorQuery _callable = new MonitorQuery(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Flow<Date> getLastScanDate(final String tenantId, final long sensorId,
      final long userId) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Placeholders run userId, tenantId, sensorId, which differs from the parameter order.
    // tenantId is the only text argument and is bound with bindString. Only the newest date is read.
    final RoomSqlQuery _statement = QueryFactory.a(3,
        "\n        SELECT date\n        FROM sensor_scan\n        WHERE userId = ?\n        AND tenantId = ?\n        AND sensorId = ?\n        ORDER BY date DESC\n        LIMIT 1\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, tenantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sensorId);
    // Only sensor_scan is watched, so each new scan row runs the query again and emits the newest
    // date for these ids.
    final String[] _tablesUsed = new String[] {"sensor_scan"};
    return CoroutinesRoom.createFlow(database, false, _tablesUsed, new Callable<Date>() {
      @Override
      public Date call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Date _result;
          // An empty result emits null, and a row whose date is NULL also reaches the caller as
          // toDate(null).
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = Converters.toDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @java.lang.Override
  public Object countCompletedPages(final long periodId, final long monitorId,
      final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // The same page count as countCompletedReports but without the proofSensorId filter, so pages
    // reported against any sensor count. periodId is bound with bindLong, and monitorId at index 2
    // through bindAndCreateSignal.
    final RoomSqlQuery _statement = QueryFactory.a(2,
        "\n        SELECT COUNT(*)\n        FROM (\n            SELECT form_page_report.*\n            FROM form_page_report\n            WHERE periodId = ?\n            AND monitorId = ?\n            AND clientDate IS NOT NULL\n            AND clientDate != ''\n            AND cancel = 0\n            GROUP BY pageId\n        ) AS reports\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    _argIndex = 2;
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, monitorId);
    final RemoteOperationLookup _callable = new RemoteOperationLookup(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  @java.lang.Override
  public Object getSuccessfulScan(final long periodId, final long monitorId, final long sensorId,
      final Continuation $completion) {
    final TreeMap<java.lang.Integer, RoomSqlQuery> tabs = RoomSqlQuery.y;
    // Without ORDER BY, LIMIT 1 returns one successful scan for the three ids, but which one is
    // not defined when several match.
    final RoomSqlQuery _statement = QueryFactory.a(3,
        "\n        SELECT *\n        FROM monitor_activity_scan\n        WHERE periodId = ?\n        AND monitorId = ?\n        AND sensorId = ?\n        AND type IS 'SUCCESS'\n        LIMIT 1\n    ");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 3;
    final CancellationSignal _cancellationSignal = CancellationBinder.bindAndCreateSignal(_statement, _argIndex, sensorId);
    final MonitorActivityQueryCallable _callable = new MonitorActivityQueryCallable(0, this, _statement);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }
}
