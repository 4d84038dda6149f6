/*
 * Overrides message with its constructor value, null by default, and hands it to Throwable.
 */
package net.cylerel.app.core.exceptions

class SensorNotInsertedException(override val message: String? = null) : Throwable(message)
