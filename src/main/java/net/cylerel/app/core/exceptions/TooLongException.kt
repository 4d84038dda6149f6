/*
 * A sealed password-reset failure variant, and as a data class it is compared by message.
 */
package net.cylerel.app.core.exceptions

data class TooLongException(override val message: String? = null) : PasswordResetFailedException(message)
