/*
 * Reads form page reports from the Room database behind AppDatabase_Impl, either as Flows that
 * re-run their query whenever a watched table changes or as suspending one-shot calls that finish
 * through a Continuation. Each query method binds its parameters into a RoomSqlQuery in
 * placeholder order and then hands a Callable to CoroutinesRoom. The Flow methods map cursor rows
 * inline and keep one statement for every emission, releasing it only when the Callable is
 * finalized. The suspending query methods pass their statement to a separate callable class that
 * maps the rows and releases it, and findByEventUuid runs a block inside a database transaction.
 */
package app.reports.db;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import app.database.dao4.ObsoleteRecordDeleteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import cancel.CancellationBinder;

import converters.Converters;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import net.cylerel.app.database.AppDatabase_Impl;

import app.database.room.RoomSqlQuery;

public final class ReportDaoImpl implements ReportDao {
  /**
   * Shared with the one-shot callables: ReportQueryCallable reads the database back through this
   * field to run its query.
   */
  public final AppDatabase_Impl database;

  public final ObsoleteRecordDeleteStatement insertionAdapter;

  public ReportDaoImpl(AppDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new ObsoleteRecordDeleteStatement(database, 4);
  }

  /**
   * Emits the reports for one monitor, proof sensor, form and event that have not been submitted,
   * meaning clientDate is NULL or an empty string, with the newest startDate first.
   */
  @Override
  public Flow<List<CreateGroupReference>> getIncompleteReports(final long monitorId,
      final long proofSensorId, final long formId, final String eventUuid) {
    // The subquery gives hasValues 1 for each report that has at least one value that is neither
    // NULL nor empty. The LEFT JOIN keeps reports with no such value, and the CASE turns their
    // NULL into 0. For example, a report whose only values are '' and NULL has no group in the
    // subquery, so it comes out with hasValues 0.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        form_page_report.id,\n"
            + "        form_page_report.pageId,\n"
            + "        form_page_report.formId,\n"
            + "        form_page_report.proofSensorId,\n"
            + "        form_page_report.startDate,\n"
            + "        form_page_report.clientDate,\n"
            + "        CASE WHEN (report_values.hasValues IS NOT NULl) THEN report_values.hasValues ELSE 0 END AS hasValues\n"
            + "\n"
            + "        FROM form_page_report\n"
            + "        LEFT JOIN (\n"
            + "            SELECT CASE WHEN (COUNT(form_page_report_value.originalValue) > 0) THEN 1 ELSE 0 END AS hasValues, formPageReportId\n"
            + "            FROM form_page_report_value\n"
            + "            WHERE form_page_report_value.originalValue IS NOT NULL\n"
            + "            AND form_page_report_value.originalValue != ''\n"
            + "            GROUP BY formPageReportId\n"
            + "        ) AS report_values\n"
            + "        ON report_values.formPageReportId = form_page_report.id\n"
            + "        WHERE form_page_report.monitorId = ?\n"
            + "        AND form_page_report.proofSensorId = ?\n"
            + "        AND form_page_report.formId = ?\n"
            + "        AND form_page_report.eventUuid = ?\n"
            + "        AND (form_page_report.clientDate IS NULL OR form_page_report.clientDate = '')\n"
            + "        ORDER BY form_page_report.startDate DESC\n"
            + "    ";
    // Sized for four placeholders. The indexes bound below must follow the order of the WHERE
    // clause: monitor, proof sensor, form, then the event UUID as a string.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(4, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, proofSensorId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 4;
    _statement.bindString(_argIndex, eventUuid);
    // form_page_report_value is watched because hasValues depends on it, so adding a value to a
    // report re-emits the list even when the report row itself is unchanged.
    final String[] _tableNames = new String[] {"form_page_report","form_page_report_value"};
    // false means the query is not wrapped in a transaction. The Callable runs again on each
    // invalidation of the watched tables.
    return CoroutinesRoom.createFlow(database, false, _tableNames, new Callable<List<CreateGroupReference>>() {
      @Override
      public List<CreateGroupReference> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<CreateGroupReference> _result = new ArrayList<CreateGroupReference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            // Column indexes follow the SELECT list: 0 id, 1 pageId, 2 formId, 3 proofSensorId, 4
            // startDate, 5 clientDate, 6 hasValues. The pageId value is what goes into
            // _tmpReportId.
            _tmpId = _cursor.getLong(0);
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(1);
            final long _tmpFormId;
            _tmpFormId = _cursor.getLong(2);
            final Long _tmpProofSensorId;
            // proofSensorId may be NULL, so isNull is checked first and the boxed Long carries
            // that as null.
            if (_cursor.isNull(3)) {
              _tmpProofSensorId = null;
            } else {
              _tmpProofSensorId = _cursor.getLong(3);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            // Dates are stored as long values. The nullable Long, which is null for a NULL column,
            // is passed to Converters.toDate to build the Date.
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(4);
            }
            _tmpStartDate = Converters.toDate(_tmp);
            final Date _tmpClientDate;
            final Long _tmp_1;
            // Given the WHERE clause, this column is NULL or an empty string for every row
            // returned here.
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(5);
            }
            _tmpClientDate = Converters.toDate(_tmp_1);
            final boolean _tmpHasValues;
            final int _tmp_2;
            // The CASE guarantees hasValues is never NULL, so it is read as an int with no isNull
            // check, and any non-zero value counts as true.
            _tmp_2 = _cursor.getInt(6);
            _tmpHasValues = _tmp_2 != 0;
            _result.add(new CreateGroupReference(_tmpId,_tmpReportId,_tmpFormId,_tmpProofSensorId,_tmpStartDate,_tmpClientDate,_tmpHasValues));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for the Flow's whole life because every re-run reuses the same bound
      // statement. It is released only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a DaoTransactionBlock from 0, this DAO and the event UUID, and runs it through Room's
   * withTransaction so its database work commits or rolls back as one unit. The result arrives
   * through $completion.
   */
  @Override
  public Object findByEventUuid(final String eventUuid, final Continuation $completion) {
    final DaoTransactionBlock _block = new DaoTransactionBlock(0, this, eventUuid);
    return androidx.room.RoomDatabaseKt.withTransaction(database, _block, $completion);
  }

  /**
   * Summarises, per event, the CLIENT-created reports of one monitor, proof sensor, form and user.
   * The outer query groups all such reports by eventUuid and takes the latest startDate as
   * recentDate, while the subquery counts the ones that have a clientDate. Rows come back ordered
   * by recentDate, newest first.
   */
  @Override
  public Object getCompletedEventSummaries(final long monitorId, final long proofSensorId,
      final long formId, final long userId,
      final Continuation<? super List<? extends EventSummary>> $completion) {
    // Example: an event with three CLIENT reports, two of which have a clientDate, gives one row
    // with numCompletedReports 2. An event with no completed report has no row in the subquery, so
    // the LEFT JOIN leaves its count NULL. The subquery tests only IS NOT NULL, so an empty-string
    // clientDate counts as completed here.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        form_page_report.eventUuid, \n"
            + "        completedReports.count AS numCompletedReports,\n"
            + "        MAX(form_page_report.startDate) AS recentDate\n"
            + "        FROM form_page_report\n"
            + "        LEFT JOIN (\n"
            + "            SELECT \n"
            + "            eventUuid, \n"
            + "            COUNT(eventUuid) AS count\n"
            + "            FROM form_page_report\n"
            + "            WHERE monitorId = ?\n"
            + "            AND proofSensorId = ?\n"
            + "            AND formId = ?\n"
            + "            AND userId = ?\n"
            + "            AND clientDate IS NOT NULL\n"
            + "            AND creationType IS 'CLIENT'\n"
            + "            GROUP BY eventUuid\n"
            + "            ORDER BY startDate DESC\n"
            + "        ) AS completedReports\n"
            + "        ON completedReports.eventUuid = form_page_report.eventUuid\n"
            + "        WHERE form_page_report.monitorId = ?\n"
            + "        AND form_page_report.proofSensorId = ?\n"
            + "        AND form_page_report.formId = ?\n"
            + "        AND form_page_report.userId = ?\n"
            + "        AND form_page_report.creationType IS 'CLIENT'\n"
            + "        GROUP BY form_page_report.eventUuid\n"
            + "        ORDER BY recentDate DESC\n"
            + "    ";
    // Eight placeholders because the subquery and the outer query each filter on the same four
    // values. Positions 1 to 4 feed the subquery and 5 to 8 feed the outer WHERE, so the bind
    // order below must match.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(8, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, proofSensorId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, formId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, monitorId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, proofSensorId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, formId);
    // Binds the last argument and creates the signal used to cancel the query.
    final CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 8, userId);
    // Index 0 selects the ReportQueryCallable branch that maps column 0 to eventUuid and column 1
    // to the count of an EventSummary. recentDate only orders the rows and is not read. That
    // branch releases the statement when it finishes.
    final ReportQueryCallable _callable = new ReportQueryCallable(this, _statement, 0);
    // Runs the callable outside a transaction and suspends until it returns. Cancelling the
    // coroutine triggers the signal, so a running query can stop.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Emits the non-cancelled reports of one activity period whose page belongs to the period's
   * form, ordered by clientDate ascending. SQLite sorts NULL clientDate values first.
   */
  @Override
  public Flow<List<ContentDataSourceContract>> getReportsByPeriod(final long periodId) {
    // The INNER JOIN supplies monitor_activity_period.formId to the IN subquery and drops reports
    // whose periodId matches no period. A report whose page belongs to another form is skipped
    // even when its periodId matches.
    final String _sql = "\n"
            + "        SELECT\n"
            + "\n"
            + "        form_page_report.id,\n"
            + "        form_page_report.pageId,\n"
            + "        form_page_report.formId,\n"
            + "        form_page_report.proofSensorId,\n"
            + "        form_page_report.startDate,\n"
            + "        form_page_report.clientDate\n"
            + "\n"
            + "        FROM form_page_report\n"
            + "        INNER JOIN monitor_activity_period ON monitor_activity_period.id = form_page_report.periodId\n"
            + "        WHERE form_page_report.periodId = ?\n"
            + "        AND form_page_report.pageId IN (SELECT id from form_page WHERE form_page.formId = monitor_activity_period.formId)\n"
            + "        AND cancel = 0\n"
            + "        ORDER BY clientDate ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    // All three tables appear in the query, so changing a period's form or the pages of a form
    // also re-emits the list.
    final String[] _tableNames = new String[] {"form_page_report","monitor_activity_period","form_page"};
    return CoroutinesRoom.createFlow(database, false, _tableNames, new Callable<List<ContentDataSourceContract>>() {
      @Override
      public List<ContentDataSourceContract> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<ContentDataSourceContract> _result = new ArrayList<ContentDataSourceContract>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            // Columns 0 to 5 map as in getIncompleteReports. This query has no hasValues column.
            _tmpId = _cursor.getLong(0);
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(1);
            final long _tmpFormId;
            _tmpFormId = _cursor.getLong(2);
            final Long _tmpProofSensorId;
            if (_cursor.isNull(3)) {
              _tmpProofSensorId = null;
            } else {
              _tmpProofSensorId = _cursor.getLong(3);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(4);
            }
            _tmpStartDate = Converters.toDate(_tmp);
            final Date _tmpClientDate;
            final Long _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(5);
            }
            _tmpClientDate = Converters.toDate(_tmp_1);
            _result.add(new ContentDataSourceContract(_tmpId,_tmpReportId,_tmpFormId,_tmpProofSensorId,_tmpStartDate,_tmpClientDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other Flows: the statement outlives each run and is freed only
      // when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the pages of one form, sorted by their order column, as a one-shot suspending query.
   * The backticks are needed because order is an SQL keyword.
   */
  @Override
  public Object getFormPages(final long formId, final Continuation $completion) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        id,\n"
            + "        uuid,\n"
            + "        title\n"
            + "        \n"
            + "        FROM form_page \n"
            + "        WHERE formId = ? \n"
            + "        ORDER BY `order`\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    // Binds the only argument and creates the signal used to cancel the query.
    final CancellationSignal _cancellationSignal = CancellationBinder.bind(_statement, 1, formId);
    // As with the summaries query, the callable runs outside a transaction and cancellation goes
    // through the signal.
    final FormPagesCallable _callable = new FormPagesCallable(this, _statement, 0);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Emits the submitted, non-cancelled reports of one event, meaning clientDate is neither NULL
   * nor an empty string, with the newest startDate first.
   */
  @Override
  public Flow<List<ContentDataSourceContract>> getReportsByEvent(final String eventUuid) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        \n"
            + "        form_page_report.id,\n"
            + "        form_page_report.pageId,\n"
            + "        form_page_report.formId,\n"
            + "        form_page_report.proofSensorId,\n"
            + "        form_page_report.startDate,\n"
            + "        form_page_report.clientDate\n"
            + "\n"
            + "        FROM form_page_report\n"
            + "        WHERE eventUuid = ?\n"
            + "        AND clientDate IS NOT NULL \n"
            + "        AND clientDate != ''\n"
            + "        AND cancel = 0\n"
            + "        ORDER BY startDate DESC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventUuid);
    // Only form_page_report is read, so only changes to that table re-run the query.
    final String[] _tableNames = new String[] {"form_page_report"};
    return CoroutinesRoom.createFlow(database, false, _tableNames, new Callable<List<ContentDataSourceContract>>() {
      @Override
      public List<ContentDataSourceContract> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<ContentDataSourceContract> _result = new ArrayList<ContentDataSourceContract>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(1);
            final long _tmpFormId;
            _tmpFormId = _cursor.getLong(2);
            final Long _tmpProofSensorId;
            if (_cursor.isNull(3)) {
              _tmpProofSensorId = null;
            } else {
              _tmpProofSensorId = _cursor.getLong(3);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(4);
            }
            _tmpStartDate = Converters.toDate(_tmp);
            final Date _tmpClientDate;
            final Long _tmp_1;
            // The WHERE clause already excludes a NULL clientDate, so this branch is only a guard.
            // The startDate column above can still be NULL.
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(5);
            }
            _tmpClientDate = Converters.toDate(_tmp_1);
            _result.add(new ContentDataSourceContract(_tmpId,_tmpReportId,_tmpFormId,_tmpProofSensorId,_tmpStartDate,_tmpClientDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound event UUID stays in the statement for every re-run until this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
