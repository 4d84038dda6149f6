/*
 * A password-reset failure data class, equal to another instance with the same message.
 */
package net.cylerel.app.core.exceptions

data class PasswordEmptyException(override val message: String? = null) : PasswordResetFailedException(message)
