/*
 * Runs the read queries for an incident summary against the Room database with hand-written SQL,
 * one method per query. Each method acquires a pooled RoomSqlQuery sized to its placeholder count
 * and hands a callable to QueryRunner. The observing methods build their callable here and pass
 * it, with the tables the SQL reads, to createFlow. The suspend methods pass a callable from
 * app.monitor.data or the content callables, plus a cancellation signal, to execute. The location
 * and form queries pick the row of each item's latest history event and keep it only if that
 * event's action is ADD.
 */
package app.incident3

import app.monitor.data.DaoQueryCallable
import app.monitor.data.DaoResultCallable
import app.monitor.data.ListLookupCallable
import app.monitor.data.LookupCallable
import app.database.callables.ContentQueryCallable
import app.database.dao4.ActionFailureHandler
import persistence.QueryRunner
import converters.Converters
import v4.RoomSqlQuery
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow
import android.database.Cursor
import android.os.CancellationSignal
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.Callable
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.database.AppDatabase_Impl

/**
 * Implements IncidentDao over the generated AppDatabase_Impl. Every query in this class runs on
 * database, which is also exposed as __db.
 */
internal class IncidentDaoImpl(@JvmField val database: AppDatabase_Impl) : IncidentDao {
    /** Room's generated name of the database field, as the shared callables read it. */
    @JvmField val __db: AppDatabase_Impl = database

