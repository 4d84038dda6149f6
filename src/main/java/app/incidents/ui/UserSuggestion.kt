package app.incidents.ui

import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * Wraps a user so it fits the suggestions list of IxdaRoBase.
 */
internal data class UserSuggestion(val user: UserSummaryDomainModel) : IxdaRoBase()
