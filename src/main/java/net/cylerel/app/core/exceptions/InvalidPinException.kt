/*
 * Extends Throwable directly, so catching Exception will not intercept it.
 */
package net.cylerel.app.core.exceptions

class InvalidPinException : Throwable()
