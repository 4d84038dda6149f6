/*
 * Overrides message with its constructor value, null by default, and also passes it to Throwable.
 */
package net.cylerel.app.core.exceptions

class LoginFailedException(override val message: String? = null) : Throwable(message)
