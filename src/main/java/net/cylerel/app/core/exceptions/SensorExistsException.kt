/*
 * A plain Throwable with no message, so an Exception handler will not catch it.
 */
package net.cylerel.app.core.exceptions

class SensorExistsException : Throwable()