    /**
     * Emits at most one summary row for the incident. Four date columns come from LEFT JOINed
     * subqueries over incident_history, each cut to one row by LIMIT 1, so a subquery that finds
     * nothing leaves its column NULL instead of dropping the incident. lastOpenedDate,
     * lastClosedDate and lastInvalidatedDate are filled only while the incident's status matches
     * (OPENED or REOPENED, CLOSED, INVALIDATED). firstOpenedDate is the oldest OPEN or REOPEN
     * entry whatever the status.
     */
    override fun observeIncident(incidentUuid: String): Flow<IncidentSummaryQueryModel?> {
        val sql = """
        SELECT DISTINCT 

        incident.serverId,
        incident.userId,
        incident.priority,
        incident_weather.icon AS weatherIcon,
        incident_weather.temperature,
        incident.status,
        incident.createdDate,
        incident.name,
        lastOpenedDate.clientDate AS lastOpenedDate,
        lastClosedDate.clientDate AS lastClosedDate,
        lastInvalidatedDate.clientDate AS lastInvalidatedDate,
        firstOpenedDate.clientDate AS firstOpenedDate,
        incident.source,
        incident.sourceMetadata
        
        FROM incident
        LEFT JOIN incident_weather
        ON incident_weather.incidentUuid = incident.uuid
        LEFT JOIN (
            SELECT DISTINCT incident_history.clientDate
            FROM incident_history
            INNER JOIN incident
            ON incident.uuid = ?
            AND incident_history.incidentUuid = incident.uuid
            WHERE (incident_history.type IS 'OPEN' 
            OR incident_history.type IS 'REOPEN')
            AND (incident.status IS 'OPENED' OR incident.status IS 'REOPENED')
            ORDER BY clientDate DESC
            LIMIT 1
        ) AS lastOpenedDate
        LEFT JOIN (
            SELECT DISTINCT incident_history.clientDate
            FROM incident_history
            INNER JOIN incident
            ON incident.uuid = ?
            AND incident_history.incidentUuid = incident.uuid
            WHERE incident_history.type IS 'OPEN' 
            OR incident_history.type IS 'REOPEN'
            ORDER BY clientDate ASC
            LIMIT 1
        ) AS firstOpenedDate
        LEFT JOIN (
            SELECT DISTINCT incident_history.clientDate
            FROM incident_history
            INNER JOIN incident
            ON incident.uuid = ?
            AND incident_history.incidentUuid = incident.uuid
            WHERE incident_history.type IS 'CLOSE' 
            AND incident.status IS 'CLOSED'
            ORDER BY clientDate DESC
            LIMIT 1
        ) AS lastClosedDate
        LEFT JOIN (
            SELECT DISTINCT incident_history.clientDate
            FROM incident_history
            INNER JOIN incident
            ON incident.uuid = ?
            AND incident_history.incidentUuid = incident.uuid
            WHERE incident_history.type IS 'INVALIDATE' 
            AND incident.status IS 'INVALIDATED'
            ORDER BY clientDate DESC
            LIMIT 1
        ) AS lastInvalidatedDate
        LEFT JOIN translation
        ON translation.status IS 'COMPLETE'
        WHERE incident.uuid = ?
        AND (translation.status IS NULL 
            OR translation.status IS 'COMPLETE')
        LIMIT 1
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        // The count 5 matches the five ? placeholders in the SQL: one in each of the four history
        // subqueries and one in the final WHERE.
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(5, sql)
        var _argIndex: Int = 1
        // All five placeholders take the same incidentUuid, bound in the order they appear. Adding
        // a placeholder to the SQL means raising the acquire count and binding one more index.
        _statement.bindString(_argIndex, incidentUuid)
        _argIndex = 2
        _statement.bindString(_argIndex, incidentUuid)
        _argIndex = 3
        _statement.bindString(_argIndex, incidentUuid)
        _argIndex = 4
        _statement.bindString(_argIndex, incidentUuid)
        _argIndex = 5
        _statement.bindString(_argIndex, incidentUuid)
        // Names every table the SQL reads and is passed to createFlow beside the callable, so any
        // table joined into the query belongs in this list too.
        val _tables: Array<String> = arrayOf("incident", "incident_weather", "incident_history", "translation")
        val _resultFun: Callable<IncidentSummaryQueryModel?> = object : Callable<IncidentSummaryQueryModel?> {
            // Releasing in finalize instead of at the end of call() keeps the bound statement
            // usable for every call() made on this callable. It goes back to the RoomSqlQuery pool
            // only once the callable itself is collected.
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): IncidentSummaryQueryModel? {
                // Room's query helper opens a cursor on database, and the false flag asks it not
                // to copy the cursor. The finally block must therefore close it on every path,
                // including a failed conversion.
                val _cursor: Cursor = query(database, _statement, false)
                try {
                    // Column indices are fixed positions in the SELECT list, counted from 0
                    // (serverId 0 through sourceMetadata 13), not looked up by name. Reordering or
                    // inserting a selected column means renumbering these.
                    val _cursorIndexOfServerId: Int = 0
                    val _cursorIndexOfUserId: Int = 1
                    val _cursorIndexOfPriority: Int = 2
                    val _cursorIndexOfWeatherStatus: Int = 3
                    val _cursorIndexOfTemperature: Int = 4
                    val _cursorIndexOfStatus: Int = 5
                    val _cursorIndexOfCreatedDate: Int = 6
                    val _cursorIndexOfName: Int = 7
                    val _cursorIndexOfLastOpenedDate: Int = 8
                    val _cursorIndexOfLastClosedDate: Int = 9
                    val _cursorIndexOfLastInvalidatedDate: Int = 10
                    val _cursorIndexOfFirstOpenedDate: Int = 11
                    val _cursorIndexOfSource: Int = 12
                    val _cursorIndexOfSourceMetadata: Int = 13
                    val _result: IncidentSummaryQueryModel?
                    if (_cursor.moveToFirst()) {
                        val _tmpServerId: Long = _cursor.getLong(_cursorIndexOfServerId)
                        val _tmpUserId: Long?
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                        }
                        // priority and source go straight from getString to the Converters with no
                        // isNull check, so these columns are expected to hold a value.
                        val _tmpPriority: IncidentPriority = Converters.toIncidentPriority(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpWeatherStatus: WeatherStatus?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfWeatherStatus)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWeatherStatus)
                        }
                        // The weatherIcon column comes from the LEFT JOINed incident_weather, so
                        // it is NULL when the incident has no weather row, and that null goes into
                        // the converter as is.
                        _tmpWeatherStatus = Converters.toWeatherStatus(_tmp)
                        val _tmpTemperature: Double?
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null
                        } else {
                            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        }
                        // Status is matched against the IncidentStatus constant names after
                        // uppercasing, so 'reopened' and 'REOPENED' both give REOPENED. A value
                        // naming no constant makes valueOf throw IllegalArgumentException, and a
                        // NULL status fails at uppercase().
                        val _tmpStatus: IncidentStatus = IncidentStatus.valueOf(_cursor.getString(_cursorIndexOfStatus).uppercase())
                        val _tmpCreatedDate: Date?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate)
                        }
                        _tmpCreatedDate = Converters.toDate(_tmp_1)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpLastOpenedDate: Date?
                        val _tmp_2: Long?
                        if (_cursor.isNull(_cursorIndexOfLastOpenedDate)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfLastOpenedDate)
                        }
                        // Example: history OPEN at 100, CLOSE at 200 and REOPEN at 300, with
                        // status REOPENED, gives lastOpenedDate 300 and firstOpenedDate 100.
                        // lastClosedDate and lastInvalidatedDate stay null because the status is
                        // neither CLOSED nor INVALIDATED.
                        _tmpLastOpenedDate = Converters.toDate(_tmp_2)
                        val _tmpLastClosedDate: Date?
                        val _tmp_3: Long?
                        if (_cursor.isNull(_cursorIndexOfLastClosedDate)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfLastClosedDate)
                        }
                        _tmpLastClosedDate = Converters.toDate(_tmp_3)
                        val _tmpLastInvalidatedDate: Date?
                        val _tmp_4: Long?
                        if (_cursor.isNull(_cursorIndexOfLastInvalidatedDate)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfLastInvalidatedDate)
                        }
                        _tmpLastInvalidatedDate = Converters.toDate(_tmp_4)
                        val _tmpFirstOpenedDate: Date?
                        val _tmp_5: Long?
                        if (_cursor.isNull(_cursorIndexOfFirstOpenedDate)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfFirstOpenedDate)
                        }
                        _tmpFirstOpenedDate = Converters.toDate(_tmp_5)
                        val _tmpSource: IncidentSource = Converters.toIncidentSource(_cursor.getString(_cursorIndexOfSource))
                        val _tmpSourceMetadata: String?
                        if (_cursor.isNull(_cursorIndexOfSourceMetadata)) {
                            _tmpSourceMetadata = null
                        } else {
                            _tmpSourceMetadata = _cursor.getString(_cursorIndexOfSourceMetadata)
                        }
                        _result = IncidentSummaryQueryModel(
                            serverId = _tmpServerId,
                            userId = _tmpUserId,
                            priority = _tmpPriority,
                            weatherIcon = _tmpWeatherStatus,
                            temperature = _tmpTemperature,
                            status = _tmpStatus,
                            createdDate = _tmpCreatedDate,
                            lastOpenedDate = _tmpLastOpenedDate,
                            name = _tmpName,
                            lastClosedDate = _tmpLastClosedDate,
                            lastInvalidatedDate = _tmpLastInvalidatedDate,
                            firstOpenedDate = _tmpFirstOpenedDate,
                            source = _tmpSource,
                            sourceMetadata = _tmpSourceMetadata
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally runs whether the row was converted, absent or threw
                    // during conversion.
                    _cursor.close()
                }
            }
        }
        // No cursor is opened in this method itself. The query runs only inside call(), which is
        // handed to createFlow here.
        return QueryRunner.createFlow(database, _tables, _resultFun)
    }

    /**
     * Returns the incident's current locations. The inner query groups every
     * incident_history_location row of the incident by location uuid. Under SQLite's rule for a
     * bare column beside MAX, historyId comes from the row with the newest clientDate. The outer
     * join then keeps that row only if its action is ADD. Example: a location added at 100 and
     * given another action at 200 resolves to the 200 row and is left out.
     */
    override suspend fun getIncidentLocations(incidentUuid: String): List<IncidentSummaryLocationQueryModel> {
        val sql = """
        SELECT DISTINCT 

        location.uuid,
        location.latitude,
        location.longitude,
        location.mapFloorId

        FROM incident_history_location as location
        INNER JOIN(
            SELECT 
            MAX (incident_history.clientDate) as "locDate", 
            incident_history_location.uuid as "locUuid", 
            incident_history_location.localIncidentHistoryId as "historyId"
            FROM incident_history_location
            INNER JOIN incident_history
            ON incident_history.id = incident_history_location.localIncidentHistoryId
            INNER JOIN incident
            ON incident_history.incidentUuid = incident.uuid
            WHERE incident.uuid = ?
            GROUP by locUuid
        ) as locations
        ON locations.locUuid = location.uuid AND locations.historyId = location.localIncidentHistoryId
        WHERE location.`action` IS 'ADD'
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        // The statement is acquired with one argument, and this method makes no bindString call
        // itself. The statement, placeholder index 1 and the uuid all go to bindAndCreateSignal,
        // whose result is the cancellation signal passed to execute.
        val cancellationSignal: CancellationSignal? = ActionFailureHandler.bindAndCreateSignal(_statement, 1, incidentUuid)
        val callableCreator: Callable<*> = LookupCallable(
            4,
            this,
            _statement
        )
        return QueryRunner.execute(database, cancellationSignal, callableCreator)
    }

