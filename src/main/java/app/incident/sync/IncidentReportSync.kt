/*
 * Downloads the server's generated reports and mirrors them into the local report tables.
 * startSync only delegates to syncReports, which first gathers every page through searchReports
 * and only then opens one write transaction, so no database work waits on the network. Each
 * fetched report has its row and its projections deleted and inserted again, keyed by the report's
 * server id.
 */
package app.incident.sync

import androidx.room.CoroutinesRoom
import app.database2.DatabaseHolder
import app.network.ReportApi
import java.util.concurrent.Callable
import net.cylerel.app.core.network.model.reports.GeneratedReportApiModel
import net.cylerel.app.core.network.model.reports.SearchReportApiModel

/**
 * Fetches the tenant's generated reports from the server, page by page, and stores them with their
 * projections (tables generated_report and generated_report_projection, which ReportQueryDao reads).
 */
class IncidentReportSync(private val reportApi: ReportApi, private val holder: DatabaseHolder) {

    suspend fun startSync() {
        syncReports()
    }

    suspend fun syncReports() {
        val reports = searchReports()
        // A null database throws here, after the search has already run.
        val database = holder.database!!
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction(Callable {
                val db = database.openHelper.writableDatabase
                // All reports are written in one transaction, so an error rolls back every report
                // of this run.
                reports.forEach { report ->
                    db.execSQL("DELETE FROM generated_report WHERE serverId = ?", arrayOf<Any?>(report.id))
                    db.execSQL("DELETE FROM generated_report_projection WHERE generatedReportId = ?", arrayOf<Any?>(report.id))
                    db.execSQL(
                        "INSERT INTO generated_report (name, date, reportStatus, creatorId, serverId) VALUES (?, ?, ?, ?, ?)",
                        arrayOf<Any?>(report.name, report.date?.time, report.reportStatus, report.creatorId, report.id),
                    )
                    report.projections.orEmpty().forEach {
                        db.execSQL(
                            "INSERT INTO generated_report_projection (serverId, generatedReportId, filterBy, filterValue, type, creationType) VALUES (?, ?, ?, ?, ?, ?)",
                            arrayOf<Any?>(it.id, report.id, it.filterBy, it.filterValue, it.type, it.creationType),
                        )
                    }
                }
            })
        })
    }

    /** Every page of the server's reports; an unsuccessful answer ends the search with what came. */
    suspend fun searchReports(): List<GeneratedReportApiModel> {
        val reports = ArrayList<GeneratedReportApiModel>()
        var page = 1
        while (true) {
            val response = reportApi.searchReports(SearchReportApiModel(page, PAGE_SIZE))
            val body = response.body()
            // A failed page or an empty body ends the loop and keeps the pages already read, so
            // those still get stored.
            if (!response.isSuccessful || body == null) return reports
            reports.addAll(body.items)
            // With totalSize 120, the pages give 50, 100, then 20 items, and the short third page
            // stops the loop. With totalSize 100, the count reaching 100 stops it before an empty
            // third page is requested.
            if (body.items.size < PAGE_SIZE || reports.size >= body.totalSize) return reports
            page++
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
