package app.database.user

import net.cylerel.app.core.enums.CreationType

/** One row of `user_to_group`, as the user DAO's insert adapter (EntityInsertAdapter variant 0) binds it. */
data class UserGroupLinkEntry(
    @JvmField val groupId: Long,
    @JvmField val userId: Long,
    @JvmField val creationType: CreationType,
)
