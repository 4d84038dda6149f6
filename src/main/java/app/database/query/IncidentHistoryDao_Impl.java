/*
 * Read-only lookups over the incident history tables, each keyed by one incident uuid or one local
 * history row id; no method here writes. Each suspend-style method builds a fixed SQL string,
 * acquires a statement sized to its placeholder count, and binds arguments in placeholder order.
 * It then hands the statement, a fresh CancellationSignal and a callable built from this DAO to
 * CoroutinesRoom.execute. The two paging methods instead return a CursorPagingSource whose
 * convertRows maps rows to TimelineQuery by column position. Several queries share one visibility
 * rule: a history row joined to a deleted comment is hidden unless token_authority holds the
 * capture-edit permission.
 */
package app.database.query;

import androidx.room.CoroutinesRoom;

import converters.Converters;
import app.database.dao.ContentItemQueryCallable;
import app.database.dao.MapConfigListCallable;
import app.database.dao.MapFloorListCallable;
import app.database.dao.MapQueryCallable;
import app.database.dao.MultiQueryCallable;
import app.database.dao2.EntityQueryCallable;
import app.database.dao2.QueryLoaderCallable;
import app.monitor.dao2.LatestEventUuidCallable;
import app.reports.db.CategoryQueryCallable;
import app.reports.db.FormQueryCallable;
import app.reports.db.ReportQueryCallable;
import app.translation.TranslationLookupTask;
import app.translation.TranslationQueryTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Date;

import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.core.enums.incident.IncidentType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

public final class IncidentHistoryDao_Impl implements RecordDao {
  /**
   * Database handle passed to CoroutinesRoom.execute and to each paging source; set once in the
   * constructor.
   */
  public final AppDatabase_Impl __db;

  /**
   * Shared converter instance used by the paging row mappers to turn stored timestamps and strings
   * into Date and the incident enums.
   */
  public final Converters __converters = new Converters();

  /** The database under the name the R8-merged callables of this DAO read. */
  public final AppDatabase_Impl database;

