package welleto

import app.database.monitor.TimelineDao
import app.database.monitor.TimelineItem
import app.forms.domain.AvailableFormDomainModel
import app.forms.domain.AvailableFormsFlow
import app.forms.domain.FormSources
import app.sync.unscheduled.WelleToActivitySearchSync
import app.sync.unscheduled.WelleToActivitySearchSyncResult
import app.user2.UserUseCase2
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The unscheduled forms: the completed ones of the accounts' monitors (the timeline: the server's
 * search, its hits stored through [search] and read through TimelineDao, or else the local reports;
 * each with its user from [userUseCase]) and the ones that can be filled in now (AvailableFormsFlow
 * over ReportDao's running unscheduled form monitors).
 */
class UnscheduledFormsTimelineUseCase(
    val userUseCase: UserUseCase2,
    private val timelineDao: TimelineDao,
    private val formSources: FormSources,
    private val search: WelleToActivitySearchSync,
) {
    /**
     * The completed unscheduled form reports whose form name contains [query], made between [from]
     * and [to] (either may be null), of the monitors of [accountIds] (empty: all), newest first.
     */
    fun observeCompletedForms(query: String, from: Date?, to: Date?, accountIds: List<Long>): Flow<List<WelleToTimelineDomainModel>> =
        OfflineTimelineFlow(timelineDao.observeTimelineItems(query.lowercase(), from, to, accountIds.ifEmpty { listOf(-1L) }), this)

    /** The device's completed reports not confirmed by the server yet (no server date), with the same filters, newest first. */
    fun observePendingForms(query: String, from: Date?, to: Date?, accountIds: List<Long>): Flow<List<WelleToTimelineDomainModel>> =
        OfflineTimelineFlow(timelineDao.observePendingTimelineItems(query.lowercase(), from, to, accountIds.ifEmpty { listOf(-1L) }), this)

    /**
     * Page [page] (from 1, of [PAGE_SIZE]) of the server's completed unscheduled form reports with
     * the same filters, stored as the timeline's search hits (page 1 drops the earlier ones): the
     * server's total, or FAILURE.
     */
    suspend fun searchCompletedForms(query: String, from: Date?, to: Date?, accountIds: List<Long>, page: Int): WelleToActivitySearchSyncResult =
        search.syncWelleToActivitySearch(SEARCH, page, PAGE_SIZE, query, from, to, accountIds.map { it.toString() }.takeIf { it.isNotEmpty() }, null)

    /** The search's hits (TimelineDao's "unscheduled_timeline" search) with the same filters, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun observeSearchedForms(query: String, from: Date?, to: Date?, accountIds: List<Long>): Flow<List<WelleToTimelineDomainModel>> =
        OnlineTimelineFlow(timelineDao.observeTimeline(query.lowercase(), from, to, accountIds.ifEmpty { listOf(-1L) }) as Flow<List<TimelineItem>>, this)

    /** The unscheduled form monitors running now, with their page counts and open report. */
    fun observeAvailableForms(): Flow<List<AvailableFormDomainModel>> =
        AvailableFormsFlow(formSources.reportDao.getActiveMonitors(Date()), formSources)

    companion object {
        /** The search's identifier, the one TimelineDao.observeTimeline reads. */
        const val SEARCH = "unscheduled_timeline"
        const val PAGE_SIZE = 20
    }
}
