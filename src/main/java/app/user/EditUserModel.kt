/*
 * Holds an existing user's editable fields, keyed by uuid and numeric id, and serves as one kind
 * of UserLookupResult.
 */
package app.user

import net.cylerel.app.core.enums.ActivityStatus

/**
 * Text fields may be null, while status, group ids and both reset flags are always set.
 */
data class EditUserModel (
    val uuid: String,
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val login: String?,
    val nfcBadge: String?,
    val email: String?,
    val phone: String?,
    val jobTitle: String?,
    val status: ActivityStatus,
    val password: String?,
    val mobilePin: String?,
    val groupIds: List<Long>,
    val filePath: String?,
    val originalUrl: String?,
    val forcePasswordReset: Boolean,
    val forcePinCodeReset: Boolean,
) : UserLookupResult
