package net.cylerel.app.core.features.user

/** The user picker's status filter: the active users or the inactive ones (null: every user). */
sealed class UserSearchStatusFilter {
    data object ACTIVE : UserSearchStatusFilter()
    data object INACTIVE : UserSearchStatusFilter()
}
