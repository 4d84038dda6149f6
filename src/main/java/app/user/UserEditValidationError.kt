package app.user

import app.user2.ActivePeriodItem

/**
 * Edit failure; editUser fills it only with login or badge uniqueness items, possibly none.
 */
data class UserEditValidationError(val errors: List<ActivePeriodItem>) : UserEditError()
