/*
 * Builds four paged, read-only SQL queries over the monitor, monitor_activity,
 * monitor_activity_feed, monitor_activity_period and form_page tables, each returning a new paging
 * source of BelnoRixQueryModel rows. All four share the same select list, joins, base filters and
 * ordering. The base filters are an ACTIVE monitor, one of three strategies and two monitor types,
 * a period status other than RUNNING, and an end or start date inside a one-day window. They
 * differ only in their tests on kpiReached, periodComplete and the previous period's kpiReached,
 * and those tests make the four row sets disjoint. Each source's e(Cursor) resolves column
 * positions once, then maps every row through one shared Converters instance and LongListConverter
 * into a model.
 */
package app.incidents.data;

import app.monitor.dao.BelnoRixQueryModel;

import listconverters.LongListConverter;

import android.database.Cursor;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import v4.r_2;

import x4.d_2;

import androidx.room.util.CursorUtil;

/**
 * Holds only two final fields, the database handle and a converter set, so the four methods are
 * independent of each other and may be called in any order or repeatedly; each call returns its
 * own source built on a fresh statement.
 */
@SuppressWarnings({"unchecked", "LocalVariableCanBeFinal"})
public final class TaskDaoImpl implements IncidentPagingSources {
  // Handed to every paging source built below; no method here queries it directly, so its lifetime
  // must cover every source still in use.
  public final AppDatabase_Impl __db;

  // One instance made with the DAO and shared by every row mapping in all four sources; it turns
  // stored strings into the activity, strategy, repeat and status enums and stored longs into
  // Dates.
  public final Converters __converters = new Converters();

  // Only stores the handle; nothing is checked here, and the handle is first used when a method
  // builds a source.
  public TaskDaoImpl(final AppDatabase_Impl __db) {
    this.__db = __db;
  }

