/*
 * Carries an optional message, null by default, exposed through its overriding message property.
 */
package net.cylerel.app.core.exceptions

class RequestResetLinkException(override val message: String? = null) : Throwable(message)
