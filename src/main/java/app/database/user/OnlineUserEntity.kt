package app.database.user

import net.cylerel.app.core.enums.CreationType
import java.util.Date

/** A row of user_online_status: a user the backend reported online, when, and who made the row. */
data class OnlineUserEntity(
    val userId: Long,
    val date: Date,
    val creationType: CreationType
)
