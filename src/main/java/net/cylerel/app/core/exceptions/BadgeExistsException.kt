/*
 * Extends Throwable directly with no message, so catching Exception misses it.
 */
package net.cylerel.app.core.exceptions

class BadgeExistsException : Throwable()
