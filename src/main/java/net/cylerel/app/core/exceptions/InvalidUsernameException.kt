/*
 * A bare Throwable subclass with no message, not caught as an Exception.
 */
package net.cylerel.app.core.exceptions

class InvalidUsernameException : Throwable()
