/*
 * A plain Throwable without a message, so handlers for Exception miss it.
 */
package net.cylerel.app.core.exceptions

class LoginHostNotFoundException : Throwable()
