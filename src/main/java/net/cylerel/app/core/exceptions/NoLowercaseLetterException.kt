/*
 * A subclass of the sealed password-reset failure, which a when over the parent can match.
 */
package net.cylerel.app.core.exceptions

data class NoLowercaseLetterException(override val message: String? = null) : PasswordResetFailedException(message)
