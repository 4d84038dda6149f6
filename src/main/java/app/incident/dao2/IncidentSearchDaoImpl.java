/*
 * Runs incident search queries and yes-or-no membership checks against the app database. observe
 * and observeIncidentSummaries share one filter shape: a text match on name or server id, an
 * optional created-date range, priority, status, video and image flags, and a sort key. Both bind
 * these by position into a long SQL string and pass the statement, with the tables it reads, to
 * QueryCalls.createFlow. The three has... methods build an IN list sized to the given ids, bind
 * the incident uuid first and the ids after it, and run a query returning 0 or 1 through
 * QueryCalls.execute. toSortOrderName produces the strings every ORDER BY compares against, so the
 * two must stay in step.
 */
package app.incident.dao2;

import binding.BindArgs;

import calls.QueryCalls;

import checks.ExistsQueryCallable;

import kotlin.coroutines.Continuation;

import listconverters.LongListConverter;

import cursors.CursorColumns;
import cursors.CursorUtil2;

import converters.Converters;

import queries.SearchRowsCallable;

import roomsql.SensorUiMapper;

import net.cylerel.app.core.enums.SearchSortOrder;

import sql.SqlBuilder;

import streams.DataFlow;

import app.sync.dao.SyncKeyUtils;

import tags.TaggedQueryCallable;

import app.timeline.TimelineQueryCallable;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.WeatherStatus;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.core.enums.incident.IncidentStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

/**
 * Each query method acquires its own RoomSqlQuery, so calls share only the database handle.
 */
public final class IncidentSearchDaoImpl implements IncidentSearchDao {
  /**
   * Database handle used by every query here, including the cursor callable inside
   * observeIncidentSummaries, which reads it through the enclosing instance.
   */
  public final AppDatabase_Impl __db;

  public IncidentSearchDaoImpl(AppDatabase_Impl __db) {
    this.__db = __db;
  }

