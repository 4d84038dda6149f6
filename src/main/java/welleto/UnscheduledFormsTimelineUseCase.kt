package welleto

import app.database.monitor.TimelineDao
import app.forms.domain.AvailableFormDomainModel
import app.forms.domain.AvailableFormsFlow
import app.forms.domain.FormSources
import app.user2.UserUseCase2
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The unscheduled forms: the completed ones of the accounts' monitors (the timeline, read from the
 * local reports through TimelineDao, each with its user from [userUseCase]) and the ones that can be
 * filled in now (AvailableFormsFlow over ReportDao's running unscheduled form monitors).
 */
class UnscheduledFormsTimelineUseCase(
    val userUseCase: UserUseCase2,
    private val timelineDao: TimelineDao,
    private val formSources: FormSources,
) {
    /**
     * The completed unscheduled form reports whose form name contains [query], made between [from]
     * and [to] (either may be null), of the monitors of [accountIds] (empty: all), newest first.
     */
    fun observeCompletedForms(query: String, from: Date?, to: Date?, accountIds: List<Long>): Flow<List<WelleToTimelineDomainModel>> =
        OfflineTimelineFlow(timelineDao.observeTimelineItems(query.lowercase(), from, to, accountIds.ifEmpty { listOf(-1L) }), this)

    /** The unscheduled form monitors running now, with their page counts and open report. */
    fun observeAvailableForms(): Flow<List<AvailableFormDomainModel>> =
        AvailableFormsFlow(formSources.formRepository.getActiveMonitors(Date()), formSources)
}
