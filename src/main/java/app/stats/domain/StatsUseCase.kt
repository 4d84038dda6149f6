package app.stats.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import model.TeamTaskStat

/**
 * The statistics page's figures (StatsUseCase.kt as its compiled steps in this package name it):
 * the open incidents, the team's task results, the incidents per category, and the signed-in
 * user's task and incident counts beside the other users' average. Each is a flow of the stats
 * DAOs, so the page follows the store.
 */
class StatsUseCase(private val dependencies: StatsUseCaseDependencies) {

    /** The signed-in user's server id, as the session stores it. */
    private val userId: Long get() = dependencies.appPreferences.getCurrentUserId()

    @Suppress("UNCHECKED_CAST")
    fun getStats(): Flow<StatsDomainModel> = combine(
        dependencies.incidentStatsSource.countOpenIncidents(),
        getTeamTaskStats(),
        DalviRoStatsFlow(dependencies.categoryStatsSource.getCategoryIncidentCounts()),
        getTaskStats(),
        getIncidentStats(),
        GetStatsContinuation(null) as suspend (Int?, TeamTaskStat, List<DalviRoStat>, TaskStat, IncidentStat) -> StatsDomainModel,
    )

    /** The team's periods of the last day: completed, missed, missed again, missed completely. */
    @Suppress("UNCHECKED_CAST")
    fun getTeamTaskStats(): Flow<TeamTaskStat> = combine(
        dependencies.incidentCountSource.countResolvedIncidents(),
        dependencies.incidentCountSource.countIncidentsPendingReview(),
        dependencies.incidentCountSource.countAllIncidents(),
        dependencies.incidentCountSource.countActiveIncidents(),
        GetTeamTaskStatsContinuation(5, null) as suspend (Int?, Int?, Int?, Int?) -> TeamTaskStat,
    )

    /** The user's scans and forms beside the other users' average. */
    @Suppress("UNCHECKED_CAST")
    fun getTaskStats(): Flow<TaskStat> = combine(
        dependencies.monitorStatsSource.countScansByUser(userId),
        dependencies.monitorStatsSource.averageOtherUsersScans(userId),
        dependencies.monitorStatsSource.countFormReportsByUser(userId),
        dependencies.monitorStatsSource.averageOtherUsersFormReports(userId),
        GetTaskStatsContinuation(5, null) as suspend (Int?, Int?, Int?, Int?) -> TaskStat,
    )

    /** The incidents the user opened, updated and closed, each beside the other users' average. */
    @Suppress("UNCHECKED_CAST")
    fun getIncidentStats(): Flow<IncidentStat> = combine(
        combine(
            dependencies.incidentStatsSource.countOpenedIncidentsByUser(userId),
            dependencies.incidentStatsSource.averageOtherUsersOpenedIncidents(userId),
            GetIncidentStatsContinuation(3, null) as suspend (Int?, Int?) -> Pair<Int?, Int?>,
        ),
        dependencies.incidentStatsSource.countOtherEventsByUser(userId),
        dependencies.incidentStatsSource.averageOtherUsersOtherEvents(userId),
        dependencies.incidentStatsSource.countClosedIncidentsByUser(userId),
        dependencies.incidentStatsSource.averageOtherUsersClosedIncidents(userId),
        IncidentStatsCombineContinuation(null) as suspend (Pair<Int?, Int?>, Int?, Int?, Int?, Int?) -> IncidentStat,
    )
}
