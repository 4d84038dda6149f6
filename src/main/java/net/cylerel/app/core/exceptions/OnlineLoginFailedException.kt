/*
 * Overrides message with the constructor value, null by default, and passes it to Throwable.
 */
package net.cylerel.app.core.exceptions

class OnlineLoginFailedException(override val message: String? = null) : Throwable(message)
