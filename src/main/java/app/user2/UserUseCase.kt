/*
 * Builds user domain models from account query rows, combining them with the current user id from
 * preferences and profile content looked up through the account DAO. resolveUser chooses between
 * hub, Twitter, restricted and full summary results depending on whether a user id and data are
 * present, while toUserSummary always builds a full summary. Both call loadContent, which prefers
 * a local file path and otherwise builds photo content from the stored preview and original items.
 */
package app.user2

import account.db.AccountDao
import account.db.UserSummaryQueryModel
import app.prefs.AppPreferences
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.PhotoContent
import net.cylerel.app.core.features.user.HubUser
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.TwitterUser
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class UserUseCase(private val repository: AccountDao, private val session: AppPreferences) {

    suspend fun resolveUser(
        userId: Long?,
        data: UserSummaryQueryModel?,
        checkPasswordAvailability: Boolean,
        checkPinCodeAvailability: Boolean
    ): UserSummaryDomainModel {

        // Content is loaded before any check, so the repository is queried even when the result
        // returns early and discards it.
        val content = loadContent(data?.uuid ?: "", data?.filePath)

        // Without a user id the result ignores data. The pin-code flag is tested first, so it
        // wins when both flags are set.
        if (userId == null && checkPinCodeAvailability) return HubUser
        if (userId == null && checkPasswordAvailability) return TwitterUser
        if (userId == null) return TwitterUser

        return when (data) {
            // From here userId is non-null.
            null -> RestrictedUser(userId, false)
            else -> {
                // The current-user flag compares the session id with the row's server id, not with
                // the userId argument.
                val isCurrentUser = session.getCurrentUserId() == data.serverId

                // Online status is fixed to false here, unlike toUserSummary, which reads it from
                // the row.
                UserSummary(
                    userId = data.serverId,
                    isCurrentUser = isCurrentUser,
                    uuid = data.uuid,
                    firstName = data.firstName,
                    lastName = data.lastName,
                    jobTitle = data.jobTitle,
                    onlineStatus = false,
                    content = content,
                    status = data.status
                )
            }
        }
    }

    /**
     * Unlike resolveUser, there is no branching on ids: a row always becomes a summary, and a null
     * online status counts as offline.
     */
    suspend fun toUserSummary(query: UserSummaryQueryModel): UserSummary {
        val userId = session.getCurrentUserId()

        val isCurrentUser = userId == query.serverId
        val isOnline = query.onlineStatus ?: false
        val content = loadContent(query.uuid, query.filePath)

        return UserSummary(
            userId = query.serverId,
            isCurrentUser = isCurrentUser,
            uuid = query.uuid,
            firstName = query.firstName,
            lastName = query.lastName,
            jobTitle = query.jobTitle,
            content = content,
            onlineStatus = isOnline,
            status = query.status
        )
    }

    suspend fun loadContent(uuid: String, filePath: String?): ContentDomainModel {

        // The lookup runs even when a file path is given and its result is then unused.
        val contents = repository.updateAccountProfile(uuid) as List<app.content.query.ContentQueryModel>

        // A local file path takes precedence over the stored content items.
        return when {
            filePath != null -> LocalPhotoContent(
                filePath = filePath,
                mimeType = ContentMimeType.JPEG
            )

            else -> {
                // Only the first item of each type is used, so duplicates of the same type are
                // ignored.
                val preview = contents.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }
                val original = contents.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }

                when {
                    // If only one item exists, the other side gets a null url and
                    // ContentStatus.NONE; for example, a preview with no original gives original =
                    // null and originalStatus = NONE.
                    preview == null && original == null -> NoContent

                    else -> PhotoContent(
                        preview = preview?.url,
                        previewMimeType = ContentMimeType.fromMimeType(preview?.mimeType),
                        previewStatus = preview?.contentStatus ?: ContentStatus.NONE,
                        original = original?.url,
                        originalMimeType = ContentMimeType.fromMimeType(original?.mimeType),
                        originalStatus = original?.contentStatus ?: ContentStatus.NONE,
                        capturedType = IncidentContentCapturedType.NONE,
                        null,
                        null
                    )
                }
            }
        }
    }
}
