/*
 * Offers two ways to read completed forms: a single summary found by uuid, and a filtered, paged
 * stream. Both resolve the submitting user through userRepository. CompletedFormsFlow reads both
 * public properties for its per-item lookups, so the paged stream depends on this instance.
 */
package app.forms.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.content.firestore.flowContext
import app.monitor.dao2.FormReportDao
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

class CompletedFormsUseCase(
    val dataSource: FormReportDao,
    val userRepository: UserUseCase2,
) {
    /**
     * Returns null without querying the user when no report matches the uuid. The date type and
     * position are fixed at NONE and SINGLE instead of being derived as in the paged stream.
     */
    suspend fun loadFormSummary(uuid: String): CompletedFormSelectionDomainModel? {
        val result = dataSource.getReportByUuid(uuid) ?: return null
        val user = userRepository.getUser(result.userId, false, false)
        return CompletedFormSelectionDomainModel(
            timelineId = result.timelineId,
            monitorId = result.monitorId,
            periodId = result.periodId,
            formId = result.formId,
            eventUuid = result.eventUuid,
            formReportId = result.formReportId,
            proofSensorId = result.proofSensorId,
            date = result.date,
            user = user,
            monitorName = result.monitorName,
            formName = result.formName,
            numFormReports = result.numFormReports,
            dateType = TimelineDateType.NONE,
            timelinePosition = TimelinePosition.SINGLE,
            )
    }

    suspend fun observeCompletedForms(
        query: String,
        categories: List<String>,
        tags: List<String>,
    ): Flow<PagingData<CompletedFormSelectionDomainModel>> {
        // Tags come first, then categories; for tags [a] and categories [b], insertReports gets
        // [a, b].
        val ids = dataSource.insertReports(tags + categories)
        // Loads five items per page, with no placeholders, so the list holds only loaded items.
        val config = PagingConfig(pageSize = 5, enablePlaceholders = false)
        // The paging source factory and the mapping flow get the same filters and ids, so paging
        // and the per-item lookups use one filter set.
        val pager = Pager(
            config = config,
            pagingSourceFactory = ActivePeriod(this, query, categories, tags, ids),
        )
        return Bc.e_2.u(CompletedFormsFlow(pager.flow, this, query, categories, tags, ids), flowContext)
    }
}
