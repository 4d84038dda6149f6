/*
 * Extends Throwable, not Exception, and carries no message or cause.
 */
package net.cylerel.app.core.exceptions

class GenericNetworkErrorException : Throwable()