  // Keeps periods whose kpiReached equals 1, so rows with 0 or NULL are excluded. The status test
  // uses IS NOT, which is true for a NULL status, so periods without a status also pass. The date
  // test keeps a period when either endDate or startDate is at or after now minus one day, in
  // milliseconds; both being NULL drops the row. Example: if now is 1,700,086,400 s, the cutoff is
  // 1,700,000,000 s times 1000, which is 1,700,000,000,000. A period ending at 1,699,990,000,000
  // then passes only if its startDate reaches the cutoff, as any future period does.
  @Override
  public PagingSource<Integer, BelnoRixQueryModel> pagedByTime() {
    // monitor_activity_period joins on monitorId alone, so every period of a monitor meets every
    // activity row and every feed row of that monitor. The inner DISTINCT compares all 23 selected
    // columns, which collapses exact copies, but rows that differ only in type or feedItemWeight
    // stay separate. form_page is left-joined with no ON clause, so each row is paired with every
    // form_page row, or kept once when that table is empty. Since no form_page column is selected,
    // those copies collapse under DISTINCT.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor.strategy AS strategy,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.endDate AS endDate,\n"
            + "            monitor_activity_period.formId AS formId,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.formReportId AS formReportId,\n"
            + "            monitor_activity_feed.weight AS feedItemWeight,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "    \n"
            + "            FROM monitor_activity\n"
            + "            LEFT JOIN monitor_activity_feed\n"
            + "            ON monitor_activity.monitorId = monitor_activity_feed.monitorId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity.monitorId = monitor_activity_period.monitorId\n"
            + "            LEFT JOIN form_page\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n"
            + "            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n"
            + "            AND monitor_activity_period.status IS NOT 'RUNNING'\n"
            + "            AND monitor_activity_period.kpiReached = 1\n"
            + "            AND (monitor_activity_period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR monitor_activity_period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate DESC, tasks.name ASC\n"
            + "        ";
    // The SQL is fixed text with no ? placeholders, so every call runs the same query, and the
    // cutoff moves only because strftime reads the clock each time the query executes.
    final r_2 _statement = r_2.a_2.a(0, _sql);
    // The five names listed are exactly the tables the SQL reads; a table added to or dropped from
    // the query needs the same change here. The anonymous subclass supplies e, which turns one
    // cursor into a list of models.
    return new d_2<BelnoRixQueryModel>(_statement, __db, "monitor_activity","monitor_activity_feed","monitor","monitor_activity_period","form_page") {
      // Column positions are found by alias name once, before the loop, and reused for every row.
      // CursorUtil.getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so
      // renaming an alias in the SQL without renaming it here fails at load time, not at compile
      // time. Reordering the SELECT list is harmless.
      @Override
      public final List<BelnoRixQueryModel> e(Cursor cursor) {
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "strategy");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "monitorRepeat");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(cursor, "minimumKpi");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "formId");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(cursor, "periodComplete");
        final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(cursor, "formReportId");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(cursor, "totalSensors");
        // The list is sized from getCount, so it does not grow while filling. moveToNext advances
        // from the cursor's current position and returns false past the last row; an empty cursor
        // gives an empty list, not null.
        final List<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final BelnoRixQueryModel _item;
          final Long _tmpMonitorId;
          // Nullable identifiers and text stay null rather than becoming 0 or an empty string. The
          // isNull check must come first, because getLong on a NULL column would not give a null
          // Long.
          if (cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = cursor.getLong(_cursorIndexOfPeriodId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final ActivityType _tmpType;
          final String _tmp;
          // type, strategy, repeat and status are read with getString and no isNull check, unlike
          // the columns above, so whatever getString returns for a NULL value goes straight to the
          // converter.
          _tmp = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toActivityType(_tmp);
          final MonitorProgressCalculationStrategy _tmpStrategy;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfStrategy);
          _tmpStrategy = __converters.toStrategy(_tmp_1);
          final MonitorRepeat _tmpRepeat;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpRepeat = __converters.toRepeat(_tmp_2);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __converters.toStatus(_tmp_3);
          final boolean _tmpKpiReached;
          final int _tmp_4;
          // Any non-zero stored value becomes true: 1 maps to true and 0 to false. The WHERE
          // clause here keeps only kpiReached = 1, so every model from this source gets true.
          _tmp_4 = cursor.getInt(_cursorIndexOfKpiReached);
          _tmpKpiReached = _tmp_4 != 0;
          final int _tmpMinimumKpi;
          // minimumKpi, like expected and done further down, lands in a primitive int with no null
          // check, so these columns are treated as always present.
          _tmpMinimumKpi = cursor.getInt(_cursorIndexOfMinimumKpi);
          final Date _tmpStartDate;
          final Long _tmp_5;
          // A NULL date is carried as a null Long into toDate rather than as 0, so the converter
          // decides how a missing date is represented. A stored 1,700,000,000,000 reaches it
          // unchanged.
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __converters.toDate(_tmp_5);
          final Date _tmpEndDate;
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmp_6);
          final Long _tmpFormId;
          if (cursor.isNull(_cursorIndexOfFormId)) {
            _tmpFormId = null;
          } else {
            _tmpFormId = cursor.getLong(_cursorIndexOfFormId);
          }
          // periodComplete and totalSensors are boxed Integers, so NULL stays distinguishable from
          // 0. This source does not filter on periodComplete, so NULL can reach the model here.
          final Integer _tmpPeriodComplete;
          if (cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            _tmpPeriodComplete = cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          final Long _tmpFormReportId;
          if (cursor.isNull(_cursorIndexOfFormReportId)) {
            _tmpFormReportId = null;
          } else {
            _tmpFormReportId = cursor.getLong(_cursorIndexOfFormReportId);
          }
          final List<Long> _tmpSensorIds;
          final String _tmp_7;
          // The stored text is turned into a List<Long> by LongListConverter. A null result throws
          // IllegalStateException out of e, so one bad row fails the whole list, not just that
          // row.
          _tmp_7 = cursor.getString(_cursorIndexOfSensorIds);
          final List<Long> _tmp_8;
          _tmp_8 = LongListConverter.toLongList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          } else {
            _tmpSensorIds = _tmp_8;
          }
          final int _tmpExpected;
          _tmpExpected = cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = cursor.getInt(_cursorIndexOfDone);
          final Integer _tmpTotalSensors;
          if (cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = cursor.getInt(_cursorIndexOfTotalSensors);
          }
          // Arguments follow BelnoRixQueryModel's constructor order, not the column order. formId,
          // formReportId, periodId and monitorId are all Long, and expected/done are both int, so
          // swapping any of them still compiles and silently mislabels data.
          _item = new BelnoRixQueryModel(_tmpName,_tmpLocation,_tmpKpiReached,_tmpMinimumKpi,_tmpStartDate,_tmpEndDate,_tmpType,_tmpStrategy,_tmpStatus,_tmpFormId,_tmpFormReportId,_tmpPeriodId,_tmpMonitorId,_tmpExpected,_tmpDone,_tmpTotalSensors,_tmpPeriodComplete,_tmpSensorIds,_tmpRepeat);
          // Rows are appended in cursor order, which is the query's ORDER BY: endDate descending
          // with NULL end dates last, since SQLite ranks NULL lowest. Ties on endDate fall back to
          // name ascending.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Keeps periods with kpiReached = 0, a periodComplete above zero (NULL fails the test), and a
  // previous period whose kpiReached is 1. The remaining filters, joins, date window and ordering
  // are the same as in pagedByTime. Because kpiReached must be 0 here but 1 there, no row appears
  // in both sources.
  @Override
  public PagingSource<Integer, BelnoRixQueryModel> pagedByStatus() {
    // The subquery reads kpiReached from the previous period (previousPeriodId), limited to
    // periodComplete > 0. When it finds no row it yields NULL, and "NULL = 1" is not true, so the
    // outer row is dropped. This WHERE matches pagedByDevice except for the value the subquery is
    // compared with.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "    \n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor.strategy AS strategy,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.endDate AS endDate,\n"
            + "            monitor_activity_period.formId AS formId,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.formReportId AS formReportId,\n"
            + "            monitor_activity_feed.weight AS feedItemWeight,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "    \n"
            + "            FROM monitor_activity\n"
            + "            LEFT JOIN monitor_activity_feed\n"
            + "            ON monitor_activity.monitorId = monitor_activity_feed.monitorId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity.monitorId = monitor_activity_period.monitorId\n"
            + "            LEFT JOIN form_page\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n"
            + "            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n"
            + "            AND monitor_activity_period.kpiReached = 0\n"
            + "            AND monitor_activity_period.status IS NOT 'RUNNING'\n"
            + "            AND monitor_activity_period.periodComplete > 0\n"
            + "            AND (SELECT DISTINCT prev_period.kpiReached\n"
            + "                FROM monitor_activity_period AS prev_period\n"
            + "                WHERE prev_period.id = monitor_activity_period.previousPeriodId\n"
            + "                AND prev_period.periodComplete > 0) = 1\n"
            + "            AND (monitor_activity_period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR monitor_activity_period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate DESC, tasks.name ASC\n"
            + "        ";
    // No placeholders again, so repeated calls differ only through the clock value strftime reads
    // at execution.
    final r_2 _statement = r_2.a_2.a(0, _sql);
    // monitor_activity_period appears once in the list even though the SQL reads it twice, a
    // second time under the prev_period alias inside the subquery.
    return new d_2<BelnoRixQueryModel>(_statement, __db, "monitor_activity","monitor_activity_feed","monitor","monitor_activity_period","form_page") {
      // The mapping matches pagedByTime row for row; any change to one of the four e bodies must
      // be copied to the others, or the same column will decode differently per source.
      @Override
      public final List<BelnoRixQueryModel> e(Cursor cursor) {
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "strategy");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "monitorRepeat");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(cursor, "minimumKpi");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "formId");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(cursor, "periodComplete");
        final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(cursor, "formReportId");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(cursor, "totalSensors");
        // Capacity again comes from getCount before the first moveToNext; the loop stops when
        // moveToNext returns false.
        final List<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final BelnoRixQueryModel _item;
          final Long _tmpMonitorId;
          if (cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = cursor.getLong(_cursorIndexOfPeriodId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final ActivityType _tmpType;
          final String _tmp;
          _tmp = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toActivityType(_tmp);
          final MonitorProgressCalculationStrategy _tmpStrategy;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfStrategy);
          _tmpStrategy = __converters.toStrategy(_tmp_1);
          final MonitorRepeat _tmpRepeat;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpRepeat = __converters.toRepeat(_tmp_2);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __converters.toStatus(_tmp_3);
          final boolean _tmpKpiReached;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfKpiReached);
          // The WHERE clause keeps only kpiReached = 0, so every model here carries false.
          _tmpKpiReached = _tmp_4 != 0;
          final int _tmpMinimumKpi;
          _tmpMinimumKpi = cursor.getInt(_cursorIndexOfMinimumKpi);
          final Date _tmpStartDate;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __converters.toDate(_tmp_5);
          final Date _tmpEndDate;
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmp_6);
          final Long _tmpFormId;
          if (cursor.isNull(_cursorIndexOfFormId)) {
            _tmpFormId = null;
          } else {
            _tmpFormId = cursor.getLong(_cursorIndexOfFormId);
          }
          final Integer _tmpPeriodComplete;
          if (cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            // periodComplete > 0 in the WHERE excludes NULL, so in this source the Integer is
            // always non-null and at least 1, for example 1 or 3.
            _tmpPeriodComplete = cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          final Long _tmpFormReportId;
          if (cursor.isNull(_cursorIndexOfFormReportId)) {
            _tmpFormReportId = null;
          } else {
            _tmpFormReportId = cursor.getLong(_cursorIndexOfFormReportId);
          }
          final List<Long> _tmpSensorIds;
          final String _tmp_7;
          _tmp_7 = cursor.getString(_cursorIndexOfSensorIds);
          final List<Long> _tmp_8;
          // As in pagedByTime, a null list from the converter throws and aborts the whole list for
          // this load.
          _tmp_8 = LongListConverter.toLongList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          } else {
            _tmpSensorIds = _tmp_8;
          }
          final int _tmpExpected;
          _tmpExpected = cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = cursor.getInt(_cursorIndexOfDone);
          final Integer _tmpTotalSensors;
          if (cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = cursor.getInt(_cursorIndexOfTotalSensors);
          }
          // Same argument order as the constructor call in pagedByTime; the Long and int arguments
          // must stay in matching positions across all four sources.
          _item = new BelnoRixQueryModel(_tmpName,_tmpLocation,_tmpKpiReached,_tmpMinimumKpi,_tmpStartDate,_tmpEndDate,_tmpType,_tmpStrategy,_tmpStatus,_tmpFormId,_tmpFormReportId,_tmpPeriodId,_tmpMonitorId,_tmpExpected,_tmpDone,_tmpTotalSensors,_tmpPeriodComplete,_tmpSensorIds,_tmpRepeat);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Same as pagedByStatus except that the previous period's kpiReached must be 0. SQLite takes the
  // first row of a scalar subquery and yields NULL when it finds none, and "NULL = 0" is not true.
  // So a period without a completed previous period is dropped here as well as there, and a given
  // period lands in at most one of the two sources.
  @Override
  public PagingSource<Integer, BelnoRixQueryModel> pagedByDevice() {
    // The date window is computed inside SQLite: strftime('%s', 'now', '-1 day') gives seconds
    // since the epoch, and the * 1000 puts it on the same millisecond scale as the stored endDate
    // and startDate.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "    \n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor.strategy AS strategy,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.endDate AS endDate,\n"
            + "            monitor_activity_period.formId AS formId,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.formReportId AS formReportId,\n"
            + "            monitor_activity_feed.weight AS feedItemWeight,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "    \n"
            + "            FROM monitor_activity\n"
            + "            LEFT JOIN monitor_activity_feed\n"
            + "            ON monitor_activity.monitorId = monitor_activity_feed.monitorId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity.monitorId = monitor_activity_period.monitorId\n"
            + "            LEFT JOIN form_page\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n"
            + "            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n"
            + "            AND monitor_activity_period.kpiReached = 0\n"
            + "            AND monitor_activity_period.status IS NOT 'RUNNING'\n"
            + "            AND monitor_activity_period.periodComplete > 0\n"
            + "            AND (SELECT DISTINCT prev_period.kpiReached\n"
            + "                FROM monitor_activity_period AS prev_period\n"
            + "                WHERE prev_period.id = monitor_activity_period.previousPeriodId\n"
            + "                AND prev_period.periodComplete > 0) = 0\n"
            + "            AND (monitor_activity_period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR monitor_activity_period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate DESC, tasks.name ASC\n"
            + "        ";
    // A fresh statement and source are built on every call; no state carries over between sources.
    final r_2 _statement = r_2.a_2.a(0, _sql);
    // The table list matches pagedByStatus, since both read the same tables, prev_period included.
    return new d_2<BelnoRixQueryModel>(_statement, __db, "monitor_activity","monitor_activity_feed","monitor","monitor_activity_period","form_page") {
      @Override
      public final List<BelnoRixQueryModel> e(Cursor cursor) {
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "strategy");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "monitorRepeat");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(cursor, "minimumKpi");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "formId");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(cursor, "periodComplete");
        final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(cursor, "formReportId");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(cursor, "totalSensors");
        final List<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final BelnoRixQueryModel _item;
          final Long _tmpMonitorId;
          if (cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = cursor.getLong(_cursorIndexOfPeriodId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final ActivityType _tmpType;
          final String _tmp;
          _tmp = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toActivityType(_tmp);
          final MonitorProgressCalculationStrategy _tmpStrategy;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfStrategy);
          _tmpStrategy = __converters.toStrategy(_tmp_1);
          final MonitorRepeat _tmpRepeat;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpRepeat = __converters.toRepeat(_tmp_2);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __converters.toStatus(_tmp_3);
          final boolean _tmpKpiReached;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfKpiReached);
          _tmpKpiReached = _tmp_4 != 0;
          final int _tmpMinimumKpi;
          _tmpMinimumKpi = cursor.getInt(_cursorIndexOfMinimumKpi);
          final Date _tmpStartDate;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
          }
          // startDate and endDate both go through toDate after the null check, so a model can hold
          // a null Date only when the column was NULL.
          _tmpStartDate = __converters.toDate(_tmp_5);
          final Date _tmpEndDate;
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmp_6);
          final Long _tmpFormId;
          if (cursor.isNull(_cursorIndexOfFormId)) {
            _tmpFormId = null;
          } else {
            _tmpFormId = cursor.getLong(_cursorIndexOfFormId);
          }
          final Integer _tmpPeriodComplete;
          if (cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            // As in pagedByStatus, the WHERE clause requires periodComplete > 0, so this value is
            // never null here.
            _tmpPeriodComplete = cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          final Long _tmpFormReportId;
          if (cursor.isNull(_cursorIndexOfFormReportId)) {
            _tmpFormReportId = null;
          } else {
            _tmpFormReportId = cursor.getLong(_cursorIndexOfFormReportId);
          }
          final List<Long> _tmpSensorIds;
          final String _tmp_7;
          _tmp_7 = cursor.getString(_cursorIndexOfSensorIds);
          final List<Long> _tmp_8;
          _tmp_8 = LongListConverter.toLongList(_tmp_7);
          // A null list from LongListConverter stops the mapping with IllegalStateException
          // instead of passing a null list to the model.
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          } else {
            _tmpSensorIds = _tmp_8;
          }
          final int _tmpExpected;
          _tmpExpected = cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = cursor.getInt(_cursorIndexOfDone);
          final Integer _tmpTotalSensors;
          if (cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = cursor.getInt(_cursorIndexOfTotalSensors);
          }
          // Argument order is shared with the other three sources; only the WHERE clause tells
          // their results apart.
          _item = new BelnoRixQueryModel(_tmpName,_tmpLocation,_tmpKpiReached,_tmpMinimumKpi,_tmpStartDate,_tmpEndDate,_tmpType,_tmpStrategy,_tmpStatus,_tmpFormId,_tmpFormReportId,_tmpPeriodId,_tmpMonitorId,_tmpExpected,_tmpDone,_tmpTotalSensors,_tmpPeriodComplete,_tmpSensorIds,_tmpRepeat);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Keeps periods with kpiReached = 0 and periodComplete exactly 0; a NULL periodComplete fails "=
  // 0" and is excluded. There is no previous-period test. Since pagedByStatus and pagedByDevice
  // require periodComplete > 0 and pagedByTime requires kpiReached = 1, no row here appears in any
  // other source.
  @Override
  public PagingSource<Integer, BelnoRixQueryModel> pagedAll() {
    // The select list, joins and date window are identical to the other three queries, so the join
    // and DISTINCT behaviour described for pagedByTime applies here unchanged.
    final String _sql = "\n"
            + "        SELECT DISTINCT tasks.*\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "    \n"
            + "            monitor.id AS monitorId,\n"
            + "            monitor_activity_period.id AS periodId,\n"
            + "            monitor.name AS name,\n"
            + "            monitor.location AS location,\n"
            + "            monitor_activity.type AS type,\n"
            + "            monitor.strategy AS strategy,\n"
            + "            monitor.repeat AS monitorRepeat,\n"
            + "            monitor_activity_period.status AS status,\n"
            + "            monitor_activity_period.kpiReached AS kpiReached,\n"
            + "            monitor_activity_period.minimumKpi AS minimumKpi,\n"
            + "            monitor_activity_period.startDate AS startDate,\n"
            + "            monitor_activity_period.endDate AS endDate,\n"
            + "            monitor_activity_period.formId AS formId,\n"
            + "            monitor_activity_period.periodComplete AS periodComplete,\n"
            + "            monitor_activity_period.formReportId AS formReportId,\n"
            + "            monitor_activity_feed.weight AS feedItemWeight,\n"
            + "            monitor_activity_period.sensorIds AS sensorIds,\n"
            + "            monitor_activity_period.expected AS expected,\n"
            + "            monitor_activity_period.done AS done,\n"
            + "            monitor_activity_period.totalSensors AS totalSensors,\n"
            + "            monitor_activity_period.pendingSensors AS pendingSensors,\n"
            + "            monitor_activity_period.onSiteSensors AS onSiteSensors,\n"
            + "            monitor_activity_period.offSiteSensors AS offSiteSensors\n"
            + "    \n"
            + "            FROM monitor_activity\n"
            + "            LEFT JOIN monitor_activity_feed\n"
            + "            ON monitor_activity.monitorId = monitor_activity_feed.monitorId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor_activity.monitorId = monitor.id\n"
            + "            INNER JOIN monitor_activity_period\n"
            + "            ON monitor_activity.monitorId = monitor_activity_period.monitorId\n"
            + "            LEFT JOIN form_page\n"
            + "            WHERE monitor.status IS 'ACTIVE'\n"
            + "            AND (monitor.strategy IS 'BY_REQUIRED_PAGES' OR monitor.strategy IS 'BY_ASSIGNED_SENSORS' OR monitor.strategy IS 'NONE')\n"
            + "            AND (monitor.type IS 'SENSOR_MONITOR' OR monitor.type IS 'FORM_MONITOR')\n"
            + "            AND monitor_activity_period.kpiReached = 0\n"
            + "            AND monitor_activity_period.status IS NOT 'RUNNING'\n"
            + "            AND monitor_activity_period.periodComplete = 0\n"
            + "            AND (monitor_activity_period.endDate >= strftime('%s', 'now', '-1 day') * 1000 OR monitor_activity_period.startDate >= strftime('%s', 'now', '-1 day') * 1000)\n"
            + "        ) AS tasks\n"
            + "        ORDER BY tasks.endDate DESC, tasks.name ASC\n"
            + "        ";
    // No bound arguments, so the result changes between calls only with the table contents and the
    // clock.
    final r_2 _statement = r_2.a_2.a(0, _sql);
    // Passes the same database handle and the same five table names as every other source in the
    // class.
    return new d_2<BelnoRixQueryModel>(_statement, __db, "monitor_activity","monitor_activity_feed","monitor","monitor_activity_period","form_page") {
      // The row mapping below repeats pagedByTime's, with the same column lookups and the same
      // conversions.
      @Override
      public final List<BelnoRixQueryModel> e(Cursor cursor) {
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "strategy");
        final int _cursorIndexOfMonitorRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "monitorRepeat");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfKpiReached = CursorUtil.getColumnIndexOrThrow(cursor, "kpiReached");
        final int _cursorIndexOfMinimumKpi = CursorUtil.getColumnIndexOrThrow(cursor, "minimumKpi");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "formId");
        final int _cursorIndexOfPeriodComplete = CursorUtil.getColumnIndexOrThrow(cursor, "periodComplete");
        final int _cursorIndexOfFormReportId = CursorUtil.getColumnIndexOrThrow(cursor, "formReportId");
        final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
        final int _cursorIndexOfExpected = CursorUtil.getColumnIndexOrThrow(cursor, "expected");
        final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(cursor, "done");
        final int _cursorIndexOfTotalSensors = CursorUtil.getColumnIndexOrThrow(cursor, "totalSensors");
        // An empty result still yields an empty ArrayList, never null.
        final List<BelnoRixQueryModel> _result = new ArrayList<BelnoRixQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final BelnoRixQueryModel _item;
          final Long _tmpMonitorId;
          if (cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null;
          } else {
            _tmpMonitorId = cursor.getLong(_cursorIndexOfMonitorId);
          }
          final Long _tmpPeriodId;
          if (cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null;
          } else {
            _tmpPeriodId = cursor.getLong(_cursorIndexOfPeriodId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final ActivityType _tmpType;
          final String _tmp;
          _tmp = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toActivityType(_tmp);
          final MonitorProgressCalculationStrategy _tmpStrategy;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfStrategy);
          _tmpStrategy = __converters.toStrategy(_tmp_1);
          final MonitorRepeat _tmpRepeat;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfMonitorRepeat);
          _tmpRepeat = __converters.toRepeat(_tmp_2);
          final MonitorActivityPeriodStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __converters.toStatus(_tmp_3);
          final boolean _tmpKpiReached;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfKpiReached);
          // Every row passing this WHERE clause has kpiReached = 0, so this is false for all
          // models from this source.
          _tmpKpiReached = _tmp_4 != 0;
          final int _tmpMinimumKpi;
          _tmpMinimumKpi = cursor.getInt(_cursorIndexOfMinimumKpi);
          final Date _tmpStartDate;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __converters.toDate(_tmp_5);
          final Date _tmpEndDate;
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmp_6);
          final Long _tmpFormId;
          if (cursor.isNull(_cursorIndexOfFormId)) {
            _tmpFormId = null;
          } else {
            _tmpFormId = cursor.getLong(_cursorIndexOfFormId);
          }
          final Integer _tmpPeriodComplete;
          if (cursor.isNull(_cursorIndexOfPeriodComplete)) {
            _tmpPeriodComplete = null;
          } else {
            // periodComplete = 0 in the WHERE clause means this always becomes Integer 0 here,
            // never null.
            _tmpPeriodComplete = cursor.getInt(_cursorIndexOfPeriodComplete);
          }
          final Long _tmpFormReportId;
          if (cursor.isNull(_cursorIndexOfFormReportId)) {
            _tmpFormReportId = null;
          } else {
            _tmpFormReportId = cursor.getLong(_cursorIndexOfFormReportId);
          }
          final List<Long> _tmpSensorIds;
          final String _tmp_7;
          _tmp_7 = cursor.getString(_cursorIndexOfSensorIds);
          final List<Long> _tmp_8;
          // A null list from the converter aborts the whole list with IllegalStateException, as in
          // the other three sources.
          _tmp_8 = LongListConverter.toLongList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
          } else {
            _tmpSensorIds = _tmp_8;
          }
          final int _tmpExpected;
          _tmpExpected = cursor.getInt(_cursorIndexOfExpected);
          final int _tmpDone;
          _tmpDone = cursor.getInt(_cursorIndexOfDone);
          final Integer _tmpTotalSensors;
          if (cursor.isNull(_cursorIndexOfTotalSensors)) {
            _tmpTotalSensors = null;
          } else {
            _tmpTotalSensors = cursor.getInt(_cursorIndexOfTotalSensors);
          }
          // Built with the same argument order as in the other three sources.
          _item = new BelnoRixQueryModel(_tmpName,_tmpLocation,_tmpKpiReached,_tmpMinimumKpi,_tmpStartDate,_tmpEndDate,_tmpType,_tmpStrategy,_tmpStatus,_tmpFormId,_tmpFormReportId,_tmpPeriodId,_tmpMonitorId,_tmpExpected,_tmpDone,_tmpTotalSensors,_tmpPeriodComplete,_tmpSensorIds,_tmpRepeat);
          _result.add(_item);
        }
        // The list keeps the SQL ordering: endDate descending with NULL end dates last, then name
        // ascending.
        return _result;
      }
    };
  }
}
