/*
 * A messageless Throwable subclass that handlers catching only Exception never see.
 */
package net.cylerel.app.core.exceptions

class FirstTimeLoginException : Throwable()
