/*
 * A data-class password-reset failure whose message also reaches Throwable through the parent.
 */
package net.cylerel.app.core.exceptions

data class NoSpecialCharactersException(override val message: String? = null) : PasswordResetFailedException(message)
