/*
 * Runs the feed's SQLite queries through Room and maps their rows into HomeFeedQueryModel and
 * NextEndingTaskQueryModel objects. The paging source merges recent sensor scans, form reports and
 * incident changes into one newest-first list. Each Flow method wraps its query in
 * CoroutinesRoom.createFlow, so the query re-runs whenever one of its listed tables changes. Every
 * method acquires its own RoomSQLiteQuery and binds its arguments once, so a flow keeps the
 * timestamp and user id it was created with; a caller who needs other values must call the method
 * again. One Converters instance turns stored longs and strings into Date and enum values for all
 * queries.
 */
package app.feed2

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import x4.CursorPagingSource as LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import converters.Converters
import converters.*
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.HomeFeedType
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.database.AppDatabase_Impl
import java.util.Date
import java.util.concurrent.Callable

/**
 * __db is the Room database that every query in this class runs on. It is also passed to the
 * paging source and to each flow.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FeedDaoImpl(
  val __db: AppDatabase_Impl
) : PagedCountSource {
  /**
   * Shared by convertRows and every flow callable; it turns nullable longs into Date and stored
   * strings into the enum types.
   */
  val __converters: Converters = Converters()

  /**
   * Builds the feed as a paging source over one UNION query with no bound arguments, and
   * convertRows maps each page back to models. The time window is strftime('%s','now','-1 day') *
   * 1000. For example, 90,000 s after the epoch gives 3,600 s, which is compared as 3,600,000
   * against the millisecond date columns.
   */
  override fun pagingSource(): PagingSource<Int, HomeFeedQueryModel> {
    // Three branches share one 19-column layout and fill the columns that don't apply with ''
    // text, 'NONE' enum strings or 0 ids. Scans: for each active monitor, the scan rows whose date
    // equals its latest SUCCESS scan of the last day. Forms: for each active, non-UNSCHEDULED
    // monitor, the reports at its latest non-cancelled report of the last day with userId above 0,
    // plus the form name. Incidents: for each incident, its latest history entry of the last day,
    // plus the location of its latest 'ADD' location row of any age, or NULL if there is none.
    // PENDING and INVALIDATED incidents are dropped, and rows sort newest first.
    val _sql: String = """
        |
        |        SELECT DISTINCT history.*
        |
        |        FROM (
        |            SELECT
        |            
        |            scan.date as date,
        |            'SENSOR_SCAN' as feedType,
        |            scan.userId as userId,
        |            monitor.id as monitorId,
        |            scan.id as id,
        |            scan.periodId as periodId,
        |            monitor.name as monitorName,
        |            monitor.location as monitorLocation, 
        |            monitor.strategy as monitorStrategy, 
        |            '' as formName,
        |            '' as incidentTitle,
        |            'NONE' as incidentType,
        |            '' as incidentUuid,
        |            '' as incidentLocation,
        |            '' as incidentName,
        |            '' as incidentDescription,
        |            'NONE' as incidentPriority,
        |            'NONE' as incidentSource,
        |            scan.sensorId as sensorId
        |            
        |            FROM monitor_activity_scan AS scan
        |            INNER JOIN monitor ON monitor.id = scan.monitorId
        |            INNER JOIN (
        |                SELECT MAX(monitor_activity_scan.date) AS scanDate, monitor.id AS monitorId
        |                FROM monitor_activity_scan
        |                INNER JOIN monitor ON monitor.id = monitor_activity_scan.monitorId
        |                WHERE monitor_activity_scan.date IS NOT NULL 
        |                AND monitor_activity_scan.type IS 'SUCCESS' 
        |                AND monitor.status IS 'ACTIVE'
        |                AND monitor_activity_scan.date >= strftime('%s', 'now', '-1 day') * 1000 
        |                GROUP BY monitorId
        |            ) AS scanDates 
        |            ON scanDates.monitorId = monitor.id 
        |            AND scanDates.scanDate = scan.date
        |
        |            UNION
        |
        |            SELECT
        |
        |            form_page_report.clientDate as date,
        |            'FORM' as feedType,
        |            form_page_report.userId as userId,
        |            monitor.id as monitorId,
        |            form_page_report.id as id,
        |            form_page_report.periodId as periodId,
        |            monitor.name as monitorName,
        |            monitor.location as monitorLocation,
        |            monitor.strategy as monitorStrategy,
        |            form.name as formName,
        |            '' as incidentTitle,
        |            'NONE' as incidentType,
        |            '' as incidentUuid,
        |            '' as incidentLocation,
        |            '' as incidentName,
        |            '' as incidentDescription,
        |            'NONE' as incidentPriority,
        |            'NONE' as incidentSource,
        |            form_page_report.proofSensorId as sensorId
        |
        |            FROM form_page_report
        |            INNER JOIN monitor
        |            ON form_page_report.monitorId = monitor.id
        |            INNER JOIN form
        |            ON monitor.formId = form.id
        |            INNER JOIN (
        |                SELECT MAX(form_page_report.clientDate) AS reportDate, monitor.id AS monitorId
        |                FROM form_page_report
        |                INNER JOIN monitor ON form_page_report.monitorId = monitor.id
        |                WHERE form_page_report.clientDate IS NOT NULL
        |                AND form_page_report.userId > 0
        |                AND form_page_report.cancel = 0
        |                AND monitor.strategy IS NOT 'UNSCHEDULED'
        |                AND monitor.status IS 'ACTIVE'
        |                AND form_page_report.clientDate >= strftime('%s', 'now', '-1 day') * 1000 
        |                GROUP BY monitorId
        |            ) AS formDates 
        |            ON formDates.monitorId = monitor.id 
        |            AND formDates.reportDate = form_page_report.clientDate
        |            
        |            UNION
        |
        |            SELECT
        |            
        |            incident_history.clientDate as date,
        |            'INCIDENT' as feedType,
        |            incident_history.userId as userId,
        |            0 as monitorId,
        |            incident_history.id as id,
        |            0 as periodId,
        |            '' as monitorName,
        |            '' as monitorLocation,
        |            'NONE' as monitorStrategy,
        |            '' as formName,
        |            incident.name as incidentTitle,
        |            incident_history.type as incidentType,
        |            incident.uuid as incidentUuid,
        |            loc.location as incidentLocation,
        |            incident_history.name as incidentName,
        |            incident_history.description as incidentDescription,
        |            incident_history.priority as incidentPriority,
        |            incident.source as incidentSource,
        |            0 as sensorId
        |
        |            FROM incident_history
        |            INNER JOIN incident
        |            ON incident_history.incidentUuid = incident.uuid
        |            INNER JOIN (
        |                SELECT MAX(incident_history.clientDate) AS incidentDate, incident_history.id as historyId, incident.uuid AS incidentUuid
        |                FROM incident_history
        |                INNER JOIN incident
        |                ON incident_history.incidentUuid = incident.uuid
        |                WHERE incident_history.clientDate >= strftime('%s', 'now', '-1 day') * 1000
        |                GROUP BY incidentUuid
        |            ) AS incidentDates 
        |            ON incidentDates.incidentUuid = incident.uuid 
        |            AND incidentDates.historyId = incident_history.id
        |            LEFT JOIN (
        |                SELECT MAX (incident_history.clientDate) as locDate, 
        |                incident.uuid as incUuid, 
        |                location.location
        |                FROM incident_history_location as location 
        |                INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id 
        |                INNER JOIN incident ON incident_history.incidentUuid = incident.uuid 
        |                WHERE location.`action` IS 'ADD'
        |                GROUP BY incUuid
        |            ) AS loc 
        |            ON loc.incUuid = incident.uuid
        |            WHERE incident.status IS NOT 'PENDING' AND incident.status IS NOT 'INVALIDATED'
        |        ) AS history
        |        ORDER BY date DESC
        |    
        """.trimMargin()
    // Zero arguments. UNION drops only exact duplicate rows, so two scans or reports of one
    // monitor that share the latest date still give two rows because their ids differ. The
    // incident branch relies on SQLite's rule that a bare column next to MAX() comes from the row
    // holding the maximum. That makes historyId the latest entry, and only that entry joins back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // These are exactly the tables the query reads; when the SQL gains or drops a table, this list
    // must change with it.
    return object : LimitOffsetPagingSource<HomeFeedQueryModel>(_statement, __db,
        "monitor_activity_scan", "monitor", "form_page_report", "form", "incident_history",
        "incident", "incident_history_location") {
      // Looks up each column by name once per page, throwing if one is missing, and builds one
      // HomeFeedQueryModel per row in the query's date-descending order.
      override fun convertRows(cursor: Cursor): List<HomeFeedQueryModel> {
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(cursor, "date")
        val _cursorIndexOfFeedType: Int = getColumnIndexOrThrow(cursor, "feedType")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(cursor, "userId")
        val _cursorIndexOfMonitorId: Int = getColumnIndexOrThrow(cursor, "monitorId")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfPeriodId: Int = getColumnIndexOrThrow(cursor, "periodId")
        val _cursorIndexOfMonitorName: Int = getColumnIndexOrThrow(cursor, "monitorName")
        val _cursorIndexOfMonitorLocation: Int = getColumnIndexOrThrow(cursor,
            "monitorLocation")
        val _cursorIndexOfMonitorStrategy: Int = getColumnIndexOrThrow(cursor,
            "monitorStrategy")
        val _cursorIndexOfFormName: Int = getColumnIndexOrThrow(cursor, "formName")
        val _cursorIndexOfIncidentTitle: Int = getColumnIndexOrThrow(cursor,
            "incidentTitle")
        val _cursorIndexOfIncidentType: Int = getColumnIndexOrThrow(cursor,
            "incidentType")
        val _cursorIndexOfIncidentUuid: Int = getColumnIndexOrThrow(cursor,
            "incidentUuid")
        val _cursorIndexOfIncidentLocation: Int = getColumnIndexOrThrow(cursor,
            "incidentLocation")
        val _cursorIndexOfIncidentName: Int = getColumnIndexOrThrow(cursor,
            "incidentName")
        val _cursorIndexOfIncidentDescription: Int = getColumnIndexOrThrow(cursor,
            "incidentDescription")
        val _cursorIndexOfIncidentPriority: Int = getColumnIndexOrThrow(cursor,
            "incidentPriority")
        val _cursorIndexOfIncidentSource: Int = getColumnIndexOrThrow(cursor,
            "incidentSource")
        val _cursorIndexOfSensorId: Int = getColumnIndexOrThrow(cursor, "sensorId")
        // Sized to the cursor's row count; an empty page returns an empty list.
        val _result: MutableList<HomeFeedQueryModel> = ArrayList<HomeFeedQueryModel>(cursor.count)
        while (cursor.moveToNext()) {
          val _item: HomeFeedQueryModel
          // A NULL date becomes a null Long, which is passed to toDate as it is.
          val _tmpDate: Date?
          val _tmp: Long?
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate)
          }
          _tmpDate = __converters.toDate(_tmp)
          val _tmpFeedType: HomeFeedType
          // feedType is the literal set by the SQL branch ('SENSOR_SCAN', 'FORM' or 'INCIDENT'),
          // so it is read without a NULL check.
          _tmpFeedType = __converters.toHomeFeedType(cursor.getString(_cursorIndexOfFeedType))
          val _tmpUserId: Long?
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId)
          }
          // Incident rows select 0, not NULL, for monitorId, periodId and sensorId, so for them
          // these fields hold 0 rather than null.
          val _tmpMonitorId: Long?
          if (cursor.isNull(_cursorIndexOfMonitorId)) {
            _tmpMonitorId = null
          } else {
            _tmpMonitorId = cursor.getLong(_cursorIndexOfMonitorId)
          }
          val _tmpId: Long
          _tmpId = cursor.getLong(_cursorIndexOfId)
          val _tmpPeriodId: Long?
          if (cursor.isNull(_cursorIndexOfPeriodId)) {
            _tmpPeriodId = null
          } else {
            _tmpPeriodId = cursor.getLong(_cursorIndexOfPeriodId)
          }
          val _tmpMonitorName: String?
          if (cursor.isNull(_cursorIndexOfMonitorName)) {
            _tmpMonitorName = null
          } else {
            _tmpMonitorName = cursor.getString(_cursorIndexOfMonitorName)
          }
          val _tmpMonitorLocation: String?
          if (cursor.isNull(_cursorIndexOfMonitorLocation)) {
            _tmpMonitorLocation = null
          } else {
            _tmpMonitorLocation = cursor.getString(_cursorIndexOfMonitorLocation)
          }
          // This is 'NONE' on incident rows; the string goes to the converter without a NULL
          // check.
          val _tmpMonitorStrategy: MonitorProgressCalculationStrategy
          _tmpMonitorStrategy =
              __converters.toMonitorProgressCalculationStrategy(cursor.getString(_cursorIndexOfMonitorStrategy))
          val _tmpFormName: String?
          if (cursor.isNull(_cursorIndexOfFormName)) {
            _tmpFormName = null
          } else {
            _tmpFormName = cursor.getString(_cursorIndexOfFormName)
          }
          val _tmpIncidentTitle: String?
          if (cursor.isNull(_cursorIndexOfIncidentTitle)) {
            _tmpIncidentTitle = null
          } else {
            _tmpIncidentTitle = cursor.getString(_cursorIndexOfIncidentTitle)
          }
          // This is 'NONE' on scan and form rows and incident_history.type on incident rows.
          val _tmpIncidentType: IncidentType
          _tmpIncidentType = __converters.toIncidentType(cursor.getString(_cursorIndexOfIncidentType))
          val _tmpIncidentUuid: String?
          if (cursor.isNull(_cursorIndexOfIncidentUuid)) {
            _tmpIncidentUuid = null
          } else {
            _tmpIncidentUuid = cursor.getString(_cursorIndexOfIncidentUuid)
          }
          // NULL here when the incident has no 'ADD' location row, because the location comes
          // through a LEFT JOIN.
          val _tmpIncidentLocation: String?
          if (cursor.isNull(_cursorIndexOfIncidentLocation)) {
            _tmpIncidentLocation = null
          } else {
            _tmpIncidentLocation = cursor.getString(_cursorIndexOfIncidentLocation)
          }
          val _tmpIncidentName: String?
          if (cursor.isNull(_cursorIndexOfIncidentName)) {
            _tmpIncidentName = null
          } else {
            _tmpIncidentName = cursor.getString(_cursorIndexOfIncidentName)
          }
          val _tmpIncidentDescription: String?
          if (cursor.isNull(_cursorIndexOfIncidentDescription)) {
            _tmpIncidentDescription = null
          } else {
            _tmpIncidentDescription = cursor.getString(_cursorIndexOfIncidentDescription)
          }
          // Priority and source are 'NONE' on scan and form rows.
          val _tmpIncidentPriority: IncidentPriority
          _tmpIncidentPriority =
              __converters.toIncidentPriority(cursor.getString(_cursorIndexOfIncidentPriority))
          val _tmpIncidentSource: IncidentSource
          _tmpIncidentSource =
              __converters.toIncidentSource(cursor.getString(_cursorIndexOfIncidentSource))
          val _tmpSensorId: Long?
          if (cursor.isNull(_cursorIndexOfSensorId)) {
            _tmpSensorId = null
          } else {
            _tmpSensorId = cursor.getLong(_cursorIndexOfSensorId)
          }
          // The arguments are positional and follow the HomeFeedQueryModel constructor, not the
          // column order. id comes first, and incidentName and incidentDescription come before
          // priority, type, uuid and location. Reordering either side quietly moves values between
          // fields of the same type.
          _item =
              HomeFeedQueryModel(_tmpId,_tmpDate,_tmpFeedType,_tmpUserId,_tmpMonitorId,_tmpPeriodId,_tmpMonitorName,_tmpMonitorLocation,_tmpMonitorStrategy,_tmpFormName,_tmpIncidentTitle,_tmpIncidentName,_tmpIncidentDescription,_tmpIncidentPriority,_tmpIncidentType,_tmpIncidentUuid,_tmpIncidentLocation,_tmpIncidentSource,_tmpSensorId)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Counts running periods of active, non-UNSCHEDULED, non-ONSITE_MONITOR monitors that have
   * reached their KPI and end now or later. It differs from pendingCount only by kpiReached = 1.
   * For example, with three such periods, one of them at its KPI, this emits 1 and pendingCount
   * emits 3.
   */
  override fun totalCount(): Flow<Int> {
    val _sql: String = """
        |
        |        SELECT DISTINCT COUNT(*)
        |        FROM monitor_activity_period
        |        INNER JOIN monitor
        |        ON monitor_activity_period.monitorId = monitor.id
        |        WHERE monitor.status IS 'ACTIVE'
        |        AND monitor.strategy IS NOT 'UNSCHEDULED'
        |        AND monitor.type IS NOT 'ONSITE_MONITOR'
        |        AND monitor_activity_period.status IS 'RUNNING'
        |        AND monitor_activity_period.kpiReached = 1
        |        AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createFlow runs call() on Room's query executor and re-runs it each time
    // monitor_activity_period or monitor changes. The false means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("monitor_activity_period",
        "monitor"), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
          // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when reading throws.
          _cursor.close()
        }
      }

      // The flow may re-run the query as long as this callable lives, so the pooled statement is
      // released only when the callable is garbage-collected. Releasing it earlier would break
      // later re-runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts distinct incidents that have at least one history entry at or after timestamp, by a
   * user other than userId, whose type is not OPEN, REOPEN or CLOSE. IS NOT also lets entries with
   * a NULL userId or NULL type through. For example, incident A with two such entries and incident
   * B with one give 2, since each uuid is counted once.
   */
  override fun countInRange(timestamp: Long, userId: Long): Flow<Int> {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM (
        |            SELECT DISTINCT incident.uuid 
        |            FROM incident 
        |            INNER JOIN incident_history 
        |            ON incident_history.incidentUuid = incident.uuid 
        |            WHERE incident_history.clientDate >= ?
        |            AND incident_history.userId IS NOT ?
        |            AND incident_history.type IS NOT 'OPEN' 
        |            AND incident_history.type IS NOT 'REOPEN' 
        |            AND incident_history.type IS NOT 'CLOSE'
        |        )
        |        LIMIT 1
        |    
        """.trimMargin()
    // Both arguments are bound once here, so every re-run caused by incident or incident_history
    // changes uses this same timestamp and userId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("incident",
        "incident_history"), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same shape as countInRange but keeps only OPEN and REOPEN entries. For example, an incident
   * opened by user 5 and reopened by user 9, both at or after timestamp, counts 1 for userId 5
   * through the REOPEN entry.
   */
  override fun countBetween(timestamp: Long, userId: Long): Flow<Int> {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM (
        |            SELECT DISTINCT incident.uuid 
        |            FROM incident 
        |            INNER JOIN incident_history 
        |            ON incident_history.incidentUuid = incident.uuid 
        |            WHERE incident_history.clientDate >= ?
        |            AND incident_history.userId IS NOT ?
        |            AND (incident_history.type IS 'OPEN' OR incident_history.type IS 'REOPEN')
        |        )
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("incident",
        "incident_history"), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts distinct incidents that have a CLOSE entry at or after timestamp by a user other than
   * userId. One incident can count here and in countBetween or countInRange at the same time,
   * because each query checks only its own entry types.
   */
  override fun countOverlapping(timestamp: Long, userId: Long): Flow<Int> {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM (
        |            SELECT DISTINCT incident.uuid 
        |            FROM incident 
        |            INNER JOIN incident_history 
        |            ON incident_history.incidentUuid = incident.uuid 
        |            WHERE incident_history.clientDate >= ?
        |            AND incident_history.userId IS NOT ?
        |            AND incident_history.type IS 'CLOSE'
        |        )
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindLong(_argIndex, userId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("incident",
        "incident_history"), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the running, not-yet-KPI period of an active, non-UNSCHEDULED, non-ONSITE_MONITOR
   * monitor that ends soonest strictly after now, or null when none qualifies. A tie on endDate
   * goes to the higher period id. The count queries use >=, but this one uses >, so a period
   * ending exactly now is left out here.
   */
  override fun items(): Flow<NextEndingTaskQueryModel?> {
    val _sql: String = """
        |
        |        SELECT 
        |        
        |        period.periodComplete AS progress,
        |        period.id AS periodId,
        |        monitor.id AS monitorId,
        |        period.endDate AS endDate,
        |        monitor_activity.type AS activityType,
        |        monitor.strategy AS monitorStrategy,
        |        monitor.name AS monitorName
        |        
        |        FROM monitor_activity_period AS period
        |        INNER JOIN monitor
        |        ON period.monitorId = monitor.id
        |        INNER JOIN monitor_activity
        |        ON monitor_activity.monitorId = period.monitorId
        |        WHERE monitor.status IS 'ACTIVE'
        |        AND monitor.strategy IS NOT 'UNSCHEDULED'
        |        AND period.status IS 'RUNNING'
        |        AND period.kpiReached = 0
        |        AND period.endDate > strftime('%s', 'now') * 1000
        |        AND monitor.type IS NOT 'ONSITE_MONITOR'
        |        ORDER BY period.endDate ASC, period.id DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("monitor_activity_period",
        "monitor", "monitor_activity"), object : Callable<NextEndingTaskQueryModel?> {
      override fun call(): NextEndingTaskQueryModel? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // These indices are fixed positions in the SELECT list, not looked up by name, so
          // reordering the selected columns breaks this mapping.
          val _cursorIndexOfProgress: Int = 0
          val _cursorIndexOfPeriodId: Int = 1
          val _cursorIndexOfMonitorId: Int = 2
          val _cursorIndexOfEndDate: Int = 3
          // The join to monitor_activity gives one row per activity of the monitor. When there are
          // several, ORDER BY doesn't involve activityType, so it comes from whichever of the tied
          // rows SQLite returns first.
          val _cursorIndexOfActivityType: Int = 4
          val _cursorIndexOfMonitorStrategy: Int = 5
          val _cursorIndexOfMonitorName: Int = 6
          val _result: NextEndingTaskQueryModel?
          if (_cursor.moveToFirst()) {
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpPeriodId: Long
            _tmpPeriodId = _cursor.getLong(_cursorIndexOfPeriodId)
            val _tmpMonitorId: Long
            _tmpMonitorId = _cursor.getLong(_cursorIndexOfMonitorId)
            val _tmpEndDate: Date?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndDate)
            }
            _tmpEndDate = __converters.toDate(_tmp)
            val _tmpActivityType: ActivityType
            _tmpActivityType =
                __converters.toActivityType(_cursor.getString(_cursorIndexOfActivityType))
            val _tmpMonitorStrategy: MonitorProgressCalculationStrategy
            _tmpMonitorStrategy =
                __converters.toMonitorProgressCalculationStrategy(_cursor.getString(_cursorIndexOfMonitorStrategy))
            val _tmpMonitorName: String
            // Declared as a non-null String, so a NULL monitor name makes this assignment throw.
            _tmpMonitorName = _cursor.getString(_cursorIndexOfMonitorName)
            // The constructor takes monitorId before periodId, the reverse of the column order.
            _result =
                NextEndingTaskQueryModel(_tmpProgress,_tmpMonitorId,_tmpPeriodId,_tmpEndDate,_tmpActivityType,_tmpMonitorStrategy,_tmpMonitorName)
          } else {
            // When no period qualifies, the flow emits null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts every running period of active, non-UNSCHEDULED, non-ONSITE_MONITOR monitors that ends
   * now or later, whatever its KPI state. totalCount adds kpiReached = 1 to the same filters, so
   * for the same database state it never exceeds this value.
   */
  override fun pendingCount(): Flow<Int> {
    val _sql: String = """
        |
        |        SELECT DISTINCT COUNT(*)
        |        FROM monitor_activity_period
        |        INNER JOIN monitor
        |        ON monitor_activity_period.monitorId = monitor.id
        |        WHERE monitor.status IS 'ACTIVE'
        |        AND monitor.strategy IS NOT 'UNSCHEDULED'
        |        AND monitor.type IS NOT 'ONSITE_MONITOR' 
        |        AND monitor_activity_period.status IS 'RUNNING'
        |        AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("monitor_activity_period",
        "monitor"), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          var _result: Int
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
