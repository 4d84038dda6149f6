/*
 * A password-reset failure data class, matched under its sealed parent in a when.
 */
package net.cylerel.app.core.exceptions

data class TooManyRepeatsException(override val message: String? = null) : PasswordResetFailedException(message)
