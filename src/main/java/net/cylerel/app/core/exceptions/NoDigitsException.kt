/*
 * A password-reset failure variant, and as a data class, instances with equal messages are equal.
 */
package net.cylerel.app.core.exceptions

data class NoDigitsException(override val message: String? = null) : PasswordResetFailedException(message)
