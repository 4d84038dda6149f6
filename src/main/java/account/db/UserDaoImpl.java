/*
 * Reads user, group, sensor, content and activity-history tables through hand-assembled SQL. Each
 * method acquires a RoomSqlQuery, binds its placeholders in order and hands the statement to Room.
 * One-shot methods return through a coroutine Continuation via CoroutinesRoom.execute, with the
 * rows mapped either inline or by a separate callable class. Observing methods return a Flow from
 * CoroutinesRoom.createFlow, which runs the query again whenever one of its listed tables changes.
 * Paged methods return a CursorPagingSource whose convertRows maps each page. Union queries bind
 * the same id once per branch, and the list-filtered queries compute their bind positions from the
 * list sizes.
 */
package account.db;

import app.monitor.ActivityTypeQueryTask;

import androidx.room.CoroutinesRoom;

import app.database.monitor.MultiQueryCallable;

import app.database.monitor.QueryCallable;

import app.database.queries.DbQueryCallable;

import app.database.queries.NextTimelineDateQuery;

import solvelin.MultiCallback;

import app.database.dao5.SearchQueryCallable;

import app.monitor.ActivityQueryTask;

import app.monitor.IncidentQueryTask;

import app.monitor.MonitorLoader;

import app.monitor.PriorityQueryTask;

import app.monitor.ActivityScanTask;

import app.monitor.PreviousTimelineDateQuery;

import app.monitor.activity.ActivityQueryCallable;

import app.monitor.activity.ActivityLookupCallable;

import app.sync.dao.SyncKeyUtils;






import kotlin.coroutines.Continuation;

import converters.Converters;

import longbinding.LongQueryBinder;

import stringbinding.StringQueryBinder;

import net.cylerel.app.core.enums.SearchSortOrder;

import androidx.room.util.StringUtil;



import androidx.paging.PagingSource;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.TimelineContentType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AccountDao on the injected database, with no state beyond the two fields below.
 */
public final class UserDaoImpl implements AccountDao {
  /**
   * Every query uses this database: CoroutinesRoom, DBUtil and the paging sources receive it
   * directly, and the helper callables receive this DAO.
   */
  public final AppDatabase_Impl database;

  /**
   * Only the two paged user queries read status through this instance; the other mappers call the
   * Converters methods statically.
   */
  public final Converters converter = new Converters();

  public UserDaoImpl(final AppDatabase_Impl database) {
    this.database = database;
  }

