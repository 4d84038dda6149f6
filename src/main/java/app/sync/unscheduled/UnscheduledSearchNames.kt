package app.sync.unscheduled

import formreport.FormPageReportSearchEntity
import formreport.FormReportDao
import java.util.Date
import net.cylerel.app.core.network.model.unscheduled.WelleToActivitySearchParamsApiModel

/**
 * The search's request as WelleToActivitySearchSync builds it, on the first commit's params model:
 * the account ids as numbers; the model has no field for activity ids, so they are not sent.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun WelleToActivitySearchParamsApiModel(
    page: Int,
    pageSize: Int,
    formName: String,
    createdDateFrom: Date?,
    createdDateTo: Date?,
    accountIds: List<String>?,
    activityIds: List<String>?,
) = WelleToActivitySearchParamsApiModel(
    page = page,
    pageSize = pageSize,
    formName = formName,
    createdDateFrom = createdDateFrom,
    createdDateTo = createdDateTo,
    accountIds = accountIds?.mapNotNull { it.toLongOrNull() },
)

/** The search rows as SyncSearchCoroutine hands them to the DAO (which takes an ArrayList). */
internal suspend fun FormReportDao.insertAllIncidents(rows: List<FormPageReportSearchEntity>) {
    insertAllIncidents(ArrayList(rows))
}
