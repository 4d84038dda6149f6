/*
 * Builds incident feed domain models from two kinds of query rows, filling in contents,
 * categories, recent users, a location preview and a translated title from the injected
 * repositories and services. Both public builders default a null uuid and weather icon, then
 * delegate to buildIncident, which gathers everything and derives the remaining-content and
 * remaining-user counts. loadContentModels merges each content item's original and preview rows
 * into one model, and loadUsers turns null user ids into fixed placeholders depending on the
 * incident source.
 */
package app.incident.feed

import app.content.ContentDataService
import app.core.translation.TranslationManager
import app.incident.dao2.ContentRepository
import app.incident.dao2.IncidentFeedQueryModel
import app.incident.dao2.IncidentRepository
import app.incident.dao2.IncidentSearchQueryModel
import app.sync3.ContentDomainModelFactory
import app.user2.UserUseCase2
import java.util.Date
import kotlin.math.max
import net.cylerel.app.core.enums.TempUnit
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.user.HubUser
import net.cylerel.app.core.features.user.TwitterUser
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * Despite its name, weatherService is only used to translate the title, while linkResolver
 * supplies category names, the built title and the location preview.
 */
class IncidentDomainMapper(
    private val incidentRepository: IncidentRepository,
    private val contentRepository: ContentRepository,
    private val userRepository: UserUseCase2,
    private val linkResolver: ContentDataService,
    private val weatherService: TranslationManager,
) {

    /**
     * Content, categories, user ids, preview and title are all looked up by incidentUuid, so an
     * empty uuid still reaches every repository call. Recent users: if getRecentUserIds returns
     * five ids and the first two become two models, remainingUserCount is 5 - 2 = 3. If the first
     * two are duplicates, only one model is built and the count becomes 4.
     */
    private suspend fun buildIncident(
        serverId: Long?,
        incidentUuid: String,
        name: String?,
        modifiedDate: Date?,
        createdDate: Date?,
        weight: Double?,
        incidentPriority: IncidentPriority,
        locationHistoryUuid: String,
        location: String?,
        latitude: Double?,
        longitude: Double?,
        weatherIcon: WeatherStatus,
        temp: Double?,
        source: IncidentSource,
    ): IncidentFeedDomainModel {
        val contents = loadContentModels(incidentUuid, MAX_CONTENTS_FEED)
        val categories = linkResolver.contentRepo.getCategoryNames(incidentUuid)
        val userIdCandidates = incidentRepository.getRecentUserIds(incidentUuid)
        // take(2) runs before loadUsers removes duplicates, so fewer than two users can be shown
        // even when more distinct ids exist.
        val userModels = loadUsers(source, userIdCandidates.take(2))
        // The location preview is only resolved when the incident has no contents of its own
        val preview = if (contents.isNotEmpty()) NoContent else linkResolver.resolveContent(locationHistoryUuid)
        val title: String = linkResolver.buildTitle(name, categories)
        val translated = weatherService.translate(title).resolve(returnOriginal = true)

        // Subtracts the contents already shown. For example, 7 unread and 3 loaded gives 4
        // remaining.
        val contentUnreadCount = countUnread(incidentUuid, contents.size)
        // Missing coordinates become 0.0, so the model cannot tell a missing position from one at
        // 0,0.
        val latVal = latitude ?: 0.0
        val lonVal = longitude ?: 0.0

        return IncidentFeedDomainModel(
            name = translated,
            serverId = serverId,
            incidentUuid = incidentUuid,
            modifiedDate = modifiedDate,
            createdDate = createdDate,
            weight = weight,
            priority = incidentPriority,
            feedContent = contents,
            remainingContentCount = contentUnreadCount,
            categoryNames = categories,
            latitude = latVal,
            longitude = lonVal,
            location = location,
            mapContent = preview,
            weatherIcon = weatherIcon,
            temperature = temp,
            tempUnit = TempUnit.CELSIUS,
            remainingUserCount = max(0, userIdCandidates.size - userModels.size),
            recentUsers = userModels,
            source = source,
        )
    }

    /**
     * Maps the feed query row: its threshold becomes the model's weight and its weatherIcons field
     * the icon.
     */
    suspend fun buildFromInput(
        input: IncidentFeedQueryModel,
    ): IncidentFeedDomainModel {
        // A null uuid becomes an empty string that is passed to every lookup below.
        val incidentUuid = input.incidentUuid ?: ""
        val weatherIcon = input.weatherIcons ?: WeatherStatus.NONE
        return buildIncident(
            serverId = input.serverId,
            incidentUuid = incidentUuid,
            name = input.name,
            modifiedDate = input.modifiedDate,
            createdDate = input.createdDate,
            weight = input.threshold,
            incidentPriority = input.incidentPriority,
            locationHistoryUuid = input.locationHistoryUuid,
            location = input.location,
            latitude = input.latitude,
            longitude = input.longitude,
            weatherIcon = weatherIcon,
            temp = input.temp,
            source = input.source,
        )
    }

    /**
     * Maps the search row, whose locationHistoryUuid may be null and is defaulted to an empty
     * string, unlike the feed row.
     */
    suspend fun buildFromEntity(
        input: IncidentSearchQueryModel,
    ): IncidentFeedDomainModel {
        val incidentUuid = input.incidentUuid ?: ""
        val weatherIcon = input.weatherIcon ?: WeatherStatus.NONE
        return buildIncident(
            serverId = input.serverId,
            incidentUuid = incidentUuid,
            name = input.name,
            modifiedDate = input.modifiedDate,
            createdDate = input.createdDate,
            weight = input.weight,
            incidentPriority = input.incidentPriority,
            locationHistoryUuid = input.locationHistoryUuid ?: "",
            location = input.location,
            latitude = input.latitude,
            longitude = input.longitude,
            weatherIcon = weatherIcon,
            temp = input.temperature,
            source = input.source,
        )
    }

    /**
     * Rows are grouped by content uuid so one model combines that item's ORIGINAL and PREVIEW
     * rows; find keeps the first match, and a missing variant leaves its fields null. groupBy
     * keeps first-appearance order, so rows A-original, A-preview, B-original give models for A
     * then B. Every group is built before contentLimit trims the list.
     */
    suspend fun loadContentModels(
        incidentUuid: String,
        contentLimit: Int,
    ): List<ContentDomainModel> {
        val contents = contentRepository.getIncidentContents(incidentUuid)
        val grouped = contents.groupBy { it.uuid }

        val contentModels = grouped.entries.mapNotNull { (_, content) ->
            val original = content.find { it.contentItemType == ContentItemType.ORIGINAL }
            val preview = content.find { it.contentItemType == ContentItemType.PREVIEW }

            ContentDomainModelFactory.create(
                previewUrl = preview?.url,
                previewMimeType = preview?.mimeType,
                previewStatus = preview?.contentStatus,
                originalUrl = original?.url,
                originalMimeType = original?.mimeType,
                originalStatus = original?.contentStatus,
                captured = original?.captured,
            )
        }

        return contentModels.take(contentLimit)
    }

    /**
     * Ids are deduplicated first, so repeated nulls yield a single placeholder. A null id maps to
     * TwitterUser or HubUser for those sources; for any other source, or a null source, the null
     * id still goes to getUser.
     */
    suspend fun loadUsers(
        source: IncidentSource?,
        userIds: List<Long?>
    ): List<UserSummaryDomainModel> {
        return userIds.distinct().map { id ->
            val isTwitter = id == null && source == IncidentSource.TWITTER
            val isHub = id == null && source == IncidentSource.HUB
            when {
                isTwitter -> TwitterUser
                isHub -> HubUser
                else -> userRepository.getUser(id, false, false)
            }
        }
    }

    /**
     * Clamped at zero, since the shown contents may exceed the stored unread count.
     */
    private suspend fun countUnread(incidentUuid: String, previewCount: Int): Int {
        val unreadCount = contentRepository.countUnreadContent(incidentUuid)
        return max(0, unreadCount - previewCount)
    }

    companion object {
        /**
         * Caps how many content items one feed entry carries and therefore what countUnread
         * subtracts.
         */
        private const val MAX_CONTENTS_FEED = 3
    }
}
