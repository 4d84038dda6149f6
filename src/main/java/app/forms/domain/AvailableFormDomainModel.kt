/*
 * One entry of the available-forms list, showing progress as completedPages of totalPages;
 * eventUuid is null when no event exists.
 */
package app.forms.domain

data class AvailableFormDomainModel(
    val hasDraft: Boolean,
    val monitorId: Long,
    val monitorName: String?,
    val formName: String?,
    val formId: Long,
    val periodId: Long,
    val totalPages: Int,
    val completedPages: Int,
    val eventUuid: String?,
)
