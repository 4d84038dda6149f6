/*
 * Extends Throwable directly, with no message or cause to inspect.
 */
package net.cylerel.app.core.exceptions

class LoginNotUniqueException : Throwable()
