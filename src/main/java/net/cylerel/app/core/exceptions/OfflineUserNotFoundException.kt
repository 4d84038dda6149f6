/*
 * A messageless Throwable that is not an Exception, with no fields.
 */
package net.cylerel.app.core.exceptions

class OfflineUserNotFoundException: Throwable()
