package app.util

import net.cylerel.app.core.features.user.UserSummary

/** Helpers of the edit forms' requests. */
object ValueUtils {
    /** [value] when it differs from [original] (a field the edit changed), else null (not sent). */
    fun <T> changedValueOrNull(original: T?, value: T?): T? = if (original == value) null else value
}

/** Whether [userId] is one of [userIds] (the edited group's members). */
fun containsUserId(userId: Long, userIds: List<Long>): Boolean = userId in userIds
