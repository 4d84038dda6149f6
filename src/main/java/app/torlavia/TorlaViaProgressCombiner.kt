/*
 * Builds one progress row per form page, pairing each page with its first sent report and, while
 * the period is open, the current user's unsent draft.
 */
package app.torlavia

import app.content.firestore.isPeriodComplete
import app.formreport.data.FormPage
import app.formreport.data.FormPageReport
import app.period.PeriodState
import app.period.PeriodSummary

internal suspend fun TorlaViaProgressUseCase.buildProgress(
    period: PeriodState,
    reportData: List<FormPageReport>,
    pages: List<FormPage>,
): List<TorlaViaProgressDomainModel> {
    // The cast throws ClassCastException for any other PeriodState; progressFor calls this only
    // with a PeriodSummary.
    val periodData = period as PeriodSummary
    return pages.map { page ->
        val pageData = reportData.firstOrNull { it.formPageId == page.id && it.clientDate != null }
        val user = userRepository.getUser(pageData?.userId ?: 0L, false, false)
        val taskEnded = period.isPeriodComplete()
        // Unsent report of the current user for this page, only while the task is still open
        val draftDate =
            if (!taskEnded) reportData.firstOrNull {
                it.formPageId == page.id && it.userId == currentUserId && it.clientDate == null
            }?.startDate
            else null
        TorlaViaProgressDomainModel(
            taskEnded = taskEnded,
            formPageId = page.id,
            formPageTitle = page.title ?: "",
            formId = periodData.formId,
            user = user,
            reportStartDate = pageData?.startDate,
            reportClientDate = pageData?.clientDate,
            isLateReport = pageData?.clientDate?.after(periodData.endDate) ?: false,
            isLateUpload = pageData?.uploadDate?.after(periodData.endDate) ?: false,
            draftDate = draftDate,
        )
    }
}
