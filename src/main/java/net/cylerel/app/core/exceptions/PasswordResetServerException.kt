/*
 * A password-reset failure variant, with data-class equality based on message alone.
 */
package net.cylerel.app.core.exceptions

data class PasswordResetServerException(override val message: String? = null) : PasswordResetFailedException(message)
