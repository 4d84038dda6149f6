/*
 * Runs two read queries over the report tables and maps each cursor row into a query model,
 * returning the lists as flows that re-run when any table they read changes. observeContents
 * groups reports by the incident they project on, keeping only the newest report per incident with
 * incident details and its last added location. observeContentsById lists every report projected
 * on one incident. Each method builds its SQL, prepares the statement, then wraps a Callable that
 * opens a cursor, maps all rows and closes the cursor even when mapping throws.
 */
package app.reportcontent

import android.database.Cursor

import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

import androidx.room.CoroutinesRoom

import converters.Converters

import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.reports.GeneratedReportStatus
import net.cylerel.app.database.AppDatabase_Impl

import v4.r_2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import kotlinx.coroutines.flow.Flow

class ReportQueryDao_Impl(private val __db: AppDatabase_Impl) : ReportContentStore {
  override fun observeContents(): Flow<List<GroupedIncidentReportQueryModel>> {
    // The inner query groups by proj.filterValue, the incident id. It takes the highest report
    // serverId and the row count for each incident, skipping reports with serverId 0 or below and
    // empty filter values. Joining back on that serverId keeps one row per incident: reports 5, 7
    // and 9 on incident 3 give serverId 9 and numReports 3. The location subquery uses SQLite's
    // bare-column rule, so location.* comes from the ADD row with the latest clientDate.
    val _sql: String = """
        SELECT DISTINCT 

        report.name,
        report.date,
        report.reportStatus,
        report.creatorId,
        report.serverId,
        CASE WHEN (report.date < grouped_reports.incidentModifiedDate) THEN 1 ELSE 0 END AS oldReport,
        grouped_reports.numReports,
        grouped_reports.incidentUuid,
        grouped_reports.incidentId,
        grouped_reports.incidentName,
        grouped_reports.incidentPriority,
        grouped_reports.incidentLocation

        FROM generated_report AS report
        INNER JOIN (
            SELECT DISTINCT 

            MAX(report.serverId) AS serverId,
            COUNT(*) AS numReports,
            incident.serverId AS incidentId,
            incident.modifiedDate AS incidentModifiedDate,
            incident.uuid AS incidentUuid,
            incident.name AS incidentName,
            incident.priority AS incidentPriority,
            loc.location AS incidentLocation
            
            FROM generated_report AS report
            INNER JOIN generated_report_projection AS proj
            ON proj.generatedReportId = report.serverId
            INNER JOIN incident
            ON proj.filterValue = incident.serverId
            LEFT JOIN (SELECT MAX (incident_history.clientDate) as locDate, 
                        incident.uuid as incUuid, 
                        location.* 
                        FROM incident_history_location as location 
                        INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id 
                        INNER JOIN incident ON incident_history.incidentUuid = incident.uuid 
                        WHERE location.`action` IS 'ADD'
                        GROUP BY incUuid) AS loc ON loc.incUuid = incident.uuid
            WHERE report.serverId > 0 AND proj.filterValue != ''
            GROUP BY proj.filterValue
        ) AS grouped_reports
        ON grouped_reports.serverId = report.serverId
        ORDER BY report.date DESC
    """.trimIndent()
    val _statement: r_2 = r_2.a_2.a(0, _sql)
    // Room re-runs the callable and emits a new list whenever any of these five tables changes.
    // The two incident_history tables are listed because the location subquery reads them. The
    // false argument runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("generated_report",
        "generated_report_projection",
        "incident",
        "incident_history_location",
        "incident_history"), object : Callable<List<GroupedIncidentReportQueryModel>> {
      override fun call(): List<GroupedIncidentReportQueryModel> {
        // Runs on every emission; the finally block closes the cursor even if mapping a row
        // throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name, so an alias renamed in the SQL fails here with an
          // exception instead of reading a wrong column.
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfReportStatus: Int = getColumnIndexOrThrow(_cursor, "reportStatus")
          val _cursorIndexOfCreatorId: Int = getColumnIndexOrThrow(_cursor, "creatorId")
          val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
          val _cursorIndexOfOldReport: Int = getColumnIndexOrThrow(_cursor, "oldReport")
          val _cursorIndexOfNumReports: Int = getColumnIndexOrThrow(_cursor, "numReports")
          val _cursorIndexOfIncidentUuid: Int = getColumnIndexOrThrow(_cursor, "incidentUuid")
          val _cursorIndexOfIncidentId: Int = getColumnIndexOrThrow(_cursor, "incidentId")
          val _cursorIndexOfIncidentName: Int = getColumnIndexOrThrow(_cursor, "incidentName")
          val _cursorIndexOfIncidentPriority: Int = getColumnIndexOrThrow(_cursor,
              "incidentPriority")
          val _cursorIndexOfIncidentLocation: Int = getColumnIndexOrThrow(_cursor,
              "incidentLocation")
          // Capacity comes from the row count, so the list does not resize while rows are added.
          val _result: MutableList<GroupedIncidentReportQueryModel> =
              ArrayList<GroupedIncidentReportQueryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: GroupedIncidentReportQueryModel
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpDate: Date
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate)
            }
            val _tmp_1: Date? = Converters.toDate(_tmp)
            // The model needs a non-null Date, so a null from the converter throws
            // IllegalStateException and no list is emitted for that run.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpReportStatus: GeneratedReportStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfReportStatus)
            // Stored status text is upper-cased with Locale.ROOT before valueOf, so "complete"
            // matches COMPLETE on any device locale. Text with no matching constant makes valueOf
            // throw IllegalArgumentException.
            _tmpReportStatus = GeneratedReportStatus.valueOf(_tmp_2.uppercase(Locale.ROOT))
            val _tmpCreatorId: Long
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId)
            val _tmpServerId: Long
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId)
            val _tmpOldReport: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfOldReport)
            // The SQL CASE gives 1 when report.date is earlier than the incident's modifiedDate.
            // For example, a report at 1000 and an incident modified at 2000 give 1, so true marks
            // a report made before the last incident change.
            _tmpOldReport = _tmp_3 != 0
            val _tmpNumReports: Int
            _tmpNumReports = _cursor.getInt(_cursorIndexOfNumReports)
            val _tmpIncidentUuid: String
            _tmpIncidentUuid = _cursor.getString(_cursorIndexOfIncidentUuid)
            val _tmpIncidentId: Long
            _tmpIncidentId = _cursor.getLong(_cursorIndexOfIncidentId)
            // incidentName and incidentLocation stay nullable. The location is NULL whenever the
            // left-joined subquery has no ADD row for that incident's uuid.
            val _tmpIncidentName: String?
            if (_cursor.isNull(_cursorIndexOfIncidentName)) {
              _tmpIncidentName = null
            } else {
              _tmpIncidentName = _cursor.getString(_cursorIndexOfIncidentName)
            }
            val _tmpIncidentPriority: IncidentPriority
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfIncidentPriority)
            _tmpIncidentPriority = Converters.toIncidentPriority(_tmp_4)
            val _tmpIncidentLocation: String?
            if (_cursor.isNull(_cursorIndexOfIncidentLocation)) {
              _tmpIncidentLocation = null
            } else {
              _tmpIncidentLocation = _cursor.getString(_cursorIndexOfIncidentLocation)
            }
            // Values are passed by position in the model's constructor order, not the SELECT
            // order; serverId comes first here.
            _item = GroupedIncidentReportQueryModel(_tmpServerId,_tmpName,_tmpDate,_tmpReportStatus,_tmpCreatorId,_tmpNumReports,_tmpOldReport,_tmpIncidentId,_tmpIncidentUuid,_tmpIncidentName,_tmpIncidentPriority,_tmpIncidentLocation)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is finalized, so it stays usable for
      // every re-query the flow runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun observeContentsById(incidentId: String): Flow<List<IncidentReportQueryModel>> {
    // Joins each report to its projections and to the incident whose serverId equals the argument.
    // It keeps only projections whose filterValue equals that same argument. That incident row
    // supplies modifiedDate for the oldReport flag, and the newest reports come first.
    val _sql: String = """
        SELECT DISTINCT 

        report.name,
        report.date,
        report.reportStatus,
        report.creatorId,
        report.serverId,
        CASE WHEN (report.date < incident.modifiedDate) THEN 1 ELSE 0 END AS oldReport

        FROM generated_report AS report
        INNER JOIN generated_report_projection AS proj
        ON proj.generatedReportId = report.serverId
        INNER JOIN incident
        ON incident.serverId = ?
        WHERE proj.filterValue = ?
        ORDER BY report.date DESC
    """.trimIndent()
    val _statement: r_2 = r_2.a_2.a(2, _sql)
    var _argIndex: Int = 1
    // Both placeholders take the same incidentId: the first is compared with incident.serverId and
    // the second with proj.filterValue.
    _statement.bindString(_argIndex, incidentId)
    _argIndex = 2
    _statement.bindString(_argIndex, incidentId)
    // Only the three tables this query reads trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("generated_report",
        "generated_report_projection", "incident"), object : Callable<List<IncidentReportQueryModel>> {
      override fun call(): List<IncidentReportQueryModel> {
        // The cursor is closed in finally, so an exception while mapping a row does not leave it
        // open.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<IncidentReportQueryModel> =
              ArrayList<IncidentReportQueryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IncidentReportQueryModel
            val _tmpName: String?
            if (_cursor.isNull(0)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(0)
            }
            val _tmpDate: Date
            val _tmp: Long?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(1)
            }
            val _tmp_1: Date? = Converters.toDate(_tmp)
            // The same non-null Date rule as in observeContents applies: one null date fails the
            // whole emission.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpReportStatus: GeneratedReportStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(2)
            // Status text gets the same Locale.ROOT upper-casing before it is matched to a
            // constant.
            _tmpReportStatus = GeneratedReportStatus.valueOf(_tmp_2.uppercase(Locale.ROOT))
            val _tmpCreatorId: Long
            _tmpCreatorId = _cursor.getLong(3)
            val _tmpServerId: Long
            _tmpServerId = _cursor.getLong(4)
            val _tmpOldReport: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(5)
            // Here oldReport compares report.date directly with the modifiedDate of the single
            // joined incident, since no grouping subquery is involved.
            _tmpOldReport = _tmp_3 != 0
            _item = IncidentReportQueryModel(_tmpName,_tmpDate,_tmpReportStatus,_tmpCreatorId,_tmpServerId,_tmpOldReport)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As above, the statement is released only once this callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