  // Name of the sort order as compared in the ORDER BY clauses of the queries.
  public static String toSortOrderName(final SearchSortOrder sortOrder) {
    // Mapping goes by the constant's declaration position, not its name: ordinal 0 gives
    // DATE_MODIFIED_DESCENDING, 4 gives NAME_ASCENDING and 11 gives DATE_STARTED_ASCENDING.
    // Reordering or inserting constants in SearchSortOrder changes which string a value maps to
    // without any error. A null argument fails with a NullPointerException at ordinal() before the
    // switch is reached.
    switch (sortOrder.ordinal()) {
      case 0: {
        return "DATE_MODIFIED_DESCENDING";
      }
      case 1: {
        return "DATE_MODIFIED_ASCENDING";
      }
      case 2: {
        return "DATE_CREATED_DESCENDING";
      }
      case 3: {
        return "DATE_CREATED_ASCENDING";
      }
      case 4: {
        return "NAME_ASCENDING";
      }
      case 5: {
        return "NAME_DESCENDING";
      }
      case 6: {
        return "MONITOR_NAME_ASCENDING";
      }
      case 7: {
        return "MONITOR_NAME_DESCENDING";
      }
      case 8: {
        return "DATE_ENDED_DESCENDING";
      }
      case 9: {
        return "DATE_ENDED_ASCENDING";
      }
      case 10: {
        return "DATE_STARTED_DESCENDING";
      }
      case 11: {
        return "DATE_STARTED_ASCENDING";
      }
      // Any ordinal past 11 lands here, so a constant added to the enum without a matching case
      // makes every query given that constant throw.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sortOrder);
      }
    }
  }

  /**
   * Emits search results limited to incidents that have a row in incident_search, with no row cap.
   * Several parameters are bound more than once: query 3 times, each date twice, priority twice,
   * status 3 times, each flag once, the identifier once and the sort name 6 times. That gives
   * 3+4+2+3+1+1+1+6 = 21 slots, which must match the count passed to acquire.
   */
  @Override
  public DataFlow observe(final String query,
      final IncidentPriority priority, final IncidentStatus status,
      final Date createdFrom, final Date createdTo, final boolean videoOnly,
      final boolean imageOnly, final SearchSortOrder sortOrder) {
    // DISTINCT collapses rows duplicated by the joins. incident_feed and incident_weather are LEFT
    // joins, so an incident with no feed or weather row still appears, with NULL weight, icon and
    // temperature. The loc subquery keeps only ADD location rows and, for each incident, the one
    // from the history entry with the latest clientDate; SQLite fills the bare location.* columns
    // from the row that produced MAX.
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        incident.name AS name,\n"
            + "        incident.userId AS userId,\n"
            + "        incident.priority AS incidentPriority,\n"
            + "        incident.uuid AS incidentUuid,\n"
            + "        incident.serverId AS serverId,\n"
            + "        incident_weather.icon AS weatherIcon,\n"
            + "        incident_weather.temperature AS temperature,\n"
            + "        loc.latitude AS latitude,\n"
            + "        loc.longitude AS longitude,\n"
            + "        loc.location AS location,\n"
            + "        loc.uuid AS locationHistoryUuid,\n"
            + "        incident.modifiedDate AS modifiedDate,\n"
            + "        incident.createdDate AS createdDate,\n"
            + "        incident_feed.weight AS weight,\n"
            + "        incident.source AS source,\n"
            + "        incident.categoryIds AS categoryIds\n"
            + "        \n"
            + "        FROM incident_search\n"
            + "        INNER JOIN incident\n"
            + "        ON incident.uuid = incident_search.incidentUuid\n"
            + "        LEFT JOIN incident_feed \n"
            + "        ON incident_feed.incidentUuid = incident.uuid\n"
            + "        LEFT JOIN incident_weather\n"
            + "        ON incident_weather.incidentUuid = incident.uuid\n"
            + "        LEFT JOIN (\n"
            + "            SELECT \n"
            + " \n"
            + "            MAX (incident_history.clientDate) as locDate, \n"
            + "            incident.uuid as incUuid, \n"
            + "            location.* \n"
            + "            \n"
            + "            FROM incident_history_location as location \n"
            + "            INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id \n"
            + "            INNER JOIN incident ON incident_history.incidentUuid = incident.uuid \n"
            + "            WHERE location.`action` IS 'ADD'\n"
            + "            GROUP BY incUuid\n"
            + "        ) AS loc ON loc.incUuid = incident.uuid\n"
            + "\n"
            + "        WHERE (? = ''\n"
            + "            OR lower(incident.name) LIKE '%' || ? || '%' \n"
            + "            OR incident.serverId LIKE '%' || ? || '%')\n"
            + "\n"
            + "        AND ((? IS NULL AND ? IS NULL) \n"
            + "            OR (incident.createdDate >= ? AND incident.createdDate <= ?))\n"
            + "            \n"
            + "        AND (? IS 'NONE' OR incident.priority IS ?)\n"
            + "            \n"
            + "        AND (? IS 'NONE' \n"
            + "            OR (? IS 'OPENED' AND (incident.status IS 'OPENED' OR incident.status IS 'REOPENED'))\n"
            + "            OR (? IS 'CLOSED' AND incident.status IS 'CLOSED'))\n"
            + "            \n"
            + "        AND incident.status IS NOT 'PENDING'\n"
            + "        AND incident.status IS NOT 'INVALIDATED'\n"
            + "\n"
            + "        AND (? = 0 OR incident.hasVideo)\n"
            + "        \n"
            + "        AND (? = 0 OR incident.hasImage)\n"
            + "        \n"
            + "        AND incident_search.identifier = ?\n"
            + "\n"
            + "        ORDER BY \n"
            + "        CASE WHEN ? IS 'NAME_ASCENDING' THEN incident.name END COLLATE NOCASE ASC, \n"
            + "        CASE WHEN ? IS 'NAME_DESCENDING' THEN incident.name END COLLATE NOCASE DESC,\n"
            + "        CASE WHEN ? IS 'DATE_CREATED_ASCENDING' THEN incident.createdDate END ASC,\n"
            + "        CASE WHEN ? IS 'DATE_CREATED_DESCENDING' THEN incident.createdDate END DESC,\n"
            + "        CASE WHEN ? IS 'DATE_MODIFIED_ASCENDING' THEN incident.modifiedDate END ASC,\n"
            + "        CASE WHEN ? IS 'DATE_MODIFIED_DESCENDING' THEN incident.modifiedDate END DESC\n"
            + "    ";
    // 21 is the number of ? placeholders in the SQL above. Adding or removing one in the text
    // requires changing this count and every _argIndex after that point.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(21, _sql);
    int _argIndex = 1;
    // The first copy of query is compared with '' to turn the text filter off; the next two feed
    // the name and serverId LIKE patterns. An empty query binds '' three times, and the first OR
    // branch then accepts every incident.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    // Slots 4 and 5 feed the IS NULL test and slots 6 and 7 feed the range bounds, so each date is
    // converted twice. With both dates null, the first branch accepts every row. Bounds are
    // inclusive: timestamps 1000 and 2000 keep incidents created at exactly 1000 and 2000.
    _argIndex = 4;
    final Long _tmp = Converters.toTimestamp(createdFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Long _tmp_1 = Converters.toTimestamp(createdTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final Long _tmp_2 = Converters.toTimestamp(createdFrom);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    final Long _tmp_3 = Converters.toTimestamp(createdTo);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Priority fills both the NONE test and the equality match, so the filter is off only when
    // priorityToString returns the text NONE.
    _argIndex = 8;
    final String _tmp_4 = Converters.priorityToString(priority);
    _statement.bindString(_argIndex, _tmp_4);
    _argIndex = 9;
    final String _tmp_5 = Converters.priorityToString(priority);
    _statement.bindString(_argIndex, _tmp_5);
    // Status fills three tests. NONE turns the filter off, OPENED accepts OPENED and REOPENED
    // incidents, and CLOSED accepts only CLOSED. Any other text matches no branch and drops every
    // row. PENDING and INVALIDATED incidents are excluded in every case by the fixed clauses that
    // follow.
    _argIndex = 10;
    final String _tmp_6 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_6);
    _argIndex = 11;
    final String _tmp_7 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_7);
    _argIndex = 12;
    final String _tmp_8 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_8);
    // Flags are bound as 0 or 1. A 0 disables the clause, while 1 keeps only incidents whose
    // hasVideo, or hasImage for the next flag, evaluates as true in SQL.
    _argIndex = 13;
    final int _tmp_9 = videoOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_9);
    _argIndex = 14;
    final int _tmp_10 = imageOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_10);
    // Only incident_search rows whose identifier equals this fixed text qualify, so search rows
    // stored under any other identifier never appear here.
    _argIndex = 15;
    _statement.bindString(_argIndex, "incident_search");
    // The same sort name fills all six ORDER BY cases. Only the CASE whose literal equals it
    // yields a value; the others yield NULL for every row and leave the order unchanged. For
    // example, NAME_DESCENDING activates only the second key, which sorts incident.name
    // case-insensitively in descending order.
    _argIndex = 16;
    final String _tmp_11 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_11);
    _argIndex = 17;
    final String _tmp_12 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_12);
    _argIndex = 18;
    final String _tmp_13 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_13);
    _argIndex = 19;
    final String _tmp_14 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_14);
    _argIndex = 20;
    final String _tmp_15 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_15);
    _argIndex = 21;
    final String _tmp_16 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_16);
    // Keep this list equal to the set of tables the SQL reads. It names all six, including
    // incident_history_location and incident_history, which are read only inside the loc subquery.
    return QueryCalls.createFlow(__db, new String[] {"incident_search",
        "incident",
        "incident_feed",
        "incident_weather",
        "incident_history_location",
        "incident_history"}, new SearchRowsCallable(5, this, _statement));
  }

  /**
   * Answers, through the continuation, whether any history entry for the incident was written by
   * one of the given users: 1 if at least one matching row exists, otherwise 0. The uuid condition
   * sits in the incident join's ON clause, so history belonging to other incidents never counts.
   */
  @Override
  public Object hasHistoryForUsers(final String incidentUuid, final List userIds,
      final Continuation $completion) {
    final StringBuilder _stringBuilder = SqlBuilder.newBuilder("\n"
            + "        SELECT \n"
            + "        \n"
            + "        CASE WHEN COUNT(incident_history.userId) > 0 THEN 1 ELSE 0 END\n"
            + "\n"
            + "        FROM incident_history\n"
            + "        INNER JOIN incident\n"
            + "        ON incident.uuid = ?\n"
            + "        AND incident_history.incidentUuid = incident.uuid\n"
            + "        WHERE incident_history.userId IN (");
    // appendItems finishes the IN list and appends the closing text. Its return value is used as
    // the number of id slots, so the statement needs one argument for incidentUuid plus one per
    // id; three user ids give an _argCount of 4.
    final int _inputSize = SyncKeyUtils.appendItems(userIds, _stringBuilder, ")", "\n", "    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    // incidentUuid takes slot 1 because its ? comes before the IN list in the text. The ids follow
    // from slot 2 in list order.
    int _argIndex = 1;
    _statement.bindString(_argIndex, incidentUuid);
    _argIndex = 2;
    // The unchecked cast means an element that is not a Long fails with a ClassCastException when
    // the loop reads it. bindNext returns the slot for the next id, and the loop depends on that
    // return value to advance.
    for (Long _item : (List<Long>) userIds) {
      _argIndex = BindArgs.bindNext(_item, _statement, _argIndex, _argIndex, 1);
    }
    // A fresh CancellationSignal is created on each call, so no two queries share one.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return QueryCalls.execute(__db, _cancellationSignal, new ExistsQueryCallable(2, this, _statement), $completion);
  }

  /**
   * Reports whether any of the given groups is currently tagged on the incident. The inner query
   * groups the incident's tag history by user and group and keeps, for each pair, the entry with
   * the latest clientDate. The outer WHERE then requires that newest entry to be an ADD. A group
   * that was added and later removed does not count; one re-added after removal does.
   */
  @Override
  public Object hasTaggedGroups(final String incidentUuid, final List groupIds,
      final Continuation $completion) {
    final StringBuilder _stringBuilder = SqlBuilder.newBuilder("\n"
            + "        SELECT \n"
            + "\n"
            + "        CASE WHEN COUNT(incident_history_tagged.groupId) > 0 THEN 1 ELSE 0 END\n"
            + "        \n"
            + "        FROM incident_history_tagged\n"
            + "        INNER JOIN\n"
            + "        (\n"
            + "            SELECT MAX(incident_history.clientDate) AS clientDate, tags.id, tags.userId, tags.groupId \n"
            + "            FROM incident_history_tagged as tags\n"
            + "            INNER JOIN incident_history\n"
            + "            ON incident_history.id = tags.localIncidentHistoryId\n"
            + "            INNER JOIN incident\n"
            + "            ON incident_history.incidentUuid = incident.uuid\n"
            + "            WHERE incident.uuid = ?\n"
            + "            GROUP BY tags.userId, tags.groupId\n"
            + "        ) AS tagged\n"
            + "        ON tagged.id = incident_history_tagged.id\n"
            + "        WHERE incident_history_tagged.`action` IS 'ADD'\n"
            + "        AND incident_history_tagged.groupId IN (");
    // Same sizing rule as hasHistoryForUsers: the returned count plus one for incidentUuid gives
    // the argument count, so two group ids give 3.
    final int _inputSize = SyncKeyUtils.appendItems(groupIds, _stringBuilder, ")", "\n", "    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    // The uuid's ? sits inside the subquery, ahead of the IN list, so it takes slot 1.
    _statement.bindString(_argIndex, incidentUuid);
    _argIndex = 2;
    for (Long _item : (List<Long>) groupIds) {
      _argIndex = BindArgs.bindNext(_item, _statement, _argIndex, _argIndex, 1);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return QueryCalls.execute(__db, _cancellationSignal, new TaggedQueryCallable(5, this, _statement), $completion);
  }

  /**
   * Applies the same latest-entry rule as hasTaggedGroups but matches tagged user ids instead of
   * group ids. Unlike the other two checks, it builds the IN list itself: it takes the list size
   * first, then appends the placeholders, the closing parenthesis and trailing whitespace here.
   */
  @Override
  public Object hasTaggedUsers(final String incidentUuid, final ArrayList userIds,
      final Continuation $completion) {
    final StringBuilder _stringBuilder = SqlBuilder.newBuilder("\n"
            + "        SELECT \n"
            + "\n"
            + "        CASE WHEN COUNT(incident_history_tagged.userId) > 0 THEN 1 ELSE 0 END\n"
            + "        \n"
            + "        FROM incident_history_tagged\n"
            + "        INNER JOIN\n"
            + "        (\n"
            + "            SELECT MAX(incident_history.clientDate) AS clientDate, tags.id, tags.userId, tags.groupId \n"
            + "            FROM incident_history_tagged as tags\n"
            + "            INNER JOIN incident_history\n"
            + "            ON incident_history.id = tags.localIncidentHistoryId\n"
            + "            INNER JOIN incident\n"
            + "            ON incident_history.incidentUuid = incident.uuid\n"
            + "            WHERE incident.uuid = ?\n"
            + "            GROUP BY tags.userId, tags.groupId\n"
            + "        ) AS tagged\n"
            + "        ON tagged.id = incident_history_tagged.id\n"
            + "        WHERE incident_history_tagged.`action` IS 'ADD'\n"
            + "        AND incident_history_tagged.userId IN (");
    // The argument count below is 1 plus this size, so two user ids give 3 slots. The bind loop
    // must then visit exactly this many items, so the list must not change between sizing and
    // binding.
    final int _inputSize = userIds.size();
    SensorUiMapper.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, incidentUuid);
    _argIndex = 2;
    for (Long _item : (ArrayList<Long>) userIds) {
      _argIndex = BindArgs.bindNext(_item, _statement, _argIndex, _argIndex, 1);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return QueryCalls.execute(__db, _cancellationSignal, new TimelineQueryCallable(4, this, _statement), $completion);
  }

  /**
   * Emits up to 200 summaries drawn from all incidents, not only those in incident_search, using
   * the same filters and ordering as observe. Without the identifier placeholder, positions shift
   * by one from slot 15 onward: the six sort names take slots 15 to 20, for 20 in total.
   */
  @Override
  public DataFlow<List<GroupContentEffect>> observeIncidentSummaries(final String query,
      final IncidentPriority priority, final IncidentStatus status,
      final Date createdFrom, final Date createdTo, final boolean videoOnly,
      final boolean imageOnly, final SearchSortOrder sortOrder) {
    // Reads incident directly, with no incident_search join. An incident with no ADD location row
    // still appears because the loc join is LEFT, but its latitude, longitude, location and
    // locationHistoryUuid are NULL.
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "\n"
            + "        incident.name AS name,\n"
            + "        incident.userId AS userId,\n"
            + "        incident.priority AS incidentPriority,\n"
            + "        incident.uuid AS incidentUuid,\n"
            + "        incident.serverId AS serverId,\n"
            + "        incident_weather.icon AS weatherIcon,\n"
            + "        incident_weather.temperature AS temperature,\n"
            + "        loc.latitude AS latitude,\n"
            + "        loc.longitude AS longitude,\n"
            + "        loc.location AS location,\n"
            + "        loc.uuid AS locationHistoryUuid,\n"
            + "        incident.modifiedDate AS modifiedDate,\n"
            + "        incident.createdDate AS createdDate,\n"
            + "        incident_feed.weight AS weight,\n"
            + "        incident.source AS source,\n"
            + "        incident.categoryIds AS categoryIds\n"
            + "        \n"
            + "        FROM incident AS incident\n"
            + "        LEFT JOIN incident_feed \n"
            + "        ON incident_feed.incidentUuid = incident.uuid\n"
            + "        LEFT JOIN incident_weather\n"
            + "        ON incident_weather.incidentUuid = incident.uuid\n"
            + "        LEFT JOIN (\n"
            + "            SELECT \n"
            + " \n"
            + "            MAX (incident_history.clientDate) as locDate, \n"
            + "            incident.uuid as incUuid, \n"
            + "            location.* \n"
            + "            \n"
            + "            FROM incident_history_location as location \n"
            + "            INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id \n"
            + "            INNER JOIN incident ON incident_history.incidentUuid = incident.uuid \n"
            + "            WHERE location.`action` IS 'ADD'\n"
            + "            GROUP BY incUuid\n"
            + "        ) AS loc ON loc.incUuid = incident.uuid\n"
            + "\n"
            + "        WHERE (? = ''\n"
            + "            OR lower(incident.name) LIKE '%' || ? || '%' \n"
            + "            OR incident.serverId LIKE '%' || ? || '%')\n"
            + "\n"
            + "        AND ((? IS NULL AND ? IS NULL) \n"
            + "            OR (incident.createdDate >= ? AND incident.createdDate <= ?))\n"
            + "            \n"
            + "        AND (? IS 'NONE' OR incident.priority IS ?)\n"
            + "            \n"
            + "        AND (? IS 'NONE' \n"
            + "            OR (? IS 'OPENED' AND (incident.status IS 'OPENED' OR incident.status IS 'REOPENED'))\n"
            + "            OR (? IS 'CLOSED' AND incident.status IS 'CLOSED'))\n"
            + "            \n"
            + "        AND incident.status IS NOT 'PENDING'\n"
            + "        AND incident.status IS NOT 'INVALIDATED'\n"
            + "\n"
            + "        AND (? = 0 OR incident.hasVideo)\n"
            + "        \n"
            + "        AND (? = 0 OR incident.hasImage)\n"
            + "\n"
            + "        ORDER BY \n"
            + "        CASE WHEN ? IS 'NAME_ASCENDING' THEN incident.name END COLLATE NOCASE ASC, \n"
            + "        CASE WHEN ? IS 'NAME_DESCENDING' THEN incident.name END COLLATE NOCASE DESC,\n"
            + "        CASE WHEN ? IS 'DATE_CREATED_ASCENDING' THEN incident.createdDate END ASC,\n"
            + "        CASE WHEN ? IS 'DATE_CREATED_DESCENDING' THEN incident.createdDate END DESC,\n"
            + "        CASE WHEN ? IS 'DATE_MODIFIED_ASCENDING' THEN incident.modifiedDate END ASC,\n"
            + "        CASE WHEN ? IS 'DATE_MODIFIED_DESCENDING' THEN incident.modifiedDate END DESC\n"
            + "        LIMIT 200\n"
            + "    ";
    // 20 matches the placeholder count; the LIMIT is literal text, not a bound value, so changing
    // the cap needs no change here. LIMIT applies after ORDER BY, so the cap keeps the first 200
    // rows in the chosen sort.
    final RoomSqlQuery _statement = RoomSqlQuery.Companion.acquire(20, _sql);
    int _argIndex = 1;
    // Slots 1 to 14 follow the same layout and rules as in observe: text, dates, priority, status,
    // then the two flags.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    final Long _tmp = Converters.toTimestamp(createdFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Long _tmp_1 = Converters.toTimestamp(createdTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    final Long _tmp_2 = Converters.toTimestamp(createdFrom);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    final Long _tmp_3 = Converters.toTimestamp(createdTo);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 8;
    final String _tmp_4 = Converters.priorityToString(priority);
    _statement.bindString(_argIndex, _tmp_4);
    _argIndex = 9;
    final String _tmp_5 = Converters.priorityToString(priority);
    _statement.bindString(_argIndex, _tmp_5);
    _argIndex = 10;
    final String _tmp_6 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_6);
    _argIndex = 11;
    final String _tmp_7 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_7);
    _argIndex = 12;
    final String _tmp_8 = Converters.statusToString(status);
    _statement.bindString(_argIndex, _tmp_8);
    _argIndex = 13;
    final int _tmp_9 = videoOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_9);
    _argIndex = 14;
    final int _tmp_10 = imageOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_10);
    // Slot 15 is the first sort name here, where observe binds the search identifier instead.
    _argIndex = 15;
    final String _tmp_11 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_11);
    _argIndex = 16;
    final String _tmp_12 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_12);
    _argIndex = 17;
    final String _tmp_13 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_13);
    _argIndex = 18;
    final String _tmp_14 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_14);
    _argIndex = 19;
    final String _tmp_15 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_15);
    _argIndex = 20;
    final String _tmp_16 = IncidentSearchDaoImpl.toSortOrderName(sortOrder);
    _statement.bindString(_argIndex, _tmp_16);
    // Lists five tables, one fewer than observe, because incident_search is not part of this
    // query.
    return QueryCalls.createFlow(__db, new String[] {"incident",
        "incident_feed",
        "incident_weather",
        "incident_history_location",
        "incident_history"}, new Callable<List<GroupContentEffect>>() {
      // Runs the statement on each invocation and maps every row to a GroupContentEffect. The
      // cursor is closed in finally even when a conversion throws, while the statement stays open
      // because each call reuses it.
      @Override
      public List<GroupContentEffect> call() throws Exception {
        final Cursor _cursor = CursorUtil2.query(__db, _statement, false);
        try {
          // Column indexes are looked up once per run, not per row, by the AS aliases in the
          // SELECT list; renaming an alias in the SQL requires the same change here.
          final int _cursorIndexOfName = CursorColumns.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfUserId = CursorColumns.getColumnIndex(_cursor, "userId");
          final int _cursorIndexOfIncidentPriority = CursorColumns.getColumnIndex(_cursor, "incidentPriority");
          final int _cursorIndexOfIncidentUuid = CursorColumns.getColumnIndex(_cursor, "incidentUuid");
          final int _cursorIndexOfServerId = CursorColumns.getColumnIndex(_cursor, "serverId");
          final int _cursorIndexOfWeatherIcon = CursorColumns.getColumnIndex(_cursor, "weatherIcon");
          final int _cursorIndexOfTemperature = CursorColumns.getColumnIndex(_cursor, "temperature");
          final int _cursorIndexOfLatitude = CursorColumns.getColumnIndex(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorColumns.getColumnIndex(_cursor, "longitude");
          final int _cursorIndexOfLocation = CursorColumns.getColumnIndex(_cursor, "location");
          final int _cursorIndexOfLocationHistoryUuid = CursorColumns.getColumnIndex(_cursor, "locationHistoryUuid");
          final int _cursorIndexOfModifiedDate = CursorColumns.getColumnIndex(_cursor, "modifiedDate");
          final int _cursorIndexOfCreatedDate = CursorColumns.getColumnIndex(_cursor, "createdDate");
          final int _cursorIndexOfWeight = CursorColumns.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfSource = CursorColumns.getColumnIndex(_cursor, "source");
          final int _cursorIndexOfCategoryIds = CursorColumns.getColumnIndex(_cursor, "categoryIds");
          // Presized to the cursor's row count, which the LIMIT caps at 200.
          final List<GroupContentEffect> _result = new ArrayList<GroupContentEffect>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            // Nullable columns are checked with isNull first, so a NULL stays null in the boxed or
            // String value instead of becoming a primitive default.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final IncidentPriority _tmpIncidentPriority;
            // Priority, and later source, are read without an isNull check and passed straight to
            // their converters.
            _tmpIncidentPriority = Converters.toIncidentPriority(_cursor.getString(_cursorIndexOfIncidentPriority));
            final String _tmpIncidentUuid;
            if (_cursor.isNull(_cursorIndexOfIncidentUuid)) {
              _tmpIncidentUuid = null;
            } else {
              _tmpIncidentUuid = _cursor.getString(_cursorIndexOfIncidentUuid);
            }
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            // The weather icon text becomes a WeatherStatus through Converters; it is null here
            // whenever the LEFT JOIN found no incident_weather row.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeatherIcon)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeatherIcon);
            }
            final WeatherStatus _tmpWeatherStatus;
            _tmpWeatherStatus = Converters.toWeatherStatus(_tmp);
            final Double _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpLocationHistoryUuid;
            if (_cursor.isNull(_cursorIndexOfLocationHistoryUuid)) {
              _tmpLocationHistoryUuid = null;
            } else {
              _tmpLocationHistoryUuid = _cursor.getString(_cursorIndexOfLocationHistoryUuid);
            }
            // Dates are stored as numbers and turned back into Date by Converters.toDate, from the
            // same Converters class that bound the filter dates.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedDate);
            }
            final Date _tmpModifiedDate;
            _tmpModifiedDate = Converters.toDate(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = Converters.toDate(_tmp_2);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final IncidentSource _tmpSource;
            _tmpSource = Converters.toIncidentSource(_cursor.getString(_cursorIndexOfSource));
            final List<Long> _tmpCategoryIds;
            final List<Long> _tmp_3;
            // categoryIds is a required list. The stored text is parsed by
            // LongListConverter.toLongList, and a null result fails the whole call with
            // IllegalStateException rather than skipping the row.
            final String _tmp_4 = _cursor.getString(_cursorIndexOfCategoryIds);
            _tmp_3 = LongListConverter.toLongList(_tmp_4);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            } else {
              _tmpCategoryIds = _tmp_3;
            }
            // Constructor order differs from the SELECT order: serverId comes before incidentUuid,
            // and weather status, temperature and priority follow weight. Any change must match
            // arguments by position here, not by column order.
            _result.add(new GroupContentEffect(_tmpName, _tmpUserId, _tmpServerId, _tmpIncidentUuid, _tmpModifiedDate, _tmpCreatedDate, _tmpWeight, _tmpWeatherStatus, _tmpTemperature, _tmpIncidentPriority, _tmpLocationHistoryUuid, _tmpLatitude, _tmpLongitude, _tmpLocation, _tmpSource, _tmpCategoryIds));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because call reuses it on
      // every run; releasing it earlier would break later runs.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }
}
