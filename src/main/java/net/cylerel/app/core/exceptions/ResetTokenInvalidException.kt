/*
 * A bare Throwable subclass, not an Exception, holding no message or cause.
 */
package net.cylerel.app.core.exceptions

class ResetTokenInvalidException : Throwable()
