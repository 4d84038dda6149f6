/*
 * Holds one category entry, with its action and its group ids.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventCategoryBuilderModel(
    val id: Long,
    val action: IncidentAction,
    val groupIds: List<Long>
)
