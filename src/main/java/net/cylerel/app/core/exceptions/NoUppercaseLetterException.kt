/*
 * A sealed password-reset failure variant, and its equals and hashCode depend only on message.
 */
package net.cylerel.app.core.exceptions

data class NoUppercaseLetterException(override val message: String? = null) : PasswordResetFailedException(message)
