package app.user

/**
 * Create failure carrying the UserFieldError values that explain the rejected input.
 */
data class UserCreateValidationError(val errors: List<UserFieldError>) : UserCreateError()
