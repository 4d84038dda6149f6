/*
 * A bare Throwable subclass, so a catch for Exception will not catch it.
 */
package net.cylerel.app.core.exceptions

class AuthTokenException : Throwable()
