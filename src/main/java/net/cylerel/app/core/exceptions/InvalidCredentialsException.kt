/*
 * A messageless Throwable subclass, not an Exception, with no extra state.
 */
package net.cylerel.app.core.exceptions

class InvalidCredentialsException : Throwable()
