/*
 * Edit failure carrying the UserFieldError values that explain the rejected edit.
 */
package app.user

data class UserEditValidationError(val errors: List<UserFieldError>) : UserEditError()
