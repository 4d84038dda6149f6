/*
 * Carries one incident category, its optional parent category, and the IncidentAction tied to
 * them.
 */
package incident.timeline

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentTimelineCategoryDomainModel(
    val categoryId: Long,
    val categoryName: String?,
    val parentCategoryId: Long?,
    val parentCategoryName: String?,
    val action: IncidentAction
)
