/*
 * Value holder for a form's ids, names, draft flag and page counts.
 */
package welleto

data class WelleToDomainModel(
    val hasDraft: Boolean,
    val monitorId: Long,
    val monitorName: String?,
    val formName: String?,
    val formId: Long,
    val periodId: Long,
    val totalPages: Int,
    val completedPages: Int,
    val eventUuid: String?
)
