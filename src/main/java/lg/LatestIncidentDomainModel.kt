/*
 * Holds one latest incident as built by LatestIncidentsCollector, with coordinates defaulted to
 * non-null values and a resolved user summary.
 */
package lg

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class LatestIncidentDomainModel(
    val name: String?,
    val incidentUuid: String,
    val content: ContentDomainModel?,
    val latitude: Double,
    val longitude: Double,
    val mapContent: ContentDomainModel?,
    val user: UserSummaryDomainModel
)
