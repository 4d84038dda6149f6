package app.database.user

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

/**
 * One row of the `user` table, as the user DAO reads it (QueryLoaderCallable kind 2, getUserByUuid)
 * and its insert adapter (MultiEntityInserter) binds it; the Java DAO code reads the fields directly.
 */
data class UserEntity(
    @JvmField val id: Long,
    @JvmField val uuid: String,
    @JvmField val creationType: CreationType,
    @JvmField val serverId: Long,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val login: String?,
    @JvmField val nfcBadge: String?,
    @JvmField val email: String?,
    @JvmField val phone: String?,
    @JvmField val jobTitle: String?,
    @JvmField val status: ActivityStatus,
    @JvmField val password: String?,
    @JvmField val mobilePin: String?,
    @JvmField val sendPasswordResetOnCreate: Boolean,
    @JvmField val forcePinCodeReset: Boolean,
    @JvmField val forcePasswordReset: Boolean,
    @JvmField val groupIds: List<Long>,
    @JvmField val nodeId: Long,
    @JvmField val filePath: String?,
    @JvmField val modifiedDate: Date?,
    @JvmField val fromConfig: Boolean,
    @JvmField val fromIncidentData: Boolean,
)