  // Maps each sort order, by its position, to the name compared in the ORDER BY clauses
  public static String enumToOrderString(final SearchSortOrder value) {
    // Switching on ordinal ties each name to the declaration order of SearchSortOrder, so
    // reordering or inserting constants shifts every mapping. The returned strings must match the
    // literals in the ORDER BY CASE clauses of the paged queries.
    String _result;
    switch (value.ordinal()) {
      case 0: {
        _result = "DATE_MODIFIED_DESCENDING";
        break;
      }
      case 1: {
        _result = "DATE_MODIFIED_ASCENDING";
        break;
      }
      case 2: {
        _result = "DATE_CREATED_DESCENDING";
        break;
      }
      case 3: {
        _result = "DATE_CREATED_ASCENDING";
        break;
      }
      case 4: {
        _result = "NAME_ASCENDING";
        break;
      }
      case 5: {
        _result = "NAME_DESCENDING";
        break;
      }
      case 6: {
        _result = "MONITOR_NAME_ASCENDING";
        break;
      }
      case 7: {
        _result = "MONITOR_NAME_DESCENDING";
        break;
      }
      case 8: {
        _result = "DATE_ENDED_DESCENDING";
        break;
      }
      case 9: {
        _result = "DATE_ENDED_ASCENDING";
        break;
      }
      case 10: {
        _result = "DATE_STARTED_DESCENDING";
        break;
      }
      case 11: {
        _result = "DATE_STARTED_ASCENDING";
        break;
      }
      // Reached for any ordinal above 11, so a new sort constant needs a case here before it can
      // be passed to the paged queries, which call this while binding.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
    return _result;
  }

  /**
   * Checks whether any user holds the given value as nfcBadge, returning the result through the
   * continuation.
   */
  @Override
  public Object findAccountByName(final String param, final Continuation continuation) {
    // UPPER on both sides makes the comparison case-insensitive, so a stored "ab1" matches "AB1".
    // The aggregate always yields exactly one row: 0 when some user matches and 1 when none does.
    final String _sql = "\n"
            + "        SELECT CASE WHEN COUNT(*) > 0 THEN 0 ELSE 1 END\n"
            + "        FROM user\n"
            + "        WHERE UPPER(user.nfcBadge) = UPPER(?)\n"
            + "        LIMIT 1\n"
            + "    ";
    // The statement is acquired for its single placeholder.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    // The helper receives the statement, the position 1 and the value, and its returned signal
    // lets Room cancel the read if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, param);
    // false runs the read outside a transaction; the single value is mapped by PriorityQueryTask.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new PriorityQueryTask(2, this, _statement), continuation);
  }

  /**
   * Looks up the fullUrl of the ORIGINAL content row with the given uuid. LIMIT 1 keeps only the
   * first row when several match, and ActivityQueryTask maps the result.
   */
  @Override
  public Object findAccountByEmail(final String param, final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user_content.fullUrl AS url\n"
            + "        \n"
            + "        FROM user_content \n"
            + "        WHERE user_content.uuid = ?\n"
            + "        AND contentItemType IS 'ORIGINAL'\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, param);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityQueryTask(2, this, _statement), continuation);
  }

  /**
   * Emits the summary of the user with this serverId, or null when no user has it.
   */
  @Override
  public Flow<UserSummaryQueryModel> observeAccountById(final long serverId) {
    // onlineStatus is the literal 0, so the mapper below always turns it into false, never null.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.serverId = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    // The flow runs this callable again each time the user table is invalidated and emits the new
    // row.
    return CoroutinesRoom.createFlow(database, false, new String[] {"user"}, new Callable<UserSummaryQueryModel>() {
      @Override
      public UserSummaryQueryModel call() {
        // Columns are read by position 0 to 7 in SELECT order, so changing the SELECT list also
        // means changing these indexes.
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final UserSummaryQueryModel _result;
          // An empty cursor yields null rather than an exception.
          if (_tmpIndexedLinkedHashMap.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _tmpIndexedLinkedHashMap.getString(0);
            final long _tmpServerId;
            _tmpServerId = _tmpIndexedLinkedHashMap.getLong(1);
            final String _tmpFirstName;
            if (_tmpIndexedLinkedHashMap.isNull(2)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _tmpIndexedLinkedHashMap.getString(2);
            }
            final String _tmpLastName;
            if (_tmpIndexedLinkedHashMap.isNull(3)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _tmpIndexedLinkedHashMap.getString(3);
            }
            final String _tmpJobTitle;
            if (_tmpIndexedLinkedHashMap.isNull(4)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _tmpIndexedLinkedHashMap.getString(4);
            }
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_tmpIndexedLinkedHashMap.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _tmpIndexedLinkedHashMap.getInt(5);
            }
            if (_tmp == null) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _tmp != 0;
            }
            final String _tmpFilePath;
            if (_tmpIndexedLinkedHashMap.isNull(6)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _tmpIndexedLinkedHashMap.getString(6);
            }
            final ActivityStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _tmpIndexedLinkedHashMap.getString(7);
            _tmpStatus = Converters.toActivityStatus(_tmp_1);
            // The constructor takes onlineStatus and filePath before jobTitle, which differs from
            // the column order, so arguments must be kept in this order by name, not by column.
            _result = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws.
          _tmpIndexedLinkedHashMap.close();
        }
      }

      // The statement outlives each call because the flow runs it many times, so it is released
      // only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds the earliest activity date strictly after date for this serverId, across scans, form
   * page reports, incident history and task comments.
   */
  @Override
  public Object updateLastActiveAt(final long serverId, final Date date,
      final Continuation continuation) {
    // Each branch joins user only on user.serverId = ?, so a branch yields rows only if such a
    // user exists. WHERE ? > 0 returns nothing for a zero or negative id. For example, with dates
    // 10, 20 and 30 and date 20, ORDER BY ASC with LIMIT 1 gives 30.
    final String _sql = "\n"
            + "        SELECT DISTINCT history.date\n"
            + "\n"
            + "        FROM (\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(scan.id as TEXT) as timelineId,\n"
            + "            scan.date as date\n"
            + "\n"
            + "            FROM monitor_activity_scan AS scan\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = scan.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE scan.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(form_page_report.id as TEXT) as timelineId,\n"
            + "            form_page_report.clientDate as date\n"
            + "\n"
            + "            FROM form_page_report\n"
            + "            INNER JOIN monitor\n"
            + "            ON form_page_report.monitorId = monitor.id\n"
            + "            INNER JOIN form\n"
            + "            ON monitor.formId = form.id\n"
            + "            INNER JOIN form_page\n"
            + "            ON form_page_report.pageId = form_page.id\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE form_page_report.clientDate IS NOT NULL\n"
            + "            AND form_page_report.userId = ?\n"
            + "            AND form_page_report.cancel = 0\n"
            + "            AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "            \n"
            + "            cast(incident_history.id as TEXT) as timelineId,\n"
            + "            incident_history.clientDate as date\n"
            + "            \n"
            + "            FROM incident_history\n"
            + "            INNER JOIN incident\n"
            + "            ON incident_history.incidentUuid = incident.uuid\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE incident_history.userId = ?\n"
            + "\n"
            + "            UNION ALL\n"
            + "            \n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            comment.uuid as timelineId,\n"
            + "            comment.date as date\n"
            + "\n"
            + "            FROM monitor_activity_period_comment AS comment\n"
            + "            INNER JOIN monitor_activity_period AS period\n"
            + "            ON period.id = comment.periodId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = period.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE comment.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "        ) AS history\n"
            + "        WHERE ? > 0\n"
            + "        AND date > ?\n"
            + "        ORDER BY date ASC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Ten placeholders in all: nine copies of serverId (two per branch plus the guard) and then
    // the date, which is bound last.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(10, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 9;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 10;
    // A null date binds NULL, and date > NULL is never true, so the query returns no row.
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // A fresh signal is created because no binder helper is used here; NextTimelineDateQuery maps
    // the single date.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new NextTimelineDateQuery(2, this, _statement), continuation);
  }

  /**
   * Counts distinct uuids among ACTIVE users and emits a new count on every change to user.
   */
  @Override
  public Flow<Integer> observeAccountCount() {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT uuid)\n"
            + "        FROM user\n"
            + "        WHERE status IS 'ACTIVE'\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
    return CoroutinesRoom.createFlow(database, false, new String[] {"user"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          if (_tmpIndexedLinkedHashMap.moveToFirst()) {
            final int _tmp;
            _tmp = _tmpIndexedLinkedHashMap.getInt(0);
            _result = _tmp;
          } else {
            // COUNT always returns one row, so this fallback applies only to an empty cursor.
            _result = 0;
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits true while at least one ACTIVE sensor of type DEFAULT has onSiteAccessPoint 0, checking
   * again whenever the sensor table changes.
   */
  @Override
  public Flow<Boolean> observeHasAccounts() {
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        CASE WHEN COUNT(sensor.serverId) > 0 THEN 1 ELSE 0 END\n"
            + "\n"
            + "        FROM sensor\n"
            + "        WHERE sensor.type IS 'DEFAULT'\n"
            + "        AND sensor.status IS 'ACTIVE'\n"
            + "        AND sensor.onSiteAccessPoint = 0\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
    return CoroutinesRoom.createFlow(database, false, new String[] {"sensor"}, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final Boolean _result;
          if (_tmpIndexedLinkedHashMap.moveToFirst()) {
            final int _tmp;
            _tmp = _tmpIndexedLinkedHashMap.getInt(0);
            // The CASE yields only 0 or 1, and any non-zero value maps to true.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a paged user search filtered by name, excluded groups, included groups and status, and
   * sorted by the chosen order. The SQL text grows with the two id lists, so the bind positions
   * are computed from their sizes.
   */
  @Override
  public PagingSource<Integer, UserSummaryQueryModel> pagedAccountsByFilter(final String name,
      final ActivityStatus status, final SearchSortOrder sort, final List<Long> groupIds,
      final List<Long> groupExcludeIds) {
    // || binds tighter than LIKE, so the lower-cased "first last" is matched against "%name%".
    // SQLite LIKE ignores ASCII case, so name needs no lowering. An empty name matches every user
    // whose two names are both non-NULL, and a NULL first or last name never matches. The inner
    // join drops users who have no group, and DISTINCT on user-only columns collapses a user
    // linked to several groups into one row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
        + "        SELECT DISTINCT \n"
        + "        \n"
        + "        user.uuid,\n"
        + "        user.serverId,\n"
        + "        user.firstName, \n"
        + "        user.lastName, \n"
        + "        user.jobTitle, \n"
        + "        user.status, \n"
        + "        0 AS onlineStatus,\n"
        + "        user.filePath,\n"
        + "        user.modifiedDate\n"
        + "        \n"
        + "        FROM user\n"
        + "        INNER JOIN user_to_group AS utg\n"
        + "        ON user.serverId = utg.userId\n"
        + "        WHERE (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ? || '%')\n"
        + "        AND utg.groupId NOT IN (");
    // appendItems receives the list, the builder, the closing text and the clause that follows.
    // Its returned count is used as the number of placeholders for that list, so every bind offset
    // below depends on it.
    final int _inputSize = SyncKeyUtils.appendItems(groupExcludeIds, _stringBuilder, ")", "\n", "        AND utg.groupId IN (");
    // The tests apply per link row: a user linked to an excluded group still appears through any
    // other link whose group passes both tests.
    final int _inputSize_1 = SyncKeyUtils.appendItems(groupIds, _stringBuilder, ")", "\n", "        AND (");
    // When the bound status string is 'NONE', the first test is true and every user passes;
    // otherwise user.status must equal it.
    _stringBuilder.append("?").append(" IS 'NONE' OR user.status IS ").append("?").append(")");
    // Each CASE yields a key only when the bound sort name equals its literal, and NULL otherwise.
    // Exactly one clause can order the rows, and any other sort name leaves all four keys NULL, so
    // the rows come in no defined order.
    _stringBuilder.append("\n").append("        ORDER BY ").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'NAME_ASCENDING' THEN (lower(user.firstName) || ' ' || lower(user.lastName)) END COLLATE NOCASE ASC, ").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'NAME_DESCENDING'  THEN (lower(user.firstName) || ' ' || lower(user.lastName)) END COLLATE NOCASE DESC,").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'DATE_MODIFIED_ASCENDING'  THEN user.modifiedDate END ASC,").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS 'DATE_MODIFIED_DESCENDING'  THEN user.modifiedDate END DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The fixed 7 is one name, two status and four sort placeholders. For example, two excluded
    // ids and one included id give 10 arguments, with status at 5 and 6 and sort at 7 to 10.
    final int _argCount = _inputSize + 7 + _inputSize_1;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 1 + 1;
    // The loop keeps the index returned by bindAndSum, but the next step resets _argIndex from the
    // sizes, so the two must agree.
    for (Long _item : groupExcludeIds) {
      _argIndex = MultiCallback.bindAndSum(_item, _statement, _argIndex, _argIndex, 1);
    }
    _argIndex = 1 + 1 + _inputSize;
    for (Long _item_1 : groupIds) {
      _argIndex = MultiCallback.bindAndSum(_item_1, _statement, _argIndex, _argIndex, 1);
    }
    _argIndex = 1 + 1 + _inputSize + _inputSize_1;
    // The same status string is bound twice: once for the 'NONE' test and once for the equality.
    final String _tmp = Converters.fromActivityStatus(status);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 1 + 1 + _inputSize + _inputSize_1 + 1;
    final String _tmp_1 = Converters.fromActivityStatus(status);
    _statement.bindString(_argIndex, _tmp_1);
    _argIndex = 1 + 1 + _inputSize + _inputSize_1 + 1 + 1;
    // enumToOrderString runs once for each of the four CASE placeholders, and it throws for an
    // unknown sort before any paging source exists.
    final String _tmp_2 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_2);
    _argIndex = 1 + 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    final String _tmp_3 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_3);
    _argIndex = 1 + 1 + _inputSize + _inputSize_1 + 1 + 1 + 1 + 1;
    final String _tmp_4 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_4);
    _argIndex = 1 + 1 + _inputSize + _inputSize_1 + 1 + 1 + 1 + 1 + 1;
    final String _tmp_5 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_5);
    // The source is invalidated when user or user_to_group changes, and convertRows maps the
    // cursor of one page.
    return new CursorPagingSource<UserSummaryQueryModel>(_statement, database, new String[] {"user", "user_to_group"}) {
      @Override
      public final ArrayList<UserSummaryQueryModel> convertRows(final Cursor cursor) {
        // Here status sits at column 5 and onlineStatus at column 6, unlike the summary queries.
        // Column 8, modifiedDate, is selected only for ordering and is never read.
        final ArrayList<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final UserSummaryQueryModel _item;
          final String _tmpUuid;
          _tmpUuid = cursor.getString(0);
          final long _tmpServerId;
          _tmpServerId = cursor.getLong(1);
          final String _tmpFirstName;
          if (cursor.isNull(2)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = cursor.getString(2);
          }
          final String _tmpLastName;
          if (cursor.isNull(3)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = cursor.getString(3);
          }
          final String _tmpJobTitle;
          if (cursor.isNull(4)) {
            _tmpJobTitle = null;
          } else {
            _tmpJobTitle = cursor.getString(4);
          }
          final ActivityStatus _tmpStatus;
          final String _tmp_6;
          _tmp_6 = cursor.getString(5);
          // Status goes through the shared converter instance rather than the static call the flow
          // mappers use.
          _tmpStatus = UserDaoImpl.this.converter.toActivityStatus(_tmp_6);
          final Boolean _tmpOnlineStatus;
          final Integer _tmp_7;
          if (cursor.isNull(6)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(6);
          }
          if (_tmp_7 == null) {
            _tmpOnlineStatus = null;
          } else {
            _tmpOnlineStatus = _tmp_7 != 0;
          }
          final String _tmpFilePath;
          if (cursor.isNull(7)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = cursor.getString(7);
          }
          _item = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the distinct ids of ACTIVE groups linked to the user with this serverId. `group` is
   * quoted because GROUP is an SQL keyword. MonitorLoader maps the rows.
   */
  @Override
  public Object updateAccountPreferences(final long serverId,
      final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "        \n"
            + "        user_to_group.groupId\n"
            + "        \n"
            + "        FROM user_to_group\n"
            + "        INNER JOIN user AS u\n"
            + "        ON u.serverId = user_to_group.userId\n"
            + "        INNER JOIN `group` AS g\n"
            + "        ON g.id = user_to_group.groupId\n"
            + "        WHERE u.serverId = ?\n"
            + "        AND g.status IS 'ACTIVE'\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = LongQueryBinder.bindAndCreateSignal(_statement, 1, serverId);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MonitorLoader(2, this, _statement), continuation);
  }

  /**
   * Emits true while any ACTIVE sensor of type BEACON exists, without the onSiteAccessPoint test
   * used in observeHasAccounts.
   */
  @Override
  public Flow<Boolean> observeHasPendingSync() {
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        CASE WHEN COUNT(sensor.serverId) > 0 THEN 1 ELSE 0 END\n"
            + "\n"
            + "        FROM sensor\n"
            + "        WHERE sensor.type IS 'BEACON'\n"
            + "        AND sensor.status IS 'ACTIVE'\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
    return CoroutinesRoom.createFlow(database, false, new String[] {"sensor"}, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final Boolean _result;
          if (_tmpIndexedLinkedHashMap.moveToFirst()) {
            final int _tmp;
            _tmp = _tmpIndexedLinkedHashMap.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the two reset flags of the user with this serverId, or null when no such user exists.
   */
  @Override
  public Flow<ForceResetUserQueryModel> observeAccountStatus(final long serverId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.forcePasswordReset,\n"
            + "        user.forcePinCodeReset\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.serverId = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    return CoroutinesRoom.createFlow(database, false, new String[] {"user"}, new Callable<ForceResetUserQueryModel>() {
      @Override
      public ForceResetUserQueryModel call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final ForceResetUserQueryModel _result;
          if (_tmpIndexedLinkedHashMap.moveToFirst()) {
            // Both flags are stored as integers, and any non-zero value reads as true.
            final boolean _tmpForcePasswordReset;
            final int _tmp;
            _tmp = _tmpIndexedLinkedHashMap.getInt(0);
            _tmpForcePasswordReset = _tmp != 0;
            final boolean _tmpForcePinCodeReset;
            final int _tmp_1;
            _tmp_1 = _tmpIndexedLinkedHashMap.getInt(1);
            _tmpForcePinCodeReset = _tmp_1 != 0;
            _result = new ForceResetUserQueryModel(_tmpForcePasswordReset,_tmpForcePinCodeReset);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a SELECT for the summaries of the users whose serverIds are in the list, ordered by
   * lower-cased full name. ActivityQueryCallable maps them.
   */
  @Override
  public Object deleteAccounts(final List deletedAccountIds,
      final Continuation continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
        + "        SELECT \n"
        + "        \n"
        + "        user.uuid,\n"
        + "        user.serverId,\n"
        + "        user.firstName, \n"
        + "        user.lastName, \n"
        + "        user.jobTitle, \n"
        + "        0 AS onlineStatus,\n"
        + "        user.filePath,\n"
        + "        user.status\n"
        + "        \n"
        + "        FROM user\n"
        + "        WHERE user.serverId IN (");
    // The ORDER BY clause is passed as the text that follows the closed list. The returned count
    // is the whole argument count, because the list is the query's only placeholders.
    final int _inputSize = SyncKeyUtils.appendItems(deletedAccountIds, _stringBuilder, ")", "\n", "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC");
    final String _sql = _stringBuilder.append("\n").append("    ").toString();
    final int _argCount = _inputSize;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    // The raw list is cast to List<Long>, so a non-Long element fails with ClassCastException
    // while binding.
    for (Long _item : (List<Long>) deletedAccountIds) {
      _argIndex = MultiCallback.bindAndSum(_item, _statement, _argIndex, _argIndex, 1);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityQueryCallable(1, this, _statement), continuation);
  }

  /**
   * Looks up the fullUrl of the PREVIEW content row with the given uuid, keeping the first match.
   * ActivityTypeQueryTask maps the result.
   */
  @Override
  public Object updateAccountPassword(final String uuid,
      final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user_content.fullUrl AS url\n"
            + "        \n"
            + "        FROM user_content \n"
            + "        WHERE user_content.uuid = ?\n"
            + "        AND contentItemType IS 'PREVIEW'\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, uuid);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityTypeQueryTask(2, this, _statement), continuation);
  }

  /**
   * Uses the same four-way union and bindings as updateLastActiveAt, but takes the latest date
   * strictly before date. For example, with dates 10, 20 and 30 and date 20, ORDER BY DESC with
   * LIMIT 1 gives 10.
   */
  @Override
  public Object updateLastSyncAt(final long serverId, final Date date,
      final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT DISTINCT history.date\n"
            + "\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(scan.id as TEXT) as timelineId,\n"
            + "            scan.date as date\n"
            + "\n"
            + "            FROM monitor_activity_scan AS scan\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = scan.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE scan.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(form_page_report.id as TEXT) as timelineId,\n"
            + "            form_page_report.clientDate as date\n"
            + "\n"
            + "            FROM form_page_report\n"
            + "            INNER JOIN monitor\n"
            + "            ON form_page_report.monitorId = monitor.id\n"
            + "            INNER JOIN form\n"
            + "            ON monitor.formId = form.id\n"
            + "            INNER JOIN form_page\n"
            + "            ON form_page_report.pageId = form_page.id\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE form_page_report.clientDate IS NOT NULL\n"
            + "            AND form_page_report.userId = ?\n"
            + "            AND form_page_report.cancel = 0\n"
            + "            AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "            \n"
            + "            cast(incident_history.id as TEXT) as timelineId,\n"
            + "            incident_history.clientDate as date\n"
            + "            \n"
            + "            FROM incident_history\n"
            + "            INNER JOIN incident\n"
            + "            ON incident_history.incidentUuid = incident.uuid\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE incident_history.userId = ?\n"
            + "\n"
            + "            UNION ALL\n"
            + "            \n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            comment.uuid as timelineId,\n"
            + "            comment.date as date\n"
            + "\n"
            + "            FROM monitor_activity_period_comment AS comment\n"
            + "            INNER JOIN monitor_activity_period AS period\n"
            + "            ON period.id = comment.periodId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = period.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE comment.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "        ) AS history\n"
            + "        WHERE ? > 0\n"
            + "        AND date < ?\n"
            + "        ORDER BY date DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Uses the same layout of ten arguments: nine copies of serverId, then the date.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(10, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 9;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 10;
    // A null date binds NULL, and date < NULL is never true, so nothing is returned.
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // PreviousTimelineDateQuery maps the single date.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new PreviousTimelineDateQuery(2, this, _statement), continuation);
  }

  /**
   * Emits the summaries of users linked to the group whose id equals tenantId. The query runs
   * again after changes to user, user_to_group or group.
   */
  @Override
  public Flow<List<UserSummaryQueryModel>> observeAccountsByTenant(final long tenantId) {
    // lower wraps the whole concatenation, so if either name is NULL the sort key is NULL, and
    // SQLite puts those users first in ascending order.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        INNER JOIN user_to_group AS utg\n"
            + "        ON utg.userId = user.serverId\n"
            + "        INNER JOIN `group` AS g\n"
            + "        ON utg.groupId = g.id\n"
            + "        WHERE g.id = ?\n"
            + "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    return CoroutinesRoom.createFlow(database, false, new String[] {"user","user_to_group","group"}, new Callable<List<UserSummaryQueryModel>>() {
      @Override
      public List<UserSummaryQueryModel> call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          // The list is presized to the row count, and a group with no members yields an empty
          // list, never null.
          final List<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(_tmpIndexedLinkedHashMap.getCount());
          while (_tmpIndexedLinkedHashMap.moveToNext()) {
            final UserSummaryQueryModel _item;
            final String _tmpUuid;
            _tmpUuid = _tmpIndexedLinkedHashMap.getString(0);
            final long _tmpServerId;
            _tmpServerId = _tmpIndexedLinkedHashMap.getLong(1);
            final String _tmpFirstName;
            if (_tmpIndexedLinkedHashMap.isNull(2)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _tmpIndexedLinkedHashMap.getString(2);
            }
            final String _tmpLastName;
            if (_tmpIndexedLinkedHashMap.isNull(3)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _tmpIndexedLinkedHashMap.getString(3);
            }
            final String _tmpJobTitle;
            if (_tmpIndexedLinkedHashMap.isNull(4)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _tmpIndexedLinkedHashMap.getString(4);
            }
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_tmpIndexedLinkedHashMap.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _tmpIndexedLinkedHashMap.getInt(5);
            }
            if (_tmp == null) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _tmp != 0;
            }
            final String _tmpFilePath;
            if (_tmpIndexedLinkedHashMap.isNull(6)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _tmpIndexedLinkedHashMap.getString(6);
            }
            final ActivityStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _tmpIndexedLinkedHashMap.getString(7);
            _tmpStatus = Converters.toActivityStatus(_tmp_1);
            _item = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the single-user lookup of observeAccountById once instead of as a flow, with the same
   * columns; DbQueryCallable maps the row.
   */
  @Override
  public Object loadAccountSettings(final long serverId, final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.serverId = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = LongQueryBinder.bindAndCreateSignal(_statement, 1, serverId);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new DbQueryCallable(2, this, _statement), continuation);
  }

  /**
   * Returns the distinct group ids linked to the user with this uuid, whatever the group status,
   * unlike the ACTIVE-only lookup by serverId.
   */
  @Override
  public Object insertAccount(final String uuid, final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "        \n"
            + "        user_to_group.groupId\n"
            + "        \n"
            + "        FROM user_to_group\n"
            + "        INNER JOIN user AS u\n"
            + "        ON u.serverId = user_to_group.userId\n"
            + "        WHERE u.uuid = ?\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, uuid);
    // The group ids, one per row (IncidentQueryTask's kind 1 is another DAO's query).
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // An unknown uuid yields an empty list.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          // execute runs this callable once, so the statement is released in finally right after
          // the single read, rather than on finalize as in the flow callables.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every content row with this uuid, with its url, type, status and mime type. There is
   * no type filter and no limit, and QueryCallable maps the rows.
   */
  @Override
  public Object updateAccountProfile(final String uuid,
      final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user_content.fullUrl AS url,\n"
            + "        user_content.contentItemType AS contentItemType,\n"
            + "        user_content.contentStatus AS contentStatus,\n"
            + "        user_content.mimeType AS mimeType\n"
            + "        \n"
            + "        FROM user_content \n"
            + "        WHERE user_content.uuid = ?\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, uuid);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryCallable(this, _statement, 1), continuation);
  }

  /**
   * Emits ACTIVE users whose lower-cased "first last" contains name, ordered by full name. The
   * join drops users with no group, and DISTINCT removes the repeats that several links would add.
   */
  @Override
  public Flow observeAccountsByName(final String name) {
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "\n"
            + "        FROM user\n"
            + "        INNER JOIN user_to_group AS utg\n"
            + "        ON user.serverId = utg.userId\n"
            + "        WHERE (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ? || '%')\n"
            + "        AND user.status IS 'ACTIVE'\n"
            + "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    // At most three matches are returned
    _argIndex = 2;
    _statement.bindLong(_argIndex, 3);
    // MultiQueryCallable maps the rows, and the flow runs again after changes to user or
    // user_to_group.
    return CoroutinesRoom.createFlow(database, false, new String[] {"user","user_to_group"}, new MultiQueryCallable(this, _statement, 1));
  }

  /**
   * Reads ACTIVE users whose lower-cased full name contains name, ordered by that name. There is
   * no group join, so users without groups are included. SearchQueryCallable maps the rows.
   */
  @Override
  public Object deleteAccountByName(final String name, final Continuation continuation) {
    // Here lower wraps the concatenation, so a NULL first or last name makes the whole name NULL
    // and that user never matches.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.status IS 'ACTIVE'\n"
            + "        AND lower(user.firstName || ' ' || user.lastName) LIKE '%' || ? || '%'\n"
            + "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, name);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new SearchQueryCallable(1, this, _statement), continuation);
  }

  /**
   * Performs the same existence check as the badge lookup but on user.login: 0 when a login equal
   * to token, ignoring case, exists, and 1 otherwise. ActivityScanTask maps the value.
   */
  @Override
  public Object refreshAccountToken(final String token, final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT CASE WHEN COUNT(*) > 0 THEN 0 ELSE 1 END\n"
            + "        FROM user\n"
            + "        WHERE UPPER(user.login) = UPPER(?)\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = StringQueryBinder.bindAndCreateSignal(_statement, 1, token);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityScanTask(2, this, _statement), continuation);
  }

  /**
   * Pages the activity timeline of one user, newest first, merging scans, form page reports,
   * incident history and task comments into rows of a single shape.
   */
  @Override
  public PagingSource<Integer, UserProfileTimelineQueryModel> pagedAccountsByTenant(final long tenantId) {
    // Each branch fills the columns it lacks with '', 'NONE' or 0, so all four return the same 18
    // columns in the same order, as UNION ALL requires, and timelineContentType tags the source.
    // The outer join returns nothing unless a user with this id is ACTIVE, and ? > 0 drops zero or
    // negative ids.
    final String _sql = "\n"
            + "        SELECT DISTINCT history.*\n"
            + "\n"
            + "        FROM (\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(scan.id as TEXT) as timelineId,\n"
            + "            scan.date as date,\n"
            + "            'SENSOR_SCAN' as timelineContentType,\n"
            + "            scan.userId as userId,\n"
            + "            monitor.id as monitorId,\n"
            + "            scan.periodId as periodId,\n"
            + "            monitor.name as monitorName,\n"
            + "            monitor.strategy as monitorStrategy,\n"
            + "            monitor.type as monitorType,\n"
            + "            '' as formName,\n"
            + "            '' as incidentTitle,\n"
            + "            '' as incidentName,\n"
            + "            '' as incidentDescription,\n"
            + "            'NONE' as incidentType,\n"
            + "            'NONE' as incidentPriority,\n"
            + "            '' as incidentUuid,\n"
            + "            scan.sensorId as sensorId,\n"
            + "            '' as taskComment\n"
            + "\n"
            + "            FROM monitor_activity_scan AS scan\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = scan.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE scan.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            cast(form_page_report.id as TEXT) as timelineId,\n"
            + "            form_page_report.clientDate as date,\n"
            + "            'FORM' as timelineContentType,\n"
            + "            form_page_report.userId as userId,\n"
            + "            monitor.id as monitorId,\n"
            + "            form_page_report.periodId as periodId,\n"
            + "            monitor.name as monitorName,\n"
            + "            monitor.strategy as monitorStrategy,\n"
            + "            monitor.type as monitorType,\n"
            + "            form.name as formName,\n"
            + "            '' as incidentTitle,\n"
            + "            '' as incidentName,\n"
            + "            '' as incidentDescription,\n"
            + "            'NONE' as incidentType,\n"
            + "            'NONE' as incidentPriority,\n"
            + "            '' as incidentUuid,\n"
            + "            form_page_report.proofSensorId as sensorId,\n"
            + "            '' as taskComment\n"
            + "\n"
            + "            FROM form_page_report\n"
            + "            INNER JOIN monitor\n"
            + "            ON form_page_report.monitorId = monitor.id\n"
            + "            INNER JOIN form\n"
            + "            ON monitor.formId = form.id\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE form_page_report.clientDate IS NOT NULL\n"
            + "            AND form_page_report.userId = ?\n"
            + "            AND form_page_report.cancel = 0\n"
            + "            AND monitor.strategy IS NOT 'UNSCHEDULED'\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "\n"
            + "            UNION ALL\n"
            + "\n"
            + "            SELECT DISTINCT\n"
            + "            \n"
            + "            cast(incident_history.id as TEXT) as timelineId,\n"
            + "            incident_history.clientDate as date,\n"
            + "            'INCIDENT' as timelineContentType,\n"
            + "            incident_history.userId as userId,\n"
            + "            0 as monitorId,\n"
            + "            0 as periodId,\n"
            + "            '' as monitorName,\n"
            + "            'NONE' as monitorStrategy,\n"
            + "            'NONE' as monitorType,\n"
            + "            '' as formName,\n"
            + "            incident.name as incidentTitle,\n"
            + "            incident_history.name as incidentName,\n"
            + "            incident_history.description as incidentDescription,\n"
            + "            incident_history.type as incidentType,\n"
            + "            incident_history.priority as incidentPriority,\n"
            + "            incident.uuid as incidentUuid,\n"
            + "            0 as sensorId,\n"
            + "            '' as taskComment\n"
            + "            \n"
            + "            FROM incident_history\n"
            + "            INNER JOIN incident\n"
            + "            ON incident_history.incidentUuid = incident.uuid\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE incident_history.userId = ?\n"
            + "\n"
            + "            UNION ALL\n"
            + "            \n"
            + "            SELECT DISTINCT\n"
            + "\n"
            + "            comment.uuid as timelineId,\n"
            + "            comment.date as date,\n"
            + "            'TASK_COMMENT' as timelineContentType,\n"
            + "            comment.userId as userId,\n"
            + "            monitor.id as monitorId,\n"
            + "            comment.periodId as periodId,\n"
            + "            monitor.name as monitorName,\n"
            + "            monitor.strategy as monitorStrategy,\n"
            + "            monitor.type as monitorType,\n"
            + "            '' as formName,\n"
            + "            '' as incidentTitle,\n"
            + "            '' as incidentName,\n"
            + "            '' as incidentDescription,\n"
            + "            'NONE' as incidentType,\n"
            + "            'NONE' as incidentPriority,\n"
            + "            '' as incidentUuid,\n"
            + "            0 as sensorId,\n"
            + "            comment.message as taskComment\n"
            + "\n"
            + "            FROM monitor_activity_period_comment AS comment\n"
            + "            INNER JOIN monitor_activity_period AS period\n"
            + "            ON period.id = comment.periodId\n"
            + "            INNER JOIN monitor\n"
            + "            ON monitor.id = period.monitorId\n"
            + "            INNER JOIN user\n"
            + "            ON user.serverId = ?\n"
            + "            WHERE comment.userId = ?\n"
            + "            AND monitor.status IS 'ACTIVE'\n"
            + "        ) AS history\n"
            + "        INNER JOIN user \n"
            + "        ON user.serverId = ?\n"
            + "        WHERE ? > 0\n"
            + "        AND user.status IS 'ACTIVE'\n"
            + "\n"
            + "        ORDER BY date DESC\n"
            + "    ";
    // Ten placeholders, all tenantId: two per branch, then the outer user join, then the guard.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(10, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 9;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 10;
    _statement.bindLong(_argIndex, tenantId);
    // The source watches all nine tables that the union reads, so a change to any of them
    // invalidates the loaded pages.
    return new CursorPagingSource<UserProfileTimelineQueryModel>(_statement, database, new String[] {"monitor_activity_scan", "monitor", "user", "form_page_report", "form", "incident_history", "incident", "monitor_activity_period_comment", "monitor_activity_period"}) {
      @Override
      public final ArrayList<UserProfileTimelineQueryModel> convertRows(final Cursor cursor) {
        // Columns are looked up by name because history.* follows the branch column order, and
        // getColumnIndexOrThrow fails at once if an alias is renamed.
        final int _cursorIndexOfTimelineId = CursorUtil.getColumnIndexOrThrow(cursor, "timelineId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfTimelineContentType = CursorUtil.getColumnIndexOrThrow(cursor, "timelineContentType");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfMonitorId = CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
        final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
        final int _cursorIndexOfMonitorName = CursorUtil.getColumnIndexOrThrow(cursor, "monitorName");
        final int _cursorIndexOfMonitorStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "monitorStrategy");
        final int _cursorIndexOfMonitorType = CursorUtil.getColumnIndexOrThrow(cursor, "monitorType");
        final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(cursor, "formName");
        final int _cursorIndexOfIncidentTitle = CursorUtil.getColumnIndexOrThrow(cursor, "incidentTitle");
        final int _cursorIndexOfIncidentName = CursorUtil.getColumnIndexOrThrow(cursor, "incidentName");
        final int _cursorIndexOfIncidentDescription = CursorUtil.getColumnIndexOrThrow(cursor, "incidentDescription");
        final int _cursorIndexOfIncidentType = CursorUtil.getColumnIndexOrThrow(cursor, "incidentType");
        final int _cursorIndexOfIncidentPriority = CursorUtil.getColumnIndexOrThrow(cursor, "incidentPriority");
        final int _cursorIndexOfIncidentUuid = CursorUtil.getColumnIndexOrThrow(cursor, "incidentUuid");
        final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(cursor, "sensorId");
        final int _cursorIndexOfTaskComment = CursorUtil.getColumnIndexOrThrow(cursor, "taskComment");
        final ArrayList<UserProfileTimelineQueryModel> _result = new ArrayList<UserProfileTimelineQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final UserProfileTimelineQueryModel _item;
          final String _tmpTimelineId;
          _tmpTimelineId = cursor.getString(_cursorIndexOfTimelineId);
          final Date _tmpDate;
          final Long _tmp;
          // The date is stored as a number, and a NULL column reaches the converter as null.
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = Converters.fromTimestamp(_tmp);
          final TimelineContentType _tmpTimelineContentType;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfTimelineContentType);
          _tmpTimelineContentType = Converters.toTimelineContentType(_tmp_1);
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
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
          final String _tmpMonitorName;
          if (cursor.isNull(_cursorIndexOfMonitorName)) {
            _tmpMonitorName = null;
          } else {
            _tmpMonitorName = cursor.getString(_cursorIndexOfMonitorName);
          }
          final MonitorProgressCalculationStrategy _tmpMonitorStrategy;
          final String _tmp_2;
          // For incident rows the strategy and type columns hold the literal 'NONE' rather than a
          // monitor value.
          _tmp_2 = cursor.getString(_cursorIndexOfMonitorStrategy);
          _tmpMonitorStrategy = Converters.toMonitorStrategy(_tmp_2);
          final MonitorType _tmpMonitorType;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfMonitorType);
          _tmpMonitorType = Converters.toMonitorType(_tmp_3);
          final String _tmpFormName;
          if (cursor.isNull(_cursorIndexOfFormName)) {
            _tmpFormName = null;
          } else {
            _tmpFormName = cursor.getString(_cursorIndexOfFormName);
          }
          final String _tmpIncidentTitle;
          if (cursor.isNull(_cursorIndexOfIncidentTitle)) {
            _tmpIncidentTitle = null;
          } else {
            _tmpIncidentTitle = cursor.getString(_cursorIndexOfIncidentTitle);
          }
          final String _tmpIncidentName;
          if (cursor.isNull(_cursorIndexOfIncidentName)) {
            _tmpIncidentName = null;
          } else {
            _tmpIncidentName = cursor.getString(_cursorIndexOfIncidentName);
          }
          final String _tmpIncidentDescription;
          if (cursor.isNull(_cursorIndexOfIncidentDescription)) {
            _tmpIncidentDescription = null;
          } else {
            _tmpIncidentDescription = cursor.getString(_cursorIndexOfIncidentDescription);
          }
          final IncidentType _tmpIncidentType;
          final String _tmp_4;
          // Scan, form and comment rows carry 'NONE' for both incident type and priority.
          _tmp_4 = cursor.getString(_cursorIndexOfIncidentType);
          _tmpIncidentType = Converters.toIncidentType(_tmp_4);
          final IncidentPriority _tmpIncidentPriority;
          final String _tmp_5;
          _tmp_5 = cursor.getString(_cursorIndexOfIncidentPriority);
          _tmpIncidentPriority = Converters.toIncidentPriority(_tmp_5);
          final String _tmpIncidentUuid;
          if (cursor.isNull(_cursorIndexOfIncidentUuid)) {
            _tmpIncidentUuid = null;
          } else {
            _tmpIncidentUuid = cursor.getString(_cursorIndexOfIncidentUuid);
          }
          final Long _tmpSensorId;
          // Incident and comment rows carry sensorId 0, not NULL, so they map to 0 rather than
          // null.
          if (cursor.isNull(_cursorIndexOfSensorId)) {
            _tmpSensorId = null;
          } else {
            _tmpSensorId = cursor.getLong(_cursorIndexOfSensorId);
          }
          final String _tmpTaskComment;
          if (cursor.isNull(_cursorIndexOfTaskComment)) {
            _tmpTaskComment = null;
          } else {
            _tmpTaskComment = cursor.getString(_cursorIndexOfTaskComment);
          }
          // The constructor receives incident priority before incident type, so arguments must be
          // matched by name when editing this list.
          _item = new UserProfileTimelineQueryModel(_tmpTimelineId,_tmpDate,_tmpTimelineContentType,_tmpUserId,_tmpMonitorId,_tmpPeriodId,_tmpMonitorName,_tmpMonitorStrategy,_tmpMonitorType,_tmpFormName,_tmpIncidentTitle,_tmpIncidentName,_tmpIncidentDescription,_tmpIncidentPriority,_tmpIncidentType,_tmpIncidentUuid,_tmpSensorId,_tmpTaskComment);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the distinct ids of users linked to the group whose id is the constant 1 bound below.
   * AccountTaskCallable maps them.
   */
  @Override
  public Object clearAccounts(final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "        \n"
            + "        user_to_group.userId\n"
            + "        \n"
            + "        FROM user_to_group\n"
            + "        WHERE user_to_group.groupId = ?\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = LongQueryBinder.bindAndCreateSignal(_statement, 1, 1L);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new AccountTaskCallable(0, this, _statement), continuation);
  }

  /**
   * Runs the same paged user search as pagedAccountsByFilter, but with a single group list that
   * serves only as an exclusion.
   */
  @Override
  public PagingSource<Integer, UserSummaryQueryModel> pagedAccountsByStatus(final String name,
      final ActivityStatus status, final SearchSortOrder sort, final List<Long> groupIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n"
        + "        SELECT DISTINCT \n"
        + "        \n"
        + "        user.uuid,\n"
        + "        user.serverId,\n"
        + "        user.firstName, \n"
        + "        user.lastName, \n"
        + "        user.jobTitle, \n"
        + "        user.status, \n"
        + "        0 AS onlineStatus,\n"
        + "        user.filePath,\n"
        + "        user.modifiedDate\n"
        + "        \n"
        + "        FROM user\n"
        + "        INNER JOIN user_to_group AS utg\n"
        + "        ON user.serverId = utg.userId\n"
        + "        WHERE (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ? || '%')\n"
        + "        AND utg.groupId NOT IN (");
    // The closed NOT IN list is followed directly by the status clause, as there is no inclusion
    // list here. A user still appears through any link to a group outside the list.
    final int _inputSize = SyncKeyUtils.appendItems(groupIds, _stringBuilder, ")", "\n", "        AND (");
    _stringBuilder.append("?").append(" IS 'NONE' OR user.status IS ").append("?").append(")");
    _stringBuilder.append("\n").append("        ORDER BY ").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'NAME_ASCENDING' THEN (lower(user.firstName) || ' ' || lower(user.lastName)) END COLLATE NOCASE ASC, ").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'NAME_DESCENDING'  THEN (lower(user.firstName) || ' ' || lower(user.lastName)) END COLLATE NOCASE DESC,").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?").append(" IS 'DATE_MODIFIED_ASCENDING'  THEN user.modifiedDate END ASC,").append("\n").append("        CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS 'DATE_MODIFIED_DESCENDING'  THEN user.modifiedDate END DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // For example, groupIds [4, 7] give 9 arguments: name at 1, ids at 2 and 3, status at 4 and 5,
    // and sort at 6 to 9.
    final int _argCount = _inputSize + 7;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 1 + 1;
    // The index from bindAndSum is replaced below by one computed from _inputSize, so the two must
    // agree.
    for (Long _item : groupIds) {
      _argIndex = MultiCallback.bindAndSum(_item, _statement, _argIndex, _argIndex, 1);
    }
    _argIndex = 1 + 1 + _inputSize;
    final String _tmp = Converters.fromActivityStatus(status);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 1 + 1 + _inputSize + 1;
    final String _tmp_1 = Converters.fromActivityStatus(status);
    _statement.bindString(_argIndex, _tmp_1);
    _argIndex = 1 + 1 + _inputSize + 1 + 1;
    final String _tmp_2 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_2);
    _argIndex = 1 + 1 + _inputSize + 1 + 1 + 1;
    final String _tmp_3 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_3);
    _argIndex = 1 + 1 + _inputSize + 1 + 1 + 1 + 1;
    final String _tmp_4 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_4);
    _argIndex = 1 + 1 + _inputSize + 1 + 1 + 1 + 1 + 1;
    final String _tmp_5 = enumToOrderString(sort);
    _statement.bindString(_argIndex, _tmp_5);
    // Rows are mapped as in pagedAccountsByFilter, with status at column 5 and onlineStatus at
    // column 6.
    return new CursorPagingSource<UserSummaryQueryModel>(_statement, database, new String[] {"user", "user_to_group"}) {
      @Override
      public final ArrayList<UserSummaryQueryModel> convertRows(final Cursor cursor) {
        final ArrayList<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final UserSummaryQueryModel _item_1;
          final String _tmpUuid;
          _tmpUuid = cursor.getString(0);
          final long _tmpServerId;
          _tmpServerId = cursor.getLong(1);
          final String _tmpFirstName;
          if (cursor.isNull(2)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = cursor.getString(2);
          }
          final String _tmpLastName;
          if (cursor.isNull(3)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = cursor.getString(3);
          }
          final String _tmpJobTitle;
          if (cursor.isNull(4)) {
            _tmpJobTitle = null;
          } else {
            _tmpJobTitle = cursor.getString(4);
          }
          final ActivityStatus _tmpStatus;
          final String _tmp_6;
          _tmp_6 = cursor.getString(5);
          _tmpStatus = UserDaoImpl.this.converter.toActivityStatus(_tmp_6);
          final Boolean _tmpOnlineStatus;
          final Integer _tmp_7;
          if (cursor.isNull(6)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(6);
          }
          if (_tmp_7 == null) {
            _tmpOnlineStatus = null;
          } else {
            _tmpOnlineStatus = _tmp_7 != 0;
          }
          final String _tmpFilePath;
          if (cursor.isNull(7)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = cursor.getString(7);
          }
          _item_1 = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
          _result.add(_item_1);
        }
        return _result;
      }
    };
  }

  /**
   * Emits every user regardless of status, ordered by lower-cased full name, and runs again on
   * changes to user.
   */
  @Override
  public Flow<List<UserSummaryQueryModel>> observeAllAccounts() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
    return CoroutinesRoom.createFlow(database, false, new String[] {"user"}, new Callable<List<UserSummaryQueryModel>>() {
      @Override
      public List<UserSummaryQueryModel> call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final List<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(_tmpIndexedLinkedHashMap.getCount());
          while (_tmpIndexedLinkedHashMap.moveToNext()) {
            final UserSummaryQueryModel _item;
            final String _tmpUuid;
            _tmpUuid = _tmpIndexedLinkedHashMap.getString(0);
            final long _tmpServerId;
            _tmpServerId = _tmpIndexedLinkedHashMap.getLong(1);
            final String _tmpFirstName;
            if (_tmpIndexedLinkedHashMap.isNull(2)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _tmpIndexedLinkedHashMap.getString(2);
            }
            final String _tmpLastName;
            if (_tmpIndexedLinkedHashMap.isNull(3)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _tmpIndexedLinkedHashMap.getString(3);
            }
            final String _tmpJobTitle;
            if (_tmpIndexedLinkedHashMap.isNull(4)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _tmpIndexedLinkedHashMap.getString(4);
            }
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_tmpIndexedLinkedHashMap.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _tmpIndexedLinkedHashMap.getInt(5);
            }
            if (_tmp == null) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _tmp != 0;
            }
            final String _tmpFilePath;
            if (_tmpIndexedLinkedHashMap.isNull(6)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _tmpIndexedLinkedHashMap.getString(6);
            }
            final ActivityStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _tmpIndexedLinkedHashMap.getString(7);
            _tmpStatus = Converters.toActivityStatus(_tmp_1);
            _item = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns "first last" for an ACTIVE user with this serverId. SQLite yields NULL if either part
   * is NULL, and ActivityLookupCallable maps the value.
   */
  @Override
  public Object updateAccountFlags(final long serverId, final Continuation continuation) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.firstName || ' ' || user.lastName\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.serverId = ?\n"
            + "        AND user.status IS 'ACTIVE'\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = LongQueryBinder.bindAndCreateSignal(_statement, 1, serverId);
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActivityLookupCallable(this, _statement, 1), continuation);
  }

  /**
   * Emits the summaries of ACTIVE users only, ordered by lower-cased full name, and runs again on
   * changes to user.
   */
  @Override
  public Flow<List<UserSummaryQueryModel>> observeAccountIds() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        user.uuid,\n"
            + "        user.serverId,\n"
            + "        user.firstName, \n"
            + "        user.lastName, \n"
            + "        user.jobTitle, \n"
            + "        0 AS onlineStatus,\n"
            + "        user.filePath,\n"
            + "        user.status\n"
            + "        \n"
            + "        FROM user\n"
            + "        WHERE user.status IS 'ACTIVE'\n"
            + "        ORDER BY lower(user.firstName || ' ' || user.lastName) ASC\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(0, _sql);
    return CoroutinesRoom.createFlow(database, false, new String[] {"user"}, new Callable<List<UserSummaryQueryModel>>() {
      @Override
      public List<UserSummaryQueryModel> call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final List<UserSummaryQueryModel> _result = new ArrayList<UserSummaryQueryModel>(_tmpIndexedLinkedHashMap.getCount());
          while (_tmpIndexedLinkedHashMap.moveToNext()) {
            final UserSummaryQueryModel _item;
            final String _tmpUuid;
            _tmpUuid = _tmpIndexedLinkedHashMap.getString(0);
            final long _tmpServerId;
            _tmpServerId = _tmpIndexedLinkedHashMap.getLong(1);
            final String _tmpFirstName;
            if (_tmpIndexedLinkedHashMap.isNull(2)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _tmpIndexedLinkedHashMap.getString(2);
            }
            final String _tmpLastName;
            if (_tmpIndexedLinkedHashMap.isNull(3)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _tmpIndexedLinkedHashMap.getString(3);
            }
            final String _tmpJobTitle;
            if (_tmpIndexedLinkedHashMap.isNull(4)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _tmpIndexedLinkedHashMap.getString(4);
            }
            final Boolean _tmpOnlineStatus;
            final Integer _tmp;
            if (_tmpIndexedLinkedHashMap.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _tmpIndexedLinkedHashMap.getInt(5);
            }
            if (_tmp == null) {
              _tmpOnlineStatus = null;
            } else {
              _tmpOnlineStatus = _tmp != 0;
            }
            final String _tmpFilePath;
            if (_tmpIndexedLinkedHashMap.isNull(6)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _tmpIndexedLinkedHashMap.getString(6);
            }
            final ActivityStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _tmpIndexedLinkedHashMap.getString(7);
            _tmpStatus = Converters.toActivityStatus(_tmp_1);
            _item = new UserSummaryQueryModel(_tmpUuid,_tmpServerId,_tmpFirstName,_tmpLastName,_tmpOnlineStatus,_tmpFilePath,_tmpJobTitle,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the names of the groups linked to accountId while that user is ACTIVE, so an inactive or
   * unknown user yields an empty list. There is no DISTINCT, so duplicate links give duplicate
   * names.
   */
  @Override
  public Flow<List<String>> observeAccountTags(final long accountId) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "        \n"
            + "        g.name\n"
            + "        \n"
            + "        FROM user_to_group\n"
            + "        INNER JOIN user AS u\n"
            + "        ON u.serverId = user_to_group.userId\n"
            + "        INNER JOIN `group` AS g\n"
            + "        ON g.id = user_to_group.groupId\n"
            + "        WHERE user_to_group.userId = ?\n"
            + "        AND u.status IS 'ACTIVE'\n"
            + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // The query runs again after changes to any of the three joined tables, including a renamed
    // group.
    return CoroutinesRoom.createFlow(database, false, new String[] {"user_to_group","user","group"}, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor _tmpIndexedLinkedHashMap = DBUtil.query(database, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_tmpIndexedLinkedHashMap.getCount());
          while (_tmpIndexedLinkedHashMap.moveToNext()) {
            final String _item;
            final String _tmp;
            _tmp = _tmpIndexedLinkedHashMap.getString(0);
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _tmpIndexedLinkedHashMap.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