  /**
   * Stores the same database instance in both fields, so code reading either name sees one
   * database.
   */
  public IncidentHistoryDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.database = __db;
  }

  /**
   * Suspend-style entry point: returns whatever CoroutinesRoom.execute returns for the
   * continuation, with the query result delivered through it.
   */
  @Override
  public Object deleteByNameAndDate(final String uuid, final Date date,
      final Continuation continuation) {
    // Finds the visible history date just before the given date for one incident. Example: visible
    // dates 10, 20 and 30 with date 30 give 20; with date 10 nothing matches. The LEFT JOIN yields
    // one row per comment, so a history row with one deleted and one live comment still passes
    // through the live one, and DISTINCT folds duplicates of the same date.
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.clientDate as date\n"
        + "\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.clientDate < ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        ORDER BY incident_history.clientDate DESC\n"
        + "        LIMIT 1\n"
        + "    ";
    // The count of 2 matches the two placeholders; the uuid must be bound first and the date
    // second, in SQL order.
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    // A null date binds SQL NULL, and clientDate < NULL is never true, so a null date makes the
    // query find no row.
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MultiQueryCallable _callable = new MultiQueryCallable(1, this, _statement);
    // The false flag runs the read outside a transaction; the signal lets a cancelled coroutine
    // cancel the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object getById(final long id, final Continuation continuation) {
    // Lists the media content of one history row, newest history date first and, within one date,
    // highest content id first. Content rows with no matching history content or history row are
    // dropped by the inner joins.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        incident_content.fullUrl AS url,\n"
        + "        incident_content.contentItemType AS contentItemType,\n"
        + "        incident_content.contentStatus AS contentStatus,\n"
        + "        incident_content.mimeType AS mimeType,\n"
        + "        incident_history_content.captured,\n"
        + "        incident_history.clientDate AS dateAdded,\n"
        + "        incident_history_content.uuid AS historyContentUuid\n"
        + "\n"
        + "        FROM incident_content\n"
        + "        INNER JOIN incident_history_content\n"
        + "        ON incident_history_content.id = incident_content.localIncidentHistoryContentId\n"
        + "        INNER JOIN incident_history \n"
        + "        ON incident_history.id = incident_history_content.localIncidentHistoryId\n"
        + "        WHERE incident_history.id = ?\n"
        + "        ORDER BY incident_history.clientDate DESC, incident_content.id DESC\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ContentItemQueryCallable _callable = new ContentItemQueryCallable(3, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Same suspend-style pattern as above, here returning the comments of one history row.
   */
  @Override
  public Object deleteById(final long id, final Continuation continuation) {
    // Returns every comment of the history row, including ones marked deleted, since no deleted
    // filter is applied here; callers see the deleted flag and decide.
    final String _sql = "\n"
        + "        SELECT \n"
        + "        \n"
        + "        comment.uuid,\n"
        + "        comment.text,\n"
        + "        comment.`action`,\n"
        + "        comment.deleted\n"
        + "        \n"
        + "        FROM incident_history_comment as comment\n"
        + "        WHERE comment.localIncidentHistoryId = ?\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final TranslationQueryTask _callable = new TranslationQueryTask(2, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object hasId(final long id, final Continuation continuation) {
    // GROUP BY eventUuid keeps one row per event; SQLite takes the other non-aggregated columns
    // from some row of that group, so with several forms per event the chosen form is not fixed by
    // this query. Groups are then ordered by completion date, newest first.
    final String _sql = "\n"
        + "        SELECT\n"
        + "\n"
        + "        incident_history_form.eventUuid,\n"
        + "        incident_history_form.formReportId,\n"
        + "        incident_history_form.completedByUser,\n"
        + "        incident_history_form.completionDate,\n"
        + "        incident_history_form.monitorName,\n"
        + "        incident_history_form.formName,\n"
        + "        incident_history_form.`action`\n"
        + "\n"
        + "        FROM incident_history_form\n"
        + "        WHERE incident_history_form.localIncidentHistoryId = ?\n"
        + "        GROUP BY incident_history_form.eventUuid\n"
        + "        ORDER BY incident_history_form.completionDate DESC\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final FormQueryCallable _callable = new FormQueryCallable(this, _statement, 1);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object findByKey(final String uuid,
      final Continuation continuation) {
    // Finds the earliest added location of an incident: joins locations to their history rows,
    // keeps only action 'ADD', and takes the first by ascending history date. An incident with no
    // added location yields no row.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        location.uuid,\n"
        + "        location.location\n"
        + "\n"
        + "        FROM incident_history_location as location\n"
        + "        INNER JOIN incident_history as history\n"
        + "        ON history.id = location.localIncidentHistoryId\n"
        + "        INNER JOIN incident \n"
        + "        ON history.incidentUuid = incident.uuid\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND location.`action` IS 'ADD'\n"
        + "        ORDER BY history.clientDate ASC\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final SingleQueryCallable _callable = new SingleQueryCallable(0, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Mirror of the earlier previous-date lookup: clientDate > ? with ascending order finds the next
   * visible date after the given one.
   */
  @Override
  public Object findByNameAndDate(final String uuid, final Date date,
      final Continuation continuation) {
    // Example: visible dates 10, 20 and 30 with date 10 give 20; with date 30 nothing matches. A
    // null date likewise matches nothing.
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.clientDate as date\n"
        + "\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.clientDate > ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        ORDER BY incident_history.clientDate ASC\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final QueryCallable _callable = new QueryCallable(this, (v4.RoomSQLiteQuery) _statement, 0);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object findByKeyOne(final String uuid,
      final Continuation continuation) {
    // Reads the incident's own priority. IS NOT keeps NULL priorities, so only the literal 'NONE'
    // is skipped; an incident whose priority is 'NONE' yields no row.
    final String _sql = "\n"
        + "        SELECT incident.priority\n"
        + "        FROM incident\n"
        + "        WHERE incident.priority IS NOT 'NONE'\n"
        + "        AND incident.uuid = ?\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final app.monitor.dao.QueryCallable _callable = new app.monitor.dao.QueryCallable(2, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * The second parameter bound is the long argument, compared against clientDate, so it must be in
   * the same timestamp unit that stored dates use.
   */
  @Override
  public Object updateStatus(final long id, final Continuation continuation,
      final String uuid) {
    // Finds the most recent history priority set before the given time for one incident. The
    // incident uuid is tested in the join condition instead of WHERE, which for an inner join
    // gives the same rows. IS NOT 'NONE' lets NULL priorities through.
    final String _sql = "\n"
        + "        SELECT incident_history.priority\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident.uuid = ?\n"
        + "        AND incident_history.incidentUuid = incident.uuid\n"
        + "        WHERE incident_history.priority IS NOT 'NONE'\n"
        + "        AND incident_history.clientDate < ?\n"
        + "        ORDER BY incident_history.clientDate DESC\n"
        + "        LIMIT 1\n"
        + "    ";
    // Bind order follows placeholder order: uuid for the join condition first, then the time
    // bound.
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ReportQueryCallable _callable = new ReportQueryCallable(this, (app.database.room.RoomSqlQuery) _statement, 1);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object getCountById(final long id, final Continuation continuation) {
    // Lists the tags of one history row, leaving out the incident owner. tagged.userId !=
    // incident.userId is unknown when either side is NULL, so group tags with a NULL userId are
    // kept only through the IS NULL branch, and if the incident has no userId only those tags
    // survive.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        tagged.id,\n"
        + "        tagged.userId,\n"
        + "        tagged.groupId,\n"
        + "        tagged.`action`\n"
        + "\n"
        + "        FROM incident_history_tagged as tagged\n"
        + "        INNER JOIN incident_history as history\n"
        + "        ON history.id == tagged.localIncidentHistoryId\n"
        + "        INNER JOIN incident \n"
        + "        ON history.incidentUuid = incident.uuid\n"
        + "        WHERE tagged.localIncidentHistoryId = ?\n"
        + "        AND (tagged.userId != incident.userId OR tagged.userId IS NULL)\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final EntityQueryCallable _callable = new EntityQueryCallable(this, _statement, 2);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object deleteByName(final String uuid,
      final Continuation continuation) {
    // Takes the earliest 'OPEN' history entry of an incident and returns its date, author and the
    // incident's source. ORDER BY clientDate resolves to incident_history.clientDate, since
    // incident has no column of that name in the select list.
    final String _sql = "\n"
        + "        SELECT DISTINCT incident_history.clientDate, incident_history.userId, incident.source\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.type IS 'OPEN' \n"
        + "        ORDER BY clientDate ASC\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final TranslationLookupTask _callable = new TranslationLookupTask(1, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object deleteByKey(final String uuid,
      final Continuation continuation) {
    // Lists the categories added anywhere in an incident's history. The LEFT JOIN to the parent
    // keeps top-level categories, whose parentCategoryName is then NULL. A category added in two
    // history rows appears twice, as no DISTINCT is applied.
    final String _sql = "\n"
        + "        SELECT\n"
        + "\n"
        + "        category.id AS categoryId,\n"
        + "        category.name AS categoryName,\n"
        + "        category.parentCategoryId,\n"
        + "        parent_category.name AS parentCategoryName,\n"
        + "        history_category.`action`\n"
        + "\n"
        + "        FROM incident_history_category as history_category\n"
        + "        INNER JOIN incident_history as history\n"
        + "        ON history.id == history_category.localIncidentHistoryId\n"
        + "        INNER JOIN incident \n"
        + "        ON history.incidentUuid = incident.uuid\n"
        + "        INNER JOIN incident_category as category\n"
        + "        ON history_category.categoryId = category.id\n"
        + "        LEFT JOIN incident_category as parent_category\n"
        + "        ON category.parentCategoryId = parent_category.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND history_category.`action` IS 'ADD'\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final CategoryQueryCallable _callable = new CategoryQueryCallable(1, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Previous visible date for one incident limited to one author: the long argument is bound to
   * the third placeholder and compared with incident_history.userId.
   */
  @Override
  public Object updateByNameAndDate(final String uuid, final long created, final Date date,
      final Continuation continuation) {
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.clientDate as date\n"
        + "\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.clientDate < ?\n"
        + "        AND incident_history.userId = ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        ORDER BY incident_history.clientDate DESC\n"
        + "        LIMIT 1\n"
        + "    ";
    // Three placeholders: uuid, then the date (NULL if absent, which matches nothing), then the
    // user id.
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, created);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MapConfigListCallable _callable = new MapConfigListCallable(this, _statement, 2);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Next visible date for one incident and one author; same binding order as the previous lookup,
   * with the comparison reversed and ascending order.
   */
  @Override
  public Object countByNameAndDate(final String uuid, final long created, final Date date,
      final Continuation continuation) {
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.clientDate as date\n"
        + "\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.clientDate > ?\n"
        + "        AND incident_history.userId = ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        ORDER BY incident_history.clientDate ASC\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, created);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MapFloorListCallable _callable = new MapFloorListCallable(this, _statement, 1);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object countById(final long id, final Continuation continuation) {
    // Locations added on one history row; rows with any other action are excluded. Unlike the
    // incident-wide lookup there is no ordering or limit, so every added location is returned.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        location.uuid,\n"
        + "        location.location\n"
        + "\n"
        + "        FROM incident_history_location as location\n"
        + "        WHERE location.localIncidentHistoryId = ?\n"
        + "        AND location.`action` IS 'ADD'\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ListQueryCallable _callable = new ListQueryCallable(0, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object findLatest(final long id, final Continuation continuation) {
    // Corrective actions added on one history row, with their text and whether they were
    // generated; no ordering is applied.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        ca.uuid,\n"
        + "        ca.text,\n"
        + "        ca.aiGenerated,\n"
        + "        ca.`action`\n"
        + "\n"
        + "        FROM incident_history_corrective_action as ca\n"
        + "        WHERE ca.localIncidentHistoryId = ?\n"
        + "        AND ca.`action` IS 'ADD'\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final LatestEventUuidCallable _callable = new LatestEventUuidCallable(this, _statement, 1);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Paged timeline of one incident limited to one author, newest first, with the same comment and
   * permission visibility rule as the date lookups. The long argument is bound to
   * incident_history.userId.
   */
  @Override
  public PagingSource<Integer, TimelineQuery> pagingByName(final String uuid,
      final long created) {
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.id as historyId,\n"
        + "        incident_history.clientDate as date,\n"
        + "        incident_history.userId as userId,\n"
        + "        incident_history.name as name,\n"
        + "        incident_history.description,\n"
        + "        incident_history.type,\n"
        + "        incident_history.priority,\n"
        + "        incident.source\n"
        + "\n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND incident_history.userId = ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        ORDER BY incident_history.clientDate DESC\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, created);
    // The table list names every table the SQL reads, token_authority included because of the
    // permission subquery; it has to stay in step with the SQL.
    return new CursorPagingSource<TimelineQuery>(_statement, __db, new String[] {"incident_history", "incident", "incident_history_comment", "token_authority"}) {
      // Maps each cursor row to a timeline entry by fixed column position.
      @Override
      public ArrayList<TimelineQuery> convertRows(final Cursor cursor) {
        // Column positions are fixed to the SELECT order above; reordering or adding selected
        // columns without changing these indexes would read the wrong values.
        final int _cursorIndexOfHistoryId = 0;
        final int _cursorIndexOfDate = 1;
        final int _cursorIndexOfUserId = 2;
        final int _cursorIndexOfName = 3;
        final int _cursorIndexOfDescription = 4;
        final int _cursorIndexOfType = 5;
        final int _cursorIndexOfPriority = 6;
        final int _cursorIndexOfSource = 7;
        // The list is presized to the cursor's row count; rows are read from the cursor's current
        // position onward.
        final ArrayList<TimelineQuery> _result = new ArrayList<TimelineQuery>(cursor.getCount());
        while(cursor.moveToNext()) {
          final TimelineQuery _item;
          final long _tmpHistoryId;
          _tmpHistoryId = cursor.getLong(_cursorIndexOfHistoryId);
          final Date _tmpDate;
          final Long _tmp;
          // A NULL date becomes a null timestamp before conversion, so the converter receives null
          // rather than 0.
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = __converters.fromTimestamp(_tmp);
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final IncidentType _tmpType;
          final String _tmp_1;
          // Type, priority and source are read without a NULL check, so a NULL column passes null
          // straight to the converter.
          _tmp_1 = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toIncidentType(_tmp_1);
          final IncidentPriority _tmpPriority;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfPriority);
          _tmpPriority = __converters.toIncidentPriority(_tmp_2);
          final IncidentSource _tmpSource;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfSource);
          _tmpSource = __converters.toIncidentSource(_tmp_3);
          // Constructor argument order must match the TimelineQuery parameters: id, date, user,
          // name, description, type, priority, source.
          _item = new TimelineQuery(_tmpHistoryId,_tmpDate,_tmpUserId,_tmpName,_tmpDescription,_tmpType,_tmpPriority,_tmpSource);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Paged timeline of incident uuid for all users, newest first. Besides the comment and
   * permission rule, rows pass only when their comment's translation (keyed by its text) is
   * missing or 'COMPLETE'.
   */
  @Override
  public PagingSource<Integer, TimelineQuery> pagingByKey(final String uuid) {
    // A history row with no comment also has no translation, so both NULL branches let it through;
    // a row with several comments is checked once per comment before DISTINCT folds the results.
    final String _sql = "\n"
        + "        SELECT DISTINCT\n"
        + "            \n"
        + "        incident_history.id as historyId,\n"
        + "        incident_history.clientDate as date,\n"
        + "        incident_history.userId as userId,\n"
        + "        incident_history.name as name,\n"
        + "        incident_history.description,\n"
        + "        incident_history.type,\n"
        + "        incident_history.priority,\n"
        + "        incident.source\n"
        + "        \n"
        + "        FROM incident_history\n"
        + "        INNER JOIN incident\n"
        + "        ON incident_history.incidentUuid = incident.uuid\n"
        + "        LEFT JOIN incident_history_comment\n"
        + "        ON incident_history_comment.localIncidentHistoryId = incident_history.id\n"
        + "        LEFT JOIN translation\n"
        + "        ON translation.uuid = incident_history_comment.text\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND (incident_history_comment.deleted IS NULL\n"
        + "            OR incident_history_comment.deleted = 0\n"
        + "            OR 'PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT' IN (SELECT DISTINCT authority FROM token_authority))\n"
        + "        AND (translation.status IS NULL \n"
        + "            OR translation.status IS 'COMPLETE')\n"
        + "        ORDER BY incident_history.clientDate DESC\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    // This list adds translation to the tables of the author-filtered source, matching the extra
    // join.
    return new CursorPagingSource<TimelineQuery>(_statement, __db, new String[] {"incident_history", "incident", "incident_history_comment", "translation", "token_authority"}) {
      // Maps each cursor row to a timeline entry by fixed column position.
      @Override
      public ArrayList<TimelineQuery> convertRows(final Cursor cursor) {
        // Same fixed column positions as the author-filtered source, because both queries select
        // the same columns in the same order.
        final int _cursorIndexOfHistoryId = 0;
        final int _cursorIndexOfDate = 1;
        final int _cursorIndexOfUserId = 2;
        final int _cursorIndexOfName = 3;
        final int _cursorIndexOfDescription = 4;
        final int _cursorIndexOfType = 5;
        final int _cursorIndexOfPriority = 6;
        final int _cursorIndexOfSource = 7;
        final ArrayList<TimelineQuery> _result = new ArrayList<TimelineQuery>(cursor.getCount());
        while(cursor.moveToNext()) {
          final TimelineQuery _item;
          final long _tmpHistoryId;
          _tmpHistoryId = cursor.getLong(_cursorIndexOfHistoryId);
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = __converters.fromTimestamp(_tmp);
          final Long _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final IncidentType _tmpType;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toIncidentType(_tmp_1);
          final IncidentPriority _tmpPriority;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfPriority);
          _tmpPriority = __converters.toIncidentPriority(_tmp_2);
          final IncidentSource _tmpSource;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfSource);
          _tmpSource = __converters.toIncidentSource(_tmp_3);
          _item = new TimelineQuery(_tmpHistoryId,_tmpDate,_tmpUserId,_tmpName,_tmpDescription,_tmpType,_tmpPriority,_tmpSource);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getCount(final long id, final Continuation continuation) {
    // Categories attached to one history row, with their action, whatever it is. The LEFT JOIN
    // keeps top-level categories and leaves parentCategoryName NULL for them.
    final String _sql = "\n"
        + "        SELECT\n"
        + "\n"
        + "        category.id AS categoryId,\n"
        + "        category.name AS categoryName,\n"
        + "        category.parentCategoryId,\n"
        + "        parent_category.name AS parentCategoryName,\n"
        + "        history_category.`action`\n"
        + "\n"
        + "        FROM incident_history_category as history_category\n"
        + "        INNER JOIN incident_category as category\n"
        + "        ON history_category.categoryId = category.id\n"
        + "        LEFT JOIN incident_category as parent_category\n"
        + "        ON category.parentCategoryId = parent_category.id\n"
        + "        WHERE history_category.localIncidentHistoryId = ?\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final IncidentQueryCallable _callable = new IncidentQueryCallable(this, _statement, 0);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object countByKey(final String uuid, final Continuation continuation) {
    // Tags added anywhere in an incident's history, excluding the incident owner; same NULL
    // handling as the per-row tag query, plus the 'ADD' action filter.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        tagged.id,\n"
        + "        tagged.userId,\n"
        + "        tagged.groupId,\n"
        + "        tagged.`action`\n"
        + "\n"
        + "        FROM incident_history_tagged as tagged\n"
        + "        INNER JOIN incident_history as history\n"
        + "        ON history.id == tagged.localIncidentHistoryId\n"
        + "        INNER JOIN incident \n"
        + "        ON history.incidentUuid = incident.uuid\n"
        + "        WHERE incident.uuid = ?\n"
        + "        AND tagged.`action` IS 'ADD'\n"
        + "        AND (tagged.userId != incident.userId OR tagged.userId IS NULL)\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final app.database.dao4.QueryCallable _callable = new app.database.dao4.QueryCallable(3, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object removeById(final long id, final Continuation continuation) {
    // Counts distinct history content entries that have at least one content row under the given
    // history row. Example: three content rows, two on one history content and one on another,
    // give 2; a row with no content gives 0.
    final String _sql = "\n"
        + "        SELECT COUNT(DISTINCT incident_content.localIncidentHistoryContentId)\n"
        + "        FROM incident_content\n"
        + "        INNER JOIN incident_history_content\n"
        + "        ON incident_history_content.id = incident_content.localIncidentHistoryContentId\n"
        + "        INNER JOIN incident_history \n"
        + "        ON incident_history.id = incident_history_content.localIncidentHistoryId\n"
        + "        WHERE incident_history.id = ?\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final MapQueryCallable _callable = new MapQueryCallable(4, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object insertRecord(final String uuid, final long historyId, final String historyUuid,
      final Continuation continuation) {
    // Yields 1 only when the given corrective action was added on the given history row and is
    // also the most recently added corrective action of the whole incident, judged by history
    // date; otherwise 0. COUNT makes the query always return exactly one row. Example: actions A
    // at date 10 and B at date 20 give 1 for B on its own row and 0 for A.
    final String _sql = "\n"
        + "        SELECT \n"
        + "\n"
        + "        CASE WHEN COUNT(ca.uuid) > 0 THEN 1 ELSE 0 END\n"
        + "\n"
        + "        FROM incident_history_corrective_action as ca\n"
        + "        WHERE ca.localIncidentHistoryId = ?\n"
        + "        AND ca.uuid = ?\n"
        + "        AND ca.`action` IS 'ADD'\n"
        + "        AND ca.uuid = (\n"
        + "            SELECT incident_history_corrective_action.uuid\n"
        + "            FROM incident\n"
        + "            INNER JOIN incident_history\n"
        + "            ON incident_history.incidentUuid = incident.uuid\n"
        + "            INNER JOIN incident_history_corrective_action\n"
        + "            ON incident_history_corrective_action.localIncidentHistoryId = incident_history.id\n"
        + "            WHERE incident.uuid = ?\n"
        + "            AND incident_history_corrective_action.`action` IS 'ADD'\n"
        + "            ORDER BY incident_history.clientDate DESC\n"
        + "            LIMIT 1\n"
        + "        )\n"
        + "    ";
    final RoomSqlQuery _statement = RoomSqlQuery.QueryFactory.acquire(3, _sql);
    int _argIndex = 1;
    // Bind order follows placeholder order, not parameter order: history row id first, action uuid
    // second, incident uuid third for the subquery.
    _statement.bindLong(_argIndex, historyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, historyUuid);
    _argIndex = 3;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final QueryLoaderCallable _callable = new QueryLoaderCallable(3, this, _statement);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }
}
