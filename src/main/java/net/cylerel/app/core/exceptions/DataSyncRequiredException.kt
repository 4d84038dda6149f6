/*
 * A plain Throwable with no message or cause, not caught as an Exception.
 */
package net.cylerel.app.core.exceptions

class DataSyncRequiredException : Throwable()