    override fun countPendingIncidents(): Flow<Int> {
        val sql = """
        SELECT
        COUNT(incident.uuid)
        FROM incident
        WHERE incident.status IS 'PENDING'
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(0, sql)
        val _tables: Array<String> = arrayOf("incident")
        val _resultFun: Callable<Int> = object : Callable<Int> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): Int {
                val _cursor: Cursor = query(database, _statement, false)
                try {
                    val _result: Int
                    // COUNT with no GROUP BY always yields exactly one row, holding 0 when no
                    // incident is PENDING, so the else branch is only a fallback.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
        return QueryRunner.createFlow(database, _tables, _resultFun)
    }

    /**
     * Emits whether the incident has any TWITTER_REPLY_SUBMITTED, TWITTER_REPLY_DELIVERED or
     * TWITTER_REPLY_FAILED history entry. The uuid test sits in the join's ON clause, so the three
     * OR'ed type tests in WHERE need no parentheses. The COUNT inside CASE gives one row holding 1
     * or 0, and LIMIT 1 changes nothing.
     */
    override fun hasTwitterReplies(incidentUuid: String): Flow<Boolean> {
        val sql = """
        SELECT
        CASE WHEN COUNT(incident_history.uuid) > 0 THEN 1 ELSE 0 END
        FROM incident_history
        INNER JOIN incident
        ON incident.uuid = ?
        AND incident_history.incidentUuid = incident.uuid
        WHERE incident_history.type IS 'TWITTER_REPLY_SUBMITTED' 
        OR incident_history.type IS 'TWITTER_REPLY_DELIVERED' 
        OR incident_history.type IS 'TWITTER_REPLY_FAILED' 
        LIMIT 1
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, incidentUuid)
        val _tables: Array<String> = arrayOf("incident_history", "incident")
        val _resultFun: Callable<Boolean> = object : Callable<Boolean> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): Boolean {
                val _cursor: Cursor = query(database, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        // Any nonzero value counts as true. The else branch applies only if the
                        // cursor has no row.
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
        return QueryRunner.createFlow(database, _tables, _resultFun)
    }

    /**
     * SELECT EXISTS always returns one row holding 1 when an incident has this uuid and 0
     * otherwise. It runs through the same bindAndCreateSignal and execute path as
     * getIncidentLocations.
     */
    override suspend fun incidentExists(incidentUuid: String): Boolean {
        val sql = """
        SELECT EXISTS (
            SELECT 1 
            FROM incident
            WHERE incident.uuid = ?
        )
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        val cancellationSignal: CancellationSignal? = ActionFailureHandler.bindAndCreateSignal(_statement, 1, incidentUuid)
        val callableCreator: Callable<*> = DaoResultCallable(
            5,
            this,
            _statement
        )
        return QueryRunner.execute(database, cancellationSignal, callableCreator)
    }

    /**
     * Lists the incident's forms, newest first. As with locations, the inner query picks the
     * history row with the latest clientDate for each eventUuid. The outer query keeps that row
     * only when its action is ADD, so a form whose latest entry has another action is dropped. The
     * outer GROUP BY eventUuid leaves one row per form. SQLite sorts NULLs lowest, so under DESC,
     * forms with no completionDate come last.
     */
    override suspend fun getIncidentForms(incidentUuid: String): List<IncidentFormQueryModel> {
        val sql = """
        SELECT DISTINCT

        incident_history_form.eventUuid,
        incident_history_form.completedByUser,
        incident_history_form.completionDate,
        incident_history_form.monitorName,
        incident_history_form.formName,
        incident_history_form.formReportId

        FROM incident_history_form
        INNER JOIN(
            SELECT
            MAX (incident_history.clientDate) AS formDate,
            incident_history_form.eventUuid AS historyEventUuid,
            incident_history_form.localIncidentHistoryId AS historyId
            FROM incident_history_form
            INNER JOIN incident_history
            ON incident_history.id = incident_history_form.localIncidentHistoryId
            INNER JOIN incident
            ON incident_history.incidentUuid = incident.uuid
            WHERE incident.uuid = ?
            GROUP by historyEventUuid
        ) as latest_incident_form
        ON latest_incident_form.historyEventUuid = incident_history_form.eventUuid
        AND latest_incident_form.historyId = incident_history_form.localIncidentHistoryId
        WHERE incident_history_form.`action` IS 'ADD'
        GROUP BY incident_history_form.eventUuid
        ORDER BY incident_history_form.completionDate DESC
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        val cancellationSignal: CancellationSignal? = ActionFailureHandler.bindAndCreateSignal(_statement, 1, incidentUuid)
        val callableCreator: Callable<*> = ListLookupCallable(
            4,
            this,
            _statement
        )
        return QueryRunner.execute(database, cancellationSignal, callableCreator)
    }

    /**
     * Returns every content item of the incident with no action filter, each reached through
     * incident_history_content and incident_history. Rows sort by the history entry's clientDate,
     * newest first, and items with the same date sort by incident_content.id, highest first.
     * source comes from the incident, so it is the same on every row.
     */
    override suspend fun getSummaryContent(incidentUuid: String): List<IncidentSummaryContentQueryModel> {
        val sql = """
        SELECT 

        incident_content.fullUrl AS url,
        incident_content.contentItemType AS contentItemType,
        incident_content.contentStatus AS contentStatus,
        incident_content.mimeType AS mimeType,
        incident_history_content.captured,
        incident_history.clientDate AS dateAdded,
        incident_history_content.uuid AS historyContentUuid,
        incident_history.userId,
        incident.source

        FROM incident_content
        INNER JOIN incident_history_content
        ON incident_history_content.id = incident_content.localIncidentHistoryContentId
        INNER JOIN incident_history 
        ON incident_history.id = incident_history_content.localIncidentHistoryId
        INNER JOIN incident 
        ON incident_history.incidentUuid = incident.uuid
        WHERE incident.uuid = ? 
        ORDER BY incident_history.clientDate DESC, incident_content.id DESC
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        val cancellationSignal: CancellationSignal? = ActionFailureHandler.bindAndCreateSignal(_statement, 1, incidentUuid)
        val callableCreator: Callable<*> = ContentQueryCallable(
            4,
            this,
            _statement
        )
        return QueryRunner.execute(database, cancellationSignal, callableCreator)
    }

    /**
     * Returns the newest corrective action whose own action is ADD, ranked by its history entry's
     * clientDate. Unlike locations and forms, the ADD filter runs before ordering, so a later
     * entry with another action does not hide an earlier ADD. Example: ADD at 100 and another
     * action at 200 still returns the 100 entry. LIMIT 1 lets at most one row reach the callable.
     */
    override suspend fun getCorrectiveActions(incidentUuid: String): IncidentCorrectiveActionQueryModel? {
        val sql = """
        SELECT incident_history_corrective_action.uuid, incident_history_corrective_action.text, incident_history_corrective_action.aiGenerated
        FROM incident
        INNER JOIN incident_history
        ON incident_history.incidentUuid = incident.uuid
        INNER JOIN incident_history_corrective_action
        ON incident_history_corrective_action.localIncidentHistoryId = incident_history.id
        WHERE incident.uuid = ?
        AND incident_history_corrective_action.`action` IS 'ADD'
        ORDER BY incident_history.clientDate DESC
        LIMIT 1
    """
        val queryPool: TreeMap<Int, RoomSqlQuery> = RoomSqlQuery.Companion.queryPool
        val _statement: RoomSqlQuery = RoomSqlQuery.Companion.acquire(1, sql)
        val cancellationSignal: CancellationSignal? = ActionFailureHandler.bindAndCreateSignal(_statement, 1, incidentUuid)
        val callableCreator: Callable<*> = DaoQueryCallable(
            5,
            this,
            _statement
        )
        return QueryRunner.execute(database, cancellationSignal, callableCreator)
    }
}
