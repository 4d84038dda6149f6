/*
 * A messageless Throwable subclass outside the Exception hierarchy, with no state.
 */
package net.cylerel.app.core.exceptions

class SensorUniqueSerialNumberException : Throwable()
