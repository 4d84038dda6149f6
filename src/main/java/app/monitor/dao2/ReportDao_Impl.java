/*
 * Implements ReportDao with Room. Each method writes its SQL, creates a RoomSqlQuery sized to its
 * placeholder count, binds the arguments in placeholder order and hands the statement to a
 * callable that reads the cursor. The three suspend methods run once through
 * CoroutinesRoom.execute with a CancellationSignal, and their callables release the statement
 * after reading. getActiveMonitors instead returns a Flow from CoroutinesRoom.createFlow, which
 * reruns its query when any listed table changes, so its statement lives as long as its callable.
 */
package app.monitor.dao2;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import cancellation.CancellationBinder;
import converters.Converters;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import app.database.dao4.ActionFailureHandler;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSqlQuery;

@SuppressWarnings("unchecked")
public final class ReportDao_Impl implements ReportDao {
  /**
   * Shared with the callables, which read it to run their queries.
   */
  public final AppDatabase_Impl database;

  public ReportDao_Impl(AppDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public final Object countClientReports(final String eventUuid,
      final Continuation continuation) {
    final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
    // Counts client-created reports for one event that carry a non-empty clientDate. COUNT without
    // GROUP BY always returns one row, so a non-matching event yields 0 rather than no row. IS
    // 'CLIENT' compares like = but gives false rather than NULL for a NULL creationType.
    final String _sql = "\n"
            + "        SELECT COUNT(form_page_report.id)\n"
            + "        FROM form_page_report \n"
            + "        WHERE eventUuid = ?\n"
            + "        AND clientDate IS NOT NULL\n"
            + "        AND clientDate != ''\n"
            + "        AND creationType IS 'CLIENT'\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.create(1, _sql);
    // Binds the last argument and returns the signal that cancels the query
    final CancellationSignal _cancellationSignal = ActionFailureHandler.bindAndCreateSignal(_statement, 1, eventUuid);
    // Kind 0 selects the count branch of ReportListCallable, which releases the statement after
    // reading.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, (new ReportListCallable(this, _statement, 0)), continuation);
  }

  @Override
  public final Object findLatestEventUuid(final long monitorId, final long formId, final long userId,
      final Continuation completion) {
    final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
    // Picks the eventUuid of the newest matching client report by startDate. LIMIT 1 leaves at
    // most one row, and rows tied on startDate come back in no fixed order.
    final String _sql = "\n"
            + "        SELECT form_page_report.eventUuid\n"
            + "        FROM form_page_report\n"
            + "        WHERE monitorId = ?\n"
            + "        AND formId = ?\n"
            + "        AND userId = ?\n"
            + "        AND proofSensorId = 0\n"
            + "        AND creationType IS 'CLIENT'\n"
            + "        ORDER BY startDate DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.create(3, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, formId);
    // Indexes 1 and 2 are bound directly above; the helper receives index 3 and userId together
    // with the statement and returns the CancellationSignal.
    final CancellationSignal _cancellationSignal = CancellationBinder.bindLongAndCreateSignal(_statement, 3, userId);
    // Kind 0 maps the single nullable uuid column.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, (new LatestEventUuidCallable(this, _statement, 0)), completion);
  }

  @Override
  public final Flow<List<ContentDataSourceContract>> getActiveMonitors(final Date today) {
    final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
    // Lists running, active, unscheduled form monitors whose endDate is after today, each with its
    // form name. In SQLite a bare id beside MAX(endDate) comes from the row holding that maximum,
    // so periodId is each monitor's latest period. The INNER JOIN to token_authority has no ON
    // clause and acts as a cross join, giving rows only when a PERMISSION_SMARTPHONE_FORMS row
    // exists. DISTINCT removes the duplicates that this join and the form_page_report join add,
    // since neither join contributes a column.
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        monitor.id AS monitorId,\n"
            + "        monitor.name AS monitorName,\n"
            + "        monitor.formId,\n"
            + "        form.name AS formName,\n"
            + "        period.periodId\n"
            + "\n"
            + "        FROM monitor\n"
            + "        INNER JOIN form\n"
            + "        ON monitor.formId = form.id\n"
            + "        LEFT JOIN form_page_report\n"
            + "        ON monitor.id = form_page_report.monitorId\n"
            + "        AND form_page_report.cancel = 0\n"
            + "        INNER JOIN token_authority\n"
            + "        LEFT JOIN (\n"
            + "            SELECT MAX(endDate), id AS periodId, monitorId\n"
            + "            FROM monitor_activity_period\n"
            + "            GROUP BY monitorId\n"
            + "        ) AS period\n"
            + "        ON monitor.id = period.monitorId\n"
            + "        WHERE monitor.strategy IS 'UNSCHEDULED'\n"
            + "        AND monitor.type IS 'FORM_MONITOR'\n"
            + "        AND monitor.status IS 'ACTIVE'\n"
            + "        AND monitor.monitorStatus IS 'RUNNING'\n"
            + "        AND monitor.endDate > ?\n"
            + "        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n"
            + "        ORDER BY monitor.name ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.create(1, _sql);
    int _argIndex = 1;
    // When the converter returns null, NULL is bound, and endDate > NULL is never true, so the
    // query returns no rows.
    final Long _tmp = Converters.dateToTimestamp(today);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The table names are the ones the flow watches. A change to any of them reruns call and emits
    // a fresh list, so a table added to the SQL belongs in this array too.
    return CoroutinesRoom.createFlow(database, false, new String[]{"monitor","form","form_page_report","token_authority","monitor_activity_period"}, new Callable<List<ContentDataSourceContract>>() {
      @Override
      public List<ContentDataSourceContract> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Presized to the row count, and each emission gets a new list.
          final List<ContentDataSourceContract> _result = new ArrayList<ContentDataSourceContract>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpMonitorId;
            _tmpMonitorId = _cursor.getLong(0);
            final String _tmpMonitorName;
            if (_cursor.isNull(1)) {
              _tmpMonitorName = null;
            } else {
              _tmpMonitorName = _cursor.getString(1);
            }
            final long _tmpFormId;
            _tmpFormId = _cursor.getLong(2);
            final String _tmpFormName;
            if (_cursor.isNull(3)) {
              _tmpFormName = null;
            } else {
              _tmpFormName = _cursor.getString(3);
            }
            final long _tmpPeriodId;
            _tmpPeriodId = _cursor.getLong(4);
            _result.add(new ContentDataSourceContract(_tmpMonitorId, _tmpMonitorName, _tmpFormId, _tmpFormName, _tmpPeriodId));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs the query, so the statement is released only with the callable
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public final Object hasReportedValues(final long monitorId, final long formId,
      final Continuation completion) {
    final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
    // The CASE turns the count of non-empty originalValues into 1 or 0. Because it is an aggregate
    // without GROUP BY, it always yields exactly one row. Only reports whose clientDate is NULL or
    // empty are counted.
    final String _sql = "\n"
            + "        SELECT \n"
            + "\n"
            + "        CASE WHEN (COUNT(form_page_report_value.originalValue) > 0) THEN 1 ELSE 0 END\n"
            + "\n"
            + "        FROM form_page_report\n"
            + "        INNER JOIN form_page_report_value\n"
            + "        ON form_page_report_value.formPageReportId = form_page_report.id\n"
            + "        WHERE form_page_report.monitorId = ?\n"
            + "        AND form_page_report.proofSensorId = ?\n"
            + "        AND form_page_report.formId = ?\n"
            + "        AND (form_page_report.clientDate IS NULL OR form_page_report.clientDate = '')\n"
            + "        AND form_page_report_value.originalValue IS NOT NULL\n"
            + "        AND form_page_report_value.originalValue != ''\n"
            + "        ORDER BY form_page_report.startDate DESC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.create(3, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 2;
    // proofSensorId is fixed at 0 instead of coming from a parameter.
    _statement.bindLong(_argIndex, 0L);
    // formId, the third placeholder, goes through the same helper as userId does in
    // findLatestEventUuid.
    final CancellationSignal _cancellationSignal = CancellationBinder.bindLongAndCreateSignal(_statement, 3, formId);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, (new HasValuesCallable(this, _statement)), completion);
  }
}
