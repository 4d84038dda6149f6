/*
 * Builds a BelnoRixDomainModel summary for a monitor period from either form page reports or
 * successful scans. collectByActivityType is the entry point: it picks the scan-based history path
 * or collectMonitorUsers, which loads the form's page IDs and then picks a path by progress
 * strategy. Each path gathers records for the period and takes their distinct user IDs in
 * ascending order. It resolves only the first two IDs into user summaries, counts the rest, and
 * turns the records into chart date stamps. The remaining fields are copied from the query, with
 * defaults filled in.
 */
package app.belnorix

import app.dynamicentity.data.FormDao
import app.monitor.dao.FormPageReportSource
import app.monitor.dao.ScanSource
import app.monitor.dao.BelnoRixQueryModel
import app.monitor.db.CommentDao
import app.tabroot.SensorFilters
import app.tasks.timeline.ChartConfigDomainModel
import app.tasks.timeline.DateStamp
import app.user2.UserUseCase2
import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 *  Collects activity data from monitor-based activities and builds
 *  BelnoRixDomainModel objects from it.
 */
class MonitorActivityCollector(
    private val scanSource: ScanSource,
    private val activityGateway: FormDao,
    private val monitorDataSource: FormPageReportSource,
    private val userSummaryService: UserUseCase2,
    private val commentDao: CommentDao
) {

    /**
     * Used for every strategy other than BY_ASSIGNED_SENSORS.
     */
    suspend fun collectUsersBySensors(
        query: BelnoRixQueryModel,
        pageIds: List<Long>,
        minimumKpi: Int
    ): BelnoRixDomainModel {

        // A missing period ID becomes 0L, and that same value is used for the report query, the
        // result and the comment count.
        val periodId = query.periodId ?: 0L

        // Only reports on pages in the form's page list are kept, and this one filtered list feeds
        // both the user IDs and the date stamps.
        val reportsAll = monitorDataSource
            .queryFormPageReports(periodId)
            .filter { SensorFilters.isPageInList(it.pageId, pageIds) }

        val userIds = ArrayList<Long>().apply {
            for (r in reportsAll) add(r.userId)
        }

        // Each user counts once, however many reports they made.
        val sortedUserIds = userIds.distinct().sorted()

        // Only the two lowest IDs are resolved: reports from users [9, 3, 3, 7] give sorted
        // distinct IDs [3, 7, 9], so users 3 and 7 are fetched and remainingActiveUsers becomes 1.
        val recentUsers = sortedUserIds
            .take(2)
            .map { userSummaryService.getUser(it, false, false) }

        val end = query.endDate
        val dateStamps = ArrayList<DateStamp>().apply {
            // distinctBy keeps the first report seen for each pageId, so at most one stamp comes
            // from each page, whatever the order of the reports.
            for (report in reportsAll.distinctBy { it.pageId }) {

                // A stamp is added only when an end date exists and is strictly after the report's
                // client date; a missing client date is treated as now, so it passes only if the
                // end date is still in the future.
                if (
                    end != null &&
                    end.after(report.clientDate ?: Date())
                ) {
                    this += DateStamp(report.clientDate ?: Date())
                }
            }
        }

        // Nullable query fields get defaults here: dates fall back to the current time, IDs to 0L
        // and periodComplete to 0.
        return BelnoRixDomainModel(
            name = query.name,
            location = query.location,
            startDate = query.startDate ?: Date(),
            endDate = end ?: Date(),
            periodId = periodId,
            monitorId = query.monitorId ?: 0L,
            minimumKpi = minimumKpi,
            expected = query.expected,
            done = query.done,
            chartData = ChartConfigDomainModel(query.expected, dateStamps),
            activeUsers = recentUsers,
            remainingActiveUsers = (sortedUserIds.size - recentUsers.size).coerceAtLeast(0),
            kpiReached = query.kpiReached,
            type = query.type,
            strategy = query.strategy,
            periodStatus = query.status,
            formId = query.formId,
            formReportId = query.formReportId,
            periodComplete = query.periodComplete ?: 0,
            commentCount = commentDao.countActiveComments(periodId),
            repeat = query.monitorRepeat
        )
    }

    /**
     * Strategy: BY_ASSIGNED_SENSORS
     */
    suspend fun collectUsersByRepeat(
        query: BelnoRixQueryModel,
        pageIds: List<Long>,
        minimumKpi: Int
    ): BelnoRixDomainModel {

        val periodId = query.periodId ?: 0L

        val reportsAll = monitorDataSource
            .queryFormPageReports(periodId)
            .filter {
                // A report must both be on a listed page and have its proof sensor among
                // query.sensorIds.
                SensorFilters.isPageInList(it.pageId, pageIds) &&
                        query.sensorIds.contains(it.proofSensorId)
            }

        val userIds = ArrayList<Long>().apply {
            for (r in reportsAll) add(r.userId)
        }

        val sortedUserIds = userIds.distinct().sorted()

        val recentUsers = sortedUserIds
            .take(2)
            .map { userSummaryService.getUser(it, false, false) }

        val end = query.endDate
        val dateStamps = ArrayList<DateStamp>().apply {

            // Each entry in query.sensorIds can add at most one stamp, so a sensor ID listed twice
            // adds its stamp twice.
            for (sensorId in query.sensorIds) {
                // One reply per page for this sensor
                val replies = reportsAll
                    .filter { it.proofSensorId == sensorId }
                    .distinctBy { it.pageId }

                // A sensor counts only when its replies cover as many distinct pages as pageIds
                // holds; with 3 page IDs and replies on just 2 pages, that sensor adds nothing.
                val stamp = if (replies.size == pageIds.size) {
                    // In a descending sort, null client dates come last, so the newest dated reply
                    // is picked when there is one.
                    val latest = replies
                        .sortedByDescending { it.clientDate }
                        .firstOrNull()

                    // The end date rule matches the other path: the newest reply must be strictly
                    // before the end date, and a missing date counts as now.
                    if (
                        latest != null &&
                        end != null &&
                        end.after(latest.clientDate ?: Date())
                    ) {
                        DateStamp(latest.clientDate ?: Date())
                    } else null

                } else null

                stamp?.let { this += it }
            }
        }

        return BelnoRixDomainModel(
            name = query.name,
            location = query.location,
            startDate = query.startDate ?: Date(),
            endDate = end ?: Date(),
            periodId = periodId,
            monitorId = query.monitorId ?: 0L,
            minimumKpi = minimumKpi,
            expected = query.expected,
            done = query.done,
            chartData = ChartConfigDomainModel(query.expected, dateStamps),
            activeUsers = recentUsers,
            remainingActiveUsers = (sortedUserIds.size - recentUsers.size).coerceAtLeast(0),
            kpiReached = query.kpiReached,
            type = query.type,
            strategy = query.strategy,
            periodStatus = query.status,
            formId = query.formId,
            formReportId = query.formReportId,
            periodComplete = query.periodComplete ?: 0,
            commentCount = commentDao.countActiveComments(periodId),
            repeat = query.monitorRepeat
        )
    }

    /**
     * Entry point for monitor activity types.
     */
    suspend fun collectMonitorUsers(query: BelnoRixQueryModel): BelnoRixDomainModel {

        val formId = query.formId ?: 0L
        // A missing formId becomes 0L before the page lookup, and the returned list drives both
        // page filtering and the page-count check.
        val pageIds = activityGateway.getPageIds(formId)

        // BY_ASSIGNED_SENSORS uses the per-sensor check, and every other strategy value uses the
        // page-based path.
        return when (query.strategy) {
            MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS ->
                collectUsersByRepeat(query, pageIds, query.minimumKpi)

            else ->
                collectUsersBySensors(query, pageIds, query.minimumKpi)
        }
    }

    /**
     * History activity: SENSOR_MONITOR_HISTORY_ACTIVITY
     */
    suspend fun collectHistoryActivity(query: BelnoRixQueryModel): BelnoRixDomainModel {

        val periodId = query.periodId ?: 0L

        // This path reads successful scans and applies no page filter, sensor filter or end date
        // check.
        val scans = scanSource.querySuccessfulScans(periodId)

        val userIds = scans.map { it.userId }
        // Users are counted the same way as in the report paths, with two resolved and the rest
        // counted in remainingActiveUsers.
        val sortedUserIds = userIds.distinct().sorted()

        val recentUsers = sortedUserIds
            .take(2)
            .map { userSummaryService.getUser(it, false, false) }

        val dateStamps = ArrayList<DateStamp>().apply {
            for (scan in scans) {
                // Every scan adds a stamp, so repeated scans by the same user each appear, and a
                // missing scan date becomes now.
                this += DateStamp(scan.date ?: Date())
            }
        }

        // Here minimumKpi is read straight from the query instead of being passed in.
        return BelnoRixDomainModel(
            name = query.name,
            location = query.location,
            startDate = query.startDate ?: Date(),
            endDate = query.endDate ?: Date(),
            periodId = periodId,
            monitorId = query.monitorId ?: 0L,
            minimumKpi = query.minimumKpi,
            expected = query.expected,
            done = query.done,
            chartData = ChartConfigDomainModel(query.expected, dateStamps),
            activeUsers = recentUsers,
            remainingActiveUsers = (sortedUserIds.size - recentUsers.size).coerceAtLeast(0),
            kpiReached = query.kpiReached,
            type = query.type,
            strategy = query.strategy,
            periodStatus = query.status,
            formId = query.formId,
            formReportId = query.formReportId,
            periodComplete = query.periodComplete ?: 0,
            commentCount = commentDao.countActiveComments(periodId),
            repeat = query.monitorRepeat
        )
    }

    /**
     * Entry selector based on activity type.
     */
    suspend fun collectByActivityType(query: BelnoRixQueryModel): BelnoRixDomainModel {

        // Only SENSOR_MONITOR_HISTORY_ACTIVITY uses scans, and every other type goes through the
        // report-based monitor path.
        return when (query.type) {
            ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY -> collectHistoryActivity(query)
            else -> collectMonitorUsers(query)
        }
    }
}
