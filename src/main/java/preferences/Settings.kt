package preferences

import app.incident3.IncidentDao
import content.ContentDataService
import net.cylerel.app.core.features.ContentDomainModel

/**
 * The content reads of a user's timeline (TimelineDependencies.settings, which the timeline's
 * continuation reads as defaultDispatcher): one stored content item by uuid, and through
 * [contentRepository] the contents of an incident.
 */
class Settings(
    val contentRepository: IncidentDao,
    private val contentDataService: ContentDataService,
) {
    suspend fun getContent(uuid: String): ContentDomainModel = contentDataService.getContent(uuid)
}
