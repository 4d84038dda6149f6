package app.user

import app.user2.ActivePeriodItem

/**
 * Create failure carrying the ActivePeriodItem values that explain the rejected input.
 */
data class UserCreateValidationError(val errors: List<ActivePeriodItem>) : UserCreateError()
