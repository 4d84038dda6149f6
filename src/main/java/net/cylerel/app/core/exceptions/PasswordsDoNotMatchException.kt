/*
 * A subclass of the sealed password-reset failure, compared by its message as a data class.
 */
package net.cylerel.app.core.exceptions

data class PasswordsDoNotMatchException(override val message: String? = null) : PasswordResetFailedException(message)
