/*
 * The sealed root of the password-reset failures, so a when over it can be exhaustive.
 */
package net.cylerel.app.core.exceptions

sealed class PasswordResetFailedException(override val message: String? = null) : Throwable(message)
