/*
 * A Throwable with no message, outside the Exception hierarchy, so catch accordingly.
 */
package net.cylerel.app.core.exceptions

class InvalidBadgeException : Throwable()
