package app.database.user

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/** One row of `user_content` (a user's picture), as the user DAO's insert adapter (EntityUpsertAdapter variant 0) binds it. */
data class UserContentEntry(
    @JvmField val userId: Long,
    @JvmField val uuid: String,
    @JvmField val serverId: Long,
    @JvmField val contentItemType: ContentItemType,
    @JvmField val fullUrl: String?,
    @JvmField val mimeType: String?,
    @JvmField val contentStatus: ContentStatus,
    @JvmField val creationType: CreationType,
)
